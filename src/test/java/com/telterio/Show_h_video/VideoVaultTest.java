/*
 * End-to-end tests of the video vault's jobs, each starting from the Videos tab on files written
 * to Robolectric's external storage: hiding from the gallery picker or the camera, playing,
 * unhiding, deleting to the recycle bin and sharing. Seeds come from VideoVault's video and hidden
 * helpers. Assertions then read the hidden copies, each naming its original relative path, along
 * with hide/unhide rows, MediaStore, started intents and scheduled alarms. confirmOnSelection
 * covers the edit-mode flow shared by unhide and delete and returns the progress dialog that tests
 * wait on, while provided maps the app's FileProvider URIs back to files so shared and camera
 * outputs can be read.
 */
package com.telterio.Show_h_video;

import static com.telterio.Show_h_video.VideoVault.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.telterio.allarrylist.HidendataStore;
import com.telterio.dilog.FileMissingDilog;
import com.telterio.sharedp.TimeAlarm;
import com.telterio.video.Show_All_Album_Video;
import com.telterio.video.VideoPlayer_GalleryVideo;
import com.telterio.video.Videoes_Album_Activity;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The video vault's jobs, driven from the vault's Videos tab on real files. */
@RunWith(RobolectricTestRunner.class)
public class VideoVaultTest {
    /**
     * Storage root from reset, used to build expected original and hidden paths.
     */
    File root;

    @Before
    public void setUp() throws Exception {
        root = reset();
    }

    @Test
    public void hidesVideosPickedFromTheGallery() throws Exception {
        // Two videos in bucket 7 "Trip" and one in bucket 9 "Camera", so the picker shows two
        // gallery albums, with Trip holding two videos.
        File a = video("Movies/Trip/a.mp4", 7, "Trip", 1000);
        File b = video("Movies/Trip/b.mp4", 7, "Trip", 2000);
        File c = video("DCIM/Camera/c.mp4", 9, "Camera", 500);
        videosTab();
        Show_Hide_Video_Gridview grid = openAlbum(0);
        // addbutton_new reveals a choice layout; its "animation" view starts the gallery picker,
        // while "animation2" starts the camera in a later test.
        grid.findViewById(R.id.addbutton_new).performClick();
        click(grid.findViewById(R.id.choiseoptionlayout), R.id.animation);

        Videoes_Album_Activity galleryAlbums = follow(Videoes_Album_Activity.class);
        RecyclerView albums = list(galleryAlbums);
        assertEquals(2, albums.getAdapter().getItemCount());
        // The album counts load in the background, hence the wait before the label reads
        // "Trip\n2".
        waitFor(() -> text(item(albums, 0), R.id.list_gallery_album_tv_albumname).equals("Trip\n2"));
        clickRow(albums, 0);

        Show_All_Album_Video pick = follow(Show_All_Album_Video.class);
        RecyclerView videos = list(pick);
        // b (taken 2000) is row 0 and a (1000) is row 1; the click selects a, then a long click on
        // row 0 previews b.
        clickRow(videos, 1); // a: newest first
        item(videos, 0).performLongClick();
        VideoPlayer_GalleryVideo preview = follow(VideoPlayer_GalleryVideo.class);
        assertEquals("b.mp4", text(preview.getWindow().getDecorView(), R.id.titlename));
        // playing returns the URI given to the VideoView inside bvp.
        assertEquals(Uri.fromFile(b).toString(), playing(preview));
        // The preview's list holds both videos of the bucket.
        assertEquals(2, ((RecyclerView) preview.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        click(preview.getWindow().getDecorView(), R.id.selected_tick); // b picked from the preview
        preview.finish();

        // addbuton starts hiding and shows a progress dialog whose textView4 switches to the
        // success text when the work ends.
        click(pick.getWindow().getDecorView(), R.id.addbuton);
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> text(progress.getWindow().getDecorView(), R.id.textView4)
                .equals(string(R.string.Your_files_was_added_successfully_V)));
        // Hiding removes the originals.
        assertFalse(a.exists() || b.exists());
        Set<String> originals = new HashSet<>();
        for (HidendataStore row : rows("My Video")) {
            File hiddenCopy = new File(row.getHiden_folder_path());
            // Copies go under ".Ninex Gallery/.VIDEO/" at the root, and each must hold its own
            // original's bytes, e.g. "video Movies/Trip/a.mp4" for root/Movies/Trip/a.mp4.
            assertTrue(hiddenCopy.getPath().startsWith(root + "/.Ninex Gallery/.VIDEO/"));
            assertEquals("video " + row.getImage_orignal_path().substring(root.getPath().length() + 1), read(hiddenCopy));
            originals.add(row.getImage_orignal_path());
        }
        assertEquals(Set.of(a.getPath(), b.getPath()), originals);
        // Only c's MediaStore row is left, since the two hidden videos' rows were removed.
        try (Cursor left = VideoVault.context().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, left.getCount());
        }

        progress.findViewById(R.id.canceltext).performClick(); // "Done"
        assertTrue(grid.isFinishing()); // the album grid the videos were added from gives way to the new one
        // The newly started grid lists both hidden videos, and c, never picked, stays where it
        // was.
        assertEquals(2, list(follow(Show_Hide_Video_Gridview.class)).getAdapter().getItemCount());
        assertTrue(c.exists());
    }

