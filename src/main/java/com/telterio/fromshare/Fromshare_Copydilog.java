/*
 * Modal progress dialog for copying a list of shared files. Its views, counts and owner activity
 * are held in static fields, so the background loop can call the static updatetext without a
 * reference to the dialog. The static iscopy flag is how the cancel controls stop that loop. The
 * constructor stores the counts, and onCreate binds the views and shows the starting count and
 * total.
 */
package com.telterio.fromshare;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalronia.gallerylock.ninexsoftech.R;

public class Fromshare_Copydilog extends Dialog implements View.OnClickListener {

    public static TextView totalfilecopyText;
    public static TextView percenatgeText;
    public static Activity activity;
    /**
     * The copy loop reads this before each file; the cancel controls set it to false, and the
     * owning activity sets it back to true when the task ends.
     */
    public static boolean iscopy = true;
    static ProgressBar progressBar;
    public static TextView cabcektext;
    public static TextView titletext;
    public Dialog d;
    /**
     * Set by the constructor and read in onCreate for the starting text, for example "0/5".
     */
    static int totalfile,countcopy;
    RelativeLayout cancelbutton;
    View includedLayout;
    private RelativeLayout ll;
    RelativeLayout nativeaddlayout;
    ViewPager viewPager;


    public Fromshare_Copydilog(Activity activity, int countcpy, int totafile) {
        super(activity);
        Fromshare_Copydilog.activity = activity;
        countcopy=countcpy;
        totalfile=totafile;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copydilog);
        totalfilecopyText = findViewById(R.id.totalnoofcount);
        percenatgeText = findViewById(R.id.percenatageText);
        progressBar = findViewById(R.id.progressBar);
        cancelbutton = findViewById(R.id.cancellayoyt);
        cabcektext = findViewById(R.id.canceltext);
        titletext = findViewById(R.id.textView4);
        titletext.setText(activity.getResources().getString(R.string.Please_wait_adding_file_V));

        cancelbutton.setOnClickListener(this);
        cabcektext.setOnClickListener(this);
        progressBar.setProgress(0);
        totalfilecopyText.setText(countcopy + "" + "/" + "" + totalfile);

        percenatgeText.setText("00" + "%");
        nativeaddlayout = findViewById(R.id.nativeaddlayout);
        nativeaddlayout.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        // The cancel layout and the cancel text do the same thing: stop the loop through iscopy,
        // finish the owning activity and dismiss the dialog.
        switch (v.getId()) {
            case R.id.cancellayoyt:
                iscopy = false;
                activity.finish();
                dismiss();
                break;

            case R.id.canceltext:
                iscopy = false;
                activity.finish();
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Called from the background loop, so the view updates are posted to the UI thread, and
     * skipped while the views are still unbound. The percent uses integer division: 2 of 3 gives
     * 200/3 = 66. When the copied count reaches the total, the owning activity is finished.
     */
    public static void updatetext(final int totalfile, final int totalcopyfile) {

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (Fromshare_Copydilog.totalfilecopyText != null && Fromshare_Copydilog.percenatgeText != null
                            && Fromshare_Copydilog.progressBar != null) {
                        Fromshare_Copydilog.totalfilecopyText.setText(totalcopyfile + "" + "/" + "" + totalfile);
                        int per = (totalcopyfile * 100) / totalfile;
                        percenatgeText.setText(per + "%");
                        progressBar.setProgress(per);

                        if (totalfile==totalcopyfile){
                            activity.finish();
                        }
                    }
                }
            });
        }
    }

}
