/*
 * Shows the albums of hidden "other files" as a grid of folders read from FolderNmaeDatabase,
 * where each row is a String array whose index 1 is the folder name and index 0 is its original
 * name. A tap opens the folder, a long press opens the FolderOption dialog, and the floating
 * button opens a dialog that creates a folder. folder_list is one shared list used by the adapter,
 * the option dialog and the delete path, so whatever replaces or shrinks it must rebuild or notify
 * the adapter. Deletion moves the folder's hidden-file records into the recycle database on a
 * worker thread, then removes the folder on the Handler's thread.
 */
package com.telterio.otherfiles;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.dilog.FolderOption;
import com.telterio.dilog.OtherFilesFolderDialog;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.Saveboolean;
import com.telterio.showhideimage.GridSpacingItemDecoration;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import recyleview.RecyleViewDataBase;

import valmevel.androidL.dialog.CustomScrollView;

/**
 * Receives the adapter's tap and long-press callbacks, because each adapter built in
 * setGridRecyclerView or setLinearRecyclerView is given this fragment as its listener.
 */
public class OthersFiles_AlbumActivity extends Fragment implements Otherfilesalbum_Adpter.ViewHolder.ClickListener {
    RecyclerView mRecyclerView;
    public static int chakelayout = 1;
    private Otherfilesalbum_Adpter hide_album_Adpter;

    View rootView;
    Thread thread_delete = null;

    FolderOption unhideDilog;
    ArrayList<String[]> folder_list;

    FolderNmaeDatabase folderNmaeDatabase;

    Hide_and_Unhide_DB hide_and_Unhide_DB;
    ArrayList<HidendataStore> hideimagepath;
    ProgressDialog progress_delete;

