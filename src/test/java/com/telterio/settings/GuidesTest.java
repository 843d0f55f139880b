/*
 * Checks that the main screen's navigation drawer starts the settings screen and the guide page,
 * and that the guide shows the anti-lost guide text. setUp saves PIN 1234 and builds MainActivity,
 * whose drawer the test reuses.
 */
package com.telterio.settings;

import static com.telterio.settings.SetTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalvanex.designdemo.MainActivity;
import com.google.android.material.navigation.NavigationView;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide page, and the drawer entries that lead to the settings area. */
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
        // performIdentifierAction runs an item's action as a tap would, without opening the
        // drawer.
        drawer.getMenu().performIdentifierAction(R.id.nav_action_settings, 0);
        next(main, Settings.class);
        // Both starts come from main; next skips intents up to the expected screen, so the
        // settings start is consumed before the guide start is looked for.
        drawer.getMenu().performIdentifierAction(R.id.nav_antilostguide_v, 0);
        MustReadActivity guide = next(main, MustReadActivity.class);
        assertEquals(guide.getString(R.string.antilost_guide_text),
                ((TextView) guide.findViewById(R.id.guidetext)).getText().toString());
    }
}
