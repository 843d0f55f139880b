package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.benhirashima.deviceadminbugdemo.Rate_Share_Moreapps;
import com.zalronia.gallerylock.ninexsoftech.R;

/**
 * Blocking prompt shown when the ad configuration demands an update. It reuses the file-missing
 * layout, with utext acting as the Update button, which opens the app's store page. The dialog
 * cannot be cancelled.
 */
public class ForseUdateDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public TextView title;
    public TextView messagetext;
    public TextView updatetext;

    public ForseUdateDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filemissingdilog);
        setCancelable(false);
        title = findViewById(R.id.pathnamenull);
        messagetext = findViewById(R.id.missingtext);
        updatetext = findViewById(R.id.utext);
        title.setText(activity.getResources().getString(R.string.app_name));
        messagetext.setText(activity.getResources().getString(R.string.forse_update_message));
        updatetext.setText(activity.getResources().getString(R.string.update_now));
        updatetext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog stays up, so the app cannot be used until it is updated.
        if (v.getId() == R.id.utext) {
            Rate_Share_Moreapps.checkforupdate(activity);
        }
    }
}
