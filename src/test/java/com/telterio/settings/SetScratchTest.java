package com.telterio.settings;

import static com.telterio.settings.SetTestSupport.*;
import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import static org.robolectric.Shadows.shadowOf;
import com.telterio.unlockedapp.DataBaseUnlockapp;
import com.telterio.unlockedapp.UnlockAppData;

@RunWith(RobolectricTestRunner.class)
public class SetScratchTest {
    @Test
    public void all() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        new DataBaseUnlockapp(app).Unlockapp_insertApp(new UnlockAppData(null, "Maps", "com.example.maps", 0));
        System.out.println("size " + new DataBaseUnlockapp(app).getAllunlockedapp().size());
        System.out.println("receivers " + shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.calc"))));
        System.out.println("pm receivers " + app.getPackageManager().queryBroadcastReceivers(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.calc")), 0));
        new com.callevex.pkginstaller.InstallReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.calc")));
        ShadowLooper.idleMainLooper();
        System.out.println("started " + shadowOf(app).getNextStartedActivity());
        System.out.println("size " + new DataBaseUnlockapp(app).getAllunlockedapp().size());
    }
}
