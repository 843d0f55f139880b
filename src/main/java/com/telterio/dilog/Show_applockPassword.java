/*
 * Shows either the stored app-lock password or the stored security question in a one-button dialog
 * built on the file-missing layout. The boolean passed to the constructor picks which one appears,
 * and the button only dismisses the dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telterio.loginscreen.SavePasswordand_emailid;
import com.zalronia.gallerylock.ninexsoftech.R;

public class Show_applockPassword extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView title;
    public TextView orgnalpathtextview;
    public TextView canceltext;
    String imageName;
    boolean ispouptype = true;

    /**
     * A true ispouptype shows the password with the app name as the title, and false shows the
     * security question under a security-question title. The field's default of true is always
     * overwritten here.
     */
    public Show_applockPassword(Activity activity, boolean ispouptype) {
        super(activity);
        this.activity = activity;
        this.ispouptype = ispouptype;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filemissingdilog);
        orgnalpathtextview = findViewById(R.id.missingtext);
        title = findViewById(R.id.pathnamenull);
        canceltext = findViewById(R.id.utext);
        canceltext.setOnClickListener(this);
        if (ispouptype) {
            // The body is the localized lead-in, a space, then whatever
            // SavePasswordand_emailid.getPassword returns for this activity, joined as is.
            orgnalpathtextview.setText(activity.getResources().getString(R.string.your_applock_passwordis) + " " + SavePasswordand_emailid.getPassword(activity));
            title.setText(activity.getResources().getString(com.wang.avi.R.string.app_name));
        } else {
            // Reads the entry stored under the key "SECURITYQUESTION" through the same helper
            // class that holds the password.
            orgnalpathtextview.setText(SavePasswordand_emailid.getSecurity_qes_ans(activity, "SECURITYQUESTION"));
            title.setText(activity.getResources().getString(R.string.Securityquestion));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.utext) {
            dismiss();
        }
    }

}
