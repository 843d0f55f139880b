/*
 * Stores the app's settings, counters and cached values in Android SharedPreferences through
 * static get/save pairs, each pair bound to one fixed key. Most keys live in the "PROJECT_NAME"
 * file. The relock timer lives in "SplashScreen_sportGuru", and the popup and server-call times
 * live in "ChatFullAdd". The class keeps no state of its own: every call reopens the named file
 * from the Context it is given, so a getter sees a saved value only when it uses the same file and
 * key as its setter. Each getter returns its own default until the first save, and each setter
 * writes with commit().
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.jalrera.com.JsonParsing;
import com.google.gson.Gson;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.json.JSONObject;

/**
 * All keys in "PROJECT_NAME" share one namespace, so a key must keep one type. Writing "CT" as a
 * boolean through savebooleandata and then reading it with getInt makes SharedPreferences throw
 * ClassCastException.
 */
public class Saveboolean {
    /**
     * Matches the key case-insensitively against a fixed list, but reads the stored value under
     * the key exactly as passed. For example, with "APP_LOCK_SERVICS" saved as false, asking for
     * "app_lock_servics" takes the first branch, finds no such key, and returns its default, true.
     */
    public static boolean getbooleandata(Context context, String key) {
        // Stays false for any key outside the list, even if savebooleandata stored true under it.
        boolean flage = false;
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        if (key.equalsIgnoreCase("APP_LOCK_SERVICS")) {
            // Ten keys default to true when unset: this one, Lock_new_App, ASSIBILITY_POUP,
            // CHARGINGTIMEING, INTRUDERSELFE, VIDEOALERT, IMAGEALERT, DILOG, RATE_DILOG and
            // CALLFIREBASE. The rest default to false.
            flage = preferences.getBoolean(key, true);
        } else if (key.equalsIgnoreCase("Lock_new_App")) {
            flage = preferences.getBoolean(key, true);
        } else if (key.equalsIgnoreCase("NOTIFACTION")) {
            flage = preferences.getBoolean(key, false);
        } else if (key.equalsIgnoreCase("LOCKTYPE")) {
            flage = preferences.getBoolean(key, false);
        } else if (key.equalsIgnoreCase("PREVENTINSTALLER")) {
            flage = preferences.getBoolean(key, false);
        } else if (key.equalsIgnoreCase("SAVERMADE")) {
            flage = preferences.getBoolean(key, false);
        } else if (key.equalsIgnoreCase("ASSIBILITY_POUP")) {
            flage = preferences.getBoolean(key, true);
        } else if (key.equalsIgnoreCase("VISIBLE_PTNER")) {
            flage = preferences.getBoolean(key, false);
        } else if (key.equalsIgnoreCase("VIBRATION_ON_OFF")) {
            flage = preferences.getBoolean(key, false);
        } else if (key.equalsIgnoreCase("RANDOM_KEYBOARD")) {
            flage = preferences.getBoolean(key, false);
        } else if (key.equalsIgnoreCase("CHARGINGTIMEING")) {
            flage = preferences.getBoolean(key, true);
        } else if (key.equalsIgnoreCase("INCOMINGALL")) {
            flage = preferences.getBoolean(key, false);
        } else if (key.equalsIgnoreCase("INTRUDERSELFE")) {
            flage = preferences.getBoolean(key, true);
        } else if (key.equalsIgnoreCase("CLICKSOUND")) {
            flage = preferences.getBoolean(key, false);
        }
        else if (key.equalsIgnoreCase("SELFE")) {
            flage = preferences.getBoolean(key, false);
        } else if (key.equalsIgnoreCase("VIDEOALERT")) {
            flage = preferences.getBoolean(key, true);
        } else if (key.equalsIgnoreCase("IMAGEALERT")) {
            flage = preferences.getBoolean(key, true);
        } else if (key.equalsIgnoreCase("DILOG")) {
            flage = preferences.getBoolean(key, true);
        } else if (key.equalsIgnoreCase("RATE_DILOG")) {
            flage = preferences.getBoolean(key, true);
        } else if (key.equalsIgnoreCase("ISTC")) {
            flage = preferences.getBoolean(key, false);
        }else if (key.equalsIgnoreCase("FINGERPRINT")) {
            flage = preferences.getBoolean(key, false);
        }
        else if (key.equalsIgnoreCase("CALLFIREBASE")) {
            flage = preferences.getBoolean(key, true);
        }
        else if (key.equalsIgnoreCase("DONT_ASK_AGAIN_ICON_HIDE_PERMATION")) {
            flage = preferences.getBoolean(key, false);
        }else if (key.equalsIgnoreCase("DONT_ASK_AGAIN_ACCOUNT_PERMATION")) {
            flage = preferences.getBoolean(key, false);
        }

        return flage;
    }

