/*
 * Exercises the full-screen viewer of hidden photos in the "My Image" album. Each test hides three
 * camera photos through ImageVault, opens the album grid, taps one photo and builds the viewer
 * from the intent the grid starts. The viewer's buttons then unhide a photo (to its original
 * folder or to a Gallery Vault folder in external storage), move it to the recycle bin, run a
 * slideshow, show details or share a copy. Results are checked on disk, in the rows
 * Hide_and_Unhide_DB returns, and in the viewer's pager and counter.
 */
package com.renbeza.galleryview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.androidtutorialpoint.imageview.PhotoView;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.SlideShowDilog;
import com.telterio.showhideimage.ImageVault;
import com.telterio.showhideimage.Show_Hide_image_Gridview;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import recyleview.RecyleViewDataBase;

@RunWith(RobolectricTestRunner.class)
public class GalleryExampleTest {
    /**
     * The files ImageVault.hidden returns; the tests expect a photo restored to this path to hold
     * "picture " plus its relative path.
     */
    private File[] photos;
    /**
     * The album's rows as read right after hiding; the tests pair row i with photo i, so a row's
     * hidden path is where that photo is kept.
     */
    private ArrayList<HidendataStore> rows;

    @Before
    public void setUp() throws Exception {
        ImageVault.reset();
        photos = new File[]{ImageVault.hidden("DCIM/Camera/p0.jpg", "My Image"),
                ImageVault.hidden("DCIM/Camera/p1.jpg", "My Image"),
                ImageVault.hidden("DCIM/Camera/p2.jpg", "My Image")};
        rows = new Hide_and_Unhide_DB(ImageVault.context()).getAllapps_lock_unlock("image", "My Image");
    }

    @After
    public void tearDown() {
        // The slideshow is stopped through a static call, so one started by a test cannot keep
        // turning pages into the next.
        SlideShowDilog.stop_slideshow();
    }

    /** Opens the album grid and taps the photo at position. */
    private GalleryExample view(int position) {
        Intent open = new Intent(ImageVault.context(), Show_Hide_image_Gridview.class)
                .putExtra("FOLDERNAME", "My Image").putExtra("FOLDERORIGNALNAME", "My Image");
        Show_Hide_image_Gridview grid = Robolectric.buildActivity(Show_Hide_image_Gridview.class, open).setup().get();
        ImageVault.click(grid.findViewById(R.id.recyclerView), position);
        Intent viewer = shadowOf(grid).getNextStartedActivity();
        // The grid finishes itself once it has started the viewer.
        assertTrue(grid.isFinishing());
        return Robolectric.buildActivity(GalleryExample.class, viewer).setup().get();
    }

    private static String counter(GalleryExample viewer) {
        // The text reads "current/total" with a 1-based current page, e.g. "2/3" on pager item 1
        // of three photos.
        return ((TextView) viewer.findViewById(R.id.totalnumberofimage)).getText().toString();
    }

    private static String read(File file) throws Exception {
        return FileUtils.readFileToString(file, StandardCharsets.UTF_8);
    }

