/*
 * Tests the home dashboard MainActivity and the screens it opens: tiles, drawer items, the "more"
 * popup, the rate prompt, the update banner and forced-update dialog, ad removal and the app
 * list's search bar. setUp stores a password and an email, so the lock counts as set up. Tiles and
 * drawer items start their screens from a Timer thread, so tests poll for the started intent
 * instead of reading it at once. Some tests first run LoginScreen and Changepincode, because those
 * screens store state that the dashboard or an ad display later acts on.
 */
package com.dalvanex.designdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;

import com.callevex.lockscre.Changepincode;
import com.google.android.material.navigation.NavigationView;
import com.jalrera.com.FulladdDisplay;
import com.jalrera.com.Startapp_add;
import com.telterio.loginscreen.LoginScreen;
import com.mivino.IntruderSelfe.PhotoListActivity;
import com.mivino.appiconchange.AppIconChange;
import com.renbeza.fakecover.FakeCoverMain;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.ForseUdateDialog;
import com.telterio.dilog.Upgrade_Prinum_Dialog;
import com.telterio.image.TabbarActivityMain;
import com.telterio.lockedapps.LockedApplication;
import com.telterio.settings.LauncherHide;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.Saveboolean;
import com.telterio.settings.Settings;
import com.telterio.theam.Theamemain;
import com.telterio.unlockedapp.UnlockedApplication;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import recyleview.RecyleviewActivityMain;
import valmevel.androidL.dialog.RatePoup;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Utility.pathdata is pointed at the simulated external storage root before any screen is
        // built.
        Utility.pathdata = Environment.getExternalStorageDirectory().toString();
        // commit writes synchronously, so the password and email are stored before MainActivity
        // reads them during setup.
        context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).edit()
                .putString("PASSWORD", "2580").putString("EMAIL_ID", "owner@example.com").commit();
    }

    private MainActivity home() {
        // setup takes the activity through create, start, resume and visible, so its views and
        // click handlers are in place.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The tiles and drawer items start their screens from a Timer thread: waits for the start. */
    private static Intent started(Activity activity) throws InterruptedException {
        // There are up to 100 rounds of about 10 ms each. The real sleep lets the Timer thread
        // run, and idling the main looper runs whatever that thread posted. After about a second
        // with no start, null is returned.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static String startedClass(Activity activity) throws InterruptedException {
        Intent intent = started(activity);
        // Returning null instead of dereferencing lets assertEquals report a missing start as a
        // plain mismatch.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        MainActivity home = home();
        // tiles and screens are parallel arrays, so tile i must open screens[i]. Each check takes
        // one intent, so an earlier tile's start cannot be mistaken for a later one.
        int[] tiles = {R.id.c1, R.id.c2, R.id.c3, R.id.c4, R.id.c5, R.id.c6, R.id.c7, R.id.c8, R.id.c9, R.id.c10};
        Class<?>[] screens = {Installapplication.class, TabbarActivityMain.class, PhotoListActivity.class,
                Theamemain.class, AppIconChange.class, UnlockedApplication.class, RecyleviewActivityMain.class,
                Settings.class, LauncherHide.class, FakeCoverMain.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals("tile " + (i + 1), screens[i].getName(), startedClass(home));
        }
        // The label of tile c7 must read the Recycle_Bin string.
        TextView binLabel = home.findViewById(R.id.c7).findViewById(R.id.abouttext);
        assertEquals(context.getString(R.string.Recycle_Bin), binLabel.getText().toString());
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        MainActivity home = home();
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        // No drawer item may carry the Uninstaller title.
        for (int i = 0; i < drawer.getMenu().size(); i++) {
            assertFalse(context.getString(R.string.Uninstaller).contentEquals(drawer.getMenu().getItem(i).getTitle()));
        }
        // titles and screens are parallel arrays, in the same way as the tiles above. The title
        // doubles as the failure message.
        int[] titles = {R.string.action_settings, R.string.antilostguide_V, R.string.Uapp, R.string.Lapp,
                R.string.privantuninstaller, R.string.Icon_Hide, R.string.induderselfr};
        Class<?>[] screens = {Settings.class, MustReadActivity.class, UnlockedApplication.class,
                LockedApplication.class, Theamemain.class, LauncherHide.class, PhotoListActivity.class};
        for (int i = 0; i < titles.length; i++) {
            select(drawer, titles[i]);
            assertEquals(context.getString(titles[i]), screens[i].getName(), startedClass(home));
        }
        select(drawer, R.string.rate);
        // Rate must open the market details URI for this app's own package.
        assertEquals("market://details?id=" + context.getPackageName(), started(home).getDataString());
        select(drawer, R.string.moreapps);
        assertTrue(started(home).getDataString().startsWith("market://search?q="));
        select(drawer, R.string.share);
        // Share is started as an intent that wraps, under EXTRA_INTENT, an ACTION_SEND whose text
        // contains the package name.
        Intent share = started(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(context.getPackageName()));
    }

    private static void select(NavigationView drawer, int title) {
        String text = drawer.getContext().getString(title);
        for (int i = 0; i < drawer.getMenu().size(); i++) {
            MenuItem item = drawer.getMenu().getItem(i);
            if (text.contentEquals(item.getTitle())) {
                // performIdentifierAction runs the item's action as a tap would. Items are found
                // by title, and a title that matches no item fails the test at the throw below.
                drawer.getMenu().performIdentifierAction(item.getItemId(), 0);
                return;
            }
        }
        throw new AssertionError("no drawer item " + text);
    }

    @Test
    public void lockedAppCounterAndTheMorePopup() throws Exception {
        // One locked app is inserted before the dashboard is built, so the counter reads " :1",
        // leading space and colon included.
        new DataBaseAdapter(context).insertApp("Mail", "org.example.mail", 1);
        MainActivity home = home();
        assertEquals(" :1", ((TextView) home.findViewById(R.id.numberoflockapp)).getText().toString());

        home.findViewById(R.id.btn_more).performClick();
        // Idling runs the work the button posted, so the popup background is shown by the time it
        // is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, home.findViewById(R.id.pop_background).getVisibility());
        home.findViewById(R.id.contusly).performClick();
        Intent feedback = started(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        // The contact item also hides the popup, and it sets INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.pop_background).getVisibility());
        home.findViewById(R.id.rately).performClick();
        assertEquals("market://details?id=" + context.getPackageName(), started(home).getDataString());
        home.findViewById(R.id.likelay).performClick();
        assertTrue(started(home).getDataString().startsWith("https://www.facebook.com/sharer/"));
    }

    @Test
    public void ratePromptComesOnItsCount() {
        // Worked count: with "DILOG" stored false and a count of 4, the first dashboard raises the
        // count to 5 and shows no dialog. The second, at 5, shows RatePoup and resets the count to
        // 0.
        Saveboolean.savebooleandata(context, "DILOG", false);
        Saveboolean.Save_rate_Count(context, 4);
        home();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(5, Saveboolean.get_rate_count(context));
        home();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatePoup);
        assertEquals(0, Saveboolean.get_rate_count(context));
    }

    @Test
    public void updateBannerFollowsTheAdConfig() throws Exception {
        // assets/add.txt names this version: no banner.
        MainActivity home = home();
        assertEquals(View.GONE, home.findViewById(R.id.updatelayout).getVisibility());

        // With a stored ad config whose "U" is 44 and "FU" is "No", a newly built dashboard shows
        // the update banner but no ForseUdateDialog. The banner's button then opens the market
        // page.
        Saveboolean.Save_AdsJson(context, new JSONObject().put("F", "AB").put("N", "NAB").put("U", 44).put("FU", "No"));
        home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.updatelayout).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ForseUdateDialog);
        home.findViewById(R.id.updatebutton).performClick();
        assertEquals("market://details?id=" + context.getPackageName(), started(home).getDataString());
    }

    @Test
    public void forcedUpdateComesFromTheFirebaseConfigReadByTheLockScreen() throws Exception {
        // A temporary database file holds an "Ads" array with one config whose "FU" is "Yes". The
        // system property set next points the lock screen's database read at this file.
        File database = File.createTempFile("firebase", ".json");
        try (FileWriter out = new FileWriter(database)) {
            out.write("{\"Ads\":[{\"F\":\"AB\",\"N\":\"NAB\",\"U\":44,\"FU\":\"Yes\"}]}");
        }
        System.setProperty("firebase.database.file", database.getPath());
        try {
            LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
            Intent lock = shadowOf(login).getNextStartedActivity();
            // LoginScreen starts Changepincode. Building that screen with the intent and idling
            // lets it read the config and keep it. The finally block clears the property and
            // deletes the file even if a build throws.
            Robolectric.buildActivity(Changepincode.class, lock).setup();
            ShadowLooper.idleMainLooper();
        } finally {
            System.clearProperty("firebase.database.file");
            database.delete();
        }
        // A dashboard built afterwards, with no database file, still shows the forced-update
        // dialog. So the config the lock screen read outlives that screen.
        home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ForseUdateDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void removeAdsGoesToBillingWhichAnswersUnpaid() throws Exception {
        MainActivity home = home();
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        assertTrue(drawer.getMenu().findItem(R.id.adremove).isVisible());
        select(drawer, R.string.Noads);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Upgrade_Prinum_Dialog);
        // textView3 in the upgrade dialog goes to billing, which answers unpaid here. The dialog
        // closes, get_IsAds stays false, and the header's removeadd view stays visible.
        dialog.findViewById(R.id.textView3).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(Saveboolean.get_IsAds(context));
        assertEquals(View.VISIBLE, drawer.getHeaderView(0).findViewById(R.id.removeadd).getVisibility());

        // A full-screen ad requested from the application context starts no activity from the
        // dashboard.
        MainActivity.full_add(context);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(home).getNextStartedActivity());

        // When a full-screen ad is due, the lock screen opens FulladdDisplay, which closes on no fill.
        Startapp_add.saveLastFullAdsTime(context, 1);
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        Changepincode lock = Robolectric.buildActivity(Changepincode.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Storing 1 as the last full-ad time is what makes the ad due when the lock screen is
        // built.
        Intent ad = shadowOf(lock).getNextStartedActivity();
        assertEquals(FulladdDisplay.class.getName(), ad.getComponent().getClassName());
        FulladdDisplay display = Robolectric.buildActivity(FulladdDisplay.class, ad).setup().get();
        // Idling lets the ad request's no-fill answer arrive, and the display then finishes
        // itself.
        ShadowLooper.idleMainLooper();
        assertTrue(display.isFinishing());
    }

    @Test
    public void searchBarOpensAndClosesWithACircularReveal() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.c1).performClick();
        // The intent started by tile c1 is used to build Installapplication, so the list screen is
        // reached as a user reaches it.
        Installapplication apps = Robolectric.buildActivity(Installapplication.class, started(home)).setup().get();
        View bar = apps.findViewById(R.id.linearLayout_search);
        // clickMenuItem returns true when the search item is handled. The bar is visible at once,
        // and one simulated second lets the reveal animation end before the back button is tapped.
        assertTrue(shadowOf(apps).clickMenuItem(R.id.serchview));
        assertEquals(View.VISIBLE, bar.getVisibility());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        apps.findViewById(R.id.image_search_back).performClick();
        // One more simulated second lets the closing animation finish. Only then is the bar
        // INVISIBLE, not GONE.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }
}