    /**
     * Writes any key without checking the list in getbooleandata, so a name not in that list reads
     * back as false. Because the file is shared, saving "HIDE" or "NOADS" here changes what
     * get_iconhideboolan and get_IsAds return.
     */
    public static void savebooleandata(Context context, String key, boolean flage) {

        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, flage);
        // commit() writes to disk synchronously before returning, so a getter called right
        // afterwards sees the new value.
        editor.commit();

    }

    /**
     * Unlike its setter, this is an instance method, so reading needs a Saveboolean object. It
     * returns 0 until save_relocktimer has run.
     */
    public int get_relocktimer(Context context) {

        SharedPreferences prfs = context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        return prfs.getInt("RELOCK_TIMER", 0);

    }

    public static void save_relocktimer(Context cnt, int number) {

        // Opening the file through the application context gives the same file as the
        // Context-based read, because preference files are looked up by name per app.
        SharedPreferences pref = cnt.getApplicationContext().getSharedPreferences("SplashScreen_sportGuru", cnt.MODE_PRIVATE);

        SharedPreferences.Editor editor = pref.edit();


        editor.putInt("RELOCK_TIMER", number);
        editor.commit();
    }

    public static boolean get_iconhideboolan(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", context.MODE_PRIVATE);
        // Reports false, so the icon is not treated as hidden, until saveiconhidebollan stores
        // true.
        return preferences.getBoolean("HIDE", false);

    }

    public static void saveiconhidebollan(Context context, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("HIDE", value);
        editor.commit();
    }


    public static String get_theamtype(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", context.MODE_PRIVATE);
        // "TWO" is returned until savetheamtype stores another value; the method does not check
        // what string was saved.
        return preferences.getString("THEAMTYPE", "TWO");

    }

    public static void savetheamtype(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("THEAMTYPE", value);
        editor.commit();
    }


    public static int get_classic_no_theam(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", context.MODE_PRIVATE);
        // Returns 0 when unset.
        return preferences.getInt("CT", 0);

    }

    public static void saveclassic_no_theam(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("CT", value);
        editor.commit();
    }


    public static int get_color_no_theam(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", context.MODE_PRIVATE);
        // Returns 0 when unset, and this key is separate from the "COLOR" key used by savecolor.
        return preferences.getInt("COLORNOTHEAM", 0);

    }

    public static void savecolor_no_theam(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("COLORNOTHEAM", value);
        editor.commit();
    }

    /**
     * Reads from the "ChatFullAdd" file, not "PROJECT_NAME", and returns 0 until
     * saveLast_time_showpoup stores a time.
     */
    public static long getLast_time_showpoup(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("ChatFullAdd", context.MODE_PRIVATE);
        long lastTime = preferences.getLong("lastTime", 0);
        return lastTime;
    }

    /**
     * Stores the caller's long as given; whatever units the caller uses must match those of its
     * readers.
     */
    public static void saveLast_time_showpoup(Context context, long data) {
        SharedPreferences preferences = context.getSharedPreferences("ChatFullAdd", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("lastTime", data);
        editor.commit();
        getLast_time_showpoup(context);
    }


    public static void savecolor(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("COLOR", value);
        editor.commit();
    }

    /**
     * Returns 0 when unset, which as an ARGB color int is fully transparent.
     */
    public static int getcolor(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", context.MODE_PRIVATE);
        return preferences.getInt("COLOR", 0);
    }

    public static boolean get_untilscreenoff(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", context.MODE_PRIVATE);
        // Returns false until saveuntilscreenoff stores true.
        return preferences.getBoolean("untilscreen", false);
    }

    public static void saveuntilscreenoff(Context context, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("untilscreen", value);
        editor.commit();
    }

    /**
     * Stores the given long as given and returns nothing, so callers keep whatever value they last
     * passed.
     */
    public static void save_nativeadd(Context context, long time) {
        SharedPreferences prfs = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prfs.edit();

        editor.putLong("NATIVEADD", time);
        editor.commit();
    }

    public static long getnative_add(Context context) {

        SharedPreferences prfs = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // Returns 0 until save_nativeadd has run.
        return prfs.getLong("NATIVEADD", 0);

    }

    /**
     * The package string goes under the "Gallery" key and is also printed to standard output.
     */
    public static void save_Gallery_pkg(String game_coin, Activity dashBoard) {
        SharedPreferences prfs = dashBoard.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prfs.edit();
        System.out.println("game coin here save" + game_coin);
        editor.putString("Gallery", game_coin);
        editor.commit();
    }

    /**
     * Takes an Activity rather than a Context, so it can only be called where an Activity is at
     * hand.
     */
    public static String get_Gallery_pkg(Activity dashBoard) {
        SharedPreferences prfs = dashBoard.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        return prfs.getString("Gallery", "");
    }

    /**
     * Same shape as save_Gallery_pkg but writes the "FILEMANAGER" key, and it prints the value the
     * same way.
     */
    public static void save_filemanager_pkg(String game_coin, Activity dashBoard) {
        SharedPreferences prfs = dashBoard.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prfs.edit();
        System.out.println("game coin here save" + game_coin);
        editor.putString("FILEMANAGER", game_coin);
        editor.commit();
    }

    public static String get_filemanager_pkg(Activity dashBoard) {
        SharedPreferences prfs = dashBoard.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        return prfs.getString("FILEMANAGER", "");
    }

    /**
     * Stores the count given, not an increment. A caller that wants to count failures has to read
     * get_incorrectpass, add one, and save the result.
     */
    public static void save_incorrectpass(Context context, int i) {
        SharedPreferences prfs = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prfs.edit();

        editor.putInt("IPASS", i);
        editor.commit();
    }

    public static int get_incorrectpass(Context cnt) {

        SharedPreferences prfs = cnt.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // Returns 0 when no count has been saved.
        return prfs.getInt("IPASS", 0);
    }


    public static void savekeyboardcolor(Context cnt, int colorid) {
        {
            SharedPreferences prfs = cnt.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prfs.edit();

            editor.putInt("keyboard_color", colorid);
            editor.commit();
        }
    }

    public static int getcolorkeyboard(Context cnt) {
        {
            SharedPreferences prfs = cnt.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
            // When unset, it returns opaque white: Color.parseColor("#ffffff") gives 0xFFFFFFFF,
            // which is -1 as an int.
            return prfs.getInt("keyboard_color", Color.parseColor("#ffffff"));
        }
    }

    public static void savecolorprogress(Context cnt, int colorid) {
        {
            SharedPreferences prfs = cnt.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prfs.edit();

            editor.putInt("progress", colorid);
            editor.commit();
        }
    }

    public static int getcolorprogress(Context cnt) {
        {
            SharedPreferences prfs = cnt.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
            // Unlike the keyboard color, this defaults to 0, which is transparent when used as a
            // color.
            return prfs.getInt("progress", 0);
        }
    }


    public static int get_lan_possition(Context cnt) {

        SharedPreferences prfs = cnt.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // Returns 0 when unset, so a list read through this index starts at its first entry.
        return prfs.getInt("lanpo", 0);
    }

    public static void savelan_possition(Context cnt, int position) {

        SharedPreferences prfs = cnt.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prfs.edit();
        editor.putInt("lanpo", position);
        editor.commit();


    }


    public static String get_language_Fullname(Context cnt) {

        SharedPreferences prfs = cnt.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // The default is read from a string resource on each call, so with no saved name it
        // follows the current resource configuration.
        String st = cnt.getResources().getString(R.string.SyatamLanguage);
        return prfs.getString("LNAME", st);
    }

    public static void SaveFullLanguageName(Context cnt, String name) {

        SharedPreferences prfs = cnt.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prfs.edit();
        editor.putString("LNAME", name);
        editor.commit();
    }

    public static String get_language(Context cnt) {

        SharedPreferences prfs = cnt.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        String st = "en";
        // Falls back to "en" when no code has been stored; the saved code and the saved full name
        // in "LNAME" are written by separate methods.
        return prfs.getString("LANGUAGE_CODE", st);
    }

    public static void Language(Context cnt, String language) {

        SharedPreferences prfs = cnt.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prfs.edit();
        editor.putString("LANGUAGE_CODE", language);
        editor.commit();
    }

    /**
     * Returns the stored "NOADS" flag. With a null context it keeps the initial true, and it also
     * returns true if a NullPointerException is raised. With a valid context and nothing saved, it
     * returns false.
     */
    public static boolean get_IsAds(Context context) {
        boolean isNoads = true;
        try {
            if (context != null) {
                SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
                isNoads = preferences.getBoolean("NOADS", false);
            }
        } catch (NullPointerException e) {
            return isNoads;
        }
        return isNoads;
    }

    /**
     * Unlike the getter, this has no null check, so a null context throws here.
     */
    public static void saveAds(Context context, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("NOADS", value);
        editor.commit();

    }

    public static int get_SplashAddCount(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // Returns 0 when unset; SplashAddCount stores the absolute value passed, not an increment.
        return preferences.getInt("COUNTERFULLADD", 0);
    }

    public static void SplashAddCount(Context context, int set) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("COUNTERFULLADD", set);
        editor.commit();

    }

    public static int get_rate_count(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // Returns 0 until Save_rate_Count runs; the caller sets the new value.
        return preferences.getInt("RC", 0);
    }

    public static void Save_rate_Count(Context context, int count) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("RC", count);
        editor.commit();

    }


    public static String get_AdsJson(final Context context) {


        Gson gson = new Gson();
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // Falls back to the bundled asset JSON when nothing has been saved yet
        String jsonResponce = preferences.getString("ADJSON", JsonParsing.parser_json_From_assect(context).toString());

        return jsonResponce;

    }

    /**
     * Stores the object's string form, so get_AdsJson returns text, not a JSONObject; a null json
     * throws on toString().
     */
    public static void Save_AdsJson(Context con, JSONObject json) {

        SharedPreferences preferences = con.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ADJSON", json.toString());
        editor.commit();
    }

    /**
     * Shares the "ChatFullAdd" file with the popup time but uses its own "SERVERCALL" key,
     * defaulting to 0.
     */
    public static long getLastServerCall(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("ChatFullAdd", context.MODE_PRIVATE);
        long lastTime = preferences.getLong("SERVERCALL", 0);
        return lastTime;
    }

    public static void saveLastServerCall(Context context, long time) {
        SharedPreferences preferences = context.getSharedPreferences("ChatFullAdd", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("SERVERCALL", time);
        editor.commit();
        getLastServerCall(context);
    }


    public static int get_iconchange_no(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", context.MODE_PRIVATE);
        // Defaults to 2, not 0, when no icon number has been saved.
        return preferences.getInt("ICONNUMBER", 2);

    }

    public static void save_iconchange_no(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ICONNUMBER", value);
        editor.commit();
    }


    public static String get_activityName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", context.MODE_PRIVATE);
        // Returns "Launcheractivity" until save_activityName stores another name; the stored
        // string is not checked against real activities.
        return preferences.getString("ACTIVITYNAME_Icon", "Launcheractivity");

    }

    public static void save_activityName(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ACTIVITYNAME_Icon", value);
        editor.commit();
    }

    /**
     * getFaveCover reads this same "FakeCover" key despite its different spelling.
     */
    public static void saveFakeCover(Context context, int type) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("FakeCover", type);
        editor.commit();
    }

    public static int getFaveCover(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", context.MODE_PRIVATE);
        // Returns 0 when no cover type has been saved.
        return preferences.getInt("FakeCover", 0);
    }



    }
