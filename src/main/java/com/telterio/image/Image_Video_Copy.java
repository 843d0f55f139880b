/*
 * Moves files into and out of hidden storage, keeping Hide_and_Unhide_DB in step. Each Hide_
 * method copies the file to a dot-named file in a timestamp folder under Utility.pathdata and
 * Utility.fldername, records both paths, removes the MediaStore row, then deletes the original.
 * Each Unhide_ method copies the hidden file back or, failing that, to a free name in "Gallery
 * Vault", has SingleMediaScanner index it, then removes the record and hidden file. Hide failures
 * surface as IOException, while unhide fallback failures are dropped.
 */
package com.telterio.image;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;

import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.Utility;
import com.telterio.otherfiles.OtherFilesUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

public class Image_Video_Copy {
    /**
     * Reassigned with a new helper at the start of every hide and unhide method before it is used.
     */
    Hide_and_Unhide_DB hide_and_Unhide_DB;

    @SuppressWarnings("resource")
    public void Hide_Image(String path, Context context, String tablename) throws IOException {
        try {
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(context);
            String folder_main;
            folder_main = Utility.pathdata + File.separator + Utility.fldername + ".Image/";
            File f = new File(folder_main);
            f.mkdirs();

            File file = new File(path);
            // Each of the ten passes creates a folder named after the current millisecond; passes
            // within the same millisecond reach an existing folder, where mkdir does nothing. Only
            // the sixth pass (i == 5) copies the file.
            for (int i = 0; i < 10; i++) {
                String folderpath = Utility.pathdata + "/" + Utility.fldername + ".Image/"
                        + System.currentTimeMillis();

                File folder = new File(folderpath);
                folder.mkdir();
                if (i == 5) {
                    // The target reads a fresh timestamp for both the folder and the dot-prefixed
                    // file name, e.g. .Image/<ms>/.<ms>, so it need not match a folder made above;
                    // FileUtils.copyFile creates a missing parent folder.
                    String targetloaction = Utility.pathdata + "/" + Utility.fldername + ".Image/"
                            + System.currentTimeMillis() + "/." + System.currentTimeMillis();

                    // Copy, record, then delete: if copyFile throws, neither the record nor the
                    // deletion happens and the original stays in place.
                    FileUtils.copyFile(file, new File(targetloaction));
                    hide_and_Unhide_DB.insertApp_Data(path, targetloaction, "image", tablename);
                    // Removes the Images row whose DATA column equals the original path.
                    context.getContentResolver().delete(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaColumns.DATA + "=?", new String[]{file.getPath()});
                    if (file.exists()) {
                        file.delete();

                    }
                }
            }
        } catch (Exception e) {
            // Every failure, checked or unchecked, reaches the caller as an IOException with the
            // cause attached.
            throw new IOException(e);
        }
    }

    @SuppressWarnings("resource")
    public void Hide_videoe(String path, Context context, String tablename) throws IOException {
        try {
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(context);
            String outFilePath;
            outFilePath = Utility.pathdata + File.separator + Utility.fldername + ".VIDEO/";

            File f = new File(outFilePath);
            f.mkdirs();
            File file = new File(path);
            long filesize = file.length();
            // Integer division rounds down: 3,221,225,472 bytes give 3072 MB, which is above 2048,
            // so copy() is used; exactly 2 GB gives 2048 and goes through FileUtils.copyFile.
            long fileSizeInMB = filesize / (1024 * 1024);

            for (int i = 0; i < 10; i++) {
                String folderpath = Utility.pathdata + "/" + Utility.fldername + ".VIDEO/"
                        + System.currentTimeMillis();

                File folder = new File(folderpath);
                folder.mkdir();
                if (i == 5) {
                    String targetloaction = Utility.pathdata + "/" + Utility.fldername + ".VIDEO/"
                            + System.currentTimeMillis() + "/." + System.currentTimeMillis();

                    // very large files are copied with a plain stream copy
                    if (fileSizeInMB > 2048) {
                        copy(file, new File(targetloaction));

                        hide_and_Unhide_DB.insertApp_Data(path, targetloaction, "video", tablename);
                    } else {
                        FileUtils.copyFile(file, new File(targetloaction));

                        hide_and_Unhide_DB.insertApp_Data(path, targetloaction, "video", tablename);
                    }
                    context.getContentResolver().delete(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            MediaColumns.DATA + "=?", new String[]{file.getPath()});

                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        } catch (RuntimeException e) {
            throw new IOException(e);
        } catch (Exception ec) {
            throw new IOException(ec);
        }


    }

    /**
     * Streams src into dst and rethrows any failure as an unchecked RuntimeException;
     * FileOutputStream creates dst or truncates it.
     */
    public void copy(File src, File dst) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);

            out = new FileOutputStream(dst);

            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of file, which ends the loop; each chunk writes only the len
            // bytes actually read, at most 1024.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();

        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // closeQuietly accepts null and ignores errors, which covers streams that were never
            // opened and a second close after the explicit ones above.
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
    }

