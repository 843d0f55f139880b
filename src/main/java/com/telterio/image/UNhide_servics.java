/*
 * Runs an unhide pass or a delete pass over hidden items picked in a grid screen, on a background
 * thread, after opening a progress dialog. The constructor chooses the pass from the action
 * string. Each pass reads the picked positions as a comma-separated list from the matching grid
 * activity's preferences, loads that type's hidden records for the folder from Hide_and_Unhide_DB,
 * and uses each position as an index into those records. Progress is shared through the static
 * counters and Unhide_progressdilog.iscopy, which the loop checks before each item. When the
 * thread ends, a Handler resets the counter.
 */
package com.telterio.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.dilog.Unhide_progressdilog;
import com.telterio.otherfiles.OtherFilesUtility;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.showhideimage.Show_Hide_image_Gridview;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import recyleview.RecyleViewDataBase;

public class UNhide_servics {

    /**
     * Context for the database helpers and for the copy calls.
     */
    Activity activity;
    /**
     * _acname picks both the pass and the item type; _foldername limits which hidden records are
     * loaded.
     */
    String _acname = "", _foldername = "";
    Hide_and_Unhide_DB dataBaseUnlockapp;
    /**
     * Positions of the picked items, used as indexes into allhidepath.
     */
    List<Integer> allunhideimagepo;
    ArrayList<HidendataStore> allhidepath;
    RecyleViewDataBase recyleViewDataBase;
    /**
     * The current worker; each pass replaces it, and the handler interrupts it if it is still
     * alive.
     */
    Thread thread = null;
    /**
     * Both counters are static, so they are shared across instances; the dialog methods open a
     * dialog only while filecopycount is 0.
     */
    public static int total_file_tocopy = 0;
    public static int filecopycount = 0;

    /**
     * The three delete action names start a delete pass and any other action starts an unhide
     * pass. Both branches set iscopy to true before the worker starts, so the loop processes items
     * until something clears the flag.
     */
    public UNhide_servics(Activity activity, String AC_NAme, String folderfullpath) {
        this.activity = activity;
        _acname = AC_NAme;
        this._foldername = folderfullpath;
        this.dataBaseUnlockapp = new Hide_and_Unhide_DB(activity);
        if (_acname.equalsIgnoreCase("deleteimage") || _acname.equalsIgnoreCase("deletevideo") || _acname.equalsIgnoreCase("delete_OTHERFiles")) {
            Unhide_progressdilog.iscopy = true;
            showdilog_Delete();
            Delete_image_video();
        } else {
            showdilog_Unhide();
            Unhide_progressdilog.iscopy = true;
            Unhide_image_video_files();
        }
    }

    /**
     * Splits the stored string on commas into integers; for example "3,0,7" gives [3, 0, 7], and a
     * missing key gives an empty list. A non-numeric token throws NumberFormatException. It reads
     * the image grid activity's own preferences through its static instance, so that instance must
     * be set.
     */
    private ArrayList<Integer> readIntArrayPrefs(String pref) {

        SharedPreferences preferences = Show_Hide_image_Gridview.show_Hide_image_Gridview.getPreferences(0);
        String str = preferences.getString(pref, "");
        StringTokenizer st = new StringTokenizer(str, ",");
        ArrayList<Integer> ar = new ArrayList<>();
        while (st.hasMoreTokens()) {
            ar.add(Integer.parseInt(st.nextToken()));
        }
        return ar;
    }

    /**
     * Same parsing as readIntArrayPrefs, but it reads the video grid activity's preferences.
     */
    private ArrayList<Integer> readIntArrayPrefs_hidevideo(String pref) {

        SharedPreferences preferences = Show_Hide_Video_Gridview.show_Hide_Video_Gridview.getPreferences(0);
        String str = preferences.getString(pref, "");
        StringTokenizer st = new StringTokenizer(str, ",");
        ArrayList<Integer> ar = new ArrayList<>();
        while (st.hasMoreTokens()) {
            ar.add(Integer.parseInt(st.nextToken()));
        }
        return ar;
    }

    /**
     * Same parsing, but it reads the other-files grid activity's preferences.
     */
    private ArrayList<Integer> readIntArrayPrefs_otherfiles(String pref) {

        SharedPreferences preferences = Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview.getPreferences(0);
        String str = preferences.getString(pref, "");
        StringTokenizer st = new StringTokenizer(str, ",");
        ArrayList<Integer> ar = new ArrayList<>();
        while (st.hasMoreTokens()) {
            ar.add(Integer.parseInt(st.nextToken()));
        }
        return ar;
    }