    @Test
    public void opensAtTheTappedPhotoSwipesAndUnhidesItToItsPlace() throws Exception {
        GalleryExample viewer = view(1);
        HackyViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", counter(viewer));
        assertTrue(ViewPagerAdapter.imgflag instanceof PhotoView);
        pager.setCurrentItem(2);
        assertEquals("3/3", counter(viewer));
        pager.setCurrentItem(1);

        viewer.findViewById(R.id.unhidetext).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The unhide dialog names the original location, the path photos[1] was hidden from.
        assertEquals(photos[1].getPath(), ((TextView) ask.findViewById(R.id.pathname)).getText().toString());
        // utext confirms; with no option picked, the photo goes back to its original folder.
        ask.findViewById(R.id.utext).performClick();

        // After unhiding, the original file is back with its content, the hidden copy is gone,
        // there is one row fewer (3 to 2), and the pager is expected on item 2.
        assertEquals("picture DCIM/Camera/p1.jpg", read(photos[1]));
        assertFalse(new File(rows.get(1).getHiden_folder_path()).exists());
        assertEquals(2, new Hide_and_Unhide_DB(viewer).getAllapps_lock_unlock("image", "My Image").size());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void unhideGoesToGalleryVaultWhenChosenOrWhenTheOriginalPlaceFails() throws Exception {
        File vault = new File(Environment.getExternalStorageDirectory(), "Gallery Vault");
        GalleryExample viewer = view(0);
        viewer.findViewById(R.id.savebtn).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // secondop picks the Gallery Vault folder instead of the original place before confirming.
        ask.findViewById(R.id.secondop).performClick();
        ask.findViewById(R.id.utext).performClick();
        assertEquals("picture DCIM/Camera/p0.jpg", read(new File(vault, "p0.jpg")));
        assertFalse(photos[0].exists());

        // The original folder's name is now taken by a file, so the copy back fails.
        File camera = photos[1].getParentFile();
        FileUtils.deleteDirectory(camera);
        FileUtils.writeStringToFile(camera, "not a folder", StandardCharsets.UTF_8);
        // This unhide runs with no option picked, so only the failed restore can send p1 to
        // Gallery Vault; its row is still removed, leaving 1 of the 3.
        viewer.findViewById(R.id.savebtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        assertEquals("picture DCIM/Camera/p1.jpg", read(new File(vault, "p1.jpg")));
        assertEquals(1, new Hide_and_Unhide_DB(viewer).getAllapps_lock_unlock("image", "My Image").size());
    }

    @Test
    public void unhideIntoGalleryVaultKeepsAFileOfTheSameName() throws Exception {
        File vault = new File(Environment.getExternalStorageDirectory(), "Gallery Vault");
        // A file already named p0.jpg in Gallery Vault is left as it is; the unhidden photo gets
        // the next free name, p0 (1).jpg.
        FileUtils.writeStringToFile(new File(vault, "p0.jpg"), "restored before", StandardCharsets.UTF_8);
        GalleryExample viewer = view(0);
        viewer.findViewById(R.id.savebtn).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.secondop).performClick();
        ask.findViewById(R.id.utext).performClick();
        assertEquals("restored before", read(new File(vault, "p0.jpg")));
        assertEquals("picture DCIM/Camera/p0.jpg", read(new File(vault, "p0 (1).jpg")));
    }

    @Test
    public void deletingMovesThePhotoToTheRecycleBin() throws Exception {
        GalleryExample viewer = view(2);
        viewer.findViewById(R.id.deletetext).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();

        // Deleting closes the viewer, drops the row (3 to 2) and records the photo in the
        // recycle-bin database, while its hidden file stays on disk.
        assertTrue(viewer.isFinishing());
        assertEquals(2, new Hide_and_Unhide_DB(viewer).getAllapps_lock_unlock("image", "My Image").size());
        boolean[] read = new boolean[1];
        // get_allImagePath fills the returned list in the background and reports through the
        // handler; the flag is set when the message arrives, and the list is read only after
        // waitFor sees it.
        ArrayList<String[]> bin = new RecyleViewDataBase(viewer).get_allImagePath("image",
                new Handler(Looper.getMainLooper(), message -> read[0] = true));
        ImageVault.waitFor(() -> read[0]);
        assertEquals(1, bin.size());
        // Each bin entry is a String[]: index 0 holds the hidden path, index 2 the original path.
        assertEquals(rows.get(2).getHiden_folder_path(), bin.get(0)[0]);
        assertEquals(photos[2].getPath(), bin.get(0)[2]);
        assertTrue(new File(rows.get(2).getHiden_folder_path()).exists());
    }

    @Test
    public void slideshowTurnsThePagesAndDetailsNameTheOriginal() throws Exception {
        GalleryExample viewer = view(0);
        HackyViewPager pager = viewer.findViewById(R.id.pager);
        viewer.findViewById(R.id.moreoption).performClick();
        // moreoption opens the menu; rately there shows the details dialog, whose name line gives
        // the original file name.
        viewer.findViewById(R.id.rately).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals(viewer.getString(R.string.Name_V) + " : p0.jpg",
                ((TextView) details.findViewById(R.id.name)).getText().toString());
        details.findViewById(R.id.ctext).performClick();

        // sharely starts the slideshow once utext confirms it; waitFor holds until the pager has
        // moved from item 0 to 1 by itself.
        viewer.findViewById(R.id.sharely).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        ImageVault.waitFor(() -> pager.getCurrentItem() == 1);
        assertEquals("2/3", counter(viewer));
    }

    @Test
    public void sharingSendsAContentUriOfACopy() throws Exception {
        GalleryExample viewer = view(1);
        viewer.findViewById(R.id.sharebtn).performClick();
        // Sharing starts ACTION_SEND directly, with EXTRA_STREAM as a FileProvider content URI.
        Intent send = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.zalronia.gallerylock.ninexsoftech.provider", stream.getAuthority());
        File copy = new File(Utility.sharepath + "/.Imageshare/.shareamage.png");
        // The URI path is "/external_files/" plus the copy's path relative to external storage;
        // substring(length + 1) drops the root and its slash, so
        // root/a/.Imageshare/.shareamage.png gives /external_files/a/.Imageshare/.shareamage.png.
        assertEquals("/external_files/" + copy.getPath().substring(Environment.getExternalStorageDirectory().getPath().length() + 1),
                stream.getPath());
        // The shared copy holds the content of photo 1.
        assertEquals("picture DCIM/Camera/p1.jpg", read(copy));
    }
}
