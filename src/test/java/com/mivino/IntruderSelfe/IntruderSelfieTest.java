/*
 * Checks intruder selfies end to end: wrong PINs or patterns on the app's own lock screen make the
 * front camera take a photo, saved under SaveImageTask.pathdata, with a HackAppPakageDB row naming
 * the locked app and the file. Photos show up as the dashboard red dot, in PhotoListActivity and
 * in the GalleryExample viewer, where they can be deleted; IntrudurSettings sets the attempt
 * count, shutter sound and on-off switch that the lock screen then follows. setUp resets the
 * shared statics, cameras and stored PIN so each test starts from the same device, and the helpers
 * drive real views through touch events and the main looper.
 */
package com.mivino.IntruderSelfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.MainActivity;
import com.renbeza.galleryview.HackyViewPager;
import com.telterio.allarrylist.Utility;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.patternlock.PatternView;

@RunWith(RobolectricTestRunner.class)
public class IntruderSelfieTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utility.pathdata = Environment.getExternalStorageDirectory().toString();
        // Photos go to a folder inside external storage, named Utility.fldername with .Intruder
        // appended; photos() lists this folder.
        SaveImageTask.pathdata = Utility.pathdata + File.separator + Utility.fldername + ".Intruder";
        // The app's AsyncTasks do their background part at once, on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The camera handle is static, and clearing it keeps one test's camera from showing up in
        // the next.
        CameraUtility.camera = null;
        // The device: a back camera 0 and a front camera 1.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Allows the shutter sound of the front camera to be turned off.
        front.canDisableShutterSound = true;
        ShadowCamera.addCameraInfo(1, front);
        // A stored PASSWORD makes the lock screen ask for a PIN, here 1234.
        app.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).edit()
                .putString("PASSWORD", "1234").putString("EMAIL_ID", "me@example.org").commit();
    }

    /** Launcher -> the app's own lock screen. */
    private Activity openLock() throws ClassNotFoundException {
        Activity login = Robolectric.buildActivity(LoginScreen.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Intent lock = shadowOf(login).getNextStartedActivity();
        // LoginScreen forwards to a lock screen whose class depends on the lock type, so the class
        // is read from the intent instead of being named.
        Class<? extends Activity> screen = Class.forName(lock.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, lock).setup().get();
    }

    /** Types n wrong 4-digit PINs on the keypad, letting each shake finish. */
    private static void wrongPins(Activity pin, int n) {
        for (int i = 0; i < n; i++) {
            for (int d = 0; d < 4; d++) {
                // Pressing the key tagged 9 four times enters 9999, which never matches 1234.
                View key = pin.getWindow().getDecorView().findViewWithTag("9");
                assertNotNull(key);
                key.performClick();
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    private static File[] photos() {
        File[] files = new File(SaveImageTask.pathdata).listFiles();
        // listFiles returns null while the folder does not exist yet, and that counts as no
        // photos.
        return files == null ? new File[0] : files;
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A press and a release at the same point, 50 ms apart, are handled as a tap by the view's
        // own touch code.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080 by 1920 makes the layout manager create the row views;
        // without that, findViewByPosition finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        // Taps 5 px inside the row's left edge at its vertical middle, so the list itself routes
        // the touch to that row.
        tap(list, row.getLeft() + 5, (row.getTop() + row.getBottom()) / 2f);
    }

    /** Waits (bounded) for the activity started from a Timer thread. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // Up to 200 tries with 10 ms sleeps bound the wait to about 2 s; each sleep gives the
        // timer thread time to post its start.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void wrongPinTakesFrontPhotoAndRecordsTheLockedApp() throws Exception {
        Activity pin = openLock();
        // Opening the lock screen already opens camera 1, the front camera from setUp.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        wrongPins(pin, 1);
        File[] photos = photos();
        assertEquals(1, photos.length);
        // Each photo adds one row, holding the app label and the photo's file name.
        ArrayList<String[]> rows = new HackAppPakageDB(app).getAllLockedapp();
        assertEquals(1, rows.size());
        // The app's own label "Gallery Lock", cut to 8 characters by the lock screen.
        assertEquals("Gallery ..", rows.get(0)[0]);
        assertEquals(photos[0].getName(), rows.get(0)[1]);
        // SELFE marks a photo not yet seen; the dashboard red dot follows it.
        assertTrue(Saveboolean.getbooleandata(app, "SELFE"));
        // CLICKSOUND is off by default: a silent shutter.
        assertFalse(shadowOf(CameraUtility.camera).isShutterSoundEnabled());
        // Only one photo per lock screen.
        wrongPins(pin, 2);
        assertEquals(1, photos().length);
    }

    @Test
    public void wrongPatternTakesPhoto() throws Exception {
        // Removing PASSWORD, storing a pattern and setting LOCKTYPE to true make the launcher open
        // a pattern lock instead of the keypad.
        app.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).edit()
                .remove("PASSWORD").putString("PATTERNLOCK", "0").commit();
        Saveboolean.savebooleandata(app, "LOCKTYPE", true);
        Activity lock = openLock();
        PatternView grid = (PatternView) lock.getWindow().getDecorView().findViewById(R.id.pl_pattern);
        // The pattern view needs a size before it can map touches to cells, so it is given 900 by
        // 900.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 900);
        long t = SystemClock.uptimeMillis();
        // A drag from x 150 to x 750 at y 150 stays in the top band of the grid and draws a
        // pattern the stored one does not match, as the photo count below shows.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 150, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 750, 150, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 750, 150, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(1, photos().length);
        assertEquals(1, new HackAppPakageDB(app).getAllLockedapp().size());
    }

    @Test
    public void dashboardListAndViewerShowAndDeletePhotos() throws Exception {
        new SaveImageTask(new byte[]{1}, app, "Mail").execute("");
        File older = photos()[0];
        // Making the first photo a minute older and sleeping 2 ms keep the two files apart in
        // time, so their order is fixed.
        older.setLastModified(older.lastModified() - 60000);
        Thread.sleep(2);
        new SaveImageTask(new byte[]{2}, app, "Chat").execute("");
        assertTrue(Saveboolean.getbooleandata(app, "SELFE"));

        // The dashboard shows the red dot because SELFE is set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View redDot = main.findViewById(R.id.reddoticon);
        assertEquals(View.VISIBLE, redDot.getVisibility());
        // Tile c3 opens the photo list from a timer thread, so the test polls for the start.
        main.findViewById(R.id.c3).performClick();
        Intent open = nextStarted(main);
        assertEquals(PhotoListActivity.class.getName(), open.getComponent().getClassName());
        PhotoListActivity list = Robolectric.buildActivity(PhotoListActivity.class, open).setup().get();
        // Opening the list marks the photos as seen: SELFE is cleared, and the dot already shown
        // on the dashboard is hidden.
        assertFalse(Saveboolean.getbooleandata(app, "SELFE"));
        assertEquals(View.INVISIBLE, redDot.getVisibility());
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());

        tapRow(rows, 1);
        Intent view = shadowOf(list).getNextStartedActivity();
        // Position 1 holds the older Mail photo, so the list shows the newest photo first.
        assertEquals(1, view.getIntExtra("POSSITION", -1));
        GalleryExample viewer = Robolectric.buildActivity(GalleryExample.class, view).setup().get();
        TextView who = (TextView) viewer.findViewById(R.id.Snaptext);
        assertTrue(who.getText().toString(), who.getText().toString().contains("Mail"));

        // Swipe to the newest photo and delete it: the viewer stays, on the photo left.
        ((HackyViewPager) viewer.findViewById(R.id.pager)).setCurrentItem(0);
        assertTrue(who.getText().toString().contains("Chat"));
        delete(viewer);
        assertEquals(1, photos().length);
        assertEquals(older, photos()[0]);
        ArrayList<String[]> left = new HackAppPakageDB(app).getAllLockedapp();
        assertEquals(1, left.size());
        assertEquals("Mail", left.get(0)[0]);
        assertFalse(viewer.isFinishing());
        assertTrue(who.getText().toString().contains("Mail"));
        // Deleting the last page closes the viewer.
        delete(viewer);
        assertEquals(0, photos().length);
        assertEquals(0, new HackAppPakageDB(app).getAllLockedapp().size());
        assertTrue(viewer.isFinishing());
    }

    /**
     * Deleting needs the confirm dialog: the icon opens it, its positive button deletes, and
     * idling runs what the delete posted.
     */
    private static void delete(GalleryExample viewer) {
        viewer.findViewById(R.id.deleteimageview).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void settingsAttemptCountAndSoundAreHonouredByTheLockScreen() throws Exception {
        PhotoListActivity list = Robolectric.buildActivity(PhotoListActivity.class).setup().get();
        // Menu item 1 of the photo list opens IntrudurSettings.
        shadowOf(list).clickMenuItem(1);
        IntrudurSettings settings = Robolectric.buildActivity(IntrudurSettings.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView rows = (RecyclerView) settings.findViewById(R.id.recycler_view);
        // Row 2 opens the attempt-count picker, and choosing item 2 stores 2.
        tapRow(rows, 2);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, Saveboolean.get_incorrectpass(app));
        ((SwitchCompat) row(rows, 3).findViewById(R.id.settingcheckbox)).setChecked(true);
        // Row 3's switch, just turned on, enables the shutter sound checked at the end; row 4
        // opens HowtoWork from a timer, so the test polls for the start.
        tapRow(rows, 4);
        Intent help = nextStarted(settings);
        assertEquals(HowtoWork.class.getName(), help.getComponent().getClassName());
        View howto = Robolectric.buildActivity(HowtoWork.class, help).setup().get().getWindow().getDecorView();
        ArrayList<View> explained = new ArrayList<>();
        howto.findViewsWithText(explained, app.getString(R.string.intruder_help_text), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(explained.size() == 1 && explained.get(0).isShown());

        Activity pin = openLock();
        // With the count set to 2, two wrong PINs take no photo and the third takes one.
        wrongPins(pin, 2);
        assertEquals(0, photos().length);
        wrongPins(pin, 1);
        assertEquals(1, photos().length);
        assertTrue(shadowOf(CameraUtility.camera).isShutterSoundEnabled());
    }

    @Test
    public void switchedOffTakesNoPhoto() throws Exception {
        IntrudurSettings settings = Robolectric.buildActivity(IntrudurSettings.class).setup().get();
        RecyclerView rows = (RecyclerView) settings.findViewById(R.id.recycler_view);
        // Row 1 is the feature's on-off switch, and it is on by default.
        SwitchCompat on = (SwitchCompat) row(rows, 1).findViewById(R.id.settingcheckbox);
        assertTrue(on.isChecked());
        on.setChecked(false);
        Activity pin = openLock();
        // Switched off, the lock screen does not open a camera at all.
        assertNull(CameraUtility.camera);
        wrongPins(pin, 3);
        assertEquals(0, photos().length);
    }
}
