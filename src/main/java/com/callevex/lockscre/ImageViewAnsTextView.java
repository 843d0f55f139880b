/*
 * Adds an app's icon, its label and a divider image directly onto an activity's content, placing
 * each view at an absolute X/Y worked out from the screen size. The constructor stores the display
 * width and height in static fields. Every instance therefore shares the last measured screen, and
 * these fields stay zero until a constructor has run. geticonfrompakagename resolves the icon from
 * the package name and falls back to the default activity icon. settextview reads the app label,
 * shortens long labels, positions the text and then calls drawline, so the divider is always added
 * after the label.
 */
package com.callevex.lockscre;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalronia.gallerylock.ninexsoftech.R;

public class ImageViewAnsTextView {
    Activity activityapp;
    ImageView imageView;
    static int width;
    static int height;

    TextView textView;
    public static Drawable icon;
    Typeface custom_font;

    public ImageViewAnsTextView(Activity activityapp) {
        Display display = activityapp.getWindowManager().getDefaultDisplay();
        width = display.getWidth();  // deprecated
        height = display.getHeight(); // deprecated
        this.activityapp = activityapp;

    }

    public void setimageview(Activity activity, String packagenames) {

        imageView = new ImageView(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        imageView.setImageDrawable(geticonfrompakagename(packagenames));

        imageView
                .setLayoutParams(lp);
        // Integer division runs first: a width of 1080 gives 1080/100 = 10, then 10 * 17 = 170 px.
        // Any width from 1000 to 1099 also yields 170.
        int size = width / 100 * 17;

        imageView.getLayoutParams().height = size;
        imageView.getLayoutParams().width = size;
        // Screens taller than 2000 px use different offsets. For example, with width 1080, height
        // 2340 and size 170: x = 540 - 130.77 ≈ 409.2 and y = 302.33 - 51.52 ≈ 250.8.
        if (height > 2000) {
            imageView.setX((float) (width / 2 - size / 1.3));
            imageView.setY((float) ((float) (height / 7.74) - size / 3.3));

        } else {
            // Here size / 2 is integer division, and only the width / 2.05 part is fractional.
            imageView.setX((float) (width / 2.05) - size / 2);
            imageView.setY((float) ((float) (height / 7.74) - size / 2.8));

        }

        // addContentView layers the icon over whatever content the activity already shows, using
        // the same WRAP_CONTENT params.
        activity.addContentView(imageView, lp);

    }

    /**
     * On a name that is not found, this shows a toast and returns the system's default app icon.
     */
    public Drawable geticonfrompakagename(String packagename) {
        try {
            // The result goes into the static icon field, so the last successful lookup is visible
            // to every instance.
            icon = activityapp.getPackageManager().getApplicationIcon(""
                    + packagename);

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activityapp, "error in getting icon",
                    Toast.LENGTH_SHORT).show();

            e.printStackTrace();
            // On failure the static icon field keeps its earlier value; only the returned drawable
            // is the default icon.
            return activityapp.getPackageManager().getDefaultActivityIcon();
        }

        return icon;
    }

    public void settextview(Activity activity, String packagename) throws PackageManager.NameNotFoundException {
        custom_font = Typeface.createFromAsset(activity.getAssets(), "fonts/bold-font.ttf");
        final PackageManager pm = activity.getPackageManager();
        ApplicationInfo ai;

        // A package that is not installed throws NameNotFoundException to the caller before any
        // view is created or added.
        ai = pm.getApplicationInfo( packagename, PackageManager.GET_META_DATA);
        String applicationName = (String)pm.getApplicationLabel(ai);
        textView = new TextView(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        // Labels longer than 12 characters become their first 10 characters plus "..": "Calculator
        // Pro" (14) shows as "Calculator..". Labels of 11 or 12 characters are shown whole.
        if (applicationName.length() > 12) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(applicationName.subSequence(0, 10)).append("..");
            textView.setText(stringBuilder);
        } else {
            textView.setText(applicationName);

        }
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setMaxLines(1);
        textView
                .setLayoutParams(lp);
        // setTextSize(float) uses scaled-pixel units, so these values still scale with the user's
        // font setting.
        if (width <= 480) {
            textView.setTextSize(17);
        } else {
            textView.setTextSize(20);

        }

        textView.setTypeface(custom_font);
        int size = textView.getWidth();
        if (height > 2000) {

            // Integer arithmetic applies here: a width of 1080 gives x = 540 - 108 = 432, and y is
            // a quarter of the height.
            textView.setX(width / 2 - width / 10);
            textView.setY(height / 4);

        } else {
            textView.setX(width / 2 - width / 6);
            textView.setY((float) (height / 4.3));

        }
        activity.addContentView(textView, lp);
        drawline(activity);
    }

    public void drawline(Activity activity) throws PackageManager.NameNotFoundException {

        ImageView imageView = new ImageView(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setImageResource(R.drawable.linen);
        imageView
                .setLayoutParams(lp);
        // The divider sits at height / 3.5, which is below the label's y of height / 4 or height /
        // 4.3.
        imageView.setY((float) (height / 3.5));
        activity.addContentView(imageView, lp);


    }
}
