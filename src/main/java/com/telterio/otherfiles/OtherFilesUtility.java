/*
 * Maps a file name to a numeric type code from 0 to 9, using the MIME type that URLConnection
 * guesses from the name's extension. It also holds shared static keys and the list of hidden
 * "others" entries used across the package.
 */
package com.telterio.otherfiles;

import com.telterio.allarrylist.HidendataStore;

import java.net.URLConnection;
import java.util.ArrayList;

public class OtherFilesUtility {
    public static String Unhide_seected_file_possition = "positionsave_otherfilesunhide";

    public static String Other_Album_type="OthersFolder";

    /**
     * Has no initializer, so it stays null until some other code assigns it.
     */
    public static ArrayList<HidendataStore> hide_otherfiles_path;
    public static String Hiden_path_Type="others";

    /**
     * Checks the guessed MIME string with substring tests in a fixed order, and the first match
     * wins. For example, "notes.txt" gives "text/plain" and returns 4, "a.zip" gives
     * "application/zip" and returns 6, and a name with no known extension gives null and returns
     * 9.
     */
    public static int getFileType(String fileName) {

        final int no_type = 9;
        String type = null;
        type = URLConnection.guessContentTypeFromName(fileName);

        // check the file extension is present or not
        if (type == null) {
            return 9;

        }


        if (type.contains("image")) {
            return 0;
        } else if (type.contains("video")) {
            return 1;
        } else if (type.contains("pdf")) {
            return 2;
        } else if (type.contains("audio") || type.contains("application/ogg") || type.contains("application/x-fla")) {
            return 3;

        } else if (type.contains("text")) {
            return 4;
        } else if (type.contains("vnd.android.package-archive")) {
            return 5;
        } else if (type.contains("zip")) {
            return 6;
        } else if (type.contains("rar")) {
            return 7;
        } else if (type.contains("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
            return 8;
        } else
            return no_type;

    }
}
