/*
 * Drives a numeric keypad for entering and confirming a new password of at least four digits.
 * Typed digits build up in the static passset_offscreen, which each setup call resets. savepass
 * stores the first entry in privouspass and clears the field for confirmation, then compares the
 * second entry with it. On a match with ISSetpassword "YES", the password moves on to
 * Get_Email_Id. Otherwise it is saved at once, and any ForgotPassword and LockOptionActivity
 * screens are closed. The setup method must run before savepass, because it assigns context, the
 * field and the hint.
 */
package com.telterio.loginscreen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvanex.designdemo.SplashScreen;
import com.telterio.settings.ForgotPassword;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

public class LoginButtonclick {
	public static final String ACTION_APPLICATION_PASSED = "com.dalvanex.designdemo.applicationpassedtest";
	public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
	public static final String BlockedPackageName = "locked package name";
	public static final String BlockedActivityName = "locked activity name";
	/**
	 * Static, so the buffers are shared by every instance, and each setup call resets them to "".
	 */
	public static String passset = "", privouspass = "", passset_offscreen = "";
	EditText passwordField;
	String activityuNmae = "", ISSetpassword;
	Activity context;
	TextView hinttextview;
	/**
	 * Gates only the digit buttons; backspace and save ignore it.
	 */
	boolean isclick = true;
	int incorrectAttwmpt = 0;

	public static boolean isadshow;

