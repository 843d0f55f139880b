/*
 * Collects a recovery e-mail address after a new password or pattern has been chosen, then stores
 * the lock secret with that address and opens MainActivity. The field is prefilled from device
 * accounts, and onResume can launch a Google account picker (request 121) whose result fills the
 * field. A cancel sets a flag that stops repeat launches. Focusing the field offers an
 * account-permission dialog unless "don't ask again" was stored. Saving relies on the PASSWORD and
 * LOCK_TYPE extras supplied by the caller.
 */
package com.telterio.loginscreen;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

import com.jalrera.com.KillAllActivity;
import com.dalvanex.designdemo.MainActivity;
import com.google.android.gms.common.AccountPicker;
import com.telterio.allarrylist.PermationChake;
import com.telterio.dilog.Account_Permation_Dialog;
import com.telterio.settings.Saveboolean;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.regex.Pattern;

public class Get_Email_Id extends AppCompatActivity {
	/**
	 * Static handle set in onCreate, used as the Context inside listeners and callbacks.
	 */
	public static Get_Email_Id get_Email_Id;
	String password = "", locktype;
	SavePasswordand_emailid savePasswordand_emailid;
	private EditText emailid;
	/**
	 * Set when the account picker is cancelled, so later onResume calls don't reopen it each time
	 * the activity returns to the front.
	 */
	boolean isassountcancel = false;
	PermationChake permationChake;
	AppCompatButton savebutton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.email_id_get);
		get_Email_Id = this;
		KillAllActivity.kill_activity(get_Email_Id);
		permationChake = new PermationChake();
		Bundle extras = getIntent().getExtras();
		// Without extras, password stays "" and locktype stays null.
		if (extras != null) {
			password = extras.getString("PASSWORD");
			locktype = extras.getString("LOCK_TYPE");
		}
		try {

			// Status-bar colouring is applied only above KITKAT, and any failure is swallowed so
			// the screen still opens.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
				Window w = getWindow();
				w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				w.setStatusBarColor(getResources().getColor(R.color.status));
			}
		} catch (Exception e) {

		}

		savePasswordand_emailid = new SavePasswordand_emailid(Get_Email_Id.this);

		emailid = findViewById(R.id.currentgmailid);

		// Gets "" when no account name looks like an e-mail address.
		emailid.setText(get_Current_email_id());
		savebutton = findViewById(R.id.svebuttonadd);

		savebutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String emailids = emailid.getText().toString();
				// An empty field gives the Enter_Email_ID toast; otherwise the text must pass
				// chakeid before anything is saved.
				if (!emailids.equalsIgnoreCase("")) {
					if (chakeid(emailids)) {
						// "Password" stores LOCKTYPE false and "Pattern" stores LOCKTYPE true; any
						// other value saves only the e-mail.
						if (locktype.equalsIgnoreCase("Password")) {
							savePasswordand_emailid.savePassword(password);
							Saveboolean.savebooleandata(get_Email_Id, "LOCKTYPE", false);
						} else if (locktype.equalsIgnoreCase("Pattern")) {
							SampleSetPatternActivity.savePassword(password, get_Email_Id);
							Saveboolean.savebooleandata(get_Email_Id, "LOCKTYPE", true);

						}

						// The address is saved after the lock secret, whichever branch ran.
						savePasswordand_emailid.saveEmail_id(emailids);

						Intent main = new Intent(Get_Email_Id.this, MainActivity.class);
						Get_Email_Id.this.startActivity(main);
						Get_Email_Id.this.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
						Get_Email_Id.this.finish();
						// LoginScreen is closed through its static reference as well, so neither
						// setup screen stays behind MainActivity.
						LoginScreen.loginScreen.finish();

					} else {
						Toast.makeText(get_Email_Id, get_Email_Id.getResources().getString(R.string.Please_input_valid_id),
								Toast.LENGTH_SHORT).show();
					}
				} else {

					Toast.makeText(get_Email_Id, get_Email_Id.getResources().getString(R.string.Enter_Email_ID), Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
		emailid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus) {
					// The dialog appears only when isAccount reports false and the
					// DONT_ASK_AGAIN_ACCOUNT_PERMATION flag is unset.
					if (!permationChake.isAccount(get_Email_Id)) {
						if (!Saveboolean.getbooleandata(get_Email_Id, "DONT_ASK_AGAIN_ACCOUNT_PERMATION")) {
							Permation__dialog();
						}
					}
				}
			}
		});

	}

	protected boolean chakeid(String t) {
		final Pattern EMAIL_ADDRESS_PATTERN = Pattern
				.compile("^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@" + "[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*" + "(\\.[A-Za-z]{2,})$");

		if (EMAIL_ADDRESS_PATTERN.matcher(t).matches()) {

			return true;
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();

	}

	/**
	 * Only accounts the app can currently see are checked, so the result can change once account
	 * access is granted.
	 */
	private String get_Current_email_id() {
		String email_id = "";
		Pattern emailPattern = Patterns.EMAIL_ADDRESS;

		AccountManager manager = AccountManager.get(getApplicationContext());
		Account[] accounts = manager.getAccounts();

		// the last account whose name is an e-mail address wins
		for (Account account : accounts) {
			if (emailPattern.matcher(account.name).matches()) {
				email_id = account.name;
				System.out.println();
			}
		}
		return email_id;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			onBackPressed();
			return true;
		}
		// Back is routed through onBackPressed and reported as handled. Other keys get default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int i, String[] strings, int[] ai) {

		// On a denial for request 12 (no results, or a first result that isn't 0,
		// PERMISSION_GRANTED) with no rationale left to show, the flag is stored so the focus
		// listener stops asking. The dialog is then shown once more.
		if (i == 12) {
			if (!(ai.length > 0 && ai[0] == 0)) {
				if (!(ActivityCompat.shouldShowRequestPermissionRationale(get_Email_Id, Manifest.permission.GET_ACCOUNTS))) {
					Saveboolean.savebooleandata(get_Email_Id, "DONT_ASK_AGAIN_ACCOUNT_PERMATION", true);
					Permation__dialog();
				}
			}
		}

	}

	/**
	 * requestFeature must run before show() builds the content. The transparent background lets
	 * the dialog layout's own shape show, and an outside touch does not dismiss it.
	 */
	private void Permation__dialog() {
		Account_Permation_Dialog cdd = new Account_Permation_Dialog(get_Email_Id);
		
		cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		cdd.show();
		cdd.setCanceledOnTouchOutside(false);
		cdd.getWindow().setBackgroundDrawable(new ColorDrawable(0));

	}

	public void pickUserAccount() {
		try {
			String[] accountTypes = new String[] { "com.google", "com.google.android.legacyimap" };
			// The picker is limited to the two account types with alwaysPromptForAccount false,
			// and its result returns to onActivityResult under 121. ActivityNotFoundException is
			// ignored, leaving the field unchanged.
			Intent intent = AccountPicker.newChooseAccountIntent(null, null, accountTypes, false, null, null, null, null);
			startActivityForResult(intent, 121);
		} catch (ActivityNotFoundException e) {
		}
	}

	@Override
	public void onResume() {
		// The field is refreshed on every resume, because account access may have changed while
		// the activity was away.
		String currentEmail = get_Current_email_id();
		if (!currentEmail.equalsIgnoreCase("")) {
			emailid.setText(currentEmail);
		}
		if (isassountcancel == false) {
			// The picker opens only if no cancel happened, no account address exists, isAccount
			// passes and the field is still empty.
			if (get_Current_email_id().equalsIgnoreCase("")) {
				if (permationChake.isAccount(get_Email_Id)) {
					if (emailid.getText().toString().equalsIgnoreCase("")) {
						pickUserAccount();
					}
				}
			}
		}

		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 121) {
			if (resultCode == Activity.RESULT_OK) {
				// RESULT_OK puts the chosen account name in the field, and RESULT_CANCELED sets
				// the flag that blocks the picker.
				String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
				emailid.setText(accountName);

			} else if (resultCode == Activity.RESULT_CANCELED) {
				isassountcancel = true;
			}
		}

	}
}
