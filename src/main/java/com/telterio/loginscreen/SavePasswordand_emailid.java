/*
 * Stores and reads a few login values in one private SharedPreferences file named
 * "SplashScreen_sportGuru": a password, an email id, a first-time flag and question/answer pairs
 * keyed by the question text. The static getters use whatever Context or Activity the caller
 * passes in. The save methods and get_Firsttime use the Activity kept by the constructor in a
 * static field, so an instance must be created before they are called. Because that field is
 * static, each new instance replaces the Activity used by every instance. Getters return "" (or
 * false) for a key that was never saved.
 */
package com.telterio.loginscreen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SavePasswordand_emailid {
    /**
     * Static, so it holds the Activity from the most recent constructor call and is shared by all
     * instances.
     */
    static Activity activity;

    public SavePasswordand_emailid(Activity mContext) {
        this.activity = mContext;
    }

    public static String getPassword(Context context) {
        String text = "SplashScreen_sportGuru";
        SharedPreferences preferences = context.getSharedPreferences(text, Context.MODE_PRIVATE);
        return preferences.getString("PASSWORD", "");
    }

    public void savePassword(String pass) {
        String text = "SplashScreen_sportGuru";
        SharedPreferences preferences = activity.getSharedPreferences(text, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PASSWORD", pass);
        // commit writes to disk synchronously on the calling thread before returning.
        editor.commit();

    }

    // ============Email_ID save
    public static String get_EmailID(Activity context) {
        String text = "SplashScreen_sportGuru";
        SharedPreferences preferences = context.getSharedPreferences(text, Context.MODE_PRIVATE);

        return preferences.getString("EMAIL_ID", "");
    }

    /**
     * The parameter is named pass, but it is stored under the "EMAIL_ID" key.
     */
    public void saveEmail_id(String pass) {
        String text = "SplashScreen_sportGuru";
        SharedPreferences preferences = activity.getSharedPreferences(text, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("EMAIL_ID", pass);
        editor.commit();

    }

    public boolean get_Firsttime() {
        String text = "SplashScreen_sportGuru";
        SharedPreferences preferences = activity.getSharedPreferences(text, Context.MODE_PRIVATE);

        // Returns false until saveFirsttime has stored a value, so a fresh install reads as false.
        return preferences.getBoolean("FIRSTTIME", false);
    }

    public void saveFirsttime(Boolean pass) {
        String text = "SplashScreen_sportGuru";
        SharedPreferences preferences = activity.getSharedPreferences(text, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("FIRSTTIME", pass);
        editor.commit();

    }

    /**
     * The question text is used as the key itself, in the same file as the other values. A
     * question spelled "PASSWORD" or "EMAIL_ID" would therefore read that stored value.
     */
    public static String getSecurity_qes_ans(Activity context, String qes) {
        String text = "SplashScreen_sportGuru";
        SharedPreferences preferences = context.getSharedPreferences(text, Context.MODE_PRIVATE);

        return preferences.getString(qes, "");
    }

    public void save_Security_Que_Ans(String qesiton, String ans) {
        String text = "SplashScreen_sportGuru";
        SharedPreferences preferences = activity.getSharedPreferences(text, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Saving the same question again overwrites its earlier answer.
        editor.putString(qesiton, ans);
        editor.commit();

    }
}
