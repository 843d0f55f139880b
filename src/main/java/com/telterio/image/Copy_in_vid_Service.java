package com.telterio.image;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.dilog.Copydilog;
import com.telterio.video.Show_All_Album_Video;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Hides one batch on a worker thread as soon as it is constructed: every path staged in
 * DataBaseUnlockapp goes into folder key as "image" or "video", with Copydilog showing progress.
 */
public class Copy_in_vid_Service {

    Activity activity;
    String _acname = "", _foldername = "";
    DataBaseUnlockapp dataBaseUnlockapp;
    ArrayList<String> allpath;
    Thread thread = null;
    int total_file_tocopy = 0;
    /**
     * Static, so the progress dialog can read it; each batch resets it to 0 when it ends.
     */
    public static int filecopycount = 0;

    public Copy_in_vid_Service(Activity activity, String AC_NAme, String foldername) {
        this.activity = activity;
        _acname = AC_NAme;
        _foldername = foldername;
        dataBaseUnlockapp = new DataBaseUnlockapp(activity);
        // iscopy must be true before the worker starts, because the loop checks it before each
        // file; the dialog's cancel clears it.
        Copydilog.iscopy = true;
        Copydilog.handeldismis = true;
        showdilog_Copy();
        Copy_image_video();
    }

    /**
     * Opens the progress dialog only while no counted progress from an earlier batch is set.
     */
    private void showdilog_Copy() {
        if (filecopycount == 0) {
            if (_acname.equalsIgnoreCase("image")) {
                Show_All_Album_Image.progress_dilog_Call();
            } else if (_acname.equalsIgnoreCase("video")) {
                Show_All_Album_Video.progress_dilog_Call();
            }
        }
    }

    public void Copy_image_video() {
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                filecopycount = 0;
            }
        };

        thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Image_Video_Copy copy = new Image_Video_Copy();
                    allpath = dataBaseUnlockapp.getAllapps_lock_unlock();
                    total_file_tocopy = allpath.size();
                    for (int i = 0; i < allpath.size(); i++) {
                        if (Copydilog.iscopy) {
                            // A failed file is skipped and not counted; the rest of the batch
                            // goes on.
                            try {
                                if (_acname.equalsIgnoreCase("image")) {
                                    copy.Hide_Image(allpath.get(i), activity, _foldername);
                                } else if (_acname.equalsIgnoreCase("video")) {
                                    copy.Hide_videoe(allpath.get(i), activity, _foldername);
                                }
                                filecopycount++;
                                Copydilog.updatetext(total_file_tocopy, filecopycount);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    handler.sendEmptyMessage(0);
                }
            }
        };
        thread.start();
    }
}
