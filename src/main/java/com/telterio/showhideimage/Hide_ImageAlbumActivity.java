/*
 * Fragment that lists hidden-image albums in a RecyclerView, by default as a grid. Album rows come
 * from FolderNmaeDatabase under type "imagefolder" as String[]: index 1 is the folder key used for
 * lookups and deletes, and index 0 is passed on as the original name. A tap opens
 * Show_Hide_image_Gridview for that album, a long press opens a FolderOption dialog, and the
 * floating button opens FolderDilog. Deleting an album removes its database row and list entry,
 * then a background task moves each hidden image in it into the recycle database. The instance
 * stores itself in a static field so other screens can call its public update methods.
 */
package com.telterio.showhideimage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.cleanwiz.applock.ui.widget.actionview.ActionView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.ShowCaseView;
import com.telterio.allarrylist.TabClass;
import com.telterio.dilog.FolderDilog;
import com.telterio.dilog.FolderOption;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import recyleview.RecyleViewDataBase;

import valmevel.androidL.dialog.CustomScrollView;

public class Hide_ImageAlbumActivity extends Fragment implements Hide_album_Adpter.ViewHolder.ClickListener {
    /**
     * Set in onCreateView, so it points to the most recently created view of this fragment.
     */
    public static Hide_ImageAlbumActivity hide_ImageAlbumActivity;
    public static int chakelayout = 1;
    RecyclerView mRecyclerView;
    private Hide_album_Adpter hide_album_Adpter;
    ArrayList<String[]> folder_list;
    View rootView;
    ArrayList<HidendataStore> hideimagepath;
    FolderNmaeDatabase folderNmaeDatabase;
    RecyleViewDataBase recyleViewDataBase;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    FloatingActionButton fab;
    public ActionView actionView;
    long duration = 300;
    long durationS = 160;
    float alpha = 0.3f;
    private ScaleAnimation pop_in;
    private ScaleAnimation pop_out;
    private View pop_background;
    private View popView;
    private Handler mHandler;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.imagealbumgride, container, false);
        hide_ImageAlbumActivity = this;
        KillAllActivity.kill_activity(getActivity());
        folder_list = new ArrayList<>();
        recyleViewDataBase = new RecyleViewDataBase(getActivity());
        folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
        folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
        // Makes sure at least one album exists: "My Image" is inserted and the list is read again.
        // The delete path then keeps the list from ever going below one album.
        if (folder_list.size() == 0) {
            folderNmaeDatabase.insertApp_Data("My Image", "My Image", "imagefolder");
            folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
        }
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // Grid spacing is 1.5% of display height, truncated. For example, 1920 px gives 28 px
        // (from 28.8).
        int spasing = (int) (getActivity().getWindowManager().getDefaultDisplay().getHeight() * 1.5 / 100);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(TabClass.Rowandcolum(), spasing, false));
        // Must run after mRecyclerView is found. The floating button is wired after that.
        setGridRecyclerView();
        floatingbutton_possition();
        return rootView;
    }

    public void setLinearRecyclerView() {
        // Same adapter setup as the grid, except the third argument is false and a single-column
        // linear layout is used.
        hide_album_Adpter = new Hide_album_Adpter(getActivity(), folder_list, false, mRecyclerView, this, true);
        mRecyclerView.setAdapter(hide_album_Adpter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public void setGridRecyclerView() {
        hide_album_Adpter = new Hide_album_Adpter(getActivity(), folder_list, true, mRecyclerView, this, true);
        mRecyclerView.setAdapter(hide_album_Adpter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), TabClass.Rowandcolum()));

    }

    /**
     * requestFeature is an Android rule that must be called before show(). The background is made
     * transparent after showing.
     */
    private void imagedetails_dilog_Call() {
        FolderDilog folderDilog = new FolderDilog(getActivity());
        folderDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        folderDilog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        folderDilog.show();
        folderDilog.setCanceledOnTouchOutside(false);
        folderDilog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row from the current folder_list each time the fragment resumes. The
        // floating button, hidden in onPause, is shown again 200 ms later.
        if (hide_album_Adpter != null)
            hide_album_Adpter.notifyDataSetChanged();
        floatingbutton_possition();
        floating_button_animation(true);
        uninstallergide();
    }


    @Override
    public void onPause() {
        if (fab != null)
            fab.hide();
        super.onPause();
    }

    @Override
    public void onItemClicked(int position) {
        // The row's index 1 is sent as FOLDERNAME and index 0 as FOLDERORIGNALNAME. The position
        // must be inside folder_list.
        String[] fileDivider = folder_list.get(position);
        Intent gridViewIntent = new Intent(getActivity(), Show_Hide_image_Gridview.class);
        gridViewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        gridViewIntent.putExtra("FOLDERNAME", fileDivider[1]);
        gridViewIntent.putExtra("FOLDERORIGNALNAME", fileDivider[0]);
        startActivity(gridViewIntent);
    }

    @Override
    public boolean onItemLongClicked(int position) {

        option_dilog_Call(position);
        return false;
    }

    public void option_dilog_Call(int position) {
        // The dialog receives the whole list and the position, so it can act on that album.
        FolderOption aboutDilog = new FolderOption(getActivity(), "IMAGE", folder_list, position);
        aboutDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        aboutDilog.show();
        aboutDilog.setCanceledOnTouchOutside(false);
        aboutDilog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

    }

    /**
     * Deletes the album at possition unless it is the only one, in which case a toast is shown.
     * Steps run in this order: database row, queueing its images for the recycle task, list
     * removal, item-removed notification, and an adapter rebuild 400 ms later.
     */
    public void update_adpter_after_delete_folder(int possition) {
        try {
            String[] fileDivider = folder_list.get(possition);

            if (folder_list.size() != 1) {
                if (possition != -1) {
                    folderNmaeDatabase.Delete_folder(fileDivider[1]);
                    deletefolderImage(fileDivider[1]);
                    folder_list.remove(possition);
                    hide_album_Adpter.notifyItemRemoved(possition);
                    refreshadpeter();
                    // When one album remains, the list is read again from the database and the
                    // grid adapter is rebuilt.
                    if (folder_list.size() == 1) {
                        folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
                        setGridRecyclerView();

                    }
                }
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.can_not_delete_V), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {

            System.out.println();
        }
    }

    public void update_adpter_after_Add_folder(String ename, boolean restore) {
        try {
            // Both arguments are ignored. The whole list is read again and a new grid adapter is
            // built.
            folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
            setGridRecyclerView();

        } catch (Exception e) {

        }
    }

    public void update_after_movefolderimage() {
        // Clearing and refilling the same list object keeps the adapter's reference valid, so
        // notifyDataSetChanged is enough.
        folder_list.clear();
        folder_list.addAll(folderNmaeDatabase.get_allfoldername("imagefolder"));
        hide_album_Adpter.notifyDataSetChanged();
    }

    private void refreshadpeter() {
        final Handler handler = new Handler();
        // After 400 ms, installs a new grid adapter over the current folder_list, with false as
        // the last argument.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide_album_Adpter = new Hide_album_Adpter(getActivity(), folder_list, true, mRecyclerView, Hide_ImageAlbumActivity.this, false);
                mRecyclerView.setAdapter(hide_album_Adpter);
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), TabClass.Rowandcolum()));
            }
        }, 400);

    }

    /**
     * Looks up the button again on each call and makes it open the add-album dialog. The button
     * showcase runs once, because its flag is saved as false before showing.
     */
    private void floatingbutton_possition() {
        fab= rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagedetails_dilog_Call();
            }
        });

        if(ShowCaseView.get_butonShocse(getActivity()))
        {
            ShowCaseView.saveButtonshowcase(getActivity(),false);
            ShowCaseView.ShowOnButton(rootView, getActivity());
        }
    }

    

    public void update_grideview()
    {
        // When the list is not empty, it is replaced by a new empty list and shown in a 2-column
        // grid, so the grid shows no albums.
        if(folder_list.size()!=0)
        {
            folder_list=new ArrayList<>();
            folderNmaeDatabase=new FolderNmaeDatabase(getActivity());
            hide_album_Adpter=new Hide_album_Adpter(getActivity(),folder_list,true,mRecyclerView,this,false);
            mRecyclerView.setAdapter(hide_album_Adpter);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        }
    }

    /**
     * Creates a new Handler on each call and, 200 ms later, animates the button in and makes it
     * visible and clickable.
     */
    private void floating_button_animation(boolean end_to_start) {
        mHandler = new Handler();
        final Runnable mToastRunnable = new Runnable() {
            public void run() {
                Animation aniSlide = AnimationUtils.loadAnimation(getActivity(), R.anim.floationbuttonanimation);
                fab.startAnimation(aniSlide);
                fab.show();

                fab.setClickable(true);
                fab.setVisibility(View.VISIBLE);
            }
        };
        mHandler.postDelayed(mToastRunnable, 200);
    }

    /**
     * Loads that album's hidden images into hideimagepath before starting the task, because
     * doInBackground reads this field.
     */
    private void deletefolderImage(String folder_path) {
        hideimagepath = new ArrayList<>();
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
        hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("image", folder_path);
        AsyncTask_Deleteimage asyncTask_deleteimage = new AsyncTask_Deleteimage();
        asyncTask_deleteimage.execute("");
    }

    /**
     * onPreExecute shows a progress dialog that cannot be cancelled, on the UI thread.
     * doInBackground moves each image from the hide database to the recycle database, off the UI
     * thread. onPostExecute closes the dialog.
     */
    class AsyncTask_Deleteimage extends AsyncTask<String, String, String> {
        ProgressDialog progress;

        @Override
        protected String doInBackground(String... strings) {
            for (int i = 0; i < hideimagepath.size(); i++) {
                // The recycle row, made of hidden path, type "image" and original path, is written
                // before the hide row is removed, so each image always has a record in at least
                // one database.
                recyleViewDataBase.insertApp_Data(hideimagepath.get(i).getHiden_folder_path(), "image", hideimagepath.get(i).getImage_orignal_path());
                hide_and_Unhide_DB.remove(hideimagepath.get(i).getHiden_folder_path());

            }
            // This is always "ok", so onPostExecute always dismisses the dialog.
            return "ok";
        }

        @Override
        protected void onPostExecute(String s) {
            if (s.equalsIgnoreCase("ok")) {
                progress.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(getActivity());
            progress.setMessage("Deleting Folder....");
            progress.show();
            progress.setCancelable(false);
            progress.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Shows the top banner only when the "IMAGEALERT" preference is true and at least one image is
     * hidden; otherwise the banner is gone. Tapping the banner opens MustReadActivity. A
     * NullPointerException, for example from a missing view, ends the method silently.
     */
    private void uninstallergide() {
        try {

            RelativeLayout relativeLayout = rootView.findViewById(R.id.uperlayout_alart);
            RelativeLayout cutButtonLayout = rootView.findViewById(R.id.cutbuttonlayout);


            if (Saveboolean.getbooleandata(getActivity(), "IMAGEALERT")) {
                TextView textView = rootView.findViewById(R.id.uninstall_unstraction);
                hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
                int video_p = hide_and_Unhide_DB.get_hide_image_size("image");
                CustomScrollView customScrollView = rootView.findViewById(R.id.horizontalScrollView);
                // The scroll view is locked whenever the preference is true, even if no image is
                // hidden.
                customScrollView.setEnableScrolling(false);
                if (Saveboolean.getbooleandata(getActivity(), "IMAGEALERT") && video_p > 0) {
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.textmoveanimatiom);
                    textView.startAnimation(animation);
                    relativeLayout.setVisibility(View.VISIBLE);
                    // A click listener, even an empty one, makes the cut button clickable. Taps on
                    // it are consumed there and do not reach the banner.
                    cutButtonLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });


                } else {
                    relativeLayout.setVisibility(View.GONE);
                }
            } else {
                relativeLayout.setVisibility(View.GONE);
            }
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The timer cancels itself in its own task, so it fires once. java.util.Timer
                    // runs on a background thread, so the activity is started through
                    // runOnUiThread.
                    final Timer buttonTimer = new Timer();
                    buttonTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            buttonTimer.cancel();
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    final Intent mainIntent = new Intent(getActivity(),
                                            MustReadActivity.class);
                                    // CLEAR_TOP removes activities above an existing
                                    // MustReadActivity. NO_ANIMATION stops the default transition,
                                    // so only the push-down animation set below plays.
                                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(mainIntent);
                                    getActivity().overridePendingTransition(
                                            R.anim.push_down_in, R.anim.push_down_out);
                                }
                            });

                        }
                    }, 200L);
                }
            });
        } catch (NullPointerException e) {
        }
    }
}