    /**
     * Unhides the picked items by copying each hidden file back to its stored original path,
     * reporting progress after each file.
     */
    @SuppressLint("HandlerLeak")
    public void Unhide_image_video_files() {
        // The no-argument Handler binds to the looper of the thread that calls this method. Its
        // message resets filecopycount so the next pass can open its dialog again.
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                filecopycount = 0;
                if (thread != null && thread.isAlive())
                    thread.interrupt();
            }
        };

        thread = new Thread() {
            public void run() {
                super.run();
                try {
                    Image_Video_Copy copy = new Image_Video_Copy();
                    // "unhideimage" maps to image records, "unhide_Image" maps to video records
                    // and the video position key, and "unhide_OTHER" maps to the type named in
                    // OtherFilesUtility.
                    if (_acname.equalsIgnoreCase("unhideimage")) {
                        allunhideimagepo = readIntArrayPrefs("positionsave");
                        allhidepath = dataBaseUnlockapp.getAllapps_lock_unlock("image", _foldername);
                    } else if (_acname.equalsIgnoreCase("unhide_Image")) {
                        allunhideimagepo = readIntArrayPrefs_hidevideo("positionsave_videounhide");
                        allhidepath = dataBaseUnlockapp.getAllapps_lock_unlock("video", _foldername);
                    } else if (_acname.equalsIgnoreCase("unhide_OTHER")) {
                        allunhideimagepo = readIntArrayPrefs_otherfiles(OtherFilesUtility.Unhide_seected_file_possition);
                        allhidepath = dataBaseUnlockapp.getAllapps_lock_unlock(OtherFilesUtility.Hiden_path_Type, _foldername);
                    }
                    // The total is fixed before the loop and passed with each progress update, for
                    // example 2 of 5.
                    total_file_tocopy = allunhideimagepo.size();
                    for (int j = 0; j < allunhideimagepo.size(); j++) {
                        try {
                            // The flag is checked for each item, so clearing it skips the
                            // remaining items without counting them, while the loop still runs to
                            // its end.
                            if (Unhide_progressdilog.iscopy) {
                                if (_acname.equalsIgnoreCase("unhideimage")) {
                                    // A position only works if it matches the order of the list
                                    // just loaded. For example, positions [2, 0] pick the third
                                    // record and then the first. An out-of-range index is not an
                                    // IOException, so the outer catch ends the whole pass.
                                    HidendataStore hidendataStore = allhidepath.get(allunhideimagepo.get(j));
                                    String hiden_folder_path = hidendataStore.getHiden_folder_path();
                                    String image_orignal_path = hidendataStore.getImage_orignal_path();

                                    // Images go through Unhide_Image with the extra true argument;
                                    // videos and other files both use Unhide_video.
                                    copy.Unhide_Image(hiden_folder_path, image_orignal_path, activity, true);
                                    // The count rises only after the copy returns without
                                    // throwing.
                                    filecopycount++;
                                    Unhide_progressdilog.updatetext(total_file_tocopy, filecopycount);

                                } else if (_acname.equalsIgnoreCase("unhide_Image")) {
                                    HidendataStore hidendataStore = allhidepath.get(allunhideimagepo.get(j));
                                    String hiden_folder_path = hidendataStore.getHiden_folder_path();
                                    String image_orignal_path = hidendataStore.getImage_orignal_path();
                                    copy.Unhide_video(hiden_folder_path, image_orignal_path, activity);
                                    filecopycount++;
                                    Unhide_progressdilog.updatetext(total_file_tocopy, filecopycount);
                                } else if (_acname.equalsIgnoreCase("unhide_OTHER")) {
                                    HidendataStore hidendataStore = allhidepath.get(allunhideimagepo.get(j));
                                    String hiden_folder_path = hidendataStore.getHiden_folder_path();
                                    String image_orignal_path = hidendataStore.getImage_orignal_path();
                                    copy.Unhide_video(hiden_folder_path, image_orignal_path, activity);
                                    filecopycount++;
                                    Unhide_progressdilog.updatetext(total_file_tocopy, filecopycount);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on success and on failure, so the counter is always reset when the pass
                    // ends.
                    handler.sendEmptyMessage(0);
                }
            }
        };
        thread.start();
    }

    /**
     * Opens the UNHIDE dialog on the grid activity that matches the action. If a previous pass has
     * not yet reset the shared counter, no dialog opens.
     */
    private void showdilog_Unhide() {

        if (_acname.equalsIgnoreCase("unhideimage")) {
            if (filecopycount == 0) {
                Show_Hide_image_Gridview.progress_dilog_Call("UNHIDE");
            }

        } else if (_acname.equalsIgnoreCase("unhide_Image")) {
            if (filecopycount == 0) {
                Show_Hide_Video_Gridview.progress_dilog_Call("UNHIDE");
            }
        } else if (_acname.equalsIgnoreCase("unhide_OTHER")) {
            if (filecopycount == 0) {
                Show_Hide_OthersFiles_Gridview.progress_dilog_Call("UNHIDE");
            }
        }
    }

    /**
     * Deletes the picked items from the hidden list. For each one it removes the record, adds an
     * entry to RecyleViewDataBase with the hidden path, type and original path, and drops any
     * cover-photo entry for that path.
     */
    @SuppressLint("HandlerLeak")
    public void Delete_image_video() {
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                filecopycount = 0;
                if (thread != null && thread.isAlive()) {
                    thread.interrupt();
                }
            }
        };
        thread = new Thread() {
            public void run() {
                super.run();
                try {
                    // This local database object shadows the field; the other-files branch reaches
                    // the field explicitly through UNhide_servics.this.
                    Hide_and_Unhide_DB dataBaseUnlockapp = new Hide_and_Unhide_DB(activity);
                    recyleViewDataBase = new RecyleViewDataBase(activity);
                    if (_acname.equalsIgnoreCase("deleteimage")) {
                        allhidepath = dataBaseUnlockapp.getAllapps_lock_unlock("image", _foldername);
                        allunhideimagepo = readIntArrayPrefs("positionsave");

                    } else if (_acname.equalsIgnoreCase("deletevideo")) {
                        allhidepath = dataBaseUnlockapp.getAllapps_lock_unlock("video", _foldername);
                        allunhideimagepo = readIntArrayPrefs_hidevideo("positionsave_videounhide");

                    } else if (_acname.equalsIgnoreCase("delete_OTHERFiles")) {
                        allunhideimagepo = readIntArrayPrefs_otherfiles(OtherFilesUtility.Unhide_seected_file_possition);
                        allhidepath = UNhide_servics.this.dataBaseUnlockapp.getAllapps_lock_unlock(OtherFilesUtility.Hiden_path_Type, _foldername);
                    }
                    total_file_tocopy = allunhideimagepo.size();
                    for (int i = 0; i < allunhideimagepo.size(); i++) {
                        if (Unhide_progressdilog.iscopy) {
                            // Both paths are read from the record at the stored position.
                            String hiden_folder_path = allhidepath.get(allunhideimagepo.get(i)).getHiden_folder_path();
                            String image_orignal_path = allhidepath.get(allunhideimagepo.get(i)).getImage_orignal_path();
                            // The record list was loaded before the loop, so removing rows here
                            // does not shift the indexes used by later items.
                            dataBaseUnlockapp.remove(hiden_folder_path);
                            if (_acname.equalsIgnoreCase("deleteimage")) {
                                // The type string written here matches the type used to load the
                                // records for this action.
                                recyleViewDataBase.insertApp_Data(hiden_folder_path, "image", image_orignal_path);
                                CoverPhoto_DataBase coverPhoto_dataBase = new CoverPhoto_DataBase(activity);
                                // The cover entry is deleted only if one exists for this hidden
                                // path.
                                if (coverPhoto_dataBase.is_Coverpath_avlable(hiden_folder_path)) {
                                    coverPhoto_dataBase.Delete_coverpath(hiden_folder_path);
                                }

                            } else if (_acname.equalsIgnoreCase("deletevideo")) {
                                recyleViewDataBase.insertApp_Data(hiden_folder_path, "video", image_orignal_path);
                                CoverPhoto_DataBase coverPhoto_dataBase = new CoverPhoto_DataBase(activity);
                                if (coverPhoto_dataBase.is_Coverpath_avlable(hiden_folder_path)) {
                                    coverPhoto_dataBase.Delete_coverpath(hiden_folder_path);
                                }
                            } else if (_acname.equalsIgnoreCase("delete_OTHERFiles")) {
                                recyleViewDataBase.insertApp_Data(hiden_folder_path, OtherFilesUtility.Hiden_path_Type, image_orignal_path);
                                CoverPhoto_DataBase coverPhoto_dataBase = new CoverPhoto_DataBase(activity);
                                if (coverPhoto_dataBase.is_Coverpath_avlable(hiden_folder_path)) {
                                    coverPhoto_dataBase.Delete_coverpath(hiden_folder_path);
                                }
                            }

                            // The count rises only for items processed while iscopy was set.
                            filecopycount++;
                            Unhide_progressdilog.updatetext(total_file_tocopy, filecopycount);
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

    /**
     * Opens the DELETE dialog on the grid activity that matches the action, only while the shared
     * counter is 0.
     */
    private void showdilog_Delete() {
        if (_acname.equalsIgnoreCase("deleteimage")) {
            if (filecopycount == 0) {
                Show_Hide_image_Gridview.progress_dilog_Call("DELETE");

            }
        } else if (_acname.equalsIgnoreCase("deletevideo")) {
            if (filecopycount == 0) {
                Show_Hide_Video_Gridview.progress_dilog_Call("DELETE");

            }
        } else if (_acname.equalsIgnoreCase("delete_OTHERFiles")) {
            if (filecopycount == 0) {
                Show_Hide_OthersFiles_Gridview.progress_dilog_Call("DELETE");

            }
        }
    }
}
