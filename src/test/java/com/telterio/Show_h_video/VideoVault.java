package com.telterio.Show_h_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.Copydilog;
import com.telterio.dilog.Unhide_progressdilog;
import com.telterio.image.Copy_in_vid_Service;
import com.telterio.image.Image_Video_Copy;
import com.telterio.image.TabbarActivityMain;
import com.telterio.image.UNhide_servics;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

/** Test fixture of the video vault: fresh external storage, a MediaStore the test fills, statics reset. */
final class VideoVault {
    private VideoVault() {
    }

    static File reset() throws ReflectiveOperationException {
        File root = Environment.getExternalStorageDirectory();
        // On a device DCIM, Movies... are folders of the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
        Utility.pathdata = root.toString();
        Utility.sharepath = root + "/Android/data/com.zalronia.gallerylock.ninexsoftech/cache";
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // FileProvider keeps the roots it resolved in a static map; each test has a new storage root.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The dashboard (MainActivity) measures the screen before the vault opens.
        DisplayMetrics screen = context().getResources().getDisplayMetrics();
        MainActivity.width = screen.widthPixels;
        MainActivity.height = screen.heightPixels;
        Show_Hide_Video_Gridview.name = "";
        Show_Hide_Video_Gridview.folderorignalname = "";
        Copy_in_vid_Service.filecopycount = 0;
        UNhide_servics.filecopycount = 0;
        Copydilog.onbackpresshandal = true;
        Unhide_progressdilog.onbackpresshandal = true;
        Unhide_progressdilog.handeldismis = true;
        return root;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Writes a video file (its bytes name it) and lists it in the MediaStore under a bucket. */
    static File video(String path, long bucketId, String bucketName, long taken) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("video " + path).getBytes(StandardCharsets.UTF_8));
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, file.getPath());
        row.put(MediaStore.Video.Media.BUCKET_ID, bucketId);
        row.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, bucketName);
        row.put(MediaStore.Video.Media.DATE_TAKEN, taken);
        context().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    /** A video already hidden in an album by the vault's own copier. */
    static File hidden(String path, String album) throws Exception {
        File file = video(path, 5, "Movies", 0);
        new Image_Video_Copy().Hide_videoe(file.getPath(), context(), album);
        Thread.sleep(2); // hidden names are milliseconds
        return file;
    }

    static ArrayList<HidendataStore> rows(String album) {
        return new Hide_and_Unhide_DB(context()).getAllapps_lock_unlock("video", album);
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The vault with its Videos tab chosen. */
    static TabbarActivityMain videosTab() {
        TabbarActivityMain tabs = Robolectric.buildActivity(TabbarActivityMain.class).setup().get();
        ((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        return tabs;
    }

    static RecyclerView albums() {
        return Hide_video_AlbumActivity.hide_video_AlbumActivity.getView().findViewById(R.id.recyclerView);
    }

    static Show_Hide_Video_Gridview openAlbum(int position) {
        clickRow(albums(), position);
        return follow(Show_Hide_Video_Gridview.class);
    }

    /** Builds the activity the app started last, which must be of the given class. */
    static <T extends Activity> T follow(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    static View item(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static void clickRow(RecyclerView list, int position) {
        item(list, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String string(int id) {
        return context().getString(id);
    }

    /** Runs the main looper until the background work the screens started has finished. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long wall = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < wall);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
