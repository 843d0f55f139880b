package com.mivino.IntruderSelfe;

import android.content.Context;
import android.os.AsyncTask;

import com.telterio.allarrylist.Utility;
import com.telterio.settings.Saveboolean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes an intruder photo as a JPEG into pathdata, records it with the locked app's name in
 * HackAppPakageDB and sets the "SELFE" flag that lights the dashboard's red dot.
 */
public class SaveImageTask extends AsyncTask<String, Void, Void> {
    /**
     * Folder holding the intruder photos, inside the app's hidden folder.
     */
    public static String pathdata = Utility.pathdata + File.separator + Utility.fldername + ".Intruder";

    byte[] data;
    Context context;
    String appLabel;

    public SaveImageTask(byte[] data, Context context, String appLabel) {
        this.data = data;
        this.context = context;
        this.appLabel = appLabel;
    }

    @Override
    protected Void doInBackground(String... params) {
        File folder = new File(pathdata);
        folder.mkdirs();
        String picturename = "IMG_" + System.currentTimeMillis() + ".jpg";
        File picture = new File(folder, picturename);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(data);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        new HackAppPakageDB(context).insertApp(appLabel, picturename);
        Saveboolean.savebooleandata(context, "SELFE", true);
        return null;
    }
}
