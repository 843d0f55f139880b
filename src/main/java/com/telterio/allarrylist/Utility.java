/*
 * Holds app-wide static state and helpers: shared lists, selection flags, storage paths and
 * drawable ids, plus size math. That math divides MainActivity.width by the column count from
 * TabClass to size and place grid cells. Other helpers test file names, running services and
 * overlay permission, and convert dp to pixels.
 */
package com.telterio.allarrylist;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.model.MediaObject;
import com.renbeza.serviceslock.AppCheckServices;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;

public class Utility {
    public static ArrayList<MediaObject> cursorData;
    public static String[] colorname = {"#8BCC53", "#2C33A0", "#F44336", "#135C93", "#5F7D88", "#DF9D00", "#E91E63", "#2196F3", "#009688", "#FF9800", "#9C27B0", "#9B7159", "#F97800", "#673AB7", "#67CBB7", "#000000", "#000000"};

    public static boolean[] image_selction;
    /**
     * Both paths are computed once, when the class is first loaded.
     */
    public static String pathdata = Environment.getExternalStorageDirectory().toString();
    public static String sharepath = Environment.getExternalStorageDirectory().toString() + "/Android/data/com.zalronia.gallerylock.ninexsoftech/cache";

    public static ArrayList<HidendataStore> hide_video_path;
    public static int stopPosition = 0;
    public static String current_playing_path = "";
    public static int[] files_typ_im = {R.drawable.limage, R.drawable.vloding, R.drawable.pdf, R.drawable.music, R.drawable.text, R.drawable.apk, R.drawable.zip, R.drawable.rar, R.drawable.word, R.drawable.notfind,};
    public static String fldername = ".Ninex Gallery/";

    /**
     * Matches any name ending in gif in any letter case, such as photo.GIF or photo.gif. The
     * suffix is checked without the dot.
     */
    public static boolean IsGiffile(File file_) {
        if (file_.getName().toLowerCase().endsWith("gif") || file_.getName().toUpperCase().endsWith("GIF")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Makes the cell square at width divided by columns and the inner image 10% smaller. With
     * width 1080 and 2 columns, v is 540x540 and b is 540 - 54 = 486 px. Integer division drops
     * any remainder.
     */
    public static void setimageview(ImageView v, ImageView b) {
        int height = (int) MainActivity.width / TabClass.Rowandcolum();
        int point = (height / 10);
        v.getLayoutParams().height = height;
        v.getLayoutParams().width = height;
        b.getLayoutParams().height = height - point;
        b.getLayoutParams().width = height - point;
    }

    public static void setimageview_show(ImageView v) {
        int height = MainActivity.width / TabClass.fiveRowandcolum();
        v.getLayoutParams().height = height;
        v.getLayoutParams().width = height;
    }

    /**
     * Places the label near the bottom of a cell. With width 1080 and 2 columns, y = 540 - 540/3.4
     * ≈ 381.2 and x = 54. The width is divided as integers before being widened to float.
     */
    public static void setimageview_textmargime(TextView text) {
        float point = MainActivity.width / TabClass.Rowandcolum();
        float textheight = point - (float) (point / 3.4);
        if (MainActivity.width <= 480)
            text.setTextSize(10);
        else
            text.setTextSize(12);
        text.setY(textheight);
        text.setX(point / 10);
    }

    /**
     * The first value becomes Y and the second becomes X. With width 1080 (2 columns), y = 540 -
     * 540/3.5 ≈ 385.7 and x = 270 + 540/4.4 ≈ 392.7. At width 480 or below, other ratios apply:
     * width 480 gives a 240 cell, so y ≈ 167.3 and x = 120 + 48 = 168 using integer halves and
     * fifths.
     */
    public static void setOptionButoon_po(ImageView optionsivew) {
        int height = (int) MainActivity.width / TabClass.Rowandcolum();
        float textheight, imageheight;
        if (MainActivity.width <= 480) {
            textheight = (float) height - (float) (height / 3.3);
            imageheight = (float) (height / 2) + (height / 5);
        } else {
            textheight = (float) height - (float) (height / 3.5);
            imageheight = (float) ((height / 2) + (height / 4.4));
        }
        optionsivew.setY(textheight);
        optionsivew.setX(imageheight);
    }

    /**
     * Scans every running service the ActivityManager reports and matches on the fully qualified
     * class name. Since Android O that list holds only this app's own services.
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass, final Activity act) {
        ActivityManager manager = (ActivityManager) act.getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {

            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void startservices(final Activity act) {
        act.startService(new Intent(act, AppCheckServices.class));
    }

    /**
     * Returns the view's background cast to GradientDrawable so callers can recolor it. A
     * background of another type throws ClassCastException, and a null background comes back as
     * null.
     */
    public static GradientDrawable buttoncolor(View v) {
        Drawable background = v.getBackground();
        GradientDrawable gradientDrawable = (GradientDrawable) background;
        return gradientDrawable;
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline, so 10 dp at 480 dpi gives 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        float dpi = context.getResources().getDisplayMetrics().densityDpi;
        float px = dp * (dpi / 160f);
        return px;
    }

    /**
     * Below Android M the overlay permission is granted at install, so the method returns true
     * without checking.
     */
    public static boolean chake_overlay(final Activity act) {
        boolean ot = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(act);
        return ot;
    }
}
