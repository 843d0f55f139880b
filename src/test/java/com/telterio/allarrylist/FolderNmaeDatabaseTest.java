/*
 * Inserts one image album and one video album into FolderNmaeDatabase, then checks that listing
 * and name lookups under the image type see only the image album.
 */
package com.telterio.allarrylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FolderNmaeDatabaseTest {

    @Test
    public void albumNamesAreTakenPerType() {
        Context context = RuntimeEnvironment.getApplication();
        FolderNmaeDatabase db = new FolderNmaeDatabase(context);
        db.insertApp_Data("Holidays", "111", "imagefolder");
        db.insertApp_Data("Clips", "222", "videofolder");

        ArrayList<String[]> images = db.get_allfoldername("imagefolder");
        assertEquals(1, images.size());
        // The lookup is true when the name is already used for that type. Clips exists only as a
        // video album, so under images it reads false.
        assertTrue(db.is_folder_name_avlable("imagefolder", "Holidays"));
        assertFalse(db.is_folder_name_avlable("imagefolder", "Clips"));
    }
}
