/*
 * Robolectric tests that drive the "others" file vault through its screens: the tab host's third
 * page lists albums, a grid activity shows one album's hidden files, and a viewer activity pages
 * through its images. Each test writes files under the emulated external storage. It hides them
 * either through the grid's picker result or directly with Image_Video_Copy.Hide_OtherFiles, then
 * checks the databases, the files on disk and the adapters. Shared helpers lay rows out at a fixed
 * phone size, run the main looper while background work finishes, and fetch the newest dialog.
 * setUp resets static paths and registers a fake media store before every test.
 */
package com.telterio.otherfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvanex.designdemo.MainActivity;
import com.renbeza.galleryview.GalleryExample;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;
import com.telterio.image.Image_Video_Copy;
import com.telterio.image.TabbarActivityMain;
import com.telterio.showhideimage.FakeMediaStore;
import com.telterio.showhideimage.ImageVault;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import recyleview.RecyleViewDataBase;

@RunWith(RobolectricTestRunner.class)
public class OtherFilesTest {
    /**
     * Fake media store registered afresh in setUp; one test adds the picked pdf to it so a later
     * query can show that hiding removed the entry.
     */
    FakeMediaStore media;

    @Before
    public void setUp() {
        // These static fields are read by the app code, so they are set before any activity is
        // built; their paths then follow this test's external storage.
        Utility.pathdata = Environment.getExternalStorageDirectory().toString();
        Utility.sharepath = Utility.pathdata + "/Android/data/com.zalronia.gallerylock.ninexsoftech/cache";
        // Static width set to the same 1080 pixels that item() measures the list at.
        MainActivity.width = 1080;
        media = FakeMediaStore.register();
    }

