/*
 * Shows a progress dialog whose cancel controls and the back key both finish the activity that
 * opened it and close the dialog. The ad area in the layout is hidden when the dialog is created,
 * and the progress bar starts at zero. The host activity is held in a static field, so it is
 * shared by every instance and replaced by the latest constructor call.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronia.gallerylock.ninexsoftech.R;

public class Takevideo_Hide_Dilog extends Dialog implements
        View.OnClickListener {

    public static Activity activity;
    public static boolean handeldismis = true;
    public static boolean onbackpresshandal = true;
    public Dialog d;
    RelativeLayout cancelbutton;
    TextView cabcektext;
    RelativeLayout nativeaddlayout;
    ProgressBar progressBar;
    View includedLayout;
    private RelativeLayout ll;


    public Takevideo_Hide_Dilog(Activity activity) {
        super(activity);
        Takevideo_Hide_Dilog.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_video_dilog);
        progressBar = findViewById(R.id.progressBar);
        cancelbutton = findViewById(R.id.cancellayoyt);
        cabcektext = findViewById(R.id.canceltext);
        cancelbutton.setOnClickListener(this);
        cabcektext.setOnClickListener(this);
        // Starts the bar at 0 each time the dialog's content is created.
        progressBar.setProgress(0);
        nativeaddlayout = findViewById(R.id.nativeaddlayout);
        // GONE removes the ad area from layout entirely, so it takes no space rather than leaving
        // a blank region.
        nativeaddlayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The cancel layout and its text label act the same way: tapping either finishes the host
        // and then dismisses the dialog.
        switch (v.getId()) {
            case R.id.cancellayoyt:
                activity.finish();
                dismiss();
                break;
            case R.id.canceltext:
                activity.finish();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Finishes the host and dismisses before the superclass handling, which cancels a cancelable
     * Dialog. This gives the same end state as a cancel tap.
     */
    @Override
    public void onBackPressed() {
        activity.finish();
        dismiss();
        super.onBackPressed();
    }
}
