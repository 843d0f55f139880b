/*
 * Shared fixture for the video tests. reset gives clean storage and statics, video and hidden seed
 * original files with MediaStore rows or hidden copies with database rows, and the navigation
 * helpers open the Videos tab, follow started activities and click rows. The row, click and wait
 * helpers delegate to ImageVault, so image and video tests locate rows and wait on background work
 * the same way. A test calls reset first, then videosTab before albums or openAlbum, since both
 * read the fragment the tab creates.
 */
package com.telterio.Show_h_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.image.Image_Video_Copy;
import com.telterio.image.TabbarActivityMain;
import com.telterio.showhideimage.ImageVault;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Test fixture of the video vault: fresh external storage, a MediaStore the test fills, statics reset. */
final class VideoVault {
    /**
     * Static helpers only; no instances.
     */
    private VideoVault() {
    }

    /**
     * The album grid keeps the open album's name and original name in static fields; clearing them
     * keeps one test's album from leaking into the next.
     */
    static File reset() throws ReflectiveOperationException {
        File root = ImageVault.resetShared();
        Show_Hide_Video_Gridview.name = "";
        Show_Hide_Video_Gridview.folderorignalname = "";
        // The storage root is returned so tests can build expected original and hidden paths from
        // it.
        return root;
    }

    static Context context() {
        return ImageVault.context();
    }

    /** Writes a video file (its bytes name it) and lists it in the MediaStore under a bucket. */
    static File video(String path, long bucketId, String bucketName, long taken) throws Exception {
        // path is relative to the external storage root, for example "Movies/a.mp4".
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are "video " plus the relative path, so any copy can be traced by reading
            // it, e.g. "video Movies/a.mp4".
            out.write(("video " + path).getBytes(StandardCharsets.UTF_8));
        }
        // Only the columns the tests rely on are filled: the bucket groups videos into gallery
        // albums and the date taken orders them.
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
        // Every hidden seed is in bucket 5 "Movies" with date 0; album is the key stored with the
        // row, a name like "My Video" or a key like "42".
        File file = video(path, 5, "Movies", 0);
        new Image_Video_Copy().Hide_videoe(file.getPath(), context(), album);
        // The pause gives consecutive calls distinct hidden files.
        Thread.sleep(2); // hidden names are milliseconds
        return file;
    }

    /**
     * Returns the hide/unhide rows of type "video" filed under the given album key.
     */
    static ArrayList<HidendataStore> rows(String album) {
        return new Hide_and_Unhide_DB(context()).getAllapps_lock_unlock("video", album);
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The vault with its Videos tab chosen. */
    static TabbarActivityMain videosTab() {
        // setup runs the activity to resumed; tab 1 is Videos, and idling lets its fragment attach
        // so albums() can find it.
        TabbarActivityMain tabs = Robolectric.buildActivity(TabbarActivityMain.class).setup().get();
        ((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        return tabs;
    }

    static RecyclerView albums() {
        return Hide_video_AlbumActivity.hide_video_AlbumActivity.getView().findViewById(R.id.recyclerView);
    }

    /**
     * The row click starts Show_Hide_Video_Gridview, and follow builds it from that intent.
     */
    static Show_Hide_Video_Gridview openAlbum(int position) {
        clickRow(albums(), position);
        return follow(Show_Hide_Video_Gridview.class);
    }

    /** Builds the activity the app started last, which must be of the given class. */
    static <T extends Activity> T follow(Class<T> type) {
        // getNextStartedActivity consumes the intent, so each start can be followed only once; the
        // assertions fail the test if nothing or the wrong screen was started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the recorded intent keeps its extras, so the new screen shows the album or
        // video that was chosen.
        T activity = Robolectric.buildActivity(type, next).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    static View item(RecyclerView list, int position) {
        return ImageVault.item(list, position);
    }

    static void clickRow(RecyclerView list, int position) {
        ImageVault.click(list, position);
    }

    /**
     * Idling after the click lets work posted by the click run before the caller checks.
     */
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
        ImageVault.waitFor(done);
    }
}
