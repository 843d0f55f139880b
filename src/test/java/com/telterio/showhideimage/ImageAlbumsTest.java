/*
 * Exercises the image album list of TabbarActivityMain: counts, creating and renaming, picking a
 * cover, deleting into the recycle bin, and moving every photo to another album. Each row shows
 * the album name and its photo count separated by a newline. Options come from a dialog opened by
 * long-pressing a row or tapping its menu button. Results are checked in the list and in the app's
 * folder, hidden-file, cover and recycle-bin databases. Work that runs off the main thread is
 * awaited with ImageVault.waitFor.
 */
package com.telterio.showhideimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.cv.Cover_pic_Activity;
import com.telterio.image.TabbarActivityMain;
import com.telterio.otherfiles.OtherFilesTest;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import recyleview.RecyleViewDataBase;

@RunWith(RobolectricTestRunner.class)
public class ImageAlbumsTest {
    /**
     * Set by openVault, which each test calls after seeding so the list is built from the seeded
     * rows.
     */
    private TabbarActivityMain tabs;
    private RecyclerView albums;

    @Before
    public void setUp() throws Exception {
        ImageVault.reset();
    }

    private void openVault() {
        tabs = Robolectric.buildActivity(TabbarActivityMain.class).setup().get();
        albums = tabs.findViewById(R.id.recyclerView);
    }

    /**
     * E.g. "My Image\n2" for an album holding two hidden photos.
     */
    private String albumText(int position) {
        return ((TextView) ImageVault.item(albums, position).findViewById(R.id.list_gallery_album_tv_albumname))
                .getText().toString();
    }

