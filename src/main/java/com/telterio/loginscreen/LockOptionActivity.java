/*
 * Lets the user choose password or pattern as the lock type and toggle fingerprint unlock. Both
 * choices open a setup screen with ISSETPASSWORD "NO", which LoginButtonclick treats as saving
 * directly rather than going on to Get_Email_Id. The static lockOptionActivity lets
 * LoginButtonclick finish this screen once a password is saved, and it is cleared again in
 * onDestroy. Back leads to ForgotPassword.
 */
package com.telterio.loginscreen;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.jalrera.com.KillAllActivity;
import com.telterio.settings.ForgotPassword;
import com.telterio.settings.Saveboolean;
import com.telterio.settings.Settings;
import com.callevex.lockscre.Finger_Utility;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.zalronia.gallerylock.ninexsoftech.R;

public class LockOptionActivity extends AppCompatActivity {
	RelativeLayout patternMaterialRippleLayout, passMaterialRippleLayout, fngrMaterialRippleLayout;
	ImageView cirelImageview_locktype;
	TextView welcomTextview_locktype;
	Finger_Utility faFinger_Utility;
	LinearLayout uplayou_locktype, botttom_locktype;
	public static LockOptionActivity lockOptionActivity;
	SwitchCompat finger_printlock;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		lockOptionActivity = this;
		setContentView(R.layout.lockoption);
		KillAllActivity.kill_activity(lockOptionActivity);

		locktype_option();
		actiobar();

	}

	private void locktype_option() {
		uplayou_locktype = findViewById(R.id.l1);
		botttom_locktype = findViewById(R.id.l2);
		cirelImageview_locktype = findViewById(R.id.imageView12);

		welcomTextview_locktype = findViewById(R.id.textView2);

		patternMaterialRippleLayout = findViewById(R.id.patterntype);
		passMaterialRippleLayout = findViewById(R.id.passwortype);
		fngrMaterialRippleLayout = findViewById(R.id.fingerprint);
		LinearLayout multipleoption = findViewById(R.id.multiop);

		finger_printlock = findViewById(R.id.settingcheckbox);

		faFinger_Utility = new Finger_Utility();

		// Finger_Utility.ispoupshoe is read right after this call, so the call must come first.
		faFinger_Utility.fingerprint_notifaction(lockOptionActivity, false);
		if (Finger_Utility.ispoupshoe) {
			fngrMaterialRippleLayout.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE hides the fingerprint row but keeps its layout space.
			fngrMaterialRippleLayout.setVisibility(View.INVISIBLE);
		}

		// The switch starts from the stored FINGERPRINT value.
		finger_printlock.setChecked(Saveboolean.getbooleandata(lockOptionActivity, "FINGERPRINT"));

		finger_printlock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				// While ispoupshoe is false, toggling the switch is not persisted.
				if (Finger_Utility.ispoupshoe) {
					Saveboolean.savebooleandata(lockOptionActivity, "FINGERPRINT", isChecked);
				}

			}
		});

		passMaterialRippleLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent in = new Intent(LockOptionActivity.this, Setpassword.class);
				// "NO" sends Setpassword down LoginButtonclick's save-in-place path.
				in.putExtra("ISSETPASSWORD", "NO");
				startActivity(in);

			}
		});
		patternMaterialRippleLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Settings.ischangepass is set true only on the pattern path.
				Settings.ischangepass = true;
				Intent p = new Intent(LockOptionActivity.this, SampleSetPatternActivity.class);
				p.putExtra("ISSETPASSWORD", "NO");
				startActivity(p);

			}
		});

	}

	private void actiobar() {

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window w = getWindow();
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setStatusBarColor(getResources().getColor(R.color.status));
		}

	}

	@Override
	protected void onDestroy() {
		// The reference is cleared only if it still points to this instance, so a newer instance's
		// reference survives.
		if (lockOptionActivity == this) {
			lockOptionActivity = null;
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		// ForgotPassword is started and this screen finished before the default back handling
		// runs.
		Intent in = new Intent(LockOptionActivity.this, ForgotPassword.class);
		startActivity(in);
		finish();

		super.onBackPressed();
	}

}