    public void Unhide_Image(String image_path, String iamge_path_original,
                             final Context context, boolean SD_card) throws IOException {
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(context);
        try {
            // With SD_card the file goes back to its original path; otherwise it goes to a free
            // name in "Gallery Vault" on external storage.
            if (SD_card) {
                FileUtils.copyFile(new File(image_path), new File(iamge_path_original));
                new SingleMediaScanner(context, new File(iamge_path_original));
                // The record is removed and the hidden file deleted only after the copy succeeded,
                // because a throwing copy jumps straight to the catch.
                hide_and_Unhide_DB.remove(image_path);
                new File(image_path).delete();
            } else {
                File file = new File(Environment.getExternalStorageDirectory()
                        .toString()
                        + File.separator + "Gallery Vault");
                file.mkdirs();

                String fluename = new File(iamge_path_original).getName();
                String finalimage_path = freePath(file, fluename);
                FileUtils.copyFile(new File(image_path), new File(finalimage_path));
                new SingleMediaScanner(context, new File(finalimage_path));
                hide_and_Unhide_DB.remove(image_path);
                new File(image_path).delete();
            }
        } catch (Exception e) {
            // Any failure above falls back to "Gallery Vault" with the original file name, e.g.
            // <external>/Gallery Vault/photo.jpg, or photo (1).jpg when that name is taken.
            try {
                File file = new File(Environment.getExternalStorageDirectory()
                        .toString()
                        + File.separator + "Gallery Vault");
                file.mkdirs();

                String fluename = new File(iamge_path_original).getName();
                String finalimage_path = freePath(file, fluename);
                FileUtils.copyFile(new File(image_path), new File(finalimage_path));
                new SingleMediaScanner(context, new File(finalimage_path));
                hide_and_Unhide_DB.remove(image_path);
                new File(image_path).delete();
            } catch (Exception ew) {
            }
        }
    }

    /**
     * Returns dir/name if that file does not exist, otherwise the first free "base (n).ext"; e.g.
     * with photo.jpg and photo (1).jpg present it returns photo (2).jpg. getBaseName and
     * getExtension split at the last dot, so archive.tar.gz becomes archive.tar (1).gz, and a name
     * without an extension gets no trailing dot.
     */
    private static String freePath(File dir, String name) {
        File target = new File(dir, name);
        String base = FilenameUtils.getBaseName(name);
        String ext = FilenameUtils.getExtension(name);
        for (int n = 1; target.exists(); n++) {
            target = new File(dir, base + " (" + n + ")" + (ext.length() > 0 ? "." + ext : ""));
        }
        return target.getPath();
    }

    public void Unhide_video(String video_path, String iamge_path_original, Context context)
            throws IOException {
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(context);

        try {

            // Unlike Unhide_Image there is no flag here: the original path is tried first, and
            // only a failure leads to the "Gallery Vault" copy.
            FileUtils.copyFile(new File(video_path), new File(iamge_path_original));
            new SingleMediaScanner(context, new File(iamge_path_original));
            hide_and_Unhide_DB.remove(video_path);
            new File(video_path).delete();
        } catch (Exception e) {
            try {
                File file = new File(Environment.getExternalStorageDirectory()
                        .toString()
                        + File.separator + "Gallery Vault");
                file.mkdirs();

                String fluename = new File(iamge_path_original).getName();
                String finalimage_path = freePath(file, fluename);
                FileUtils.copyFile(new File(video_path), new File(finalimage_path));
                new SingleMediaScanner(context, new File(finalimage_path));
                hide_and_Unhide_DB.remove(video_path);
                new File(video_path).delete();
            } catch (Exception ew) {

            }
        }

    }