    /**
     * The options dialog is the latest one shown after the long press.
     */
    private Dialog optionsOf(int album) {
        ImageVault.item(albums, album).performLongClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Fills whichever folder-name dialog is showing and confirms with utext, for both create and
     * rename.
     */
    private void nameFolder(String name) {
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.foldernametext)).setText(name);
        form.findViewById(R.id.utext).performClick();
    }

    @Test
    public void albumsAreListedWithCountsCreatedAndRenamed() throws Exception {
        ImageVault.hidden("DCIM/Camera/a.jpg", "My Image");
        ImageVault.hidden("DCIM/Camera/b.jpg", "My Image");
        openVault();
        assertEquals(1, albums.getAdapter().getItemCount());
        assertEquals("My Image\n2", albumText(0));

        // The fab adds a new album after My Image with a count of 0.
        tabs.findViewById(R.id.fab).performClick();
        nameFolder("Trips");
        assertEquals(2, albums.getAdapter().getItemCount());
        assertEquals("Trips\n0", albumText(1));

        tabs.findViewById(R.id.fab).performClick();
        // An empty name is refused with a toast and adds no album.
        nameFolder("");
        assertEquals(tabs.getString(R.string.EnterFolderNametoCreate_Toast_V), ShadowToast.getTextOfLatestToast());
        assertEquals(2, albums.getAdapter().getItemCount());

        // Rename pre-fills the current name. The new name is then saved in FolderNmaeDatabase
        // under imagefolder.
        optionsOf(1).findViewById(R.id.folderoption_rename).performClick();
        assertEquals("Trips", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.foldernametext)).getText().toString());
        nameFolder("Holidays");
        assertEquals("Holidays\n0", albumText(1));
        assertTrue(new FolderNmaeDatabase(tabs).is_folder_name_avlable("imagefolder", "Holidays"));
    }

    @Test
    public void anAlbumCellIsAsTallAsItsContentNotTheList() {
        openVault();
        // A cell sized to the list would be the full 1920 height; less than half shows it wraps
        // its content.
        View cell = OtherFilesTest.item(albums, 0); // the list laid out at 1080x1920
        assertTrue(cell.getHeight() < 1920 / 2);
    }

    @Test
    public void theCoverIsThePhotoChosenOnTheCoverScreen() throws Exception {
        ImageVault.hidden("DCIM/Camera/a.jpg", "My Image");
        ImageVault.hidden("DCIM/Camera/b.jpg", "My Image");
        openVault();
        // The menu button opens the same options. The cover option starts the cover screen with
        // the album's name and type "image".
        ImageVault.item(albums, 0).findViewById(R.id.optionmenubutton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.folderoption_cover).performClick();
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals("My Image", open.getStringExtra("FOLDERNAME"));
        assertEquals("image", open.getStringExtra("FOLDERTYPE"));

        Cover_pic_Activity covers = Robolectric.buildActivity(Cover_pic_Activity.class, open).setup().get();
        ((SwitchCompat) covers.findViewById(R.id.checkbox)).performClick();
        RecyclerView photos = covers.findViewById(R.id.recyclerView);
        ImageVault.click(photos, 1);

        ArrayList<HidendataStore> hidden = new Hide_and_Unhide_DB(tabs).getAllapps_lock_unlock("image", "My Image");
        ArrayList<String[]> cover = new CoverPhoto_DataBase(tabs).get_coverpic("image", "My Image");
        assertEquals(hidden.get(1).getHiden_folder_path(), cover.get(0)[1]);
        assertEquals("1", cover.get(0)[0]);
    }

    @Test
    public void deletingAnAlbumPutsItsPhotosInTheRecycleBinButTheLastAlbumStays() throws Exception {
        openVault();
        tabs.findViewById(R.id.fab).performClick();
        nameFolder("Trips");
        // The photo is filed under column 1 of the new album's folder row.
        String trips = new FolderNmaeDatabase(tabs).get_allfoldername("imagefolder").get(1)[1];
        ImageVault.hidden("DCIM/Camera/a.jpg", trips);

        // Confirming the delete runs in the background; the wait ends once no hidden image
        // remains, and by then one bin row and one album are left.
        optionsOf(1).findViewById(R.id.folderoption_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        ImageVault.waitFor(() -> new Hide_and_Unhide_DB(tabs).get_hide_image_size("image") == 0);
        assertEquals(1, binRows().size());
        assertEquals(1, new FolderNmaeDatabase(tabs).get_allfoldername("imagefolder").size());

        // Deleting the only album left is refused with a toast and keeps it.
        optionsOf(0).findViewById(R.id.folderoption_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        assertEquals(tabs.getString(R.string.can_not_delete_V), ShadowToast.getTextOfLatestToast());
        assertEquals(1, new FolderNmaeDatabase(tabs).get_allfoldername("imagefolder").size());
    }

    @Test
    public void moveAllPutsEveryPhotoOfTheAlbumInTheChosenOne() throws Exception {
        ImageVault.hidden("DCIM/Camera/a.jpg", "My Image");
        ImageVault.hidden("DCIM/Camera/b.jpg", "My Image");
        openVault();
        tabs.findViewById(R.id.fab).performClick();
        nameFolder("Trips");
        String trips = new FolderNmaeDatabase(tabs).get_allfoldername("imagefolder").get(1)[1];

        optionsOf(0).findViewById(R.id.folderoption_move).performClick();
        Dialog move = ShadowDialog.getLatestDialog();
        ListView targets = move.findViewById(R.id.listView1);
        // Target 0 here is Trips, as the wait below shows.
        shadowOf(targets).performItemClick(0);
        move.findViewById(R.id.utext).performClick();
        Hide_and_Unhide_DB db = new Hide_and_Unhide_DB(tabs);
        ImageVault.waitFor(() -> db.getAllapps_lock_unlock("image", trips).size() == 2);
        assertEquals(0, db.getAllapps_lock_unlock("image", "My Image").size());
        assertEquals("Trips\n2", albumText(1));
    }

    /**
     * RecyleViewDataBase fills the list in the background and posts to the handler when done, so
     * the rows are returned only after that message sets read[0].
     */
    private ArrayList<String[]> binRows() throws Exception {
        boolean[] read = new boolean[1];
        ArrayList<String[]> rows = new RecyleViewDataBase(tabs).get_allImagePath("image",
                new Handler(Looper.getMainLooper(), message -> read[0] = true));
        ImageVault.waitFor(() -> read[0]);
        return rows;
    }
}
