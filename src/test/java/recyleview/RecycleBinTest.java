/*
 * Tests the recycle bin as a user reaches it. setUp writes two hidden pictures and one other file
 * under the storage root, records them as bin rows with their original paths, and registers two
 * OthersFolder albums. openTab opens RecyleviewActivityMain, recreates it, moves the pager to a
 * tab, finds that tab's fragment by kind and waits until its list is visible. One test restores
 * the other file into the Work album and the other deletes both pictures for good. Both then check
 * the files, the album rows and the bin rows.
 */
package recyleview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;
import com.telterio.otherfiles.OtherFilesTest;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;

/** The bin as a user reaches it: RecyleviewActivityMain with one tab per kind of hidden item. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {
    RecyleViewDataBase bin;
    File photo1, photo2, pdf;

    @Before
    public void setUp() throws Exception {
        Utility.pathdata = Environment.getExternalStorageDirectory().toString();
        // A fixed width stands in for the one MainActivity measures when the dashboard opens.
        MainActivity.width = 1080;
        Context app = RuntimeEnvironment.getApplication();
        FolderNmaeDatabase albums = new FolderNmaeDatabase(app);
        albums.insertApp_Data("Private files", "Private files", "OthersFolder");
        // Work's stored name is a number string, unlike Private files, and the restore below is
        // looked up by that stored name.
        albums.insertApp_Data("Work", "1700000000000", "OthersFolder");
        bin = new RecyleViewDataBase(app);
        photo1 = OtherFilesTest.write(".Ninex Gallery/.Image/1/.1", "one");
        photo2 = OtherFilesTest.write(".Ninex Gallery/.Image/2/.2", "two");
        pdf = OtherFilesTest.write(".Ninex Gallery/.OtherFiles/3/.3", "pdf");
        // Each bin row holds the hidden path, the kind and the original path.
        bin.insertApp_Data(photo1.getPath(), "image", "/sdcard/DCIM/one.jpg");
        bin.insertApp_Data(photo2.getPath(), "image", "/sdcard/DCIM/two.jpg");
        bin.insertApp_Data(pdf.getPath(), "others", "/sdcard/Documents/plan.pdf");
    }

    private Show_RecyleView_Image openTab(int index, String kind) throws Exception {
        // The screen is turned once, so each tab is one that Android rebuilt.
        RecyleviewActivityMain main = Robolectric.buildActivity(RecyleviewActivityMain.class).setup().recreate().get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        Show_RecyleView_Image found = null;
        // The fragments are rebuilt after recreation, so the tab is found by its acrivityname
        // kind. Every fragment is cast, so they must all be Show_RecyleView_Image.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (kind.equals(((Show_RecyleView_Image) f).acrivityname)) {
                found = (Show_RecyleView_Image) f;
            }
        }
        Show_RecyleView_Image tab = found;
        // The list becomes visible only after its rows have loaded.
        OtherFilesTest.waitFor(() -> tab.mRecyclerView.getVisibility() == View.VISIBLE);
        return tab;
    }

    private ArrayList<String[]> binRows(String type) throws Exception {
        // The list is returned at once and filled in the background. Nothing waits for the
        // handler's message here, so a fixed 100 ms sleep gives the fill time to finish.
        ArrayList<String[]> rows = bin.get_allImagePath(type, new Handler());
        Thread.sleep(100);
        return rows;
    }

    @Test
    public void restoresSelectedFileIntoChosenAlbum() throws Exception {
        // Tab 2 holds the "otherfiles" kind, which shows only the pdf.
        Show_RecyleView_Image tab = openTab(2, "otherfiles");
        assertEquals(1, tab.mRecyclerView.getAdapter().getItemCount());
        OtherFilesTest.item(tab.mRecyclerView, 0).performClick();
        // A single tap selects the row directly, so the label reads (1/1).
        assertEquals("Select files(1/1)", ((TextView) tab.getView().findViewById(R.id.textcountimage)).getText().toString());
        tab.getView().findViewById(R.id.sharebtn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView folders = popup.getContentView().findViewById(R.id.listView1);
        // The popup lists both OthersFolder albums, and position 1 is Work.
        assertEquals(2, folders.getAdapter().getCount());
        shadowOf(folders).performItemClick(1);
        // The activity finishes once the restore is done.
        OtherFilesTest.waitFor(() -> tab.getActivity().isFinishing());

        // The album row uses Work's stored name. The file keeps its hidden path and the original
        // path is carried over from the bin.
        ArrayList<HidendataStore> work = new Hide_and_Unhide_DB(tab.getActivity()).getAllapps_lock_unlock("others", "1700000000000");
        assertEquals(1, work.size());
        assertEquals(pdf.getPath(), work.get(0).getHiden_folder_path());
        assertEquals("/sdcard/Documents/plan.pdf", work.get(0).getImage_orignal_path());
        // Only the restored row leaves the bin; both image rows stay, and the pdf file is not
        // moved.
        assertEquals(0, binRows("others").size());
        assertEquals(2, binRows("image").size());
        assertTrue(pdf.exists());
    }

    @Test
    public void deletesAllSelectedForGood() throws Exception {
        Show_RecyleView_Image tab = openTab(0, "image");
        assertEquals(2, tab.mRecyclerView.getAdapter().getItemCount());
        // chakebutton selects both pictures, frambtn asks to delete them, and utext confirms.
        tab.getView().findViewById(R.id.chakebutton).performClick();
        tab.getView().findViewById(R.id.frambtn).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        OtherFilesTest.waitFor(() -> tab.getActivity().isFinishing());

        // Both picture files and their bin rows are gone, while the other file's row and file
        // remain.
        assertFalse(photo1.exists());
        assertFalse(photo2.exists());
        assertEquals(0, binRows("image").size());
        assertEquals(1, binRows("others").size());
        assertTrue(pdf.exists());
    }
}