    /**
     * Same order as Unhide_video for non-media files: the original path first, then a free name in
     * "Gallery Vault", with fallback errors discarded.
     */
    public void Unhide_otherfiles(String other_files_path, String iamge_path_original, Context context)
            throws IOException {
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(context);

        try {

            FileUtils.copyFile(new File(other_files_path), new File(iamge_path_original));
            new SingleMediaScanner(context, new File(iamge_path_original));
            hide_and_Unhide_DB.remove(other_files_path);
            new File(other_files_path).delete();
        } catch (Exception e) {
            try {
                File file = new File(Environment.getExternalStorageDirectory()
                        .toString()
                        + File.separator + "Gallery Vault");
                file.mkdirs();

                String fluename = new File(iamge_path_original).getName();
                String finalimage_path = freePath(file, fluename);
                FileUtils.copyFile(new File(other_files_path), new File(finalimage_path));
                new SingleMediaScanner(context, new File(finalimage_path));
                hide_and_Unhide_DB.remove(other_files_path);
                new File(other_files_path).delete();
            } catch (Exception ew) {

            }
        }

    }

    /**
     * Copies through FileChannel.transferTo in a single call that covers the whole source size.
     * The source is opened before the try, so a failure opening the destination still closes it in
     * finally.
     */
    public static void copyFile(File sourceFile, File destFile)
            throws IOException {
        FileChannel source = new FileInputStream(sourceFile).getChannel();
        FileChannel destination = null;
        try {
            destination = new FileOutputStream(destFile).getChannel();
            source.transferTo(0, source.size(), destination);
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }

    }

    @SuppressWarnings("resource")
    public void Hide_OtherFiles(String path, Context context, String tablename)
            throws IOException {
        try {
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(context);
            String folder_main;
            folder_main = Utility.pathdata + File.separator + Utility.fldername + ".OtherFiles/";
            File f = new File(folder_main);
            f.mkdirs();

            File file = new File(path);

            for (int i = 0; i < 10; i++) {
                String folderpath = Utility.pathdata + "/" + Utility.fldername + ".OtherFiles/"
                        + System.currentTimeMillis();

                File folder = new File(folderpath);
                folder.mkdir();
                if (i == 5) {
                    String targetloaction;

                    int filetype = OtherFilesUtility.getFileType(path);

                    // these file types keep their extension in the hidden name
                    if (filetype == 4 || filetype == 8) {
                        // E.g. if a path ending in .pdf gives type 4 or 8, the hidden file is
                        // .OtherFiles/<ms>/.<ms>.pdf.
                        targetloaction = Utility.pathdata + "/"
                                + Utility.fldername + ".OtherFiles/"
                                + System.currentTimeMillis() + "/."
                                + System.currentTimeMillis() + "."
                                + FilenameUtils.getExtension(path);
                    } else {
                        targetloaction = Utility.pathdata + "/"
                                + Utility.fldername + ".OtherFiles/"
                                + System.currentTimeMillis() + "/."
                                + System.currentTimeMillis();
                    }

                    FileUtils.copyFile(file, new File(targetloaction));
                    // Stored under the type OtherFilesUtility.Hiden_path_Type rather than "image"
                    // or "video".
                    hide_and_Unhide_DB.insertApp_Data(path, targetloaction, OtherFilesUtility.Hiden_path_Type,
                            tablename);
                    // Uses the general Files table, so the row is removed whatever media type the
                    // file was indexed under.
                    deleteFileFromMediaStore(context.getContentResolver(), file);
                    if (file.exists()) {
                        file.delete();
                    }
                    // The hidden copy is passed to SingleMediaScanner after the original is gone,
                    // a step the image and video hide paths do not take.
                    new SingleMediaScanner(context, new File(targetloaction));
                }
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
    }


    /**
     * Deletes by the canonical path first, because symbolic links or relative parts can make it
     * differ from the absolute path. When that matches no row and the absolute path differs, the
     * delete is repeated with the absolute path. If getCanonicalPath fails, the absolute path is
     * used from the start, and the retry then cannot run.
     */
    public static void deleteFileFromMediaStore(
            final ContentResolver contentResolver, final File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        final Uri uri = MediaStore.Files.getContentUri("external");
        final int result = contentResolver.delete(uri,
                MediaColumns.DATA + "=?", new String[]{canonicalPath});
        if (result == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(uri, MediaColumns.DATA + "=?",
                        new String[]{absolutePath});
            }
        }
    }

    public void callBroadCast(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            MediaScannerConnection.scanFile(
                    context,
                    new String[]{Environment.getExternalStorageDirectory()
                            .toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
                    .parse("file://" + Environment.getExternalStorageDirectory())));
        }

    }
}