    @Test
    public void theGalleryPreviewKeepsTheVideoPickedFromItsList() throws Exception {
        File a = video("Movies/Trip/a.mp4", 7, "Trip", 1000);
        video("Movies/Trip/b.mp4", 7, "Trip", 2000);
        videosTab();
        Show_Hide_Video_Gridview grid = openAlbum(0);
        grid.findViewById(R.id.addbutton_new).performClick();
        click(grid.findViewById(R.id.choiseoptionlayout), R.id.animation);
        clickRow(list(follow(Videoes_Album_Activity.class)), 0);
        item(list(follow(Show_All_Album_Video.class)), 0).performLongClick();
        // Built by hand instead of through follow, so the controller can recreate the activity
        // later.
        ActivityController<VideoPlayer_GalleryVideo> preview = Robolectric.buildActivity(VideoPlayer_GalleryVideo.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        View screen = preview.get().getWindow().getDecorView();
        // morevideoop shows the preview's video list; tap sends a touch down and up at the row's
        // centre.
        click(screen, R.id.morevideoop);
        // Row 1 of the list is a, so the title switches from b to a.
        tap((RecyclerView) preview.get().findViewById(R.id.recycler_view), 1);
        assertEquals("a.mp4", text(screen, R.id.titlename));

        // playwith starts an external player with the current video, whose data path must be a's
        // file.
        click(screen, R.id.playwith);
        assertEquals(a.getPath(), shadowOf(preview.get()).getNextStartedActivity().getData().getPath());
        // From here a start fails unless some activity resolves the intent, and none is
        // registered, so the second tap must pass without crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(screen, R.id.playwith); // no player on this device: the tap does nothing
        // After recreation the activity must still play a and show its title, so the choice from
        // the list survives a configuration change.
        preview.recreate(); // the screen turns
        assertEquals(Uri.fromFile(a).toString(), playing(preview.get()));
        assertEquals("a.mp4", text(preview.get().getWindow().getDecorView(), R.id.titlename));
    }

    @Test
    public void recordsAVideoWithTheCameraAndHidesIt() throws Exception {
        // DCIM/Camera is created first; the recording's original path is expected inside it.
        new File(root, "DCIM/Camera").mkdirs();
        videosTab();
        Show_Hide_Video_Gridview grid = openAlbum(0);
        grid.findViewById(R.id.addbutton_new).performClick();
        click(grid.findViewById(R.id.choiseoptionlayout), R.id.animation2);

        // The camera app writes the recording where EXTRA_OUTPUT points and answers OK.
        Intent capture = shadowOf(grid).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // EXTRA_OUTPUT is a content URI of the app's provider; provided resolves it to the file
        // the test writes as the recording.
        assertEquals("content", output.getScheme());
        Files.write(provided(output).toPath(), "recorded".getBytes(StandardCharsets.UTF_8));
        // Answering RESULT_OK makes the grid hide the recording into My Video.
        shadowOf(grid).receiveResult(capture, Activity.RESULT_OK, new Intent());

        // Hiding runs in the background; once the grid shows one item, the original under
        // DCIM/Camera must be gone and the hidden copy must hold "recorded".
        waitFor(() -> list(grid).getAdapter().getItemCount() == 1);
        HidendataStore row = rows("My Video").get(0);
        assertTrue(row.getImage_orignal_path().startsWith(root + "/DCIM/Camera/"));
        assertFalse(new File(row.getImage_orignal_path()).exists());
        assertEquals("recorded", read(new File(row.getHiden_folder_path())));
    }

    @Test
    public void playsAHiddenVideoAndSwitchesFromItsList() throws Exception {
        hidden("Movies/a.mp4", "My Video");
        hidden("Movies/b.mp4", "My Video");
        List<HidendataStore> rows = rows("My Video");
        videosTab();
        Show_Hide_Video_Gridview grid = openAlbum(0);
        // Row 1 is b, the second one hidden; the click starts Videoplayer_Activity.
        clickRow(list(grid), 1);

        Videoplayer_Activity player = follow(Videoplayer_Activity.class);
        View screen = player.getWindow().getDecorView();
        assertEquals(Uri.fromFile(new File(rows.get(1).getHiden_folder_path())).toString(), playing(player));
        assertEquals("b.mp4", text(screen, R.id.titlename));

        click(screen, R.id.morevideoop);
        // Tapping row 0 of the player's list switches playback and title to a.
        tap((RecyclerView) player.findViewById(R.id.recycler_view), 0);
        assertEquals(Uri.fromFile(new File(rows.get(0).getHiden_folder_path())).toString(), playing(player));
        assertEquals("a.mp4", text(screen, R.id.titlename));
    }

    @Test
    public void aHiddenVideoWhoseFileIsGoneShowsTheMissingFileDialog() throws Exception {
        hidden("Movies/a.mp4", "My Video");
        // The hidden copy is deleted but its row stays; a click must then start no player and show
        // FileMissingDilog instead.
        new File(rows("My Video").get(0).getHiden_folder_path()).delete();
        videosTab();
        Show_Hide_Video_Gridview grid = openAlbum(0);
        clickRow(list(grid), 0);
        assertNull(shadowOf(grid).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof FileMissingDilog);
    }

    @Test
    public void unhidesSeveralVideosToTheirPlaces() throws Exception {
        File a = hidden("Movies/a.mp4", "My Video");
        File b = hidden("Movies/b.mp4", "My Video");
        File c = hidden("Movies/c.mp4", "My Video");
        // Positions 0 and 2 (a and c) are selected and b is left; after success a and c are back
        // in place with their content, and only b's row remains.
        Dialog progress = confirmOnSelection(R.id.unhidetext, 0, 2);
        waitFor(() -> text(progress.getWindow().getDecorView(), R.id.textView4)
                .equals(string(R.string.Your_files_was_restored_successfully_V)));
        assertEquals("video Movies/a.mp4", read(a));
        assertEquals("video Movies/c.mp4", read(c));
        assertFalse(b.exists());
        assertEquals(b.getPath(), rows("My Video").get(0).getImage_orignal_path());
        assertEquals(1, rows("My Video").size());

        progress.findViewById(R.id.canceltext).performClick();
        assertEquals(1, list(follow(Show_Hide_Video_Gridview.class)).getAdapter().getItemCount());
    }

    @Test
    public void unhideFallsBackToGalleryVaultWhenTheOriginalPlaceIsGone() throws Exception {
        File a = hidden("Movies/Trip/a.mp4", "My Video");
        // A plain file replaces the Movies/Trip folder, so the original place can't take the video
        // and unhide writes it to "Gallery Vault/a.mp4" under the root.
        new File(root, "Movies/Trip").delete();
        new File(root, "Movies/Trip").createNewFile(); // a file now stands where the folder was
        Dialog progress = confirmOnSelection(R.id.unhidetext, 0);
        waitFor(() -> rows("My Video").isEmpty());
        assertEquals("video Movies/Trip/a.mp4", read(new File(root, "Gallery Vault/a.mp4")));
        assertFalse(a.exists());
    }

    @Test
    public void deletesSeveralVideosIntoTheRecycleBin() throws Exception {
        hidden("Movies/a.mp4", "My Video");
        hidden("Movies/b.mp4", "My Video");
        // Position 1 is b; its hidden path is kept for comparison with the bin row.
        String hiddenB = rows("My Video").get(1).getHiden_folder_path();
        Dialog progress = confirmOnSelection(R.id.deletetext, 1);
        waitFor(() -> text(progress.getWindow().getDecorView(), R.id.textView4)
                .equals(string(R.string.Videos_delete_successfully_V)));
        assertEquals(1, rows("My Video").size());
        // The bin list is filled through a main-looper handler, so it is complete only after
        // waitFor has pumped the looper.
        List<String[]> bin = new recyleview.RecyleViewDataBase(VideoVault.context())
                .get_allImagePath("video", new android.os.Handler(android.os.Looper.getMainLooper()));
        waitFor(() -> bin.size() == 1);
        // Column 0 of the bin row is the hidden path and column 2 the original; deleting moves the
        // video to the bin without removing its hidden file.
        assertEquals(hiddenB, bin.get(0)[0]);
        assertEquals(new File(root, "Movies/b.mp4").getPath(), bin.get(0)[2]);
        assertTrue(new File(hiddenB).exists());
    }

    @Test
    public void sharesSeveralVideosAsContentUris() throws Exception {
        hidden("Movies/a.mp4", "My Video");
        hidden("Movies/b.mp4", "My Video");
        // Two originals named a.mp4 in different folders check that shared copies don't overwrite
        // each other: all three contents must come back distinct.
        hidden("Movies/Trip/a.mp4", "My Video"); // same name as the first, another folder
        videosTab();
        Show_Hide_Video_Gridview grid = openAlbum(0);
        // The long click enters edit mode with row 0 selected, and the two clicks add rows 1 and
        // 2.
        item(list(grid), 0).performLongClick();
        clickRow(list(grid), 1);
        clickRow(list(grid), 2);
        click(grid.getWindow().getDecorView(), R.id.sharebtn);

        // The shared copies are prepared in the background; the wait ends once the share intent
        // has been started.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("video/*", share.getType()); // video players are offered, image apps are not
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        Set<String> shared = new HashSet<>();
        for (Uri uri : streams) {
            assertEquals("content", uri.getScheme());
            shared.add(read(provided(uri)));
        }
        assertEquals(Set.of("video Movies/a.mp4", "video Movies/b.mp4", "video Movies/Trip/a.mp4"), shared);
        // The shared copies are cleared by TimeAlarm an hour later.
        AlarmManager alarms = (AlarmManager) VideoVault.context().getSystemService(Context.ALARM_SERVICE);
        // The next scheduled alarm's PendingIntent must target TimeAlarm and be immutable.
        PendingIntent clear = shadowOf(alarms).getNextScheduledAlarm().operation;
        assertEquals(TimeAlarm.class.getName(), shadowOf(clear).getSavedIntent().getComponent().getClassName());
        assertTrue(clear.isImmutable()); // Android 12+ refuses one made without a mutability flag
    }

    /** Enters edit mode on the first position, selects the others, taps the action and confirms. */
    private Dialog confirmOnSelection(int action, int... positions) throws Exception {
        videosTab();
        Show_Hide_Video_Gridview grid = openAlbum(0);
        item(list(grid), positions[0]).performLongClick();
        for (int i = 1; i < positions.length; i++) {
            clickRow(list(grid), positions[i]);
        }
        click(grid.getWindow().getDecorView(), action);
        // utext confirms the dialog that the action button opened; after idling, the latest dialog
        // is the progress dialog, which is returned.
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /** The file behind a content URI of the app's FileProvider (provider_paths: external root as "external_files"). */
    private File provided(Uri uri) {
        // The URI must come from the app's authority; the path after "/external_files/" is
        // relative to the root, so "/external_files/DCIM/Camera/x.mp4" maps to
        // root/DCIM/Camera/x.mp4.
        assertEquals("com.zalronia.gallerylock.ninexsoftech.provider", uri.getAuthority());
        return new File(root, uri.getPath().substring("/external_files/".length()));
    }

    private static String playing(Activity player) {
        // The bvp player view holds a VideoView as its first child, and its shadow reports the URI
        // last set on it.
        VideoView view = (VideoView) ((ViewGroup) player.findViewById(R.id.bvp)).getChildAt(0);
        return shadowOf(view).getVideoURIString();
    }

    private static void tap(RecyclerView list, int position) {
        View row = item(list, position);
        // The touch point is the row's centre in the list's coordinates; down and up 50 ms apart
        // form a tap, and idling runs what the tap triggers.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
