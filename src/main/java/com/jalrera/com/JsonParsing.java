/*
 * Holds ad and update settings in static fields that the rest of the app reads through getters.
 * jsonparser fills them from a JSON string saved through Saveboolean, using short keys such as
 * "F", "N" and "FB_N_ID_U". parser_json_From_assect reads a JSON file bundled in the assets and
 * returns the first entry of its "Ads" array. The fields are shared process-wide state, so a value
 * set once stays visible to every later reader until jsonparser runs again.
 */
package com.jalrera.com;

import android.app.Activity;
import android.content.Context;

import com.telterio.settings.Saveboolean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParsing {
    /**
     * Stays empty until jsonparser reads the "F" key, and NativeAddType, UpdateApp and
     * Forse_Update work the same way with keys "N", "U" and "FU".
     */
    public static String FullAddType="";
    public static String NativeAddType="";
    public static String UpdateApp="";
    /**
     * These four ad unit IDs start from the AdUtility constants and change only when jsonparser
     * reaches their keys.
     */
    public static String FacebookNativeAdUnder = AdUtility.FacebookNativeAdUnderID;
    public static String FacebookNativeLockScrren=AdUtility.FacebookNativeAdLockScreen;
    public static String FacebookFullAdUnder=AdUtility.FacebookFullAd_under_ID;
    public static String FacebookFullAdLockScreen=AdUtility.FacebookFullAdLockScreen;

    public static String ErrorNativeAdType="";
    public static String ErrorAdType="";

    public static String getForse_Update() {
        return Forse_Update;
    }

    public static void setForse_Update(String forse_Update) {
        Forse_Update = forse_Update;
    }

    public static String Forse_Update="";


    public static String getErrorNativeAdType() {
        return ErrorNativeAdType;
    }

    public static void setErrorNativeAdType(String errorNativeAdType) {
        ErrorNativeAdType = errorNativeAdType;
    }

    public static String getErrorAdType() {
        return ErrorAdType;
    }

    public static void setErrorAdType(String errorAdType) {
        ErrorAdType = errorAdType;
    }

    public static void setFacebookNativeAdUnder(String facebookNativeAdUnder) {
        FacebookNativeAdUnder = facebookNativeAdUnder;
    }
    public static void setFacebookNativeLockScrren(String facebookNativeLockScrren) {
        FacebookNativeLockScrren = facebookNativeLockScrren;
    }
    public static void setFacebookFullAdUnder(String facebookFullAdUnder) {
        FacebookFullAdUnder = facebookFullAdUnder;
    }

    public static void setFacebookFullAdLockScreen(String facebookFullAdLockScreen) {
        FacebookFullAdLockScreen = facebookFullAdLockScreen;
    }

    public static String getFacebookNativeAdUnder() {
        return FacebookNativeAdUnder;
    }

    public static String getFacebookNativeLockScrren() {
        return FacebookNativeLockScrren;
    }

    public static String getFacebookFullAdUnder() {
        return FacebookFullAdUnder;
    }

    public static String getFacebookFullAdLockScreen() {
        return FacebookFullAdLockScreen;
    }

    public static String getNativeAddType() {
        return NativeAddType;
    }

    public static String getFullAddType() {
        return FullAddType;
    }

    public static String getUpdateApp() {
        return UpdateApp;
    }

    public static void setNativeAddType(String nativeAddType) {
        NativeAddType = nativeAddType;
    }

    public static void setFullAddType(String fullAddType) {
        FullAddType = fullAddType;
    }

    public static void setUpdateApp(String updateApp) {
        UpdateApp = updateApp;
    }


    public static void jsonparser(Activity activity){
        try {
            String JsonString=Saveboolean.get_AdsJson(activity);
            JSONObject jo = null;
            // If no JSON has been saved, returns at once and leaves every field unchanged.
            if (JsonString==null)
                return;
            jo = new JSONObject(JsonString);
            // getString throws JSONException for a missing key, so the setters run in order and
            // the first missing key stops parsing: with "F" and "N" present but "U" absent, only
            // FullAddType and NativeAddType change.
            setFullAddType(jo.getString("F"));
            setNativeAddType(jo.getString("N"));
            setUpdateApp(jo.getString("U"));
            setForse_Update(jo.getString("FU"));

            if (jo.getString("FB_N_ID_U")!=null){
                String FB_N_ID_U=jo.getString("FB_N_ID_U");
                setFacebookNativeAdUnder(FB_N_ID_U);
            }
            if (jo.getString("FB_N_ID_LS")!=null){
                String FB_N_ID_LS=jo.getString("FB_N_ID_LS");
                setFacebookNativeLockScrren(FB_N_ID_LS);
            }

            if (jo.getString("FB_F_ID_U")!=null){
                String FB_F_ID_U=jo.getString("FB_F_ID_U");
                setFacebookFullAdUnder(FB_F_ID_U);
            }
            if (jo.getString("FB_F_ID_LS")!=null){
                String FB_F_ID_LS=jo.getString("FB_F_ID_LS");
                setFacebookFullAdLockScreen(FB_F_ID_LS);
            }

            // "E" and "ENADs" are read last, so they are set only when every earlier key is
            // present.
            if (jo.getString("E")!=null){
                String ErrorType=jo.getString("E");
                setErrorAdType(ErrorType);
            }

            if (jo.getString("ENADs")!=null){
                String ErrorType_N_ADs=jo.getString("ENADs");
                setErrorNativeAdType(ErrorType_N_ADs);
            }


        } catch (JSONException e) {

        }
    }

    /**
     * Reads assets/add.txt line by line and joins the lines without separators, which keeps JSON
     * valid because newlines between tokens are only whitespace.
     */
    public static JSONObject parser_json_From_assect(Context context){
        BufferedReader reader = null;
        JSONObject jsonObject = null;
        StringBuffer sb = new StringBuffer();
        try {

            reader = new BufferedReader( new InputStreamReader(context.getAssets().open("add.txt")));

            // do reading, usually loop until end of file reading
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                sb.append(mLine);
            }
        } catch (IOException e) {

            // A missing or unreadable asset leaves the buffer empty, and parsing the empty string
            // then throws JSONException, so the method returns null.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            String ss=sb.toString();
            jsonObject = new JSONObject(ss);
            // If the text parses but has no "Ads" array, this line throws before the assignment,
            // so the whole outer object is returned instead of an entry; for {"Ads":[{"F":"x"}]}
            // the result is {"F":"x"}.
            jsonObject=jsonObject.getJSONArray("Ads").getJSONObject(0);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
