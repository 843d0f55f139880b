package com.telterio.allarrylist;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.zalronia.gallerylock.ninexsoftech.R;

/**
 * Shows tap-target hints and keeps, in shared preferences, whether they have been shown.
 */
public class ShowCaseView {//startshowcaseview


    /**
     * The inflated layout must contain a view with id fab; that view, not the layout itself, is
     * the one highlighted.
     */
    public static void ShowOnButton(View inflated, final Activity act) {
        TapTargetView.showFor(act, TapTarget.forView(inflated.findViewById(R.id.fab), "" + act.getResources().getString(R.string.Tap_to_create_folders))
                // All options below are optional
                .outerCircleColor(R.color.primary)      // Specify a color for the outer circle
                .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                .targetCircleColor(R.color.whitecolor)   // Specify a color for the target circle
                .titleTextSize(15)                  // Specify the size (in sp) of the title text
                .titleTextColor(R.color.whitecolor)      // Specify the color of the title text
                .descriptionTextSize(10)            // Specify the size (in sp) of the description text
                .descriptionTextColor(com.gc.materialdesign.R.color.thumbColor)  // Specify the color of the description text
                .textColor(R.color.whitecolor)            // Specify a color for both the title and description text
                .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                .dimColor(R.color.black)            // If set, will dim behind the view with 30% opacity of the given color
                .drawShadow(true)                   // Whether to draw a drop shadow or not
                .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                .tintTarget(false)                   // Whether to tint the target view's color
                .transparentTarget(false)           // Specify whether the target is transparent (displays the content underneath)
                .targetRadius(40)           // Specify the target circle radius (in dp)
                , new TapTargetView.Listener() {          // The listener can listen for regular clicks, long clicks or cancels
            @Override
            public void onTargetClick(TapTargetView view) {
                super.onTargetClick(view);      // This call is optional
            }
        });
    }

    /**
     * Highlights the passed view itself. Unlike ShowOnButton the target is transparent, so the
     * item stays visible inside the circle.
     */
    public static void ShowOnIteam(View inflated, final Activity act) {
        act.getResources().getDrawable(R.drawable.icon);

        TapTargetView.showFor(act,
                TapTarget.forView(inflated, "" + act.getResources().getString(R.string.Long_Press_to_enter_edit_mode))
                        // All options below are optional
                        .outerCircleColor(R.color.primary)      // Specify a color for the outer circle
                        .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                        .targetCircleColor(R.color.whitecolor)   // Specify a color for the target circle
                        .titleTextSize(15)                  // Specify the size (in sp) of the title text
                        .titleTextColor(R.color.whitecolor)      // Specify the color of the title text
                        .descriptionTextSize(10)            // Specify the size (in sp) of the description text
                        .descriptionTextColor(com.gc.materialdesign.R.color.thumbColor)  // Specify the color of the description text
                        .textColor(R.color.whitecolor)            // Specify a color for both the title and description text
                        .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                        .dimColor(R.color.black)            // If set, will dim behind the view with 30% opacity of the given color
                        .drawShadow(true)                   // Whether to draw a drop shadow or not
                        .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                        .tintTarget(false)                   // Whether to tint the target view's color
                        .transparentTarget(true)           // Specify whether the target is transparent (displays the content underneath)
                        .targetRadius(40)           // Specify the target circle radius (in dp)
                , new TapTargetView.Listener() {          // The listener can listen for regular clicks, long clicks or cancels
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);      // This call is optional
                    }
                });
    }

    /**
     * Returns 0 until save_shocaseview has stored a value. Both methods use the file
     * "SplashScreen_sportGuru" and the key "SHOWCASEVIEW", so any rename must change both.
     */
    public static int get_shoocaseview(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SplashScreen_sportGuru", 0);
        int i = preferences.getInt("SHOWCASEVIEW", 0);
        return i;

    }

    /**
     * Writes through the application context. commit writes synchronously, so the value is stored
     * before this method returns.
     */
    public static void save_shocaseview(Context context, final int login) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("SplashScreen_sportGuru", 0).edit();
        editor.putInt("SHOWCASEVIEW", login);
        editor.commit();
    }

    /**
     * Uses a separate file, "PROJECT_NAME", under the key "SHOWVIEW". It returns true until
     * saveButtonshowcase stores a value.
     */
    public static boolean get_butonShocse(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", 0);
        boolean i = preferences.getBoolean("SHOWVIEW", true);
        return i;

    }
    /**
     * Must use the same file and key as get_butonShocse. commit blocks until the value is written.
     */
    public static void saveButtonshowcase(Context context, final boolean bol) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PROJECT_NAME", 0).edit();
        editor.putBoolean("SHOWVIEW", bol);
        editor.commit();
    }

}