	/**
	 * Declared void, so this is an ordinary method rather than a constructor, and callers must
	 * invoke it after creating the object.
	 */
	public void LoginButtonclick(final TextView zeroButton, final TextView oneButton, final TextView twoButton, final TextView threeButton,
			final TextView fourButton, final TextView fiveButton, final TextView sixButton, final TextView sevenButton, final TextView eightButton,
			final TextView nineButton, final ImageView backspaceButton, final EditText passwordField, final Activity context, String activityuNmae,
			TextView hinttextview, TextView savebutton, String ISSetpassword) {

		this.passwordField = passwordField;
		this.context = context;
		passset_offscreen = "";
		privouspass = "";
		passset = "";
		this.activityuNmae = activityuNmae;
		this.hinttextview = hinttextview;
		this.ISSetpassword = ISSetpassword;

		Typeface mFont = Typeface.createFromAsset(context.getAssets(), "fonts/naz.otf");
		passwordField.setTypeface(mFont);

		zeroButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isclick) {
					// Only the zero button also clears the field's compound drawables.
					passwordField.setCompoundDrawables(null, null, null, null);
					passwordField.setVisibility(View.VISIBLE);
					// The field briefly holds just the pressed digit, then passwordcode replaces
					// it with the whole buffer. For example, with buffer "12", pressing 3 shows
					// "3" and then "123".
					passwordField.setText(zeroButton.getText().toString());
					String sd = passwordField.getText().toString();
					passwordcode(sd, context);
					hinttext_visible(hinttextview, false);
				}

			}
		});
		oneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isclick) {
					passwordField.setVisibility(View.VISIBLE);
					passwordField.setText(oneButton.getText().toString());
					String sd = passwordField.getText().toString();
					passwordcode(sd, context);
					hinttext_visible(hinttextview, false);

				}
			}
		});
		twoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isclick) {
					passwordField.setVisibility(View.VISIBLE);
					passwordField.setText(twoButton.getText().toString());
					String sd = passwordField.getText().toString();
					passwordcode(sd, context);
					hinttext_visible(hinttextview, false);
				}

			}
		});
		threeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isclick) {
					passwordField.setVisibility(View.VISIBLE);
					passwordField.setText(threeButton.getText().toString());
					String sd = passwordField.getText().toString();
					passwordcode(sd, context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		fourButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isclick) {
					passwordField.setVisibility(View.VISIBLE);
					passwordField.setText(fourButton.getText().toString());
					String sd = passwordField.getText().toString();
					passwordcode(sd, context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		fiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isclick) {
					passwordField.setVisibility(View.VISIBLE);
					passwordField.setText(fiveButton.getText().toString());
					String sd = passwordField.getText().toString();
					passwordcode(sd, context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		sixButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isclick) {
					passwordField.setVisibility(View.VISIBLE);
					passwordField.setText(sixButton.getText().toString());
					String sd = passwordField.getText().toString();
					passwordcode(sd, context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		sevenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isclick) {
					passwordField.setVisibility(View.VISIBLE);
					passwordField.setText(sevenButton.getText().toString());
					String sd = passwordField.getText().toString();
					passwordcode(sd, context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		eightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isclick) {
					passwordField.setVisibility(View.VISIBLE);
					passwordField.setText(eightButton.getText().toString());
					String sd = passwordField.getText().toString();
					passwordcode(sd, context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		nineButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isclick) {
					passwordField.setVisibility(View.VISIBLE);
					passwordField.setText(nineButton.getText().toString());
					String sd = passwordField.getText().toString();
					passwordcode(sd, context);
					hinttext_visible(hinttextview, false);

				}
			}
		});
		backspaceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				passwordField.setVisibility(View.VISIBLE);
				if (passwordField.length() > 0) {
					// The last character is removed and the buffer is resynced to the field, so
					// the next digit appends to the shortened text. On an empty field nothing is
					// deleted and the hint is shown.
					passwordField.getText().delete(passwordField.length() - 1, passwordField.length());
					passset_offscreen = passwordField.getText().toString();
				}
				hinttext_visible(hinttextview, false);
			}
		});

		savebutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				savepass();
			}
		});
	}

	/**
	 * Appends sd to the shared buffer and shows the whole buffer; an empty sd just redraws it.
	 */
	public void passwordcode(String sd, Activity context) {

		passset_offscreen = passset_offscreen + sd;
		passwordField.setText(passset_offscreen);

	}

	public void savepass() {

		String textfirst = passwordField.getText().toString();
		// Below four digits, the toast depends on the hint. If it still reads
		// enterpassword_lockscreen, the user is asked for four digits; otherwise the user is
		// confirming, and a mismatch is reported.
		if (textfirst.length() >= 4) {
			// An empty privouspass marks the first entry.
			if (privouspass.equalsIgnoreCase("")) {

				// first entry: remember it and ask for confirmation
				privouspass = passset_offscreen;

				// The buffer is cleared and the field redrawn empty. With an empty buffer and set
				// true, the hint switches to conformpassword.
				passset_offscreen = "";
				passwordcode("", context);
				hinttext_visible(hinttextview, true);
			} else if (privouspass.equalsIgnoreCase(textfirst)) {

				// "YES" hands the password to Get_Email_Id, which saves it together with the
				// recovery address.
				if (ISSetpassword.equalsIgnoreCase("YES")) {

					Intent mainintent = new Intent(context, Get_Email_Id.class);
					mainintent.putExtra("PASSWORD", textfirst);
					mainintent.putExtra("LOCK_TYPE", "Password");
					context.startActivity(mainintent);
					context.finish();

					context.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);

				} else {

					// The other path stores the password at once and sets LOCKTYPE false.
					SavePasswordand_emailid savePasswordand_emailid = new SavePasswordand_emailid(context);
					savePasswordand_emailid.savePassword(textfirst);

					Saveboolean.savebooleandata(context, "LOCKTYPE", false);

					try {
						// The ForgotPassword steps run only while its static instance exists, and
						// a NullPointerException in them is swallowed.
						if (ForgotPassword.forgotPassword != null) {
							ForgotPassword.forgotPassword.After_codeInter_and_timeup(false);
							ForgotPassword.forgotPassword.resetcodetimer();

							if (LockOptionActivity.lockOptionActivity != null) {
								LockOptionActivity.lockOptionActivity.finish();
							}

							ForgotPassword.blockActivity(context);

						}
					} catch (NullPointerException e) {

					}
					// This screen finishes whether or not the ForgotPassword steps ran.
					context.finish();
				}

			} else {

				Toast.makeText(context, context.getResources().getString(R.string.Password_not_match), Toast.LENGTH_SHORT).show();

			}

		} else {
			if (hinttextview.getText().toString().equalsIgnoreCase(context.getResources().getString(R.string.enterpassword_lockscreen))) {
				Toast.makeText(context, context.getResources().getString(R.string.Please_enter_atleast_4_digit), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, context.getResources().getString(R.string.Password_not_match), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Restarts SplashScreen in a new, cleared-top task when the PAKAGENAME extra equals this app's
	 * own package.
	 */
	private void lock() {
		String packagename = context.getIntent().getExtras().getString("PAKAGENAME");
		if (packagename.equalsIgnoreCase(context.getPackageName())) {
			Intent intent = new Intent(context, SplashScreen.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		}
	}

	/**
	 * The hint is hidden while the buffer holds digits and shown when it is empty. Its text
	 * changes to the confirmation prompt only when set is true.
	 */
	private void hinttext_visible(TextView hinttext, Boolean set) {

		if (passset_offscreen.length() > 0) {
			hinttext.setVisibility(View.INVISIBLE);
		} else {
			hinttext.setVisibility(View.VISIBLE);

			if (set) {
				hinttext.setText(context.getResources().getString(R.string.conformpassword));
			}
		}
	}

}
