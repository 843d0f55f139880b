package com.telterio.showhideimage;

import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.Copydilog;
import com.telterio.dilog.Unhide_progressdilog;
import com.telterio.image.Copy_in_vid_Service;
import com.telterio.image.Image_Video_Copy;
import com.telterio.image.UNhide_servics;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Test fixture of the image vault: a fresh external storage root, a MediaStore filled by the test,
 * and the vault's static state reset.
 */
public final class ImageVault {

    private ImageVault() {
    }

    public static File reset() throws ReflectiveOperationException {
        File root = resetShared();
        Show_Hide_image_Gridview.show_Hide_image_Gridview = null;
        Show_Hide_image_Gridview.name = "";
        Show_Hide_image_Gridview.folderorignalname = "";
        return root;
    }

    /**
     * What the image and video vault fixtures both reset: the storage root, the MediaStore, the
     * FileProvider roots, the screen size and the copiers' and dialogs' statics.
     */
    public static File resetShared() throws ReflectiveOperationException {
        File root = Environment.getExternalStorageDirectory();
        // On a device DCIM, Pictures, Movies... are folders of the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
        Utility.pathdata = root.toString();
        Utility.sharepath = root + "/Android/data/com.zalronia.gallerylock.ninexsoftech/cache";
        FakeMediaStore.register();
        // FileProvider keeps the roots it resolved in a static map; each test has a new storage root.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The dashboard (MainActivity) measures the screen before any vault screen opens.
        DisplayMetrics screen = context().getResources().getDisplayMetrics();
        MainActivity.width = screen.widthPixels;
        MainActivity.height = screen.heightPixels;
        Copy_in_vid_Service.filecopycount = 0;
        UNhide_servics.filecopycount = 0;
        Copydilog.onbackpresshandal = true;
        Unhide_progressdilog.onbackpresshandal = true;
        Unhide_progressdilog.handeldismis = true;
        return root;
    }

    /** Writes a picture file (its bytes name it) and lists it in the MediaStore under a bucket. */
    public static File photo(String path, long bucketId, String bucketName) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("picture " + path).getBytes(StandardCharsets.UTF_8));
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getPath());
        row.put(MediaStore.Images.Media.BUCKET_ID, bucketId);
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucketName);
        row.put(MediaStore.Images.Media.DATE_TAKEN, file.getName().hashCode());
        context().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    /** A picture already hidden in an album by the vault's own copier. */
    public static File hidden(String path, String album) throws Exception {
        File file = photo(path, 11, "Camera");
        new Image_Video_Copy().Hide_Image(file.getPath(), context(), album);
        Thread.sleep(2); // hidden names are milliseconds
        return file;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static View item(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    public static void click(RecyclerView list, int position) {
        item(list, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the background work the screens started has finished. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        long wall = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < wall);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