    /** Lays the list out at phone size and returns the row at position. */
    public static View item(RecyclerView rv, int position) {
        // Measuring and laying out makes the RecyclerView bind its visible rows; without it
        // findViewHolderForAdapterPosition returns null. A position that falls outside 1920 pixels
        // of height is not bound either, and the call throws a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until the app's worker threads have made done true (3 s at most). */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls at most 300 times with a 10 ms sleep each, about 3 s. It stops early once done is
        // true. If done never becomes true the method returns quietly and the caller's next
        // assertion fails instead.
        for (int i = 0; i < 300 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // A last idle runs any callbacks that the finished work posted to the main thread.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The name may hold subfolders, such as "Download/report.pdf"; FileUtils creates missing
     * parent directories, and the text is written as UTF-8.
     */
    public static File write(String name, String text) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        FileUtils.writeStringToFile(file, text, "UTF-8");
        return file;
    }

    /**
     * Idling first lets a dialog shown from a posted runnable appear before the shadow is asked
     * for the newest one.
     */
    private static Dialog latestDialog() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Moves the pager to index 2, then reads the list through the static
     * OthersFiles_AlbumActivity.othersFiles_AlbumActivity. The idle in between lets that page be
     * created, so the static reference and its view are in place.
     */
    private static RecyclerView filesTab(TabbarActivityMain tabs) {
        ((ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        return OthersFiles_AlbumActivity.othersFiles_AlbumActivity.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void albumsAreMadeRenamedAndDeletedToTheBin() throws Exception {
        TabbarActivityMain tabs = Robolectric.buildActivity(TabbarActivityMain.class).setup().get();
        RecyclerView albums = filesTab(tabs);
        // A fresh install starts with exactly one album, the default one.
        assertEquals(1, albums.getAdapter().getItemCount());

        // The floating button opens the create dialog, and utext confirms the typed name.
        OthersFiles_AlbumActivity.othersFiles_AlbumActivity.getView().findViewById(R.id.fab).performClick();
        Dialog create = latestDialog();
        ((EditText) create.findViewById(R.id.foldernametext)).setText("Taxes");
        create.findViewById(R.id.utext).performClick();
        albums = OthersFiles_AlbumActivity.othersFiles_AlbumActivity.getView().findViewById(R.id.recyclerView);
        assertEquals(2, albums.getAdapter().getItemCount());
        // Element [1] of the second folder row is the key that hidden files are filed under; the
        // same key is used below to show that deleting the album leaves no hidden rows.
        String key = new FolderNmaeDatabase(tabs).get_allfoldername("OthersFolder").get(1)[1];
        File bill = write("Documents/bill.pdf", "bill");
        // The file is hidden directly, so the renamed album below reports a count of 1.
        new Image_Video_Copy().Hide_OtherFiles(bill.getPath(), tabs, key);

        item(albums, 1).performLongClick();
        latestDialog().findViewById(R.id.folderoption_rename).performClick();
        Dialog rename = latestDialog();
        ((EditText) rename.findViewById(R.id.foldernametext)).setText("Tax papers");
        rename.findViewById(R.id.utext).performClick();
        albums = OthersFiles_AlbumActivity.othersFiles_AlbumActivity.getView().findViewById(R.id.recyclerView);
        TextView name = item(albums, 1).findViewById(R.id.list_gallery_album_tv_albumname);
        // The album label holds the name and the file count on two lines, for example "Tax
        // papers\n1".
        assertEquals("Tax papers\n1", name.getText().toString());

        item(albums, 1).performLongClick();
        latestDialog().findViewById(R.id.folderoption_delete).performClick();
        latestDialog().findViewById(R.id.utext).performClick();
        // Deletion finishes off the main thread, so the folder table is polled until it is back to
        // one row.
        waitFor(() -> new FolderNmaeDatabase(tabs).get_allfoldername("OthersFolder").size() == 1);
        assertEquals(1, albums.getAdapter().getItemCount());
        assertEquals(0, new Hide_and_Unhide_DB(tabs).getAllapps_lock_unlock("others", key).size());
        // The list is handed back at once and filled in later, so its size is polled instead of
        // read straight away. Element [2] of a bin entry is the file's original path.
        ArrayList<String[]> bin = new RecyleViewDataBase(tabs).get_allImagePath("others", new android.os.Handler());
        waitFor(() -> bin.size() == 1);
        assertEquals(bill.getPath(), bin.get(0)[2]);

        // The last album stays.
        item(albums, 0).performLongClick();
        latestDialog().findViewById(R.id.folderoption_delete).performClick();
        latestDialog().findViewById(R.id.utext).performClick();
        ShadowLooper.idleMainLooper();
        // Deleting the only remaining album is refused with a toast, and the folder table keeps
        // its single row.
        assertEquals("can not delete", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new FolderNmaeDatabase(tabs).get_allfoldername("OthersFolder").size());
    }

    @Test
    public void filesAreHiddenOpenedUnhiddenAndDeleted() throws Exception {
        TabbarActivityMain tabs = Robolectric.buildActivity(TabbarActivityMain.class).setup().get();
        // Row 0 is the default album, and its click starts the grid with "Private files" as
        // FOLDERORIGNALNAME; that intent is reused to build the grid.
        item(filesTab(tabs), 0).performClick();
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals("Private files", next.getStringExtra("FOLDERORIGNALNAME"));
        Show_Hide_OthersFiles_Gridview grid = Robolectric.buildActivity(Show_Hide_OthersFiles_Gridview.class, next).setup().get();

        File pdf = write("Download/report.pdf", "pdf bytes");
        File photo = write("Download/photo.jpg", "jpg bytes");
        // Only the pdf is registered in the fake media store; the query below returns 0 rows once
        // hiding has removed it.
        media.add(pdf.getPath());
        grid.findViewById(R.id.addbutton_new).performClick();
        Intent pick = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Intent picked = new Intent();
        // Two picked files arrive as ClipData items, the first made with an empty label, as a
        // multi-select picker returns them.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(pdf)));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(photo)));
        shadowOf(grid).receiveResult(pick, Activity.RESULT_OK, picked);
        // Hiding runs in the background, so the test waits until both paths are in the shared
        // static list.
        waitFor(() -> OtherFilesUtility.hide_otherfiles_path.size() == 2);

        assertFalse(pdf.exists());
        assertFalse(photo.exists());
        assertEquals(0, grid.getContentResolver().query(Uri.parse("content://media/external/file"), null, null, null, null).getCount());
        ArrayList<HidendataStore> rows = new Hide_and_Unhide_DB(grid).getAllapps_lock_unlock("others", "Private files");
        // The hidden copy holds the original bytes at the path recorded in the database row.
        assertEquals("pdf bytes", FileUtils.readFileToString(new File(rows.get(0).getHiden_folder_path()), "UTF-8"));
        RecyclerView files = grid.findViewById(R.id.recyclerView);
        assertEquals(2, files.getAdapter().getItemCount());
        assertEquals("report.pdf", ((TextView) item(files, 0).findViewById(R.id.filename)).getText().toString());
        // The pdf row shows its name and a pdf icon, while the image row hides its filename
        // layout.
        assertEquals(View.GONE, item(files, 1).findViewById(R.id.filenamelayout).getVisibility());
        ImageView icon = item(files, 0).findViewById(R.id.imgThumbnail);
        assertEquals(R.drawable.pdf, shadowOf(icon.getDrawable()).getCreatedFromResId());

        item(files, 1).performClick();
        Intent view = shadowOf(grid).getNextStartedActivity();
        // Opening the image row starts the viewer with folder name "other_files_image". Its pager
        // holds 1 page, so only the image is paged and not the pdf.
        assertEquals("other_files_image", view.getStringExtra("FOLDERNAME"));
        Activity gallery = Robolectric.buildActivity(GalleryExample.class, view).setup().get();
        assertEquals(1, ((ViewPager) gallery.findViewById(R.id.pager)).getAdapter().getCount());

        item(files, 0).performLongClick();
        // Long press selects the row, savebtn unhides it and utext confirms. The pdf returns to
        // its original path with its original bytes.
        grid.findViewById(R.id.savebtn).performClick();
        latestDialog().findViewById(R.id.utext).performClick();
        waitFor(() -> pdf.exists());
        assertEquals("pdf bytes", FileUtils.readFileToString(pdf, "UTF-8"));
        latestDialog().findViewById(R.id.canceltext).performClick();
        // Cancelling the follow-up dialog starts the grid again; the new instance is built from
        // that intent and lists only the photo.
        grid = Robolectric.buildActivity(Show_Hide_OthersFiles_Gridview.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        files = grid.findViewById(R.id.recyclerView);
        assertEquals(1, files.getAdapter().getItemCount());

        item(files, 0).performLongClick();
        // frambtn deletes the selected photo to the bin. The album's hidden rows become empty, and
        // the bin entry records the original path at [2] and a file that exists at [0].
        grid.findViewById(R.id.frambtn).performClick();
        latestDialog().findViewById(R.id.utext).performClick();
        RecyleViewDataBase recycle = new RecyleViewDataBase(grid);
        waitFor(() -> new Hide_and_Unhide_DB(tabs).getAllapps_lock_unlock("others", "Private files").isEmpty());
        ArrayList<String[]> bin = recycle.get_allImagePath("others", new android.os.Handler());
        waitFor(() -> bin.size() == 1);
        assertEquals(photo.getPath(), bin.get(0)[2]);
        assertTrue(new File(bin.get(0)[0]).exists());
    }

    @Test
    public void aPhotoDeletedInTheViewerLeavesTheListSoTheNextUnhideTakesThePickedFile() throws Exception {
        Image_Video_Copy copy = new Image_Video_Copy();
        File photo = write("Download/photo.jpg", "jpg bytes");
        File pdf = write("Download/report.pdf", "pdf bytes");
        File notes = write("Download/notes.txt", "notes");
        for (File file : new File[]{photo, pdf, notes}) {
            // Files are hidden in the order photo, pdf, notes, so the photo is row 0 when the grid
            // opens.
            copy.Hide_OtherFiles(file.getPath(), RuntimeEnvironment.getApplication(), "Private files");
        }
        Intent album = new Intent(RuntimeEnvironment.getApplication(), Show_Hide_OthersFiles_Gridview.class)
                .putExtra("FOLDERNAME", "Private files").putExtra("FOLDERORIGNALNAME", "Private files");
        ActivityController<Show_Hide_OthersFiles_Gridview> controller = Robolectric.buildActivity(Show_Hide_OthersFiles_Gridview.class, album).setup();
        Show_Hide_OthersFiles_Gridview grid = controller.get();
        RecyclerView files = grid.findViewById(R.id.recyclerView);
        item(files, 0).performClick();
        GalleryExample viewer = Robolectric.buildActivity(GalleryExample.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        // Deleting from the viewer and confirming finishes the viewer.
        viewer.findViewById(R.id.deletetext).performClick();
        latestDialog().findViewById(R.id.utext).performClick();
        assertTrue(viewer.isFinishing());
        // Cycling the grid through pause, stop, restart and resume makes it reload. The list
        // shrinks to 2 rows with report.pdf first.
        controller.pause().stop().restart().start().resume();

        assertEquals(2, files.getAdapter().getItemCount());
        assertEquals("report.pdf", ((TextView) item(files, 0).findViewById(R.id.filename)).getText().toString());
        item(files, 0).performLongClick();
        grid.findViewById(R.id.savebtn).performClick();
        latestDialog().findViewById(R.id.utext).performClick();
        // Unhiding row 0 restores the pdf and leaves notes hidden, so the selection follows the
        // reloaded list and not the old positions.
        waitFor(() -> pdf.exists());
        assertFalse(notes.exists());
    }

    @Test
    public void aDocumentFromTheSystemPickerIsHiddenAndOneThatCantBeReadIsNotCounted() throws Exception {
        // Registers the fake document provider below under the authority the picked URIs use.
        Robolectric.setupContentProvider(Documents.class, "org.example.documents");
        File report = write("Documents/report.pdf", "pdf bytes");
        Uri readable = DocumentsContract.buildDocumentUri("org.example.documents", "report.pdf");
        // Only report.pdf has bytes registered with the resolver; gone.pdf has none, so opening it
        // fails.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(readable, new FileInputStream(report));
        TabbarActivityMain tabs = Robolectric.buildActivity(TabbarActivityMain.class).setup().get();
        item(filesTab(tabs), 0).performClick();
        Show_Hide_OthersFiles_Gridview grid = Robolectric.buildActivity(Show_Hide_OthersFiles_Gridview.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();
        grid.findViewById(R.id.addbutton_new).performClick();
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", readable));
        picked.getClipData().addItem(new ClipData.Item(DocumentsContract.buildDocumentUri("org.example.documents", "gone.pdf")));
        shadowOf(grid).receiveResult(shadowOf(grid).getNextStartedActivity(), Activity.RESULT_OK, picked);
        RecyclerView files = grid.findViewById(R.id.recyclerView);
        // The adapter may not exist until hiding ends, so both its presence and a count of 1 are
        // polled.
        waitFor(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 1);

        // The original is gone because hiding asked the provider to delete the document, which
        // removes the backing file.
        assertFalse(report.exists());
        ArrayList<HidendataStore> rows = new Hide_and_Unhide_DB(grid).getAllapps_lock_unlock("others", "Private files");
        assertEquals(1, rows.size());
        assertEquals("pdf bytes", FileUtils.readFileToString(new File(rows.get(0).getHiden_folder_path()), "UTF-8"));
        assertEquals("report.pdf", ((TextView) item(files, 0).findViewById(R.id.filename)).getText().toString());
        Dialog progress = latestDialog();
        // The progress dialog reports one of two files hidden, "1/2", and shows the message for a
        // file that could not be hidden.
        assertEquals("1/2", ((TextView) progress.findViewById(R.id.totalnoofcount)).getText().toString());
        assertEquals(grid.getString(R.string.This_file_cant_hide_V), ((TextView) progress.findViewById(R.id.textView4)).getText().toString());
    }

    /**
     * Another app's documents as the system picker returns them: a display name and deletion, no file path.
     * The bytes a test lets be read are registered with the resolver; any other document can't be opened.
     */
    public static class Documents extends ContentProvider {
        /**
         * Maps a document id to a file under Documents, so id "report.pdf" becomes
         * Documents/report.pdf.
         */
        private static File file(Uri uri) {
            return new File(Environment.getExternalStorageDirectory(), "Documents/" + DocumentsContract.getDocumentId(uri));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The only column is the display name. It is taken from the id whether or not the file
            // exists, so "gone.pdf" still has a name.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{file(uri).getName()});
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Deleting a document is the only call the test expects; any other method name fails
            // the assertion.
            assertEquals("android:deleteDocument", method);
            // Deleting the backing file is how the test sees the original disappear after hiding.
            file(extras.getParcelable(DocumentsContract.EXTRA_URI)).delete();
            return null;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded, so it can serve queries.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void hiddenCopyKeepsItsExtensionOnlyForText() throws Exception {
        Image_Video_Copy copy = new Image_Video_Copy();
        copy.Hide_OtherFiles(write("Documents/notes.txt", "n").getPath(), RuntimeEnvironment.getApplication(), "Private files");
        copy.Hide_OtherFiles(write("Music/song.mp3", "s").getPath(), RuntimeEnvironment.getApplication(), "Private files");
        ArrayList<HidendataStore> rows = new Hide_and_Unhide_DB(RuntimeEnvironment.getApplication()).getAllapps_lock_unlock("others", "Private files");
        // Hidden copies sit under .OtherFiles, then a numeric folder, then a dot and a number. The
        // .txt copy keeps its extension, for example ".../.OtherFiles/12/.345.txt".
        assertTrue(rows.get(0).getHiden_folder_path().matches(".*/\\.OtherFiles/\\d+/\\.\\d+\\.txt"));
        // The mp3 copy matches the same pattern with no extension at all.
        assertTrue(rows.get(1).getHiden_folder_path().matches(".*/\\.OtherFiles/\\d+/\\.\\d+"));
    }

    @Test
    public void selectedFileIsSharedAsAContentUri() throws Exception {
        ImageVault.resetShared(); // FileProvider's roots follow this test's storage
        File doc = write("Documents/contract.pdf", "contract");
        new Image_Video_Copy().Hide_OtherFiles(doc.getPath(), RuntimeEnvironment.getApplication(), "Private files");
        Intent album = new Intent(RuntimeEnvironment.getApplication(), Show_Hide_OthersFiles_Gridview.class)
                .putExtra("FOLDERNAME", "Private files").putExtra("FOLDERORIGNALNAME", "Private files");
        Show_Hide_OthersFiles_Gridview grid = Robolectric.buildActivity(Show_Hide_OthersFiles_Gridview.class, album).setup().get();

        item((RecyclerView) grid.findViewById(R.id.recyclerView), 0).performLongClick();
        grid.findViewById(R.id.sharebtn).performClick();
        // Sharing starts its activity from background work, so the test polls until an intent is
        // waiting.
        waitFor(() -> shadowOf(grid).peekNextStartedActivity() != null);

        Intent share = shadowOf(grid).getNextStartedActivity();
        // A single selected file is still sent with ACTION_SEND_MULTIPLE.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI, and reading it through the resolver returns the hidden
        // file's bytes.
        assertEquals("content", uris.get(0).getScheme());
        assertEquals("contract", new String(grid.getContentResolver().openInputStream(uris.get(0)).readAllBytes()));
    }
}
