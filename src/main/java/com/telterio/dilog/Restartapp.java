/*
 * Shows a one-button dialog that restarts the app at the login screen. It reuses the file-missing
 * layout, with the app name as the title and a restart-for-no-ads message as the body. The
 * button's text is replaced with the restart string, and tapping it launches the login screen and
 * finishes the host activity.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telterio.loginscreen.LoginScreen;
import com.zalronia.gallerylock.ninexsoftech.R;

public class Restartapp extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView title;
    public TextView orgnalpathtextview;
    public TextView canceltext;
    String imageName;
    int folderpo;
    boolean IsImage;

    /**
     * Keeps the activity because the click handler needs it both to start the login screen and to
     * finish itself.
     */
    public Restartapp(Activity activity) {
        super(activity);
        this.activity = activity;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filemissingdilog);
        title = findViewById(R.id.pathnamenull);
        orgnalpathtextview = findViewById(R.id.missingtext);
        canceltext = findViewById(R.id.utext);
        canceltext.setText(activity.getResources().getString(R.string.Restart));
        canceltext.setOnClickListener(this);
        title.setText(activity.getResources().getString(com.wang.avi.R.string.app_name));
        orgnalpathtextview.setText(activity.getResources().getString(R.string.rsstart_app_for_noads));
    }

    @Override
    public void onClick(View v) {
        // Only the restart text is given this listener. The order is: launch the login screen,
        // finish the host activity, then dismiss this dialog.
        if (v.getId() == R.id.utext) {
            Intent intent = new Intent(activity, LoginScreen.class);
            activity.startActivity(intent);
            activity.finish();
            dismiss();
        }
    }

}
