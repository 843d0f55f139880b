/*
 * Checks that the home screen's picture total and hidden count follow what is hidden, and that its
 * vault tile opens the album list. setUp resets ImageVault and, before any activity starts, writes
 * a PIN and e-mail address into the SplashScreen_sportGuru preferences.
 */
package com.telterio.showhideimage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.image.Image_Video_Copy;
import com.telterio.image.TabbarActivityMain;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class All_image_video_numberTest {

    @Before
    public void setUp() throws Exception {
        ImageVault.reset();
        ImageVault.context().getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).edit()
                .putString("PASSWORD", "2580").putString("EMAIL_ID", "owner@example.com").commit();
    }

    private static String text(MainActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardCountsFollowWhatIsHiddenAndItsTileOpensTheVault() throws Exception {
        // One hidden picture plus two on the device gives a total of 3 and a hidden count of "
        // :1". The total includes hidden pictures, since hiding c later leaves it at 3.
        ImageVault.hidden("DCIM/Camera/a.jpg", "My Image");
        ImageVault.photo("DCIM/Camera/b.jpg", 11, "Camera");
        File c = ImageVault.photo("DCIM/Camera/c.jpg", 11, "Camera");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        assertEquals("3", text(home, R.id.numberofimage));
        assertEquals(" :1", text(home, R.id.numberoflockimage));

        // The tile starts its activity off the main thread, so the looper is polled for up to 100
        // × 10 ms = 1 s until an intent appears.
        home.findViewById(R.id.c2).performClick();
        Intent vault = null;
        for (int i = 0; i < 100 && vault == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            vault = shadowOf(home).getNextStartedActivity();
        }
        TabbarActivityMain tabs = Robolectric.buildActivity(TabbarActivityMain.class, vault).setup().get();
        RecyclerView albums = tabs.findViewById(R.id.recyclerView);
        assertEquals("My Image\n1", ((TextView) ImageVault.item(albums, 0)
                .findViewById(R.id.list_gallery_album_tv_albumname)).getText().toString());

        // c is hidden directly, then pause/resume checks that the counts are recomputed on resume:
        // the total stays 3 and the hidden count rises to 2.
        new Image_Video_Copy().Hide_Image(c.getPath(), tabs, "My Image");
        controller.pause().resume();
        assertEquals("3", text(home, R.id.numberofimage));
        assertEquals(" :2", text(home, R.id.numberoflockimage));
    }
}
