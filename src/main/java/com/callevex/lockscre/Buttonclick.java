/*
 * Turns taps on a ten-digit PIN pad into a PIN check for a lock screen. allbuttonclick gives each
 * digit image and its overlay label a listener. Each tap vibrates, hides the attempt info and
 * hands the digit's tag to passwordcode, which appends it to the shared buffer and compares the
 * buffer with the saved password. A match sends ACTION_APPLICATION_PASSED, clears the buffer and
 * closes the activity. A full-length mismatch shakes the field, blocks digit taps until the shake
 * ends and may count toward an intruder photo, and hinttext_visible runs after each change so the
 * hint shows only while the buffer is empty.
 */
package com.callevex.lockscre;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrera.com.FulladdDisplay;
import com.easyandroidanimations.library.Animation;
import com.easyandroidanimations.library.AnimationListener;
import com.easyandroidanimations.library.ShakeAnimation;
import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.SplashScreen;
import com.telterio.loginscreen.SavePasswordand_emailid;
import com.telterio.settings.Saveboolean;
import com.mivino.IntruderSelfe.TakePicture;
import com.renbeza.serviceslock.AppCheckServices;
import com.zalronia.gallerylock.ninexsoftech.R;

/**
 * Wires a numeric PIN pad to a lock screen. The typed digits are kept in the static
 * passset_offscreen buffer, which is shared by every instance, so each new pad empties it.
 */
public class Buttonclick {
    /**
     * The lock-screen activity passed to allbuttonclick; lock, vibration, takeselfefromcamera and
     * hinttext_visible read preferences, resources and the launch intent through it.
     */
    Activity context;


    TextView hinttextview;
    public static final String BlockedPackageName = "locked package name";
    public static final String BlockedActivityName = "locked activity name";
    /**
     * Key under which the unlocked package name travels in the ACTION_APPLICATION_PASSED
     * broadcast.
     */
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
    /**
     * Action of the broadcast sent on a correct PIN; passwordcode limits it to this app's own
     * package.
     */
    public static final String ACTION_APPLICATION_PASSED =   "com.dalvanex.designdemo.applicationpassedtest";
    String activityuNmae = "";
    public static String passset = "";
    public static String passset_offscreen = "";
    EditText passwordDisplay;
    /**
     * Counts mismatched full-length entries for the intruder photo; allbuttonclick resets it and
     * takeselfefromcamera raises it.
     */
    int incorrectAttwmpt = 0;
    /**
     * Gate for the digit listeners: false while the shake after a wrong PIN runs, so no digit can
     * be added to a buffer that is about to be cleared.
     */
    boolean isclick = true;

