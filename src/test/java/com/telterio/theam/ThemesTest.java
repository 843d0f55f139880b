/*
 * Runs the theme screen end to end. openThemes reaches Theamemain from the dashboard's c4 tile.
 * The tests then choose a built-in picture, a cropped gallery picture, a colour tile or a keypad
 * colour, and openLock starts LoginScreen with the launcher intent to reach the PIN or pattern
 * screen and read what it shows. setUp empties the PROJECT_NAME preferences and the THEAMIMAGE
 * database, and stores a PIN, a pattern and an email under SplashScreen_sportGuru so the lock
 * screens have credentials. A picture is read back as a bitmap pixel of the multiop background,
 * and a colour as a ColorDrawable.
 */
package com.telterio.theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.callevex.lockscre.Changepincode;
import com.dalvanex.designdemo.MainActivity;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;
import com.soundcloud.android.crop.CropImageActivity;
import com.telterio.allarrylist.Utility;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.KeyboardColorChange;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the cleared and stored values are in place before any
        // activity reads them.
        app.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit().clear().commit();
        app.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).edit()
                .putString("PASSWORD", "1234").putString("PATTERNLOCK", "abcd")
                .putString("EMAIL_ID", "me@example.org").commit();
        // Removes pictures added in earlier tests, so the grid starts with only its four built-in
        // pictures.
        app.deleteDatabase("THEAMIMAGE");
    }

    /** Dashboard tile c4 -> Theamemain. */
    private Theamemain openThemes() throws Exception {
        // The tile does not start the next screen at once. The loop polls up to 100 times, 10 ms
        // apart, idling the main looper each time. If nothing starts, next stays null and the
        // assert below fails.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.c4).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            next = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(Theamemain.class.getName(), next.getComponent().getClassName());
        Theamemain themes = Robolectric.buildActivity(Theamemain.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return themes;
    }

    /** Launcher -> the app's own lock screen (PIN or pattern as saved). */
    private Activity openLock(boolean pattern) {
        // LOCKTYPE true leads to the pattern screen and false to the PIN screen, as the class
        // check below confirms.
        Saveboolean.savebooleandata(app, "LOCKTYPE", pattern);
        // LoginScreen is started with the launcher intent and at once starts the saved kind of
        // lock screen, which is then built and returned.
        Activity login = Robolectric.buildActivity(LoginScreen.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Intent lock = shadowOf(login).getNextStartedActivity();
        Class<? extends Activity> type = pattern ? SampleConfirmPatternActivity.class : Changepincode.class;
        assertEquals(type.getName(), lock.getComponent().getClassName());
        return Robolectric.buildActivity(type, lock).setup().get();
    }

    /**
     * Reads pixel (1, 1) of the multiop background. A colour theme leaves a ColorDrawable there,
     * and this cast would then fail.
     */
    private static int pixel(Activity lock) {
        BitmapDrawable background = (BitmapDrawable) lock.findViewById(R.id.multiop).getBackground();
        return background.getBitmap().getPixel(1, 1);
    }

    /**
     * Writes a solid 48x80 PNG. PNG is lossless, so every pixel read back equals colour.
     */
    private static void writePng(File file, int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(48, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void classicPictureTappedShowsOnPinLock() throws Exception {
        Theamemain themes = openThemes();
        GridView grid = themes.findViewById(R.id.gridView1);
        // Four built-in pictures. The expected value below shows that position 2 is drawable t3d3.
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);

        Activity lock = openLock(false);
        int expected = ((BitmapDrawable) app.getResources().getDrawable(R.drawable.t3d3)).getBitmap().getPixel(1, 1);
        assertEquals(expected, pixel(lock));
    }

    @Test
    public void ownPictureIsCroppedStoredShownOnPatternLockAndDeleted() throws Exception {
        Theamemain themes = openThemes();
        // The gallery menu item asks for content with GET_CONTENT. The test answers with a blue
        // PNG from the cache directory.
        shadowOf(themes).clickMenuItem(R.id.gallery);
        Intent pick = shadowOf(themes).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = new File(app.getCacheDir(), "picked.png");
        writePng(picked, Color.BLUE);
        shadowOf(themes).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The crop screen writes the cropped picture where it was asked to and hands the Uri back.
        Intent crop = shadowOf(themes).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen receives the picked file's Uri as its data.
        assertEquals(Uri.fromFile(picked), crop.getData());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A magenta image is written at the requested output, so the lock screen can be shown to
        // use the cropped result and not the blue original.
        writePng(new File(output.getPath()), Color.MAGENTA);
        shadowOf(themes).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        ShadowLooper.idleMainLooper();

        GridView grid = themes.findViewById(R.id.gridView1);
        // The stored picture becomes a fifth tile, at position 4 after the four built-ins.
        assertEquals(5, grid.getAdapter().getCount());
        grid.performItemClick(null, 4, 4);
        assertEquals(Color.MAGENTA, pixel(openLock(true)));

        // A long-press on the user's picture, then confirming the dialog, deletes it. The grid
        // returns to four tiles, the database is empty and the saved classic choice is 0.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 4, 4);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals(0, new DataBaseImage(app).getAllContacts().size());
        assertEquals(0, Saveboolean.get_classic_no_theam(app));
    }

    @Test
    public void twoOwnPicturesDeletedInOneVisitStayDeleted() throws Exception {
        // Two copies of a 4x4 PNG go straight into the database, so they appear at positions 4 and
        // 5 after the built-ins.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        DataBaseImage pictures = new DataBaseImage(app);
        pictures.addContact(png.toByteArray(), "first");
        pictures.addContact(png.toByteArray(), "second");
        GridView grid = openThemes().findViewById(R.id.gridView1);
        // Each pass long-presses position 4. After the first delete the second picture has moved
        // up to position 4, so both go in a single visit.
        for (int i = 0; i < 2; i++) {
            grid.getOnItemLongClickListener().onItemLongClick(grid, null, 4, 4);
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, pictures.getAllContacts().size());
    }

    @Test
    public void colourTileAppliesToPinLockAndPreview() throws Exception {
        Theamemain themes = openThemes();
        ((ViewPager) themes.findViewById(R.id.viewpager)).setCurrentItem(1);
        themes.findViewById(R.id.c5).performClick();

        Activity lock = openLock(false);
        int colour = Color.parseColor(Utility.colorname[4]);
        assertEquals(colour, ((ColorDrawable) lock.findViewById(R.id.multiop).getBackground()).getColor());

        // Opening the themes again shows the preview circle tinted with the saved colour in
        // SRC_ATOP mode.
        ImageView preview = openThemes().findViewById(R.id.circelima);
        assertEquals(new PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_ATOP), preview.getColorFilter());
    }

    @Test
    public void applyOnReopenedColoursKeepsTheSavedColour() throws Exception {
        ((ViewPager) openThemes().findViewById(R.id.viewpager)).setCurrentItem(1);
        ColorTheams.colorTheams.getView().findViewById(R.id.c5).performClick();
        ((ViewPager) openThemes().findViewById(R.id.viewpager)).setCurrentItem(1);
        ColorTheams.colorTheams.getView().findViewById(R.id.button1).performClick();

        int colour = Color.parseColor(Utility.colorname[4]);
        assertEquals(colour, ((ColorDrawable) openLock(false).findViewById(R.id.multiop).getBackground()).getColor());
    }

    @Test
    public void keypadColourChosenTintsPinKeypad() throws Exception {
        Theamemain themes = openThemes();
        ((GridView) themes.findViewById(R.id.gridView1)).performItemClick(null, 1, 1);
        assertTrue(Theamemain.ACfavrateicon.isVisible());
        shadowOf(themes).clickMenuItem(R.id.keycolor);
        Intent next = shadowOf(themes).getNextStartedActivity();
        KeyboardColorChange keypad = Robolectric.buildActivity(KeyboardColorChange.class, next).setup().get();
        ((SeekBar) keypad.findViewById(R.id.seekBar0)).setProgress(3);

        Changepincode lock = (Changepincode) openLock(false);
        int colour = Color.parseColor("#ED9900");
        assertEquals(colour, ((TextView) lock.findViewById(R.id.Tpin_btn0)).getCurrentTextColor());
        assertEquals(new PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) lock.findViewById(R.id.pin_btn0)).getColorFilter());
    }
}
