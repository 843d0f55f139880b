/*
 * Sends share intents into FromShareapp as another app would. Each shared file is written to
 * external storage first and offered either as a plain file URI or as a content URI from
 * FakeMediaStore. Once the activity has finished itself, the test checks which dialog appeared,
 * whether the source file is gone, and which rows Hide_and_Unhide_DB holds for each type and
 * album. It also checks the latest toast. Items that can't be hidden must stay in place and end
 * with the refusal toast: a FileProvider URI, a name that isn't media, or a file in the app's own
 * storage.
 */
package com.telterio.fromshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.Takevideo_Hide_Dilog;
import com.telterio.otherfiles.OtherFilesTest;
import com.telterio.showhideimage.FakeMediaStore;
import com.telterio.showhideimage.ImageVault;
import com.telterio.showhideimage.Show_Hide_image_Gridview;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** Another app shares into the vault: the intent reaches FromShareapp through the manifest's filters. */
@RunWith(RobolectricTestRunner.class)
public class FromShareappTest {
    Context context;
    /**
     * Registered in setUp before any URI is made. media.add returns the content URI that is shared
     * for a file path.
     */
    FakeMediaStore media;

    @Before
    public void setUp() {
        // Set before any activity starts, so code that reads Utility.pathdata sees this test's
        // external storage root.
        Utility.pathdata = Environment.getExternalStorageDirectory().toString();
        MainActivity.width = 1080;
        context = RuntimeEnvironment.getApplication();
        media = FakeMediaStore.register();
    }

    /**
     * Fails first if the package manager would resolve the intent to another activity. It then
     * runs the full lifecycle and waits until the activity is finishing, so every assertion after
     * share() sees the completed hide.
     */
    private FromShareapp share(Intent intent) throws Exception {
        assertEquals(FromShareapp.class.getName(),
                context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        FromShareapp activity = Robolectric.buildActivity(FromShareapp.class, intent).setup().get();
        OtherFilesTest.waitFor(activity::isFinishing);
        return activity;
    }

    /**
     * Builds a new Hide_and_Unhide_DB on each call, so it reads the rows as they stand now for
     * that media type and album name.
     */
    private ArrayList<HidendataStore> hidden(String type, String album) {
        return new Hide_and_Unhide_DB(context).getAllapps_lock_unlock(type, album);
    }

    @Test
    public void oneSharedPhotoIsHiddenIntoFromShareAlbum() throws Exception {
        File photo = OtherFilesTest.write("DCIM/Camera/beach.jpg", "beach");
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
        share(send);

        // One shared image shows Takevideo_Hide_Dilog. Several items show Fromshare_Copydilog
        // instead, as the next test checks.
        assertTrue(ShadowDialog.getLatestDialog() instanceof Takevideo_Hide_Dilog);
        // The photo is moved, not copied: it is gone from its old path, and its bytes turn up at
        // the row's hidden folder path.
        assertFalse(photo.exists());
        ArrayList<HidendataStore> rows = hidden("image", "From Share_img");
        assertEquals(1, rows.size());
        assertEquals(photo.getPath(), rows.get(0).getImage_orignal_path());
        assertEquals("beach", FileUtils.readFileToString(new File(rows.get(0).getHiden_folder_path()), "UTF-8"));
        // A single image share leaves both share albums registered, the video album included.
        assertTrue(new FolderNmaeDatabase(context).is_folder_name_avlable("imagefolder", "From Share_img"));
        assertTrue(new FolderNmaeDatabase(context).is_folder_name_avlable("videofolder", "From Share_Vid"));
        assertEquals(context.getString(R.string.Moved_to_Gallery_Lock_V), ShadowToast.getTextOfLatestToast());

        // Opening the grid with both extras set to the album name lists exactly the one hidden
        // image.
        Intent album = new Intent(context, Show_Hide_image_Gridview.class)
                .putExtra("FOLDERNAME", "From Share_img").putExtra("FOLDERORIGNALNAME", "From Share_img");
        Show_Hide_image_Gridview grid = Robolectric.buildActivity(Show_Hide_image_Gridview.class, album).setup().get();
        assertEquals(1, ((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void severalSharedItemsAreHiddenByKind() throws Exception {
        File photo = OtherFilesTest.write("DCIM/a.png", "a");
        File clip = OtherFilesTest.write("Movies/b.mp4", "b");
        ArrayList<Uri> uris = new ArrayList<>();
        // One item comes as a content URI resolved through the fake media store and one as a plain
        // file URI, so both kinds of URI are resolved.
        uris.add(media.add(photo.getPath()));
        uris.add(Uri.fromFile(clip));
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        share(send);

        assertTrue(ShadowDialog.getLatestDialog() instanceof Fromshare_Copydilog);
        assertFalse(photo.exists());
        assertFalse(clip.exists());
        assertEquals(photo.getPath(), hidden("image", "From Share_img").get(0).getImage_orignal_path());
        assertEquals(clip.getPath(), hidden("video", "From Share_Vid").get(0).getImage_orignal_path());
    }

    @Test
    public void aFileSharedThroughAFileProviderEndsInTheCantHideMessage() throws Exception {
        ImageVault.resetShared(); // FileProvider's roots follow this test's storage
        File photo = OtherFilesTest.write("Pictures/shot.jpg", "shot");
        // A content URI handed out by the app's FileProvider for this file, rather than a file
        // path.
        Uri provided = FileProvider.getUriForFile(context, "com.zalronia.gallerylock.ninexsoftech.provider", photo);
        share(new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, provided));

        // The latest dialog is no longer showing, and the photo stays where it was.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(context.getString(R.string.This_file_cant_hide_V), ShadowToast.getTextOfLatestToast());
        assertTrue(photo.exists());
    }

    @Test
    public void itemThatIsNeitherImageNorVideoIsRefused() throws Exception {
        File note = OtherFilesTest.write("Documents/note.txt", "note");
        Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(note));
        // text/plain resolves to no activity at all, so the refusal below can only be reached by
        // labelling the note as an image.
        assertTrue(context.getPackageManager().queryIntentActivities(text, 0).isEmpty());

        // Sent as a picture, it is still not hidden: the file name decides.
        share(new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(note)));
        assertTrue(note.exists());
        assertTrue(hidden("image", "From Share_img").isEmpty());
        assertTrue(hidden("video", "From Share_Vid").isEmpty());
        assertEquals(context.getString(R.string.This_file_cant_hide_V), ShadowToast.getTextOfLatestToast());

        // A path inside the app's own storage can't be hidden.
        File own = new File(context.getFilesDir(), "own.jpg");
        // The .jpg name would pass a name check, so only the file's location under getFilesDir
        // decides the refusal here.
        FileUtils.writeStringToFile(own, "own", "UTF-8");
        share(new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(own)));
        assertTrue(own.exists());
        assertEquals(context.getString(R.string.This_file_cant_hide_V), ShadowToast.getTextOfLatestToast());
    }
}
