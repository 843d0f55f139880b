/*
 * Changes the stored PIN. The old entry must match the saved password, ignoring case, and the two
 * new entries must equal each other, also ignoring case, before SavePasswordand_emailid stores the
 * new value. Success shows a toast, calls MainActivity.full_add, saves and closes. Each failure
 * shows its own toast and keeps the screen open. setimageview scales the header images to the
 * screen width.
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

public class Changepassword extends AppCompatActivity {
    /**
     * Static handle to the latest instance, set after the layout and window setup.
     */
    public static Changepassword changepassword;
    private EditText oldpassword,newpassword,conformpass;
    AppCompatButton savebutton;
    SavePasswordand_emailid  savePasswordand_emailid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);
        // Above KitKat, the translucent flag is cleared and system-bar drawing enabled so the
        // status-bar colour applies.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        changepassword=this;
        KillAllActivity.kill_activity(this);
        savePasswordand_emailid=new  SavePasswordand_emailid(this);
        oldpassword= findViewById(R.id.enterpass);
        newpassword= findViewById(R.id.reenterpass);
        // Field names and ids differ: newpassword reads the view with id reenterpass and
        // conformpass the one with id enteremailid.
        conformpass= findViewById(R.id.enteremailid);
        setimageview();
        savebutton= findViewById(R.id.savebutton);
        savebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String oldpass=oldpassword.getText().toString();
                String newpass=newpassword.getText().toString();
                String comformpas=conformpass.getText().toString();
                // The empty-input toast fires only when all three fields are blank; any other mix
                // goes on to the comparisons.
                if(oldpass.equalsIgnoreCase("")&& newpass.equalsIgnoreCase("") && comformpas.equalsIgnoreCase("")){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Enter_PIN_TOST),Toast.LENGTH_SHORT).show();
                }else {

                    // The match ignores letter case, so a letter PIN "Ab" equals a saved "aB".
                    if(oldpass.equalsIgnoreCase(SavePasswordand_emailid.getPassword(getApplicationContext()))){

                        // The new PIN is checked only for equality with the confirm field,
                        // ignoring case; no length or format rule is applied here.
                        if(newpass.equalsIgnoreCase(comformpas)){
                            // The success toast is shown first, then full_add, savePassword and
                            // finish run in that order.
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.Password_Changed_successfully),Toast.LENGTH_SHORT).show();

                            // setAdds
                            MainActivity.full_add(getApplicationContext());

                            savePasswordand_emailid.savePassword(newpass);
                            finish();
                        }else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.PINs_dontmatch_TOST),Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.oldpasswordnothmath_TOST),Toast.LENGTH_SHORT).show();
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
     * Sizes the app icon to 17% and the circle to 35% of the screen width, dividing by 100 first.
     * A 720-pixel width gives 7 * 17 = 119 and 7 * 35 = 245 pixels, not 122 and 252. The icon is
     * then loaded for this app's own package.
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
