/*
 * Lets the user pick the text color of ten preview key labels by dragging a segmented seek bar,
 * and stores the choice. onCreate sets up the toolbar and status bar, looks up the views, applies
 * the saved theme background and paints the keys with the stored color. It then wires the slider,
 * fills its ten equal color segments and restores the saved slider position. Each slider step
 * parses one entry of colorname, saves it and the step through Saveboolean, recolors the keys from
 * that saved value and tints the thumb.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telterio.allarrylist.Utility;
import com.telterio.loginscreen.LoginScreen;
import com.pip.chiralcode.colorpicker.CustomSeekBar;
import com.pip.chiralcode.colorpicker.ProgressItem;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;

/**
 * The screen state lives in view fields that onCreate fills in a fixed order; later steps read
 * fields set by earlier ones.
 */
public class KeyboardColorChange extends AppCompatActivity {

    /**
     * Set to the running instance at the start of onCreate; get_allButtonId passes it to getImage
     * to reach the shared preferences.
     */
    public static KeyboardColorChange keyboardColorChange;
    ImageView iconim;
    LinearLayout relativelayout;
    /**
     * The ten key labels that changebuttoncolor recolors together.
     */
    TextView button0, button1, button2, button3, button4, button5, button6, button7, button8, button9;
    ImageView circleimage_view;
    TextView textView1;

    private ProgressItem mProgressItem;
    private ArrayList<ProgressItem> progressItemList;
    private CustomSeekBar seekbar;
    private float  darkGreySpan;

    /**
     * Ten spans of 100 against a total of 1000 give each seek bar segment 100 / 1000 * 100 = 10
     * percent, so the ten segments fill the bar exactly.
     */
    private float totalSpan = 1000f;
    private float colorSpan1 = 100, colorSpan2 = 100, colorSpan3 = 100, colorSpan4 = 100, colorSpan5 = 100, colorSpan6 = 100, colorSpan7 = 100, colorSpan8 = 100, colorSpan9 = 100, colorSpan10 = 100;
    /**
     * Indexed by seek bar progress, both in the listener and when restoring the saved position, so
     * entry k is the color chosen at step k.
     */
    String[] colorname = {"#ffffff", "#000000", "#00B2ED", "#ED9900", "#EDC800", "#F4F400", "#005A00", "#1B82E6", "#0000E6", "#730073"};



