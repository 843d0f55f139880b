/*
 * Lets the user draw a new lock pattern on top of the patternlock library's SetPatternActivity,
 * which calls onSetPattern once a pattern is chosen. Only the pattern's SHA-1 string is kept.
 * Depending on ISSetpassword, that string is either passed to the email screen or saved straight
 * into the preferences that SampleConfirmPatternActivity reads.
 */
package com.sm.mallowpattnerlock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.loginscreen.Get_Email_Id;
import com.telterio.loginscreen.LockOptionActivity;
import com.telterio.settings.ForgotPassword;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;
import me.zhanghai.android.patternlock.SetPatternActivity;

public class SampleSetPatternActivity extends SetPatternActivity {

    @Override
    protected void onSetPattern(List<PatternView.Cell> pattern) {

        // "YES", in any case, sends the hash to Get_Email_Id in the PASSWORD extra without saving
        // it here.
        if (ISSetpassword.equalsIgnoreCase("YES")) {
            String patternSha1 = PatternUtils.patternToSha1String(pattern);

            Intent i = new Intent(this, Get_Email_Id.class);
            i.putExtra("PASSWORD", patternSha1);
            i.putExtra("LOCK_TYPE", "Pattern");
            startActivity(i);
            overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            finish();

        } else {


            String patternSha1 = PatternUtils.patternToSha1String(pattern);

            Toast.makeText(getApplicationContext(), getResources().getString(R.string.pl_your_password_Tost), Toast.LENGTH_SHORT).show();

            // Otherwise the new pattern replaces the stored one at once, and LOCKTYPE is set true.
            Saveboolean.savebooleandata(this, "LOCKTYPE", true);
            savePassword(patternSha1, this);
            MainActivity.full_add(getApplicationContext());
            try {
                // Only while a ForgotPassword instance is alive is its timer state reset and the
                // lock-option screen closed. A NullPointerException during this cleanup is
                // ignored, so the saved pattern stands.
                if (ForgotPassword.forgotPassword != null) {
                    ForgotPassword.forgotPassword.After_codeInter_and_timeup(false);
                    ForgotPassword.forgotPassword.resetcodetimer();
                    if (LockOptionActivity.lockOptionActivity != null) {
                        LockOptionActivity.lockOptionActivity.finish();
                    }
                    ForgotPassword.blockActivity(SampleSetPatternActivity.this);
                }

            } catch (NullPointerException e) {
            }
        }
    }


    public static String getPassword(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("SplashScreen_sportGuru", MODE_PRIVATE);

        String password = sharedPreferences.getString("PATTERNLOCK", "");
        return password;
    }

    public static void savePassword(String password, Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("SplashScreen_sportGuru", MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("PATTERNLOCK", password);
        // commit writes synchronously, so the new hash is stored before the caller continues.
        editor.commit();
    }

}