    RecyleViewDataBase recyleViewDataBase;
    private Handler mHandler;
    ImageView fab;
    /**
     * Set in onCreateView to the fragment being created, so code holding this static field reaches
     * the most recently created instance.
     */
    public static OthersFiles_AlbumActivity othersFiles_AlbumActivity;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.imagealbumgride, container, false);

        othersFiles_AlbumActivity=this;
        KillAllActivity.kill_activity(getActivity());
        folder_list = new ArrayList<String[]>();
        recyleViewDataBase = new RecyleViewDataBase(getActivity());
        folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
        folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);

        // When no album of this type exists yet, a default folder is inserted and the list is read
        // again, so the grid starts with at least one folder for the delete rule to keep.
        if (folder_list.size() == 0) {
            folderNmaeDatabase.insertApp_Data("Private files", "Private files", OtherFilesUtility.Other_Album_type);
            folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
        }

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        int rcolm;
        int grid_size;
        rcolm = TabClass.Rowandcolum();

        // Item spacing is 1.5% of the display height; for example, a height of 1920 px gives 1920
        // * 1.5 / 100 = 28.8, cast to 28 px.
        grid_size = (int) (display.getHeight() * 1.5 / 100);
        // The decoration is added only here, although the adapter is rebuilt on every resume,
        // because each addItemDecoration call adds its offsets on top of earlier ones.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(rcolm,
                grid_size, false));

        mRecyclerView.setHasFixedSize(true);
        setGridRecyclerView();
        floatingbutton_possition();
        // Item animations are cleared on every scroll step and state change, so moving views stop
        // any animation still running on them.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                remove_animation_onRecyleview();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                remove_animation_onRecyleview();
            }

        });

        // Built with position 0 as a starting value; option_dilog_Call replaces it with a dialog
        // for the folder that was pressed.
        unhideDilog = new FolderOption(getActivity(), "OTHERFILES", folder_list, 0);
        return rootView;
    }

    /**
     * Checks positions 0 to folder_list.size() - 1 and clears the animation of each view the
     * layout manager has attached; positions that are not laid out return null and are skipped.
     */
    private void remove_animation_onRecyleview() {
        for (int j = 0; j < folder_list.size(); j++) {
            View view = mRecyclerView.getLayoutManager().findViewByPosition(j);
            if (view != null) {
                view.clearAnimation();
            }
        }
    }

    private void floatingbutton_possition() {

        fab = rootView.findViewById(R.id.fab);
        // Kept invisible here; floating_button_animation fades it in 200 ms later, and the
        // listener below is attached again on each call from onResume.
        fab.setVisibility(View.INVISIBLE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foldermaker_dilog_Call();
            }
        });


    }


    /**
     * Builds a new adapter over the current folder_list with a single-column list; it differs from
     * the grid setup only in the third constructor argument and the layout manager.
     */
    public void setLinearRecyclerView() {
        hide_album_Adpter = new Otherfilesalbum_Adpter(getActivity(), folder_list, false,
                mRecyclerView, true, this);
        mRecyclerView.setAdapter(hide_album_Adpter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(
                getActivity()));
    }

    /**
     * Builds a new adapter over whatever folder_list holds now, so any code that swaps folder_list
     * for a new list must call this for the grid to show it; the column count matches the one used
     * for the spacing decoration.
     */
    public void setGridRecyclerView() {
        hide_album_Adpter = new Otherfilesalbum_Adpter(getActivity(), folder_list, true,
                mRecyclerView, true, this);
        mRecyclerView.setAdapter(hide_album_Adpter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(
                getActivity(), TabClass.Rowandcolum()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private void foldermaker_dilog_Call() {
        OtherFilesFolderDialog otherFilesFolderDialog = new OtherFilesFolderDialog(getActivity());
        // requestFeature has to run before show(), since a window feature cannot be requested once
        // the dialog's content is installed.
        otherFilesFolderDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        otherFilesFolderDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        otherFilesFolderDialog.show();
        otherFilesFolderDialog.setCanceledOnTouchOutside(false);
        otherFilesFolderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onItemClicked(int position) {

        try{
            // Index 1 of the row goes out as FOLDERNAME and index 0 as FOLDERORIGNALNAME; a stale
            // position or a null row ends in the catch blocks, and nothing opens.
            String[] folderpath = folder_list.get(position);
            Intent intent = new Intent(getActivity(),
                    Show_Hide_OthersFiles_Gridview.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("FOLDERNAME", folderpath[1]);
            intent.putExtra("FOLDERORIGNALNAME", folderpath[0]);
            startActivity(intent);
        }catch (IndexOutOfBoundsException e){
        }catch (NullPointerException e1){
        }

    }

    @Override
    public boolean onItemLongClicked(int position) {

        ((Vibrator) getActivity().getSystemService("vibrator")).vibrate(70);
        // Animations are cleared before the dialog appears; false is returned to the adapter after
        // the dialog is shown.
        remove_animation_onRecyleview();
        option_dilog_Call(position);
        return false;
    }

    public void option_dilog_Call(int position) {
        try{
            // A position that no longer exists throws IndexOutOfBoundsException here, which
            // refreshes the adapter instead of opening the dialog.
            String[] folderpath = folder_list.get(position);
            // The dialog gets the same folder_list object as this fragment, together with the
            // pressed position.
            unhideDilog = new FolderOption(getActivity(), "OTHERFILES", folder_list, position);
            unhideDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            unhideDilog.show();
            unhideDilog.setCanceledOnTouchOutside(false);
            unhideDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }catch (IndexOutOfBoundsException e){
            if(hide_album_Adpter!=null){
                hide_album_Adpter.notifyDataSetChanged();
            }
        }catch (NullPointerException e1){
        }
    }

    public void update_adpter_after_delete_folder(int position) {
        try {
            // The last remaining folder is never deleted: with one folder only a toast is shown,
            // otherwise deletion starts for the row's index 1 name. Any exception, including an
            // out-of-range position, ends the call without a message.
            String[] folderpath = folder_list.get(position);
            if (folder_list.size() != 1) {
                if (position != -1) {
                    AsyncTask_DeleteVideo(folderpath[1], position);
                }
            } else {
                Toast.makeText(getActivity(), "can not delete", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Re-reads every folder of this album type from the database and rebuilds the adapter;
     * exceptions are swallowed.
     */
    public void update_adpter_after_Add_folder(String string, boolean flag)  {
        try{
            folder_list = new ArrayList<String[]>();
            folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
            setGridRecyclerView();
        }catch (Exception e){

        }
    }

    public void update_after_movefolderimage() {
        // Only notifies the adapter, so folder_list is unchanged; hide_album_Adpter must already
        // be set, which onCreateView does.
        hide_album_Adpter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        // The adapter is notified and then replaced by a new one; after that the button is hidden
        // again and scheduled to fade in, and the alert banner is re-evaluated.
        if(hide_album_Adpter!=null){
            hide_album_Adpter.notifyDataSetChanged();
        }
        setGridRecyclerView();
        floatingbutton_possition();
        floating_button_animation(true);
        uninstallergide();
        super.onResume();
    }


    @Override
    public void onPause() {
        if(fab!=null){
            // Hidden on pause so that it fades in again from invisible on the next resume.
            fab.setVisibility(View.INVISIBLE);
        }
        super.onPause();

    }

    private void floating_button_animation(boolean keyword) {
        // new Handler() binds to the calling thread's looper, which is the main thread when called
        // from onResume; the null check skips the work if the fragment was detached during the 200
        // ms delay.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                Animation myFadeInAnimation = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.floationbuttonanimation);
                fab.startAnimation(myFadeInAnimation);
                fab.setClickable(true);
                fab.setVisibility(View.VISIBLE);

            }
        }, 200);
    }

    /**
     * Must be called on a thread with a Looper, in practice the main thread, because the Handler
     * below is bound to the caller's thread. The progress dialog is posted to the UI thread, the
     * folder's records are loaded on the calling thread, and a worker thread moves them. Its
     * finally block sends one message, so the folder row is removed whether or not the loop
     * completes.
     */
    public void AsyncTask_DeleteVideo(final String foldername, final int position) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // The progress dialog is created once and reused for later deletions.
                if (progress_delete == null) {
                    progress_delete = new ProgressDialog(getActivity());
                    progress_delete.setMessage(getResources().getString(R.string.folder_Deleteing_V));
                    progress_delete.setCancelable(false);
                    progress_delete.setCanceledOnTouchOutside(false);
                }
                progress_delete.show();
            }
        });

        hideimagepath = new ArrayList<HidendataStore>();
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
        // Picks the hidden-file records of Hiden_path_Type that belong to this folder name.
        hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock(OtherFilesUtility.Hiden_path_Type, foldername);

        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The database row, the list entry and the adapter item are removed in that order,
                // so position must still index the same folder when the message arrives.
                folderNmaeDatabase.Delete_folder(foldername);
                folder_list.remove(position);
                hide_album_Adpter.notifyItemRemoved(position);
                // Once a deletion leaves a single folder, the list is re-read and the grid
                // rebuilt; for example, going from 3 folders to 2 skips this, while going from 2
                // to 1 runs it.
                if (folder_list.size() == 1) {
                    folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
                    setGridRecyclerView();
                }
                if (progress_delete != null) {
                    progress_delete.dismiss();
                }


                // The message is sent from the worker's finally block, so the thread may still be
                // alive when it arrives; it is interrupted only in that case.
                if (thread_delete != null) {
                    if (thread_delete.isAlive()) {
                        thread_delete.interrupt();
                    }
                }
            }
        };

        thread_delete = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Each record is written to the recycle database before it is removed from the
                    // hidden database, keyed by its hidden path. An exception stops the loop, and
                    // records not yet reached stay in the hidden database while the handler still
                    // deletes the folder.
                    for (int j = 0; j < hideimagepath.size(); j++) {

                        recyleViewDataBase.insertApp_Data(hideimagepath.get(j).getHiden_folder_path(),
                                OtherFilesUtility.Hiden_path_Type, hideimagepath.get(j).getImage_orignal_path());
                        hide_and_Unhide_DB.remove(hideimagepath.get(j).getHiden_folder_path());
                    }

                } catch (Exception ex) {
                } finally {
                    handler.sendEmptyMessage(0);
                }
            }
        };
        thread_delete.start();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Request code 23. On a grant, the folders are loaded again, the default folder is
            // inserted if there is none, and the grid is rebuilt.
            case 23: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
                    folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);

                    if (folder_list.size() == 0) {
                        folderNmaeDatabase.insertApp_Data("Private files", "Private files", OtherFilesUtility.Other_Album_type);
                        folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
                    }
                    setGridRecyclerView();
                } else {
                    // permission denied
                    Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * The alert banner is shown only when the saved VIDEOALERT flag is true and the hidden
     * database reports more than zero "video" items. Horizontal scrolling is disabled whenever the
     * flag is true, and a missing view ends the method through the NullPointerException catch.
     */
    private void uninstallergide(){
        try{
            RelativeLayout uperlayout_alart=rootView.findViewById(R.id.uperlayout_alart);
            RelativeLayout cutbuttonlayout=rootView.findViewById(R.id.cutbuttonlayout);
            if(Saveboolean.getbooleandata(getActivity(),"VIDEOALERT")){
                TextView uninstall_unstraction=rootView.findViewById(R.id.uninstall_unstraction);
                hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
                int image_number=hide_and_Unhide_DB.get_hide_image_size("video");
                CustomScrollView horizontalScrollView=rootView.findViewById(R.id.horizontalScrollView);
                horizontalScrollView.setEnableScrolling(false);
                if(Saveboolean.getbooleandata(getActivity(),"VIDEOALERT") && image_number > 0){
                    uninstall_unstraction.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.textmoveanimatiom));
                    uperlayout_alart.setVisibility(View.VISIBLE);
                    // Setting a listener makes cutbuttonlayout clickable, so taps on it are
                    // handled there and do not reach the banner's listener that opens
                    // MustReadActivity.
                    cutbuttonlayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }else {
                    uperlayout_alart.setVisibility(View.GONE);
                }
            }else {
                uperlayout_alart.setVisibility(View.GONE);
            }

            // The banner's listener is attached in every branch, including when the banner is
            // gone.
            uperlayout_alart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Timer buttonTimer = new Timer();
                    buttonTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The one-shot Timer is cancelled inside its own task so that its
                            // thread ends; the activity is then started on the UI thread through
                            // runOnUiThread.
                            buttonTimer.cancel();
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent in = new Intent(getActivity(), MustReadActivity.class);
                                    // CLEAR_TOP reuses an existing MustReadActivity instance below
                                    // the top if there is one, and NO_ANIMATION suppresses the
                                    // default transition so that the push-down transition below is
                                    // used.
                                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(in);
                                    getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                                }
                            });
                        }
                    }, 200);
                }
            });


        }catch (NullPointerException e){

        }


    }
}
