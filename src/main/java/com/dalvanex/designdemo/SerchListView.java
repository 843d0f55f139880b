/*
 * Shows and hides a search bar with a circular reveal animation and wires its back button, text
 * field and clear button to filter one of three app lists. Each call to serchanimation either
 * reveals the bar, plays the reveal in reverse, or cancels a running animation, depending on the
 * one animator kept in mAnimator. The same call re-attaches the back-button listener and swaps the
 * text watcher, so the list chosen by activityname is filtered on every keystroke. The back button
 * clears the query and calls serchanimation again to close the bar.
 */
package com.dalvanex.designdemo;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telterio.lockedapps.LockedApplication;
import com.telterio.unlockedapp.UnlockedApplication;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

public class SerchListView {
    /**
     * Null when no bar animation exists; set by the opening reveal, and set back to null only when
     * the closing animation ends.
     */
    private SupportAnimator mAnimator;
    private TextWatcher mTextWatcher;
    Activity activity;
String activitytyp="";
    public SerchListView(Activity mainActivity) {

        this.activity =mainActivity;

    }

    public void serchanimation(final LinearLayout layout, final ImageView backserch, final EditText textforserch, final ImageView clrartext, final String activityname) {

        // A finished animator means the bar is open, so this branch plays the reveal in reverse to
        // close it.
        if (mAnimator != null && !mAnimator.isRunning()) {

            mAnimator = mAnimator.reverse_2();
            mAnimator.addListener(new SupportAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {
                    // Clearing mAnimator makes the next call take the last branch and build a
                    // fresh reveal; hiding only at the end keeps the bar visible while it shrinks.
                    mAnimator = null;
                    layout.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel() {

                }

                @Override
                public void onAnimationRepeat() {

                }
            });
        } else if (mAnimator != null) {
            // A tap during an animation only stops it; the early return skips restarting and
            // re-wiring the listeners.
            mAnimator.cancel();
            return;
        } else {
            layout.setVisibility(View.VISIBLE);
            // The circle grows from the top-right corner; its end radius is the layout's diagonal,
            // the distance to the farthest (bottom-left) corner, so the whole bar ends up covered.
            mAnimator = ViewAnimationUtils.createCircularReveal(layout, layout.getRight(), layout.getTop(), 0, hypo(layout.getWidth(), layout.getHeight()));
        }
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.setDuration(300);
        mAnimator.start();
        backserch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden 400 ms later on the calling thread's looper, which is
                // after the 300 ms close animation started below has run.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textforserch.getWindowToken(), 0);

                    }
                }, 400);

                // The clear and list reset are skipped only when the text matches this one fixed
                // word, ignoring case.
                if (!textforserch.getText().toString().equalsIgnoreCase("khali")) {
                    textforserch.getText().clear();
                    // activityname is compared ignoring case; a name matching none of the three
                    // leaves every list untouched.
                    if (activityname.equalsIgnoreCase("UNLOCKAPP")) {
                        UnlockedApplication.unlockedApplication.serchlist_unloakapp("");


                    } else if (activityname.equalsIgnoreCase("ALLAPP")) {
                        Installapplication.installapplication.serchlist("");

                    } else if (activityname.equalsIgnoreCase("LOCKEDAPP")) {
                        LockedApplication.lockedApplication.serchlist_loakapp("");

                    }
                }
                // Re-entering with the same views closes the bar through the reverse branch, or
                // only cancels if an animation is still running.
                serchanimation(layout, backserch, textforserch, clrartext, activityname);
            }
        });
        // Each call adds a new watcher, so the previous one is removed first; otherwise every open
        // would add one more filter call per keystroke.
        if (mTextWatcher != null) {
            textforserch.removeTextChangedListener(mTextWatcher);
        }
        textforserch.addTextChangedListener(mTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The whole current field text is passed, not just the changed range given by s,
                // start and count.
                String serachtext = textforserch.getText().toString();

                if (activityname.equalsIgnoreCase("UNLOCKAPP")) {
                    UnlockedApplication.unlockedApplication.serchlist_unloakapp(serachtext);


                } else if (activityname.equalsIgnoreCase("ALLAPP")) {
                    Installapplication.installapplication.serchlist(serachtext);

                } else if (activityname.equalsIgnoreCase("LOCKEDAPP")) {
                    LockedApplication.lockedApplication.serchlist_loakapp(serachtext);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                System.out.println("after" + after);
            }

            @Override
            public void afterTextChanged(Editable s) {

                System.out.println("after" + s);
            }

        });


        clrartext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the watcher above, which refilters the chosen list with an empty
                // query.
                textforserch.getText().clear();
            }
        });
    }

    /**
     * Straight-line distance from the legs x and y; a 300 by 400 layout gives 500.
     */
    static float hypo(int x, int y) {
        return (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
    }
}
