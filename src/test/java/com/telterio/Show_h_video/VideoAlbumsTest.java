/*
 * Robolectric tests drive the album list on the vault's Videos tab through the app's own dialogs.
 * The floating button opens a name dialog, and a long click or a row's option button opens a
 * FolderOption dialog whose buttons rename, delete, move or set a cover. Each test starts from
 * VideoVault.reset and seeds albums and hidden videos through the folder database and the app's
 * copier. It then opens the tab and checks labels, toasts and database rows. The helpers option
 * and submit assert the class of the latest dialog before clicking, then idle the main looper so
 * the result lands before the next assertion.
 */
package com.telterio.Show_h_video;

import static com.telterio.Show_h_video.VideoVault.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;


import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.cv.Cover_pic_Activity;
import com.telterio.dilog.AllFolderListDilog;
import com.telterio.dilog.DeleteFolderDilog;
import com.telterio.dilog.FolderOption;
import com.telterio.dilog.VideoFolderMakerDilog;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** Video albums on the vault's Videos tab: create, rename, delete, move all, cover. */
@RunWith(RobolectricTestRunner.class)
public class VideoAlbumsTest {

    @Before
    public void setUp() throws Exception {
        // reset clears external storage and the shared statics, so each test sees only the albums
        // and hidden videos it seeds itself.
        reset();
    }

