/*
 * Drives the advanced-lock screen through the LockDevice test helpers: it installs packages, opens
 * Installapplication from the home tile c1, and checks the rows, section headings, a lock switch
 * and pull-to-refresh. The first test checks the exact row order and that the installed Notes app
 * is left out. The second test only needs the expected rows to be present on a device without the
 * Play Store.
 */
package com.dalvanex.designdemo;

import static com.renbeza.serviceslock.LockDevice.*;
import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronia.gallerylock.ninexsoftech.R;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Advanced lock: the installer, store, settings, gallery, file-manager and chat apps. */
@RunWith(RobolectricTestRunner.class)
public class InstallapplicationTest {
    @Test
    public void tileListsTheAdvancedAppsLocksThemAndPullRefreshes() throws Exception {
        reset("1234");
        install("com.google.android.packageinstaller", "Package installer", false);
        install("com.android.vending", "Play Store", true);
        install("com.android.settings", "Settings", true);
        install("com.android.gallery3d", "Gallery", true);
        install("com.example.files", "File Manager", true);
        install("com.whatsapp", "WhatsApp", true);
        install("com.example.notes", "Notes", true);
        permit(true, true);
        Installapplication screen = fromTile(home(), R.id.c1, Installapplication.class);
        // The package installer is listed under the install_uninstall string, not under its own
        // label.
        assertEquals(Arrays.asList(screen.getString(R.string.install_uninstall), "Play Store", "Settings", "Gallery",
                "File Manager", "WhatsApp"), rows(screen));
        List<String> headings = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Heading rows hide c1, so a GONE c1 marks a divider, and its dividername text is
            // collected in order.
            if (list.getChildAt(i).findViewById(R.id.c1).getVisibility() == View.GONE) {
                headings.add(((TextView) list.getChildAt(i).findViewById(R.id.dividername)).getText().toString());
            }
        }
        assertEquals(Arrays.asList(screen.getString(R.string.Advanced), screen.getString(R.string.GalleryApps),
                screen.getString(R.string.chatapps)), headings);

        tapSwitch(screen, "Gallery");
        // A fresh adapter reads the same store, which shows that the switch tap saved the lock.
        assertTrue(new DataBaseAdapter(app()).islockapp("com.android.gallery3d"));

        WaveSwipeRefreshLayout swipe = screen.findViewById(R.id.main_swipe);
        // The layout needs a real size before it can track a drag, and 1080 by 1500 leaves room
        // for the pull.
        swipe.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        swipe.layout(0, 0, 1080, 1500);
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        // Fourteen moves, 80 px apart from y 160 to 1200, pull down about 1100 px from the press
        // at y 100.
        for (int y = 160; y <= 1200; y += 80) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 500, 1200, 0));
        // Half a second after release the refresh is running; three seconds later it has ended by
        // itself.
        pass(500);
        assertTrue(swipe.isRefreshing());
        pass(3000);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void listsTheAppsOnADeviceWithoutThePlayStore() throws Exception {
        reset("1234");
        install("com.google.android.packageinstaller", "Package installer", false);
        install("com.android.settings", "Settings", true);
        install("com.whatsapp", "WhatsApp", true);
        permit(true, true);
        Installapplication screen = fromTile(home(), R.id.c1, Installapplication.class);
        assertTrue(rows(screen).containsAll(Arrays.asList(screen.getString(R.string.install_uninstall), "Settings", "WhatsApp")));
    }
}
