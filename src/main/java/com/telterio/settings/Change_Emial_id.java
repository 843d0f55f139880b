/*
 * Lets the user replace the stored email id. The old entry must equal the saved id, ignoring case,
 * and the new one must pass the chakeid pattern before SavePasswordand_emailid stores it. A
 * successful save calls MainActivity.full_add and closes the screen; every other outcome shows a
 * toast and keeps the screen open. setimageview scales the header images to the screen width.
 */
package com.telterio.settings;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.jalrera.com.KillAllActivity;
import com.dalvanex.designdemo.MainActivity;
import com.telterio.loginscreen.SavePasswordand_emailid;
import com.callevex.lockscre.ImageViewAnsTextView;
import com.zalronia.gallerylock.ninexsoftech.R;

public class Change_Emial_id extends AppCompatActivity {
    /**
     * Static handle to the latest instance; the click handler passes it to get_EmailID.
     */
    public static Change_Emial_id change_Emial_id;
    private EditText old_Emialid,new_Email_id;
    AppCompatButton savebutton;
    SavePasswordand_emailid  savePasswordand_emailid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.emailidchange);
        change_Emial_id=this;
        KillAllActivity.kill_activity(this);
        savePasswordand_emailid=new  SavePasswordand_emailid(this);
        old_Emialid= findViewById(R.id.oldgmail);
        new_Email_id= findViewById(R.id.newgmail);
        // Above KitKat, the translucent flag is cleared and system-bar drawing enabled so the
        // status-bar colour applies.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        setimageview();
        savebutton= findViewById(R.id.savebutton);
        savebutton.setOnClickListener(new View.OnClickListener() {
            @Override
        public void onClick(View view) {
                String emailid=old_Emialid.getText().toString();
                String newemaid=new_Email_id.getText().toString();
                // The empty-input toast fires only when both fields are blank; a single blank
                // field goes on to the checks below.
                if(emailid.equalsIgnoreCase("")&& newemaid.equalsIgnoreCase("")){

                    Toast.makeText(getApplicationContext(), R.string.Email_address_format_error_Tost,Toast.LENGTH_SHORT).show();
                }else {

                    if(emailid.equalsIgnoreCase(SavePasswordand_emailid.get_EmailID(change_Emial_id))){

                        if(chakeid(newemaid)){
                            // full_add runs before the new id is saved and before finish.
                            MainActivity.full_add(getApplicationContext());
                            savePasswordand_emailid.saveEmail_id(newemaid);
                            Toast.makeText(getApplicationContext(), "Gmail id successfully  changed",Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            Toast.makeText(getApplicationContext(), R.string.Email_address_format_error_Tost,Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(getApplicationContext(), R.string.Old_ID_DO_notmatch_Tost,Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });}
    protected boolean chakeid(String emailai) {
        String EMAIL_PATTERN = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        if (emailai.matches(EMAIL_PATTERN)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Sizes the app icon to 17% and the circle to 35% of the screen width. Dividing by 100 comes
     * first, so a 1080-pixel width gives 10 * 17 = 170 and 10 * 35 = 350 pixels, not 183 and 378.
     * The icon is then loaded for this app's own package.
     */
    public void setimageview() {
        final ImageView circleimage = findViewById(R.id.circleimage);
        final ImageView appiconset = findViewById(R.id.appiconset);
        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenwidth = dm.widthPixels;

        int iconreheight = screenwidth / 100 * 17;
        int iconrewidth = screenwidth / 100 * 17;

        int circleheight = screenwidth / 100 * 35;
        int circlewidth = screenwidth / 100 * 35;

        appiconset.getLayoutParams().height = iconreheight;
        appiconset.getLayoutParams().width = iconrewidth;

        circleimage.getLayoutParams().height = circleheight;
        circleimage.getLayoutParams().width = circlewidth;

        ImageViewAnsTextView ImageViewAnsTextView=new ImageViewAnsTextView(this);
        Drawable ICON=ImageViewAnsTextView.geticonfrompakagename(getApplicationContext().getPackageName());
        appiconset.setImageDrawable(ICON);

    }
}
