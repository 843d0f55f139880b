/*
 * Follows the two ways pictures enter the hidden "My Image" album: picking them through the device
 * album and picture pickers, and taking a new photo with the camera. ImageVault is reset before
 * each test and makes the picture files with a bucket id and name, so pictures sharing an id form
 * one device album. Each test then checks three outcomes: the original file is gone,
 * Hide_and_Unhide_DB holds a row pointing at the hidden copy, and the MediaStore or the album grid
 * shows the new count.
 */
package com.telterio.showhideimage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.dilog.Copydilog;
import com.telterio.image.All_Album_Image;
import com.telterio.image.Gallery_image;
import com.telterio.image.Show_All_Album_Image;
import com.telterio.image.TabbarActivityMain;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HideImagesTest {

    @Before
    public void setUp() throws Exception {
        ImageVault.reset();
    }

    @Test
    public void picturesPickedFromAGalleryAlbumAreHiddenInTheAlbum() throws Exception {
        File a = ImageVault.photo("DCIM/Camera/a.jpg", 11, "Camera");
        File b = ImageVault.photo("DCIM/Camera/b.jpg", 11, "Camera");
        File c = ImageVault.photo("Pictures/c.jpg", 22, "Pictures");
        // Kept so the hidden copy of a can be compared byte for byte with the original.
        byte[] aBytes = FileUtils.readFileToByteArray(a);

        // Album 0 of the vault opens its grid. The add button reveals the choice layout, where the
        // animation view opens the device gallery picker.
        TabbarActivityMain tabs = Robolectric.buildActivity(TabbarActivityMain.class).setup().get();
        RecyclerView albums = tabs.findViewById(R.id.recyclerView);
        ImageVault.click(albums, 0);
        Show_Hide_image_Gridview grid = Robolectric.buildActivity(Show_Hide_image_Gridview.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();

        grid.findViewById(R.id.addbutton_new).performClick();
        grid.findViewById(R.id.choiseoptionlayout).findViewById(R.id.animation).performClick();
        Intent gallery = shadowOf(grid).getNextStartedActivity();
        assertEquals(All_Album_Image.class.getName(), gallery.getComponent().getClassName());
        All_Album_Image deviceAlbums = Robolectric.buildActivity(All_Album_Image.class, gallery).setup().get();
        RecyclerView bucketList = deviceAlbums.findViewById(R.id.recyclerView);
        // Two device albums: id 11 holds a and b, id 22 holds c.
        assertEquals(2, bucketList.getAdapter().getItemCount());

        ImageVault.click(bucketList, 0);
        Show_All_Album_Image pictures = Robolectric.buildActivity(Show_All_Album_Image.class,
                shadowOf(deviceAlbums).getNextStartedActivity()).setup().get();
        RecyclerView pictureList = pictures.findViewById(R.id.recyclerView);
        assertEquals(2, pictureList.getAdapter().getItemCount());
        // A long press previews picture 1 full screen, with IM_PO carrying its position. Ticking
        // it there and going back selects it, and a plain tap then adds picture 0, giving 2
        // selected.
        ImageVault.item(pictureList, 1).performLongClick();
        Intent preview = shadowOf(pictures).getNextStartedActivity();
        assertEquals(1, preview.getIntExtra("IM_PO", -1));
        Gallery_image full = Robolectric.buildActivity(Gallery_image.class, preview).setup().get();
        full.findViewById(R.id.selected_tick).performClick();
        full.findViewById(R.id.backbutton).performClick();
        ImageVault.click(pictureList, 0);
        assertEquals(2, pictures.mAdapter.getSelectedItemCount());
        ((Button) pictures.findViewById(R.id.addbuton)).performClick();
        // Hiding runs in the background behind Copydilog. The wait ends once its handeldismis flag
        // is false.
        ImageVault.waitFor(() -> !Copydilog.handeldismis);

        // Only the picked Camera album files move; c in the other album stays.
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(c.exists());
        ArrayList<HidendataStore> hidden = new Hide_and_Unhide_DB(pictures).getAllapps_lock_unlock("image", "My Image");
        assertEquals(2, hidden.size());
        for (HidendataStore row : hidden) {
            // Each hidden copy sits under .Ninex Gallery/.Image/, and a's copy keeps a's exact
            // bytes.
            assertTrue(row.getHiden_folder_path().contains(".Ninex Gallery/.Image/"));
            if (row.getImage_orignal_path().equals(a.getPath())) {
                assertArrayEquals(aBytes, FileUtils.readFileToByteArray(new File(row.getHiden_folder_path())));
            }
        }
        // The hidden pictures' MediaStore rows are removed too, leaving only c.
        try (Cursor left = pictures.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null)) {
            assertEquals(1, left.getCount());
        }

        ShadowDialog.getLatestDialog().findViewById(R.id.canceltext).performClick(); // "Done"
        assertTrue(grid.isFinishing()); // the album grid the pictures were added from gives way to the new one
        // The new grid is started from the picker and, once the looper runs, lists the 2 hidden
        // pictures.
        Show_Hide_image_Gridview after = Robolectric.buildActivity(Show_Hide_image_Gridview.class,
                shadowOf(pictures).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((RecyclerView) after.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * Select-all is tapped on two pickers in a row. The second visit checks that anything left by
     * the first picker does not change what the first tap does on the next.
     */
    @Test
    public void selectAllOnTheNextPickerSelectsEveryPictureAtTheFirstTap() throws Exception {
        ImageVault.photo("DCIM/Camera/a.jpg", 11, "Camera");
        for (int visit = 0; visit < 2; visit++) {
            All_Album_Image deviceAlbums = Robolectric.buildActivity(All_Album_Image.class).setup().get();
            ImageVault.click(deviceAlbums.findViewById(R.id.recyclerView), 0);
            Show_All_Album_Image pictures = Robolectric.buildActivity(Show_All_Album_Image.class,
                    shadowOf(deviceAlbums).getNextStartedActivity()).setup().get();
            pictures.findViewById(R.id.chakebutton).performClick();
            assertEquals(1, pictures.mAdapter.getSelectedItemCount());
        }
    }

    @Test
    public void aPhotoTakenWithTheCameraIsHiddenInTheAlbum() throws Exception {
        // DCIM/Camera must exist, since the shot file is created there and exactly one file is
        // expected in it.
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        // The grid is opened directly on "My Image" through its folder extras, without going
        // through the vault list.
        Intent open = new Intent(ImageVault.context(), Show_Hide_image_Gridview.class)
                .putExtra("FOLDERNAME", "My Image").putExtra("FOLDERORIGNALNAME", "My Image");
        ActivityController<Show_Hide_image_Gridview> controller =
                Robolectric.buildActivity(Show_Hide_image_Gridview.class, open).setup();
        Show_Hide_image_Gridview grid = controller.get();

        grid.findViewById(R.id.addbutton_new).performClick();
        // animation2 is the camera choice. It must request ACTION_IMAGE_CAPTURE for a result, with
        // a content URI as EXTRA_OUTPUT.
        grid.findViewById(R.id.choiseoptionlayout).findViewById(R.id.animation2).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The camera app writes the picture where the provider's URI points (root "external_files").
        File shot = new File(Environment.getExternalStorageDirectory(), output.getPath().replace("/external_files/", ""));
        // The single file in DCIM/Camera must be the URI's target; the test writes text into it as
        // a camera app would.
        File[] taken = camera.listFiles();
        assertEquals(1, taken.length);
        assertEquals(taken[0].getCanonicalPath(), shot.getCanonicalPath());
        FileUtils.writeStringToFile(shot, "camera shot", StandardCharsets.UTF_8);

        // On RESULT_OK the grid hides the shot: the original is deleted, one row records its path,
        // the hidden copy holds the written text, and the grid shows 1 item.
        shadowOf(grid).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();

        assertFalse(taken[0].exists());
        ArrayList<HidendataStore> hidden = new Hide_and_Unhide_DB(grid).getAllapps_lock_unlock("image", "My Image");
        assertEquals(1, hidden.size());
        assertEquals(taken[0].getPath(), hidden.get(0).getImage_orignal_path());
        assertEquals("camera shot", FileUtils.readFileToString(new File(hidden.get(0).getHiden_folder_path()), StandardCharsets.UTF_8));
        assertEquals(1, ((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
