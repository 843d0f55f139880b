package com.telterio.settings;

import static com.telterio.settings.SetTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.dalvanex.designdemo.MainActivity;
import com.google.android.material.navigation.NavigationView;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

/** The guide and policy pages, and the drawer entries that lead to the settings area. */
@RunWith(RobolectricTestRunner.class)
public class GuidesTest {
    private NavigationView drawer;
    private MainActivity main;

    @Before
    public void setUp() {
        lockSaved("1234");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = main.findViewById(R.id.navigation_view);
    }

    @Test
    public void drawerOpensSettingsAndTheGuide() {
        drawer.getMenu().performIdentifierAction(R.id.nav_action_settings, 0);
        next(main, Settings.class);
        drawer.getMenu().performIdentifierAction(R.id.nav_antilostguide_v, 0);
        MustReadActivity guide = next(main, MustReadActivity.class);
        assertEquals(guide.getString(R.string.antilost_guide_text),
                ((TextView) guide.findViewById(R.id.guidetext)).getText().toString());
    }

    @Test
    public void privacyPolicyShowsItsPage() throws Exception {
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        WebView page = policy.findViewById(R.id.ppolicy);
        assertEquals("file:///android_asset/playslidePrivacyPolicy.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream in = policy.getAssets().open("playslidePrivacyPolicy.html")) {
            assertTrue(new Scanner(in).useDelimiter("\\A").next().contains("Privacy Policy"));
        }
    }
}