    @Test
    public void createsAndRenamesAlbumsRefusingEmptyAndTakenNames() throws Exception {
        videosTab();
        // With nothing seeded the tab still lists the default album; each label reads the name, a
        // newline, then the video count.
        assertEquals("My Video\n0", label(0));
        // The button is found through the static hide_video_AlbumActivity reference, which
        // videosTab has just filled by showing the tab.
        View fab = Hide_video_AlbumActivity.hide_video_AlbumActivity.getView().findViewById(R.id.fab);

        fab.performClick();
        // An empty name is refused with a toast and adds nothing; the second "Trips" then hits the
        // duplicate check, so the count ends at two: the default album plus Trips.
        submit("", VideoFolderMakerDilog.class);
        assertEquals(string(R.string.EnterFolderNametoCreate_Toast_V), ShadowToast.getTextOfLatestToast());
        fab.performClick();
        submit("Trips", VideoFolderMakerDilog.class);
        fab.performClick();
        submit("Trips", VideoFolderMakerDilog.class);
        assertEquals(string(R.string.Folder_name_already_exists_Toast_V), ShadowToast.getTextOfLatestToast());
        assertEquals(2, albums().getAdapter().getItemCount());
        assertEquals("Trips\n0", label(1));
        // Column 1 of the folder row is the album's key; it is captured before renaming so the
        // last assertion can show that rename changes only the shown name and keeps the key.
        String key = new FolderNmaeDatabase(VideoVault.context()).get_allfoldername("videofolder").get(1)[1];

        item(albums(), 1).performLongClick();
        option(R.id.folderoption_rename);
        // Rename reuses the creation dialog, prefilled with the album's current name.
        assertEquals("Trips", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.foldernametext)).getText().toString());
        submit("Holidays", VideoFolderMakerDilog.class);
        assertEquals("Holidays\n0", label(1));
        assertEquals(key, new FolderNmaeDatabase(VideoVault.context()).get_allfoldername("videofolder").get(1)[1]);
    }

    @Test
    public void deletesAnAlbumWithItsVideosButNotTheLastAlbum() throws Exception {
        // album seeds the default row first, so Trips sits at position 1; the videos are filed
        // under the key "42", not under the name.
        album("Trips", "42");
        hidden("Movies/a.mp4", "42");
        hidden("Movies/b.mp4", "42");
        // The hidden copies' paths are captured now because their rows disappear with the album,
        // and the files are checked afterwards.
        File hiddenA = new File(rows("42").get(0).getHiden_folder_path());
        File hiddenB = new File(rows("42").get(1).getHiden_folder_path());
        videosTab();
        assertEquals("Trips\n2", label(1));

        // The row's option button opens the same FolderOption dialog that a long click opens in
        // the other tests.
        item(albums(), 1).findViewById(R.id.optionmenubutton).performClick();
        option(R.id.folderoption_delete);
        // The delete confirmation has no name field, so null skips the typing.
        submit(null, DeleteFolderDilog.class);
        // Deletion runs in the background; waitFor pumps the looper until no rows remain under
        // "42", and only then are the files checked.
        waitFor(() -> rows("42").isEmpty());
        assertFalse(hiddenA.exists() || hiddenB.exists());
        // Half a second of looper time lets main-thread tasks scheduled a little ahead run, so the
        // list count reflects the deletion.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, albums().getAdapter().getItemCount());

        // Only the default album is left; deleting it must be refused with a toast, leaving
        // exactly one folder row.
        item(albums(), 0).findViewById(R.id.optionmenubutton).performClick();
        option(R.id.folderoption_delete);
        submit(null, DeleteFolderDilog.class);
        assertEquals(string(R.string.can_not_delete_V), ShadowToast.getTextOfLatestToast());
        assertEquals(1, new FolderNmaeDatabase(VideoVault.context()).get_allfoldername("videofolder").size());
    }

    @Test
    public void movesAllVideosToAnotherAlbumAndSetsItsCover() throws Exception {
        // Trips is at position 1 with key "42", and both videos start in My Video at position 0.
        album("Trips", "42");
        hidden("Movies/a.mp4", "My Video");
        hidden("Movies/b.mp4", "My Video");
        videosTab();
        item(albums(), 0).performLongClick();
        option(R.id.folderoption_move);
        Dialog move = ShadowDialog.getLatestDialog();
        assertTrue(move instanceof AllFolderListDilog);
        ListView targets = move.findViewById(R.id.listView1);
        targets.performItemClick(targets.getChildAt(0), 0, 0); // "Trips"
        // utext confirms the chosen target.
        move.findViewById(R.id.utext).performClick();
        // The move is asynchronous: the rows must first change album, then the second wait covers
        // the list label catching up.
        waitFor(() -> rows("42").size() == 2 && rows("My Video").isEmpty());
        waitFor(() -> label(1).equals("Trips\n2"));
        assertEquals("My Video\n0", label(0));

        item(albums(), 1).performLongClick();
        option(R.id.folderoption_cover);
        // Choosing the cover option starts Cover_pic_Activity, which follow builds from the
        // started intent.
        Cover_pic_Activity cover = follow(Cover_pic_Activity.class);
        click(cover.getWindow().getDecorView(), R.id.checkbox); // stop using the first video
        // With the checkbox cleared, row 1 picks the second hidden video; the cover row for
        // ("video", "42") must then hold that video's hidden path in column 1.
        clickRow(list(cover), 1);
        assertEquals(rows("42").get(1).getHiden_folder_path(),
                new CoverPhoto_DataBase(VideoVault.context()).get_coverpic("video", "42").get(0)[1]);
    }

    /**
     * Both rows are inserted so the seeded album lands after the default one; key is what hidden
     * rows and covers refer to.
     */
    private static void album(String name, String key) {
        FolderNmaeDatabase folders = new FolderNmaeDatabase(VideoVault.context());
        folders.insertApp_Data("My Video", "My Video", "videofolder");
        folders.insertApp_Data(name, key, "videofolder");
    }

    /**
     * Returns a row's name-and-count text, for example "Trips\n2".
     */
    private static String label(int position) {
        return text(item(albums(), position), R.id.list_gallery_album_tv_albumname);
    }

    /**
     * Checking the dialog class makes a test fail at the step where an unexpected dialog appeared;
     * idling lets the dialog opened by the button show up.
     */
    private static void option(int id) {
        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(options instanceof FolderOption);
        options.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types the name (if any) into the latest dialog, of the given class, and confirms it. */
    private static void submit(String name, Class<? extends Dialog> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The class check ensures the name is typed into the dialog the step expects, not a
        // leftover one.
        assertTrue(type.isInstance(dialog));
        if (name != null) {
            ((EditText) dialog.findViewById(R.id.foldernametext)).setText(name);
        }
        // utext is the confirm button of the name, delete and move dialogs alike; idling lets its
        // toast or list update happen before the caller asserts.
        dialog.findViewById(R.id.utext).performClick();
        ShadowLooper.idleMainLooper();
    }
}
