/*
 * Takes media shared from another app, turns each shared content Uri into a file path, and hands
 * image paths and video paths to Image_Video_Copy with a fixed folder name. onCreate first adds
 * those folder names to FolderNmaeDatabase if they are missing. One shared item goes through
 * AsyncTaskRunner_single behind a Takevideo_Hide_Dilog. A shared list goes through
 * AsyncTaskRunner_mulltipal behind a Fromshare_Copydilog, whose static iscopy flag and updatetext
 * method connect the loop to the dialog's cancel controls and progress display. Each task finishes
 * the activity from onPostExecute, and paths that resolve inside this app's own data directory
 * count as errors.
 */
package com.telterio.fromshare;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.Toast;

import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.dilog.Copydilog;
import com.telterio.dilog.Takevideo_Hide_Dilog;
import com.telterio.image.Image_Video_Copy;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;

public class FromShareapp extends Activity {

    Uri imageUri;
    Image_Video_Copy image_Video_Copy;
    String image_f_name = "From Share_img";
    String video_f_name = "From Share_Vid";
    FolderNmaeDatabase folderNmaeDatabase;
    String action;
    /**
     * Static reference set in onCreate; the background tasks use it to reach runOnUiThread, and
     * progress_dilog_Call uses it as the dialog's owner activity.
     */
    static FromShareapp fromShareapp;
    Takevideo_Hide_Dilog takevideo_Hide_Dilog;
    ArrayList<Uri> filesListTemp;
    /**
     * Counts the list items whose path resolved, including items that are neither image nor video;
     * it is passed with total_file_tocopy to updatetext as count/total.
     */
    int filecopycount = 0;
    int total_file_tocopy = 0;
    /**
     * Makes onPreExecute create the single-item dialog only while this is true; it is cleared
     * there and set back to true in onPostExecute.
     */
    boolean show_dilog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transpraint);
        image_Video_Copy = new Image_Video_Copy();
        folderNmaeDatabase = new FolderNmaeDatabase(getApplicationContext());


        Intent intent = getIntent();
        action = intent.getAction();
        String type = intent.getType();
        fromShareapp = this;
        // Adds each folder row only when the lookup misses, so repeated shares do not insert
        // duplicate rows, and the folder exists before any copy names it.
        if (!folderNmaeDatabase.is_folder_name_avlable("imagefolder", image_f_name)) {
            folderNmaeDatabase.insertApp_Data(image_f_name, image_f_name, "imagefolder");
        }
        if (!folderNmaeDatabase.is_folder_name_avlable("videofolder", video_f_name)) {
            folderNmaeDatabase.insertApp_Data(video_f_name, video_f_name, "videofolder");
        }


        if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            get_shareing_file(intent);
        }
    }

    private void get_shareing_file(Intent intent) {
        if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            filesListTemp = new ArrayList<>();
            filesListTemp = getIntent().getExtras().getParcelableArrayList(Intent.EXTRA_STREAM);
            // The total comes from the EXTRA_STREAM list, so the progress dialog can show counts
            // such as 0/5 before the loop starts.
            total_file_tocopy = filesListTemp.size();
            AsyncTaskRunner_mulltipal runner = new AsyncTaskRunner_mulltipal();
            runner.execute("");

        } else {
            try {
                // This Uri is the only input that AsyncTaskRunner_single reads in doInBackground.
                imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
                AsyncTaskRunner_single runner = new AsyncTaskRunner_single();
                runner.execute("");
            } catch (Exception e) {

            }
        }
    }

    /**
     * Reads the DATA column from the first row of a content resolver query, or falls back to the
     * Uri's own path when the query returns no cursor; a RuntimeException leaves the result null.
     * A path inside the app's data directory is also turned into null, so both callers report it
     * as "error".
     */
    private String getRealPathFromURI(Uri uri) {
        String result = null;
        try {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                result = uri.getPath();
            } else {
                try {
                    cursor.moveToFirst();
                    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    result = cursor.getString(idx);
                } finally {
                    // Closing in finally releases the cursor even when the column lookup or read
                    // throws.
                    cursor.close();
                }
            }
        } catch (RuntimeException e) {
            System.out.println();
        }
        if (result != null && isInsideAppStorage(result)) {
            result = null;
        }
        return (result);
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing, and appending the
     * separator keeps a sibling such as dataDir "/data/data/app" from matching
     * "/data/data/app2/x". An IOException returns true, so a path that cannot be resolved is
     * rejected.
     */
    private boolean isInsideAppStorage(String path) {
        try {
            String canonical = new File(path).getCanonicalPath();
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }


    /**
     * The MIME type is guessed from the file name's extension only, not from its contents: "a.jpg"
     * gives "image/jpeg", which starts with "image", while an unknown extension gives null and
     * returns false.
     */
    public static boolean isImageFile(String path) {
        if (path != null) {
            String mimeType = URLConnection.guessContentTypeFromName(path);
            return mimeType != null && mimeType.indexOf("image") == 0;
        }
        return false;
    }

    public static boolean isVideoFile(String path) {
        if (path != null) {
            String mimeType = URLConnection.guessContentTypeFromName(path);
            return mimeType != null && mimeType.indexOf("video") == 0;
        }
        return false;
    }


    public class AsyncTaskRunner_single extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            try {

                String filepath = getRealPathFromURI(imageUri);

                if (filepath == null) {
                    return "error";
                } else if (isImageFile(filepath)) {
                    image_Video_Copy.Hide_Image(filepath, getApplicationContext(), image_f_name);

                    fromShareapp.runOnUiThread(new Runnable() {
                        public void run() {

                        }
                    });
                } else if (isVideoFile(filepath)) {

                    image_Video_Copy.Hide_videoe(filepath, getApplicationContext(), video_f_name);

                    fromShareapp.runOnUiThread(new Runnable() {
                        public void run() {

                        }
                    });
                } else {
                    return "error";
                }
            } catch (IOException e) {
                e.printStackTrace();
                return "error";
            }

            return "ok";
        }


        @Override
        protected void onPostExecute(String s) {
            // Both outcomes dismiss the dialog, finish the activity and reset show_dilog; only the
            // toast text differs.
            if (s.equalsIgnoreCase("ok")) {
                takevideo_Hide_Dilog.dismiss();
                FromShareapp.this.finish();
                show_dilog = true;
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.Moved_to_Gallery_Lock_V), Toast.LENGTH_SHORT).show();
            } else if (s.equalsIgnoreCase("error")) {
                takevideo_Hide_Dilog.dismiss();
                FromShareapp.this.finish();
                show_dilog = true;

                Toast.makeText(getApplicationContext(), getResources().getString(R.string.This_file_cant_hide_V), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {

            // onPreExecute runs on the UI thread before doInBackground starts, so the dialog is on
            // screen before copying begins.
            if (show_dilog) {
                show_dilog = false;
                Take_video_dilog();
            }
        }
    }

    public class AsyncTaskRunner_mulltipal extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            try {

                // iscopy is checked before each item, so a cancel in the dialog takes effect at
                // the next item. The first path that resolves to null ends the loop with "error",
                // and items handed off before it are not undone.
                for (int i = 0; i < filesListTemp.size(); i++) {
                    if (Fromshare_Copydilog.iscopy) {

                        String filepath = getRealPathFromURI(filesListTemp.get(i));

                        if (filepath == null) {
                            return "error";
                        } else {
                            // The count goes up before the type check, so an unsupported file
                            // still advances the progress count.
                            filecopycount++;
                            if (isImageFile(filepath)) {
                                image_Video_Copy.Hide_Image(filepath, getApplicationContext(), image_f_name);
                            } else if (isVideoFile(filepath)) {
                                image_Video_Copy.Hide_videoe(filepath, getApplicationContext(), video_f_name);
                            }
                        }
                    } else {
                        // copying was cancelled from the dialog
                        if (filesListTemp != null) {
                            filesListTemp.clear();
                        }
                        // A cancelled run returns "ok", so onPostExecute shows the success toast.
                        return "ok";
                    }

                    // Sends progress after each item, for example 3 of 4 shows 3/4 and 75%.
                    Fromshare_Copydilog.updatetext(total_file_tocopy, filecopycount);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return "error";
            }
            return "ok";
        }


        @Override
        protected void onPostExecute(String s) {
            if (s.equalsIgnoreCase("ok")) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.Moved_to_Gallery_Lock_V), Toast.LENGTH_SHORT).show();
                // iscopy is static, so it is set back to true here; otherwise a cancel would stop
                // the next share run at its first item.
                Fromshare_Copydilog.iscopy = true;
                FromShareapp.this.finish();

            } else if (s.equalsIgnoreCase("error")) {
                Fromshare_Copydilog.iscopy = true;
                FromShareapp.this.finish();

                Toast.makeText(getApplicationContext(), getResources().getString(R.string.This_file_cant_hide_V), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {

            // filecopycount is 0 before the loop has counted anything, so this shows the dialog
            // before copying starts.
            if (filecopycount == 0)
                progress_dilog_Call();
        }
    }

    private void progress_dilog_Call() {
        if (fromShareapp != null) {
            Fromshare_Copydilog copydilog = new Fromshare_Copydilog(fromShareapp, filecopycount, total_file_tocopy);
            Copydilog.onbackpresshandal = false;
            // Window features have to be requested before the dialog adds its content, which is
            // why this call comes before show().
            copydilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            copydilog.show();
            copydilog.setCanceledOnTouchOutside(false);
            copydilog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


        }
    }

    private void Take_video_dilog() {
        takevideo_Hide_Dilog = new Takevideo_Hide_Dilog(FromShareapp.this);
        (takevideo_Hide_Dilog).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        (takevideo_Hide_Dilog).show();
        (takevideo_Hide_Dilog).setCanceledOnTouchOutside(false);
        takevideo_Hide_Dilog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


    }

}