    /**
     * Call once per lock screen, before any tap; it binds the views, resets the attempt count and
     * buffer and loads the field font from the assets. Each digit typed comes from the matching
     * digitButton's tag, so every overlay label types the same digit as its image.
     */
    public void allbuttonclick(final ImageView digitButton0, final ImageView digitButton1, final ImageView digitButton2, final ImageView digitButton3, final ImageView digitButton4, final ImageView digitButton5, final ImageView digitButton6, final ImageView digitButton7, final ImageView digitButton8, final ImageView digitButton9, ImageView deleteButton, final EditText passwordInput, final Activity activity, String activityuNmae, final TextView attemptinfo, TextView hintpattextview, TextView digitOverlay0, TextView digitOverlay1, TextView digitOverlay2, TextView digitOverlay3, TextView digitOverlay4, TextView digitOverlay5, TextView digitOverlay6, TextView digitOverlay7, TextView digitOverlay8, TextView digitOverlay9) {

        this.hinttextview = hintpattextview;
        this.passwordDisplay = passwordInput;
        this.context = activity;
        this.activityuNmae = activityuNmae;
        // Restarting at zero means the intruder threshold counts only the wrong entries made on
        // this screen.
        incorrectAttwmpt = 0;
        // A new lock screen starts with no digits, also after one was left mid-entry.
        passset_offscreen = "";
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/naz.otf");
        passwordInput.setTypeface(typeface);
        // Only digit 0 and its overlay also clear the compound drawables of the field; the other
        // digits leave them as they are.
        digitButton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While a wrong-PIN shake is running, isclick is false and the tap is dropped with
                // no vibration.
                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);

                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setCompoundDrawables(null, null, null, null);
                    // The field briefly holds just this digit so the next line can read it back;
                    // passwordcode then replaces the field text with the whole buffer.
                    passwordDisplay.setText(digitButton0.getTag().toString());
                    final String str = passwordInput.getText().toString();
                    passwordcode(str, activity);
                    hinttext_visible(hinttextview, false);

                }
            }
        });
        // Tapping the label over the image reads digitButton0's tag, so both views type the same
        // digit.
        digitOverlay0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setCompoundDrawables(null, null, null, null);
                    passwordDisplay.setText(digitButton0.getTag().toString());
                    final String str = passwordInput.getText().toString();
                    passwordcode(str, activity);
                    hinttext_visible(hinttextview, false);

                }
            }
        });

        // Same flow as digit 0, without clearing the compound drawables; the patterns below repeat
        // it for digits 1 to 9 and their overlays.
        digitButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setText(digitButton1.getTag().toString());
                    final String str = passwordInput.getText().toString();
                    passwordcode(str, activity);
                    hinttext_visible(hinttextview, false);

                }
            }
        });
        digitOverlay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setText(digitButton1.getTag().toString());
                    final String str = passwordInput.getText().toString();
                    passwordcode(str, activity);
                    hinttext_visible(hinttextview, false);

                }
            }
        });
        digitButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setText(digitButton2.getTag().toString());
                    final String str1 = passwordInput.getText().toString();
                    passwordcode(str1, activity);
                    hinttext_visible(hinttextview, false);

                }
            }


        });
        digitOverlay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setText(digitButton2.getTag().toString());
                    final String str1 = passwordInput.getText().toString();
                    passwordcode(str1, activity);
                    hinttext_visible(hinttextview, false);

                }
            }


        });

        digitButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setText(digitButton3.getTag().toString());
                    final String str = passwordInput.getText().toString();
                    passwordcode(str, activity);
                    hinttext_visible(hinttextview, false);

                }
            }
        });
        digitOverlay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setText(digitButton3.getTag().toString());
                    final String str = passwordInput.getText().toString();
                    passwordcode(str, activity);
                    hinttext_visible(hinttextview, false);

                }
            }
        });

        digitButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setText(digitButton4.getTag().toString());
                    final String str2 = passwordInput.getText().toString();
                    passwordcode(str2, activity);
                    hinttext_visible(hinttextview, false);

                }
            }
        });
        digitOverlay4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setText(digitButton4.getTag().toString());
                    final String str2 = passwordInput.getText().toString();
                    passwordcode(str2, activity);
                    hinttext_visible(hinttextview, false);

                }
            }
        });

        digitButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setText(digitButton5.getTag().toString());
                    final String str = passwordInput.getText().toString();
                    passwordcode(str, activity);
                    hinttext_visible(hinttextview, false);

                }
            }
        });
        digitOverlay5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setText(digitButton5.getTag().toString());
                    final String str = passwordInput.getText().toString();
                    passwordcode(str, activity);
                    hinttext_visible(hinttextview, false);

                }
            }
        });
        digitButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setText(digitButton6.getTag().toString());
                    final String str1 = passwordInput.getText().toString();
                    passwordcode(str1, activity);
                    hinttext_visible(hinttextview, false);

                }
            }
        });
        digitOverlay6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setText(digitButton6.getTag().toString());
                    final String str1 = passwordInput.getText().toString();
                    passwordcode(str1, activity);
                    hinttext_visible(hinttextview, false);

                }
            }
        });
        digitButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setText(digitButton7.getTag().toString());
                    final String str = passwordInput.getText().toString();
                    passwordcode(str, activity);
                    hinttext_visible(hinttextview, false);

                }
            }
        });
        digitOverlay7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setText(digitButton7.getTag().toString());
                    final String str = passwordInput.getText().toString();
                    passwordcode(str, activity);
                    hinttext_visible(hinttextview, false);

                }
            }
        });

        digitButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setText(digitButton8.getTag().toString());
                    final String str = passwordInput.getText().toString();
                    passwordcode(str, activity);
                    hinttext_visible(hinttextview, false);

                }
            }
        });
        digitOverlay8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setText(digitButton8.getTag().toString());
                    final String str = passwordInput.getText().toString();
                    passwordcode(str, activity);
                    hinttext_visible(hinttextview, false);

                }
            }
        });
        digitButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setText(digitButton9.getTag().toString());
                    final String str1 = passwordInput.getText().toString();
                    passwordcode(str1, activity);
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        digitOverlay9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isclick) {
                    passwordDisplay.setVisibility(View.VISIBLE);
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();

                    passwordDisplay.setText(digitButton9.getTag().toString());
                    final String str1 = passwordInput.getText().toString();
                    passwordcode(str1, activity);
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        // Unlike the digit listeners, delete is not gated by isclick, so it also runs while the
        // shake animation plays.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordDisplay.setVisibility(View.VISIBLE);
                attemptinfo.setVisibility(View.INVISIBLE);
                vibration();
                // On an empty field nothing is removed and the buffer keeps its value.
                if (passwordDisplay.length() > 0) {
                    passwordDisplay.getText().delete(passwordDisplay.length() - 1, passwordDisplay.length());

                    // The buffer is rebuilt from the field after the deletion so the two stay
                    // equal; for example "123" becomes "12" in both.
                    passset_offscreen = passwordDisplay.getText().toString();
                }
                hinttext_visible(hinttextview, false);
            }
        });

    }

    /**
     * Appends str to the shared buffer and checks it against the saved password. A shorter
     * non-matching buffer just waits for more digits; a match unlocks; an equal-length mismatch or
     * a buffer longer than the password takes the failure path.
     */
    public void passwordcode(String str, Activity context) {
        AnimationUtils.loadAnimation(context, R.anim.shake);

        // The saved password is read on every tap, so a PIN changed elsewhere applies from the
        // next digit.
        String getpassword = SavePasswordand_emailid.getPassword(context);
        passset_offscreen += str;
        passwordDisplay.setText(passset_offscreen);
        // Example with saved "1234": after 1, 2, 3 the buffer "123" is shorter and unequal, so
        // nothing happens; typing 5 gives "1235", equal length but different, so the failure
        // branch runs.
        if (passset_offscreen.length() <= getpassword.length()) {
            if (passset_offscreen.equalsIgnoreCase(getpassword)) {
                // The broadcast carries DataBaseAdapter.pakagename under EXTRA_PACKAGE_NAME and is
                // restricted to this app's own package with setPackage.
                context.sendBroadcast(new Intent().setAction(ACTION_APPLICATION_PASSED).setPackage(context.getPackageName()).putExtra(EXTRA_PACKAGE_NAME, DataBaseAdapter.pakagename));
                System.out.println("sfvsjdvc" + AppCheckServices.openscreen);


                // Field and buffer are emptied before the activity closes, so the next lock screen
                // starts with no digits.
                passwordDisplay.setText("");
                passset_offscreen = "";
                AppCheckServices.openscreen = true;
                if (FulladdDisplay.fulladdDisplay != null)
                    FulladdDisplay.fulladdDisplay.finish();
                // lock reads this activity's launch extras, so it has to run before context.finish
                // below.
                lock();


                context.finish();
                Changepincode.remove();
                hinttext_visible(hinttextview, false);


            } else {
                // Only a buffer exactly as long as the password counts as a wrong entry; shorter
                // ones fall through and keep collecting digits.
                if (passset_offscreen.length() == getpassword.length()) {
                    isclick = false;
                    passwordDisplay.setText(passset_offscreen);
                    new ShakeAnimation(passwordDisplay)
                            .setNumOfShakes(1)
                            .setDuration(150)
                            .setListener(new AnimationListener() {
                                @Override
                                public void onAnimationEnd(Animation another) {

                                    // Order matters: the buffer is emptied before hinttext_visible
                                    // runs, because that method shows the hint, here with the
                                    // wrong-password text, only when the buffer is empty.
                                    isclick = true;
                                    passwordDisplay.clearAnimation();
                                    passset_offscreen = "";
                                    passwordDisplay.setText("");

                                    hinttext_visible(hinttextview, true);
                                }
                            })
                            .animate();
                    // The attempt is counted as soon as the shake starts, not when it ends.
                    takeselfefromcamera();
                }
            }

        } else {
            // A buffer longer than the saved password takes the same failure path as a full-length
            // mismatch: block input, shake, clear, then show the wrong-password hint.
            isclick = false;
            passwordDisplay.setText(passset_offscreen);
            new ShakeAnimation(passwordDisplay)
                    .setNumOfShakes(1)
                    .setDuration(150)
                    .setListener(new AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation another) {
                            isclick = true;
                            passwordDisplay.clearAnimation();
                            passset_offscreen = "";
                            passwordDisplay.setText("");
                            hinttext_visible(hinttextview, true);
                        }
                    })
                    .animate();
            takeselfefromcamera();
        }

    }

    /**
     * When the launch extra PAKAGENAME matches this app's own package name, SplashScreen opens
     * with NEW_TASK and CLEAR_TOP; for any other package nothing opens here.
     */
    private void lock() {
        String pName = context.getIntent().getExtras().getString("PAKAGENAME");
        if (pName.equalsIgnoreCase(context.getPackageName())) {
            Intent lockIntent = new Intent(context, SplashScreen.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(lockIntent);
        }
    }

    /**
     * Vibrates for 40 ms on each key tap, but only while the VIBRATION_ON_OFF preference is true.
     */
    private void vibration() {

        if (Saveboolean.getbooleandata(context, "VIBRATION_ON_OFF")) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(40);
        }
    }

    /**
     * With the INTRUDERSELFE preference on, each wrong entry raises the counter; once it exceeds
     * the stored limit a photo is taken. Example with limit 2: the third wrong entry makes the
     * count 3, and 3 > 2 triggers TakePicture.
     */
    private void takeselfefromcamera() {
        if (Saveboolean.getbooleandata(context, "INTRUDERSELFE")) {
            incorrectAttwmpt++;
            if (incorrectAttwmpt > Saveboolean.get_incorrectpass(context)) {
                // push the counter far back so only one picture is taken
                incorrectAttwmpt = -99999;
                // The picture callback comes from the static Changepincode.changepincode instance,
                // so that instance has to exist when the limit is passed.
                new TakePicture(Changepincode.changepincode.jpegCallback, context).execute("");
            }
        }
    }

    /**
     * Hides the hint while any digit is in the buffer and shows it once the buffer is empty.
     * istrue also switches the text to the wrong-password string; callers pass true only after a
     * failed entry has been cleared.
     */
    private void hinttext_visible(TextView hinttextview, Boolean istrue) {
        if (passset_offscreen.length() > 0) {
            hinttextview.setVisibility(View.INVISIBLE);
        } else {
            hinttextview.setVisibility(View.VISIBLE);
            if (istrue)
                hinttextview.setText(context.getResources().getString(R.string.Wrongpassword_lockscreen));

        }
    }

}
