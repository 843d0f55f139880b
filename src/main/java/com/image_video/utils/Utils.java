/*
 * Turns a MediaStore images or videos cursor into a list of MediaObject, choosing the column names
 * by MediaType. The cursor is rewound first, so it is read from its first row whatever position it
 * was left at.
 */
package com.image_video.utils;

import android.database.Cursor;
import android.provider.MediaStore;

import com.telterio.model.MediaObject;

import java.util.ArrayList;

public class Utils {

    /**
     * Reads every row of a MediaStore images or videos cursor into MediaObjects (path, width,
     * height), in the cursor's order. A missing width or height column gives 0.
     */
    public static ArrayList<MediaObject> extractMediaList(Cursor cursor, MediaType mediaType) {
        ArrayList<MediaObject> list = new ArrayList<MediaObject>();
        int dataColumn, widthColumn, heightColumn;
        // Any value other than VIDEO, null included, takes the image columns.
        if (mediaType == MediaType.VIDEO) {
            dataColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            widthColumn = cursor.getColumnIndex(MediaStore.Video.Media.WIDTH);
            heightColumn = cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT);
        } else {
            dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            widthColumn = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH);
            heightColumn = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT);
        }
        // Rewinding to before the first row lets a cursor that was already read be passed again;
        // moveToNext then visits each row once and stops after the last.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            String path = cursor.getString(dataColumn);
            int width = widthColumn == -1 ? 0 : cursor.getInt(widthColumn);
            int height = heightColumn == -1 ? 0 : cursor.getInt(heightColumn);
            list.add(new MediaObject(path, width, height));
        }
        return list;
    }
}
