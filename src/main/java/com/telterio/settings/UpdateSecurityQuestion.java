/*
 * Lets the user view and change a stored security question and its answer. On creation it reads
 * both values through SavePasswordand_emailid.getSecurity_qes_ans under the keys SECURITYQUESTION
 * and SECURITYANS and prefills the two text fields. The save button writes both values back with
 * save_Security_Que_Ans and closes the screen. setimageview sizes the two header images from the
 * screen width and shows the app's own icon.
 */
package com.telterio.settings;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.jalrera.com.KillAllActivity;
import com.telterio.loginscreen.SavePasswordand_emailid;
import com.callevex.lockscre.ImageViewAnsTextView;
import com.zalronia.gallerylock.ninexsoftech.R;

public class UpdateSecurityQuestion extends  AppCompatActivity {
    View includedLayout;
    AppCompatButton savebutton;
    SavePasswordand_emailid savePasswordand_emailid;
    /**
     * Set at the start of onCreate and then passed as the Context to every getSecurity_qes_ans
     * call in this class, so it must be assigned before those reads run.
     */
    public static  UpdateSecurityQuestion   updateSecurityQuestion;
    RelativeLayout nativeaddlayout;
    private EditText new_Email_id,old_Emialid;
    private RelativeLayout facebookad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        updateSecurityQuestion=this;
        KillAllActivity.kill_activity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_security_question);
         // Instance used only for the writes; the reads go through the static getter.
         savePasswordand_emailid=new SavePasswordand_emailid(this);
        // old_Emialid holds the security question and new_Email_id holds the answer, despite their
        // names.
        old_Emialid=findViewById(R.id.oldgmail);
        new_Email_id=findViewById(R.id.newgmail);

        // Prefills only when a value is stored; with an empty stored value the field is left as
        // the layout defines it.
        if(!SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,"SECURITYQUESTION").equalsIgnoreCase(""))
        old_Emialid.setText( SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,"SECURITYQUESTION"));

        if(!SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,"SECURITYANS").equalsIgnoreCase(""))
        new_Email_id.setText(SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,"SECURITYANS"));


        // On releases newer than KitKat, the window drops translucent status and draws the bar
        // background itself, so the status colour set here is what shows.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window=this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        setimageview();


        savebutton=findViewById(R.id.savebutton);
        savebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email_id =old_Emialid.getText().toString();
                String oldgmail =new_Email_id.getText().toString();
                // A field the user emptied is refilled from the stored value, so clearing a field
                // and saving keeps the old entry instead of failing. Both checks read the local
                // strings captured above, not the refilled fields.
                if(email_id.equalsIgnoreCase("")&&!SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,"SECURITYQUESTION").equalsIgnoreCase(""))
                    old_Emialid.setText( SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,"SECURITYQUESTION"));
                if(oldgmail.equalsIgnoreCase("")&&!SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,"SECURITYANS").equalsIgnoreCase(""))
                    new_Email_id.setText( SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,"SECURITYANS"));

            // Both fields must be non-empty after the refill. Example: with nothing stored, a
            // typed question and an empty answer shows the Securityquestion_Tost message and saves
            // nothing.
            if(!old_Emialid.getText().toString().equalsIgnoreCase("")){
                    if(!new_Email_id.getText().toString().equalsIgnoreCase("")){
                        // The question and the answer are written only together, so one is never
                        // stored without the other; finish then closes the screen.
                        savePasswordand_emailid.save_Security_Que_Ans("SECURITYQUESTION", old_Emialid.getText().toString());
                        savePasswordand_emailid.save_Security_Que_Ans("SECURITYANS", new_Email_id.getText().toString());
                        Toast.makeText(getApplicationContext(),""+getResources().getString(R.string.successfullySaved),Toast.LENGTH_SHORT).show();
                        finish();
                    }
                else
                        Toast.makeText(getApplicationContext(),""+getResources().getString(R.string.Securityquestion_Tost),Toast.LENGTH_SHORT).show();
                }
                else
                    Toast.makeText(getApplicationContext(),""+getResources().getString(R.string.Securityquestion_Tost),Toast.LENGTH_SHORT).show();

            }
        });

    }

    public void setimageview(){
        ImageView circularimage=findViewById(R.id.circleimage);
        ImageView appiconset=findViewById(R.id.appiconset);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width =displayMetrics.widthPixels;
        // Integer division makes one step per whole percent of width. Example: width 1080 gives
        // percent 10, so the icon is 170 px and the circle 350 px; a width of 1079 gives the same
        // sizes.
        int percent=width/100;
        int applode_icon_size = percent * 17;
        appiconset.getLayoutParams().height = applode_icon_size;
        appiconset.getLayoutParams().width = applode_icon_size;
        int image_set = percent * 35;
        circularimage.getLayoutParams().height = image_set;
        circularimage.getLayoutParams().width = image_set;
        // The icon comes from this app's own package name.
        ImageViewAnsTextView getAppIcon=new ImageViewAnsTextView(UpdateSecurityQuestion.this);
        appiconset.setImageDrawable(getAppIcon.geticonfrompakagename(getApplicationContext().getPackageName()));

    }
}
