package com.telterio.sharedp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.allarrylist.Utility;
import com.telterio.image.Image_Video_Copy;
import com.telterio.otherfiles.OtherFilesTest;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.showhideimage.FakeMediaStore;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TimeAlarmTest {

    @Before
    public void setUp() {
        Utility.pathdata = Environment.getExternalStorageDirectory().toString();
        Utility.sharepath = Utility.pathdata + "/Android/data/com.zalronia.gallerylock.ninexsoftech/cache";
        MainActivity.width = 1080;
        FakeMediaStore.register();
    }

    @Test
    public void sharedCopiesAreClearedAnHourAfterSharing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File doc = OtherFilesTest.write("Documents/contract.pdf", "contract");
        new Image_Video_Copy().Hide_OtherFiles(doc.getPath(), context, "Private files");
        Intent album = new Intent(context, Show_Hide_OthersFiles_Gridview.class)
                .putExtra("FOLDERNAME", "Private files").putExtra("FOLDERORIGNALNAME", "Private files");
        Show_Hide_OthersFiles_Gridview grid = Robolectric.buildActivity(Show_Hide_OthersFiles_Gridview.class, album).setup().get();

        OtherFilesTest.item((RecyclerView) grid.findViewById(R.id.recyclerView), 0).performLongClick();
        long sharedAt = System.currentTimeMillis();
        grid.findViewById(R.id.sharebtn).performClick();
        OtherFilesTest.waitFor(() -> shadowOf(grid).peekNextStartedActivity() != null);

        Intent share = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uris.get(0).getScheme());
        assertEquals("contract", new String(context.getContentResolver().openInputStream(uris.get(0)).readAllBytes()));
        File cache = new File(Utility.sharepath, ".Imageshare");
        assertTrue(new File(cache, ".contract.pdf").exists());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm clear = alarms.peekNextScheduledAlarm();
        assertTrue(Math.abs(clear.getTriggerAtMs() - sharedAt - 3600 * 1000) < 60 * 1000);
        alarms.fireAlarm(clear);
        ShadowLooper.idleMainLooper();
        assertFalse(cache.exists());
    }
}
