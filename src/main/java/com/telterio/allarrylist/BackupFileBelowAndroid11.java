/*
 * Copies everything under the external-storage folder Android/data/<Utility.fldername> into
 * <external storage>/<Utility.fldername> on a background thread, keeping the folder tree.
 * AsyncTask runs the steps in order: onPreExecute calls Ontick on the UI thread, doInBackground
 * runs moveFile, and onPostExecute hands the result to onRecived on the UI thread. Subclasses
 * supply both callbacks. The Uri arguments passed to execute are never read.
 */
package com.telterio.allarrylist;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public abstract class BackupFileBelowAndroid11 extends AsyncTask<Uri, Void, Long> {

    @Override
    protected Long doInBackground(Uri... params) {

        // If the copy fails, the error is logged here, and onPostExecute calls onRecived
        // on the UI thread with null.
        try {
            moveFile();
        } catch (Exception e) {
            Log.e("Files", "Backup failed", e);
        }
        // The task returns null on success as well as on failure, so onRecived always receives
        // null and its argument does not tell the two apart.
        return null;
    }

    @Override
    protected void onPreExecute() {
        Ontick();
    }

    @Override
    protected void onPostExecute(Long length) {
        onRecived(length);
    }

    private void moveFile() throws IOException {
        String desFile;
        desFile = Environment.getExternalStorageDirectory() + "/" + Utility.fldername;
        File destinationdir = new File(desFile);
        // The result of mkdirs is ignored, so an existing destination folder is reused and files
        // with the same names are overwritten.
        destinationdir.mkdirs();
        String path1 = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + Utility.fldername;
        Log.d("Files", "Path: " + path1);
        File f = new File(path1);
        // listFiles returns null when the source path is missing or is not a directory. The length
        // read below then throws a NullPointerException, which is caught and logged in
        // doInBackground.
        File file[] = f.listFiles();
        Log.d("Files", "Size: " + file.length);

        // Each top-level entry is copied into the destination folder itself, so Android/data/F/x
        // ends up at F/x.
        for (int i = 0; i < file.length; i++) {
            copyFileOrDirectory(file[i].getAbsolutePath(), destinationdir.getAbsolutePath());
        }
    }

    /**
     * Copies one file or one whole tree. The target is dstDir plus the source's name, for example
     * /s/Android/data/F/img into /s/F gives /s/F/img. Directories recurse into each child with
     * that target as the new dstDir. Each call catches its own exceptions, so one failing entry
     * does not stop its siblings.
     */
    public static void copyFileOrDirectory(String srcDir, String dstDir) {

        try {
            File src = new File(srcDir);
            File dst = new File(dstDir, src.getName());

            // An empty directory copies nothing and leaves no folder at the target, because
            // folders are only created as parents inside copyFile.
            if (src.isDirectory()) {

                String files[] = src.list();
                int filesLength = files.length;
                for (int i = 0; i < filesLength; i++) {
                    String src1 = (new File(src, files[i]).getPath());
                    String dst1 = dst.getPath();
                    copyFileOrDirectory(src1, dst1);

                }
            } else {

                copyFile(src, dst);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Creates the parent folders, then moves all inChannel.size() bytes from position 0 in one
     * transferFrom call. FileOutputStream truncates any existing target first.
     */
    public static void copyFile(File src, File dst) throws IOException {

        if (!dst.getParentFile().exists()) {

            dst.getParentFile().mkdirs();
        }

        if (!dst.exists()) {
            dst.createNewFile();

        }

        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {

            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {

            // Both channels are closed even when the transfer throws, and closing a channel also
            // closes its stream.
            if (inChannel != null) inChannel.close();
            if (outChannel != null) outChannel.close();

        }

    }

    /**
     * Called on the UI thread with doInBackground's return value.
     */
    public abstract void onRecived(Long time);

    public abstract void Ontick();

}
