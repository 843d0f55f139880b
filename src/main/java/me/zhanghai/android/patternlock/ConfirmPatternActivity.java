package me.zhanghai.android.patternlock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.SplashScreen;
import com.jalrera.com.FulladdDisplay;
import com.renbeza.serviceslock.AppCheckServices;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.ForgotPassword;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.List;

/**
 * Pattern lock screen. A pattern that isPatternCorrect accepts unlocks the way the PIN screen
 * does; a wrong one is shown in red, cleared and reported to onWrongPattern.
 */
public abstract class ConfirmPatternActivity extends BasePatternActivity implements PatternView.OnPatternListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMessageText.setText(R.string.pl_draw_pattern_to_unlock);
        mPatternView.setInStealthMode(isStealthModeEnabled());
        // The "pattern line" setting decides whether the line between the dots is drawn.
        mPatternView.setPathVisible(Saveboolean.getbooleandata(this, "VISIBLE_PTNER"));
        mPatternView.setOnPatternListener(this);
        // As on the PIN screen, the forgot-password way is offered only when this app itself is
        // being unlocked.
        if (LoginScreen.isforgotopen) {
            forgotpass.setVisibility(View.VISIBLE);
            forgotpass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onForgotPassword();
                }
            });
        }
    }

    @Override
    public void onPatternStart() {
        removeClearPatternRunnable();
        mMessageText.setText(R.string.pl_draw_pattern_to_unlock);
    }

    @Override
    public void onPatternCleared() {
        removeClearPatternRunnable();
    }

    @Override
    public void onPatternCellAdded(List<PatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<PatternView.Cell> pattern) {
        if (isPatternCorrect(pattern)) {
            onPatternConfirmed();
        } else {
            mMessageText.setText(R.string.pl_wrong_pattern);
            mPatternView.setDisplayMode(PatternView.DisplayMode.Wrong);
            postClearPatternRunnable();
            onWrongPattern();
        }
    }

    /**
     * Same steps as a correct PIN: the unlocked package is announced, and when this app itself was
     * locked it is reopened through SplashScreen. The lock screen then closes.
     */
    private void onPatternConfirmed() {
        sendBroadcast(new Intent().setAction(ACTION_APPLICATION_PASSED).setPackage(getPackageName())
                .putExtra(EXTRA_PACKAGE_NAME, DataBaseAdapter.pakagename));
        AppCheckServices.openscreen = true;
        if (FulladdDisplay.fulladdDisplay != null) {
            FulladdDisplay.fulladdDisplay.finish();
        }
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
        }
        String pkgname = getIntent().getExtras().getString("PAKAGENAME");
        if (pkgname.equalsIgnoreCase(getPackageName())) {
            Intent intent = new Intent(getApplicationContext(), SplashScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        remove();
        finish();
    }

    protected abstract boolean isPatternCorrect(List<PatternView.Cell> pattern);

    /**
     * Opens the recovery screen, as the PIN screen's forgot item does.
     */
    protected void onForgotPassword() {
        startActivity(new Intent(this, ForgotPassword.class));
        finish();
    }

    /**
     * Called after each refused pattern; subclasses count attempts here.
     */
    protected void onWrongPattern() {
    }

    protected boolean isStealthModeEnabled() {
        return false;
    }
}
