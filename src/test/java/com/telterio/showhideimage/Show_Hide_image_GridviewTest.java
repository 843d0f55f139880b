/*
 * Runs the grid screen of one hidden-photo album under Robolectric. Each test hides three pictures
 * into "My Image" through the vault fixture, opens the grid on that album, selects rows with a
 * long-press and taps, then presses unhide, delete, share or select-all and checks the files, the
 * databases and the count label. Unhide and delete both pass through a confirm dialog, a
 * background job and a closing dialog whose cancel restarts the grid, and confirmAndReopen follows
 * that order. The fixture's statics are shared by all tests, so setUp must reset them before it
 * hides anything.
 */
package com.telterio.showhideimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.Unhide_progressdilog;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import recyleview.RecyleViewDataBase;

@RunWith(RobolectricTestRunner.class)
public class Show_Hide_image_GridviewTest {
    /**
     * The original paths of the three pictures, in the order they were hidden. Each file holds
     * "picture " plus its path, so reading a file after unhide shows which picture came back.
     */
    private File[] photos;
    /**
     * The album's database rows, read before the grid opens. The delete test compares the bin
     * entry with the hidden path of rows.get(1).
     */
    private ArrayList<HidendataStore> rows;
    private Show_Hide_image_Gridview grid;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Must come first, because hidden() writes under the storage root and into the MediaStore
        // that reset replaces.
        ImageVault.reset();
        // The calls run one after another and each waits after its copy, so every picture gets its
        // own hidden name.
        photos = new File[]{ImageVault.hidden("DCIM/Camera/p0.jpg", "My Image"),
                ImageVault.hidden("DCIM/Camera/p1.jpg", "My Image"),
                ImageVault.hidden("DCIM/Camera/p2.jpg", "My Image")};
        rows = new Hide_and_Unhide_DB(ImageVault.context()).getAllapps_lock_unlock("image", "My Image");
        // The grid is opened with the album's shown name and its stored name, which are the same
        // here.
        Intent open = new Intent(ImageVault.context(), Show_Hide_image_Gridview.class)
                .putExtra("FOLDERNAME", "My Image").putExtra("FOLDERORIGNALNAME", "My Image");
        // setup() takes the activity through create, start and resume, so the RecyclerView exists
        // and can be laid out.
        grid = Robolectric.buildActivity(Show_Hide_image_Gridview.class, open).setup().get();
        list = grid.findViewById(R.id.recyclerView);
    }

    /** Long-presses the first position (edit mode) and taps the others. */
    private void select(int first, int... more) {
        // The long-press puts the grid into selection mode with the first row selected, and the
        // taps that follow toggle further rows.
        ImageVault.item(list, first).performLongClick();
        for (int position : more) {
            ImageVault.click(list, position);
        }
    }

    private String count() {
        return ((TextView) grid.findViewById(R.id.textcountimage)).getText().toString();
    }

    private Show_Hide_image_Gridview confirmAndReopen() throws Exception {
        // utext confirms the action. The work then runs in the background, and waitFor idles the
        // main looper until Unhide_progressdilog.handeldismis turns false; the fixture had set it
        // to true.
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        ImageVault.waitFor(() -> !Unhide_progressdilog.handeldismis);
        // Cancelling the closing dialog starts the grid again. The returned screen is built from
        // that intent, so tests can check the refreshed list.
        ShadowDialog.getLatestDialog().findViewById(R.id.canceltext).performClick();
        Intent again = shadowOf(grid).getNextStartedActivity();
        assertEquals(Show_Hide_image_Gridview.class.getName(), again.getComponent().getClassName());
        return Robolectric.buildActivity(Show_Hide_image_Gridview.class, again).setup().get();
    }

    @Test
    public void selectedPhotosAreUnhiddenToTheirPlacesAndLeaveTheAlbum() throws Exception {
        // Rows 0 and 2 are selected, so the label reads (2/3).
        select(0, 2);
        assertEquals(grid.getString(R.string.Select_Images_V) + "(2/3)", count());
        grid.findViewById(R.id.unhidetext).performClick();
        Show_Hide_image_Gridview after = confirmAndReopen();

        // Each unhidden picture is back at its original path with its original bytes. Picture 1
        // was never unhidden, so nothing exists at its original path.
        assertEquals("picture DCIM/Camera/p0.jpg", FileUtils.readFileToString(photos[0], StandardCharsets.UTF_8));
        assertEquals("picture DCIM/Camera/p2.jpg", FileUtils.readFileToString(photos[2], StandardCharsets.UTF_8));
        assertFalse(photos[1].exists());
        ArrayList<HidendataStore> left = new Hide_and_Unhide_DB(grid).getAllapps_lock_unlock("image", "My Image");
        // Only the unselected picture is left in the album, and it is matched by its original
        // path.
        assertEquals(1, left.size());
        assertEquals(photos[1].getPath(), left.get(0).getImage_orignal_path());
        // Idles the looper so that the reopened screen's adapter has loaded the single remaining
        // row.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((RecyclerView) after.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void selectedPhotosAreDeletedToTheRecycleBin() throws Exception {
        // Only row 1 is selected; frambtn starts the delete flow.
        select(1);
        grid.findViewById(R.id.frambtn).performClick();
        confirmAndReopen();

        assertEquals(2, new Hide_and_Unhide_DB(grid).getAllapps_lock_unlock("image", "My Image").size());
        boolean[] read = new boolean[1];
        // The list is filled in the background, and the handler sets read[0] when it gets its
        // message. Its size is checked only after that.
        ArrayList<String[]> bin = new RecyleViewDataBase(grid).get_allImagePath("image",
                new Handler(Looper.getMainLooper(), message -> read[0] = true));
        ImageVault.waitFor(() -> read[0]);
        assertEquals(1, bin.size());
        // The bin entry records the hidden copy's path, not the picture's original path.
        assertEquals(rows.get(1).getHiden_folder_path(), bin.get(0)[0]);
        assertFalse(photos[1].exists());
    }

    @Test
    public void selectedPhotosAreSharedAsContentUrisWhoseCopiesTheAlarmClears() throws Exception {
        select(0, 1);
        grid.findViewById(R.id.sharebtn).performClick();
        // The copies for sharing are made in the background, so the test waits until an activity
        // has been started.
        ImageVault.waitFor(() -> shadowOf(grid).peekNextStartedActivity() != null);
        Intent send = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        // The copies go into .Imageshare under Utility.sharepath, which the fixture placed below
        // the storage root.
        File shared = new File(Utility.sharepath, ".Imageshare");
        for (Uri stream : streams) {
            assertEquals("content", stream.getScheme());
            // The content Uri path is /external_files/ followed by the path relative to the
            // storage root, so removing that prefix gives the copy's file.
            File copy = new File(Environment.getExternalStorageDirectory(), stream.getPath().replace("/external_files/", ""));
            assertEquals(shared, copy.getParentFile());
            assertTrue(FileUtils.readFileToString(copy, StandardCharsets.UTF_8).startsWith("picture DCIM/Camera/p"));
        }

        // Sharing schedules an alarm to clear the copies. Its trigger must be more than 59 minutes
        // ahead. Sending its PendingIntent directly and then idling the looper runs the clearing,
        // which removes the whole .Imageshare folder.
        ShadowAlarmManager alarms = shadowOf(grid.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm clear = alarms.getNextScheduledAlarm();
        assertTrue(clear.getTriggerAtMs() > System.currentTimeMillis() + 59 * 60 * 1000);
        clear.operation.send();
        ShadowLooper.idleMainLooper();
        assertFalse(shared.exists());
    }

    @Test
    public void selectAllPicksEveryPhotoAndTappingDropsOne() {
        select(0);
        // chakebutton selects all three rows, so the label reads (3/3).
        grid.findViewById(R.id.chakebutton).performClick();
        assertEquals(grid.getString(R.string.Select_Images_V) + "(3/3)", count());
        // Tapping row 1 deselects it and leaves rows 0 and 2, which makes the label (2/3).
        ImageVault.click(list, 1);
        assertEquals(Arrays.asList(0, 2), grid.mAdapter.getSelectedItems());
        assertEquals(grid.getString(R.string.Select_Images_V) + "(2/3)", count());
        // From a partial selection, the first press selects everything again and the second press
        // clears everything, giving (0/3).
        grid.findViewById(R.id.chakebutton).performClick();
        grid.findViewById(R.id.chakebutton).performClick();
        assertEquals(0, grid.mAdapter.getSelectedItemCount());
        assertEquals(grid.getString(R.string.Select_Images_V) + "(0/3)", count());
    }
}