    /**
     * The call order matters: get_allButtonId must run before changebuttoncolor, which touches the
     * buttons. sliderchange assigns seekbar before initDataToSeekbar and
     * seekbar_color_and_possition use it, and the listener is attached before the saved position
     * is restored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        keyboardColorChange = this;
        com.jalrera.com.KillAllActivity.kill_activity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kkeyboardcolorchange);

        actiobar();
        get_allButtonId();
        changebuttoncolor();
        sliderchange();
        initDataToSeekbar();
        seekbar_color_and_possition();



    }

    private void actiobar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();


        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.actionbar_layout_for_all, null);


        TextView tv = v.findViewById(R.id.screen_title);
        ImageView appicon = v.findViewById(R.id.imageView2);
        appicon.setImageResource(R.drawable.imageicon);
        String getstring = getResources().getString(R.string.keyboardcolor);
        // Titles longer than 12 characters keep their first 9 characters plus "...". A
        // 15-character title therefore becomes exactly 12 characters.
        if (getstring.length() > 12) {
            getstring = getstring.substring(0, (12 - 3)) + "...";
        }
        tv.setText(getstring);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // The status bar color call needs API 21 or later. Drawing system bar backgrounds must be
        // enabled for the color to show.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {

            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.status));

        }

        actionBar.setDisplayHomeAsUpEnabled(true);
    }
    /**
     * Also sizes the icons and picks the background. setimageview reads circleimage_view, so that
     * view must be looked up first.
     */
    private void get_allButtonId() {
        relativelayout=findViewById(R.id.multiop);
        button0 = findViewById(R.id.Tpin_btn0);
        button1 = findViewById(R.id.Tpin_btn1);
        button2 = findViewById(R.id.Tpin_btn2);
        button3 = findViewById(R.id.Tpin_btn3);
        button4 = findViewById(R.id.Tpin_btn4);
        button5 = findViewById(R.id.Tpin_btn5);
        button6 = findViewById(R.id.Tpin_btn6);
        button7 = findViewById(R.id.Tpin_btn7);
        button8 = findViewById(R.id.Tpin_btn8);
        button9 = findViewById(R.id.Tpin_btn9);
        circleimage_view = findViewById(R.id.circleimage);

        iconim = findViewById(R.id.appiconset);
        setimageview(iconim);

        // Theme type "TWO" (case-insensitive) uses image backgrounds; any other type uses a solid
        // color from Utility.colorname.
        if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
            try{
                // Numbers above 3 select a user image stored as Base64 in preferences; 0 to 3
                // index LoginScreen.theamdraeable directly.
                if (Saveboolean.get_classic_no_theam(getApplicationContext()) > 3) {

                    Bitmap bitmap = StringToBitMap(getImage(com.telterio.settings.KeyboardColorChange.keyboardColorChange));
                    // When the stored image cannot be decoded, the first built-in theme drawable
                    // is used instead.
                    if (bitmap == null) {
                        relativelayout.setBackgroundResource(LoginScreen.theamdraeable[0]);
                    } else {
                        BitmapDrawable ob = new BitmapDrawable(getResources(), bitmap);
                        relativelayout.setBackground(ob);
                    }


                } else {

                    // If the number is outside the array, the exception is caught below and
                    // drawable 0 is used.
                    relativelayout.setBackgroundResource(LoginScreen.theamdraeable[Saveboolean.get_classic_no_theam(getApplicationContext())]);
                }

            }catch (Exception e){
                relativelayout.setBackgroundResource(LoginScreen.theamdraeable[0]);

            }

        } else {
                // Only this branch sets the circle image; the image-theme branch leaves
                // circleimage_view with its layout default.
                relativelayout.setBackgroundColor(Color.parseColor(Utility.colorname[Saveboolean.get_color_no_theam(getApplicationContext())]));
                circleimage_view.setImageResource(R.drawable.iconcircel);

        }
        }

    /**
     * Sizes are whole percentages of the screen width, computed with integer division. With 1080
     * px, gwidth is 10, so the icon becomes 170 px square and the circle 300 px square. With 1079
     * px, gwidth is still 10, because the remainder is dropped.
     */
    public void setimageview(ImageView imageview) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        imageview.setImageResource(R.drawable.appicon);

        int gwidth = width / 100;
        int textsize = gwidth * 17;
        imageview.getLayoutParams().height = textsize;
        imageview.getLayoutParams().width = textsize;

        // This replaces the appicon drawable set a few lines up, so only icon ends up shown.
        imageview.setImageResource(R.drawable.icon);
        int gwidth1 = width / 100;
        int Circaleheight = gwidth1 * 30;
        circleimage_view.getLayoutParams().height = Circaleheight;
        circleimage_view.getLayoutParams().width = Circaleheight;


    }

    /**
     * Reads the "Image" string from the "PROJECT_NAME" private preferences file; an empty string
     * is the default when the key is absent.
     */
    public String getImage(Activity context) {
        SharedPreferences pref=context.getSharedPreferences("PROJECT_NAME",Context.MODE_PRIVATE);
        return pref.getString("Image","");
    }

    /**
     * Returns null when the text is not valid Base64, because the exception is caught. It also
     * returns null when the bytes are not a decodable image, which is what decodeByteArray
     * returns. Callers treat null as "use the default background".
     */
    public Bitmap StringToBitMap(String encodedString) {
        try{
            byte [] encodeByte=Base64.decode(encodedString,Base64.DEFAULT);
            Bitmap bitmap= BitmapFactory.decodeByteArray(encodeByte,0,encodeByte.length);
            return bitmap;
        }catch(Exception e){
            e.getMessage();
            return null;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return false;
    }

    /**
     * Reads the color back from Saveboolean instead of taking a parameter. Anything that changes
     * the color must save it first and then call this method.
     */
    private void changebuttoncolor() {
        int mColor = Saveboolean.getcolorkeyboard(getApplicationContext());
        button0.setTextColor(mColor);
        button1.setTextColor(mColor);
        button2.setTextColor(mColor);
        button3.setTextColor(mColor);
        button4.setTextColor(mColor);
        button5.setTextColor(mColor);
        button6.setTextColor(mColor);
        button7.setTextColor(mColor);
        button8.setTextColor(mColor);
        button9.setTextColor(mColor);

    }

    /**
     * Builds ten ProgressItem entries in order; the first is drawn first on the bar. Each gets 10
     * percent and a color resource id from c1 to c10.
     */
    private void initDataToSeekbar() {

        progressItemList = new ArrayList<>();
        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (colorSpan1 / totalSpan) * 100;
        mProgressItem.color = R.color.c1;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (colorSpan2 / totalSpan) * 100;
        mProgressItem.color = R.color.c2;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (colorSpan3 / totalSpan) * 100;
        mProgressItem.color = R.color.c3;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (colorSpan4 / totalSpan) * 100;
        mProgressItem.color = R.color.c4;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (colorSpan5 / totalSpan) * 100;
        mProgressItem.color = R.color.c5;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (colorSpan6 / totalSpan) * 100;
        mProgressItem.color = R.color.c6;
        progressItemList.add(mProgressItem);


        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (colorSpan7 / totalSpan) * 100;
        mProgressItem.color = R.color.c7;
        progressItemList.add(mProgressItem);


        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (colorSpan8 / totalSpan) * 100;
        mProgressItem.color = R.color.c8;
        progressItemList.add(mProgressItem);


        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (colorSpan9 / totalSpan) * 100;
        mProgressItem.color = R.color.c9;
        progressItemList.add(mProgressItem);


        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (colorSpan10 / totalSpan) * 100;
        mProgressItem.color = R.color.c10;
        progressItemList.add(mProgressItem);


        // The seek bar is redrawn after the list is handed over, so the segments appear at once.
        seekbar.initData(progressItemList);
        seekbar.invalidate();


    }


    private void sliderchange() {
        seekbar = findViewById(R.id.seekBar0);
        // each progress step selects one entry of colorname
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Each branch repeats the same four steps with its own index. Progress values
                // outside 0 to 9 match no branch, and nothing is saved for them.
                if (i == 0) {
                    int mcolor =Color.parseColor(colorname[0]);
                    // The color must be saved before changebuttoncolor runs, because that method
                    // reads the saved value to paint the keys.
                    com.telterio.settings.Saveboolean.savekeyboardcolor(getApplicationContext(), mcolor);
                    changebuttoncolor();
                    // Multiply mode scales the thumb's own colors by the chosen color.
                    seekBar.getThumb().setColorFilter(mcolor, PorterDuff.Mode.MULTIPLY);
                     // The step is stored so that seekbar_color_and_possition can put the thumb
                     // back here next time.
                     Saveboolean.savecolorprogress(getApplicationContext(), i);

                } else if (i == 1) {
                    int mcolor =Color.parseColor(colorname[1]);
                    com.telterio.settings.Saveboolean.savekeyboardcolor(getApplicationContext(), mcolor);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(mcolor, PorterDuff.Mode.MULTIPLY);
                     Saveboolean.savecolorprogress(getApplicationContext(), i);
                } else if (i == 2) {
                    int mcolor =Color.parseColor(colorname[2]);
                    com.telterio.settings.Saveboolean.savekeyboardcolor(getApplicationContext(), mcolor);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(mcolor, PorterDuff.Mode.MULTIPLY);
                     Saveboolean.savecolorprogress(getApplicationContext(), i);

                } else if (i == 3) {
                    int mcolor =Color.parseColor(colorname[3]);
                    com.telterio.settings.Saveboolean.savekeyboardcolor(getApplicationContext(), mcolor);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(mcolor, PorterDuff.Mode.MULTIPLY);
                     Saveboolean.savecolorprogress(getApplicationContext(), i);

                } else if (i == 4) {
                    int mcolor =Color.parseColor(colorname[4]);
                    com.telterio.settings.Saveboolean.savekeyboardcolor(getApplicationContext(), mcolor);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(mcolor, PorterDuff.Mode.MULTIPLY);
                     Saveboolean.savecolorprogress(getApplicationContext(), i);

                } else if (i == 5) {
                    int mcolor =Color.parseColor(colorname[5]);
                    com.telterio.settings.Saveboolean.savekeyboardcolor(getApplicationContext(), mcolor);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(mcolor, PorterDuff.Mode.MULTIPLY);
                     Saveboolean.savecolorprogress(getApplicationContext(), i);

                } else if (i == 6) {
                    int mcolor =Color.parseColor(colorname[6]);
                    com.telterio.settings.Saveboolean.savekeyboardcolor(getApplicationContext(), mcolor);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(mcolor, PorterDuff.Mode.MULTIPLY);
                     Saveboolean.savecolorprogress(getApplicationContext(), i);

                } else if (i == 7) {
                    int mcolor =Color.parseColor(colorname[7]);
                    com.telterio.settings.Saveboolean.savekeyboardcolor(getApplicationContext(), mcolor);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(mcolor, PorterDuff.Mode.MULTIPLY);
                     Saveboolean.savecolorprogress(getApplicationContext(), i);

                } else if (i == 8) {
                    int mcolor =Color.parseColor(colorname[8]);
                    com.telterio.settings.Saveboolean.savekeyboardcolor(getApplicationContext(), mcolor);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(mcolor, PorterDuff.Mode.MULTIPLY);
                     Saveboolean.savecolorprogress(getApplicationContext(), i);

                } else if (i == 9) {
                    int mcolor =Color.parseColor(colorname[9]);
                    com.telterio.settings.Saveboolean.savekeyboardcolor(getApplicationContext(), mcolor);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(mcolor, PorterDuff.Mode.MULTIPLY);
                     Saveboolean.savecolorprogress(getApplicationContext(), i);

                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Runs after the listener is attached. If the stored step differs from the current progress,
     * setProgress fires onProgressChanged, which writes the same color and step back and recolors
     * the keys.
     */
    private void seekbar_color_and_possition() {
        int possition = Saveboolean.getcolorprogress(getApplicationContext());
        // The stored step is used directly as an index into colorname, so it has to be within 0 to
        // 9.
        int color = Color.parseColor(colorname[possition]);
        seekbar.setProgress(possition);
        // The thumb is tinted here as well, because the listener does not fire when the progress
        // is already at the stored step.
        seekbar.getThumb().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }


}
