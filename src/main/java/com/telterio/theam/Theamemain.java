/*
 * Hosts a two-tab theme picker: a ViewPager holds a classic-theme fragment and a solid-colour
 * fragment, and a TabLayout is bound to it. Two toolbar items, gallery and colour, are shown or
 * hidden by the selected tab and by values stored through Saveboolean. Picking from the gallery
 * runs a chain of steps through onActivityResult: pick, then crop, then handleCrop, which decodes
 * the image, rotates it, PNG-encodes it, stores the bytes in DataBaseImage and rebuilds the pager.
 * The static fields theamemain, ACfavrateicon and galleryPicImage let static code such as
 * chnageactionbar_button reach this activity, and they stay null until onCreate and
 * onCreateOptionsMenu have run.
 */
package com.telterio.theam;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrera.com.KillAllActivity;
import com.google.android.material.tabs.TabLayout;
import com.telterio.settings.KeyboardColorChange;
import com.telterio.settings.Saveboolean;
import com.pip.chiralcode.colorpicker.ColorPickerDialog;
import com.soundcloud.android.crop.Crop;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Theamemain extends AppCompatActivity {
    /**
     * Both items are assigned in onCreateOptionsMenu, so they are null until the menu is first
     * inflated; optionbuttonhandel checks for that before it touches them.
     */
    public static MenuItem ACfavrateicon, galleryPicImage;
    
    Menu mOptionsMenu;

    protected final static int SELECT_FILE = 222;

    private ViewPager viewPager;
    ViewPagerAdapter adapter;
    /**
     * callGallery clears this field, so handleCrop decodes the new crop output; if it were still
     * set, handleCrop would store the old bitmap instead.
     */
    Bitmap m_bitmap1;
    /**
     * Rotation in degrees that handleCrop applies to the decoded crop; callGallery resets it to 0,
     * which leaves the image unrotated.
     */
    public static int angle;
    File selectedFile;
    /**
     * The most recently created instance, used as the Context by showColorPickerDialogDemo and by
     * the static chnageactionbar_button.
     */
    public static Theamemain theamemain;
    DataBaseImage dataBaseImage;


    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_view_icon_text_tabs);
        dataBaseImage = new DataBaseImage(getApplicationContext());
        // This must be set before KillAllActivity.kill_activity receives it below, and before any
        // static helper reads it.
        theamemain = Theamemain.this;
        actiobar();
        // Get the ViewPager and set its PagerAdapter so that it can display items
        viewPager = findViewById(R.id.viewpager);
        // The adapter must exist before tabLayout.setupWithViewPager runs, because the tabs are
        // built from the adapter's page titles.
        setupViewPager(viewPager);
        KillAllActivity.kill_activity(theamemain);
        // Give the TabLayout the ViewPager

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));
    }

    private void setupViewPager(ViewPager viewPager) {
        // A fresh adapter and fresh fragment instances are made on every call; handleCrop calls
        // this again after saving an image, which replaces the pager contents.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new CalassicTheams(), getResources().getString(R.string.privantuninstaller));
        adapter.addFragment(new ColorTheams(), "solid colors");
        viewPager.setAdapter(adapter);

        // All three callbacks re-run optionbuttonhandel, so the menu items follow the tab while a
        // swipe is still in progress as well as once it settles.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                optionbuttonhandel();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                optionbuttonhandel();
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                optionbuttonhandel();
            }
        });
    }


    /**
     * Fragments and their titles are kept in two parallel lists, and addFragment appends to both,
     * so position i in one list matches position i in the other.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.themeoption, menu);
        Theamemain.ACfavrateicon = menu.findItem(R.id.keycolor);
        Theamemain.galleryPicImage = menu.findItem(R.id.gallery);
        // Visibility is applied as soon as the items exist, so the first menu shown already
        // matches the current tab.
        optionbuttonhandel();
        mOptionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.gallery:
                callGallery();
                break;

            case R.id.keycolor:
                // The colour editor opens only when the stored classic value is non-zero; when it
                // is 0, tapping the item does nothing.
                if (Saveboolean.get_classic_no_theam(this.getApplicationContext()) != 0) {
                    Intent chng = new Intent(Theamemain.this, KeyboardColorChange.class);
                    chng.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // Suppress the default transition; a custom one is applied below
                    chng.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                    startActivity(chng);
                    // This is called right after startActivity so that the push-down animations
                    // replace the transition suppressed by FLAG_ACTIVITY_NO_ANIMATION.
                    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }
                break;

            case android.R.id.home:
                onBackPressed();
                break;
        }

        // True is returned for every item, including ids that match no case.
        return true;
    }

    public void showColorPickerDialogDemo() {
        int Defaultcolor;
        // A stored colour of 0 counts as unset and falls back to the fixed default; any other
        // stored value is passed to the picker as its starting colour.
        if (Saveboolean.getcolor(Theamemain.theamemain) == 0) {
            Defaultcolor = -96707;
        } else {
            Defaultcolor = Saveboolean.getcolor(Theamemain.theamemain);
        }
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(Theamemain.theamemain, Defaultcolor, new ColorPickerDialog.OnColorSelectedListener() {

            @Override
            public void onColorSelected(int color) {
                // Picking a colour stores classic value 1000, theme type "ONE" and the colour.
                // These are the preference values that the menu-visibility code reads back.
                Saveboolean.saveclassic_no_theam(Theamemain.this.getApplicationContext(), 1000);
                Saveboolean.savetheamtype(Theamemain.this.getApplicationContext(), "ONE");
                Saveboolean.savecolor(Theamemain.this.getApplicationContext(), color);
            }
        });
        colorPickerDialog.show();
    }

    public void callGallery() {
        m_bitmap1 = null;
        angle = 0;
        // Crop.pickImage starts the picker with Crop.REQUEST_PICK; its result arrives in
        // onActivityResult, which passes it to beginCrop.
        Crop.pickImage(this);
    }

    private void beginCrop(Uri resource) {
        // Every crop writes to the same "cropped" file in the cache directory, so each run
        // overwrites the previous output.
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
        // The crop activity replies with Crop.REQUEST_CROP, and onActivityResult routes that reply
        // to handleCrop.
        Crop.of(resource, outputUri).asSquare().withMaxSize(480, 800).withAspect(480, 800).start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {

            Uri m_uri = Crop.getOutput(result);

            // The crop file is decoded only when no bitmap is held. decodeFile returns a full-size
            // bitmap, which is then passed through RotateBitmap_angle.
            if ((m_bitmap1 == null)) {
                selectedFile = FileUtils.getFile(this, m_uri);
                m_bitmap1 = BitmapFactory.decodeFile(selectedFile.getAbsolutePath());
                m_bitmap1 = Theamemain.RotateBitmap_angle(m_bitmap1, angle);
            }

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            m_bitmap1.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byte_arr = stream.toByteArray();
            // The current time in milliseconds, as a decimal string, is stored with the image
            // bytes.
            long time=System.currentTimeMillis();
            dataBaseImage.addContact(byte_arr, Long.toString(time));
            // The pager is rebuilt so that its fragments are recreated after the new row is added.
            setupViewPager(viewPager);
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public static Bitmap RotateBitmap_angle(Bitmap source, float angle1) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle1);
        // postRotate turns the image about its origin and createBitmap resizes the result to fit,
        // so a 480x800 source rotated by 90 becomes 800x480; filter=true smooths the resampling.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            // Pick and crop results are handled only on RESULT_OK; a cancelled picker or crop does
            // nothing.
            if (requestCode == Crop.REQUEST_PICK) {
                beginCrop(result.getData());
            } else if (requestCode == Crop.REQUEST_CROP) {
                handleCrop(resultCode, result);
                System.out.println("");
            }
        }
    }

    /**
     * Replaces the toolbar's default title with an inflated custom header that holds an icon and
     * the app name.
     */
    private void actiobar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflater = LayoutInflater.from(this);
        View header = inflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView tv_appname = header.findViewById(R.id.screen_title);
        ImageView imageics = header.findViewById(R.id.imageView2);
        imageics.setImageResource(R.drawable.imageicon);
        String title = getResources().getString(R.string.privantuninstaller);
        // Titles longer than 12 characters are cut to their first 9 plus "...". A 15-character
        // title therefore shows as 12 characters, and titles of 10 to 12 characters are shown
        // whole.
        if (title.length() > 12) {
            String str = title.substring(0, 9) + "...";
            tv_appname.setText(str);
        } else {
            tv_appname.setText(title);
        }
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(header);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Above KitKat, the translucent status flag is cleared and system-bar backgrounds are
        // enabled, so the status bar can be given the app's colour.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    /**
     * Static and tab-independent. Type "TWO" with classic value 0 shows gallery only; "TWO" with
     * any other value shows both; other types show only the colour item unless the colour value is
     * 1000, which hides both. It needs theamemain and both items to be non-null.
     */
    public static void chnageactionbar_button() {
        if (Saveboolean.get_theamtype(Theamemain.theamemain).equalsIgnoreCase("TWO")) {
            if (Saveboolean.get_classic_no_theam(Theamemain.theamemain) == 0) {
                Theamemain.ACfavrateicon.setVisible(false);
                Theamemain.galleryPicImage.setVisible(true);
            } else {
                Theamemain.galleryPicImage.setVisible(true);
                Theamemain.ACfavrateicon.setVisible(true);
            }
        } else {
            if (Saveboolean.get_color_no_theam(Theamemain.theamemain) != 1000) {

                Theamemain.ACfavrateicon.setVisible(true);
                Theamemain.galleryPicImage.setVisible(false);
            } else {
                Theamemain.ACfavrateicon.setVisible(false);
                Theamemain.galleryPicImage.setVisible(false);
            }
        }

    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The rule is re-applied each time the menu is about to be shown, so changes to stored
        // values made elsewhere take effect.
        optionbuttonhandel();
        return super.onPrepareOptionsMenu(menu);
    }


    private void optionbuttonhandel() {
        // Nothing is done until onCreateOptionsMenu has stored both items.
        if (Theamemain.ACfavrateicon == null || Theamemain.galleryPicImage == null) {

        } else {
            // Tab 0 is the classic tab. It shows items only for theme type "TWO"; tab 1 decides by
            // whether the colour value is 1000.
            if (tabLayout.getSelectedTabPosition() == 0) {

                if (Saveboolean.get_theamtype(this.getApplicationContext()).equalsIgnoreCase("TWO")) {
                    if (Saveboolean.get_classic_no_theam(this.getApplicationContext()) == 0) {
                        Theamemain.ACfavrateicon.setVisible(false);
                        Theamemain.galleryPicImage.setVisible(true);
                    } else {
                        Theamemain.ACfavrateicon.setVisible(true);
                        Theamemain.galleryPicImage.setVisible(true);
                    }

                } else {
                    Theamemain.ACfavrateicon.setVisible(false);
                    Theamemain.galleryPicImage.setVisible(false);
                }
            } else {
                if (Saveboolean.get_color_no_theam(this.getApplicationContext()) != 1000) {

                    Theamemain.ACfavrateicon.setVisible(true);
                    Theamemain.galleryPicImage.setVisible(false);
                } else {
                    Theamemain.ACfavrateicon.setVisible(false);
                    Theamemain.galleryPicImage.setVisible(false);
                }
            }
        }
    }
}
