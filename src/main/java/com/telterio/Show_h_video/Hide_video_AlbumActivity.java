/*
 * Shows the hidden-video folders as an album grid and manages them. Folders come from
 * FolderNmaeDatabase under the "videofolder" type, a default "My Video" folder is seeded when none
 * exist, and Hide_videoalbum_Adpter renders them. A tap opens Show_Hide_Video_Gridview for that
 * folder, a long press or the item menu opens FolderOption, and the floating button opens
 * VideoFolderMakerDilog. The public update methods reload folder_list and rebuild or notify the
 * adapter after folder changes; deleting a folder also removes its hidden videos on an AsyncTask.
 */
package com.telterio.Show_h_video;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.dilog.FolderOption;
import com.telterio.dilog.VideoFolderMakerDilog;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.Saveboolean;
import com.telterio.showhideimage.GridSpacingItemDecoration;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import valmevel.androidL.dialog.CustomScrollView;

public class Hide_video_AlbumActivity extends Fragment implements Hide_videoalbum_Adpter.ViewHolder.ClickListener
{
    private Hide_videoalbum_Adpter hide_album_Adpter;
    FolderNmaeDatabase folderNmaeDatabase;
    ArrayList<String[]> folder_list;
    RecyclerView mRecyclerView;
    View rootView;
    FloatingActionButton fab;
    public static  int chakelayout=1;
    private Handler mHandler;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
   ArrayList<HidendataStore> hideimagepath;
    /**
     * Set to the latest created view in onCreateView; the album adapter's menu button and the
     * delayed rebuild in refreshadpeter reach this fragment through it.
     */
    public static Hide_video_AlbumActivity hide_video_AlbumActivity;
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

         rootView = inflater.inflate(
                R.layout.imagealbumgride, container, false);
         hide_video_AlbumActivity=this;
        KillAllActivity.kill_activity(getActivity());
        folder_list=new ArrayList<>();
        folderNmaeDatabase=new FolderNmaeDatabase(getActivity());
        // Folder rows are String arrays: index 0 is the name shown in the grid, and index 1 is the
        // key used for database lookups and passed to the video grid.
        folder_list= folderNmaeDatabase.get_allfoldername("videofolder");
        // An empty table gets a "My Video" folder, with the same value as display name and key,
        // and the list is reloaded so it includes the new row.
        if(folder_list.size()==0)
        {
            folderNmaeDatabase.insertApp_Data("My Video","My Video","videofolder");
            folder_list= folderNmaeDatabase.get_allfoldername("videofolder");
        }
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        // The gap between cells is 1.5 percent of the display height, truncated to int; a screen
        // 1920 pixels tall gives 28 pixels.
        int mColumSpace = (int) (display.getHeight()*1.5/100);
        // The decoration is added once here, while setGridRecyclerView runs many times, so the
        // spacing does not stack on each rebuild.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(TabClass.Rowandcolum(), mColumSpace, false));
        mRecyclerView.setHasFixedSize(true);
    setGridRecyclerView();
        floatingbutton_possition();

        return rootView;

    }

    private void floatingbutton_possition()
    {

        fab =(FloatingActionButton)rootView. findViewById(R.id.fab);
        fab.hide();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                foldermaker_dilog_Call();
            }
        });
    }


    public void setLinearRecyclerView()
    {
        hide_album_Adpter=new Hide_videoalbum_Adpter(getActivity(),folder_list,false,mRecyclerView,true,this);
        mRecyclerView.setAdapter(hide_album_Adpter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public void setGridRecyclerView()
    {
        // Builds a fresh adapter over the current folder_list each time, so callers reload
        // folder_list first for the grid to show new data.
        hide_album_Adpter =new Hide_videoalbum_Adpter(getActivity(),folder_list,true,mRecyclerView,true,this);
        mRecyclerView.setAdapter(hide_album_Adpter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), TabClass.Rowandcolum()));
    }


    private void foldermaker_dilog_Call()
    {

        final VideoFolderMakerDilog dilog=new VideoFolderMakerDilog(getActivity());
        dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dilog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dilog.show();
        dilog.setCanceledOnTouchOutside(false);
        dilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onItemClicked(int position)
    {
        String[] name= folder_list.get(position);
        Intent intent =new Intent(getActivity(),Show_Hide_Video_Gridview.class);
        // The FOLDERNAME extra carries the key at index 1, and FOLDERORIGNALNAME carries the
        // display name at index 0.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FOLDERNAME",name[1]);
        intent.putExtra("FOLDERORIGNALNAME",name[0]);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClicked(int position)
    {
            // Returns false, so the long click is reported to the view as not consumed.
            option_dilog_Call(position);
        return false;
    }
    public void option_dilog_Call( int position)
    {
        final FolderOption dialog=new FolderOption(getActivity(),"VIDEO",folder_list,position);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }
    public void update_adpter_after_delete_folder(int po)
    {
        try
        {
            // folder_list.get(po) runs before the po != -1 check, so an index of -1 or one past
            // the end throws here, and the empty catch leaves everything unchanged.
            String[] name= folder_list.get(po);
            // The last remaining folder cannot be deleted; only a toast is shown.
            if(folder_list.size()!=1)
            {
                if(po!=-1)
                {
                    folderNmaeDatabase.Delete_folder(name[1]);
                    // The entry leaves folder_list, which the current adapter shares, before
                    // notifyItemRemoved, so the adapter's count already matches when RecyclerView
                    // animates the removal.
                    folder_list.remove(po);
                    // Uses the key at index 1 to find the folder's hidden videos; deleting their
                    // files and rows runs in the background while this method continues.
                    deletefolderImage(name[1]);
                    hide_album_Adpter.notifyItemRemoved(po);
                    refreshadpeter();
                    // With one folder left, the grid is rebuilt at once with animation; the
                    // refresh posted above still runs 400 ms later and replaces it again.
                    if(folder_list.size()==1)
                    {
                        folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
                        setGridRecyclerView();
                    }
                }
            }
            else
            {
                Toast.makeText(getActivity(),getResources().getString(R.string.can_not_delete_V),Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {

        }
    }
    public void update_adpter_after_Add_folder(String foldername, boolean blooean)
    {
        try
        {
            // Reloads folders from the database and rebuilds the grid adapter; any exception is
            // swallowed, leaving the old grid on screen.
            folder_list=new ArrayList<>();
            folder_list= folderNmaeDatabase.get_allfoldername("videofolder");
            setGridRecyclerView();
        } catch (Exception e)
        {

        }
    }

    public void  update_after_movefolderimage()
    {
        // Only folder_list is replaced; the current adapter keeps the list it was built with, and
        // notifyDataSetChanged rebinds it, re-querying covers and counts in onBindViewHolder.
        folder_list=new ArrayList<>();
        folder_list= folderNmaeDatabase.get_allfoldername("videofolder");
        hide_album_Adpter.notifyDataSetChanged();
    }
    private void refreshadpeter()
    {
    // Runs 400 ms later on the calling thread's looper and installs a new grid adapter with the
    // scale-in animation off, so the remaining items do not replay it.
    new Handler().postDelayed(new Runnable() {
        @Override
        public void run()
        {
            folder_list=new ArrayList<>();
            folder_list= folderNmaeDatabase.get_allfoldername("videofolder");
            // Inside the Runnable, this would refer to the Runnable, so the static fragment
            // reference is passed as the click listener.
            hide_album_Adpter =new Hide_videoalbum_Adpter(getActivity(),folder_list,true,mRecyclerView,false,hide_video_AlbumActivity);
            mRecyclerView.setAdapter(hide_album_Adpter);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), TabClass.Rowandcolum()));

        }
    }, 400);
}

    @Override
    public void onResume()
    {
        // The adapter exists only after onCreateView; rebinding re-reads covers and counts, which
        // onBindViewHolder queries on each bind.
        if(hide_album_Adpter!=null)
        {
            hide_album_Adpter.notifyDataSetChanged();
        }
    floatingbutton_possition();
        floating_button_animation(true);
        uninstallergide();
        super.onResume();
    }

    @Override
    public void onPause()
    {
        if(fab!=null)
        {
            fab.hide();
        }
        super.onPause();
    }
    private void floating_button_animation(boolean booleann)
    {
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                Animation fab_animation = AnimationUtils.loadAnimation(getActivity(), R.anim.floationbuttonanimation);
                fab.startAnimation(fab_animation);
                fab.show();
                fab.setClickable(true);
                fab.setVisibility(View.VISIBLE);

            }
        }, 200L);
    }
    private void deletefolderImage(String imagepath)
    {
        // The task reads hideimagepath and hide_and_Unhide_DB from these fields, not from
        // arguments, so the fields must stay unchanged until it finishes; doInBackground does not
        // read the string passed to execute.
        hideimagepath=new ArrayList<>();
        hide_and_Unhide_DB=new Hide_and_Unhide_DB(getActivity());
        hideimagepath=hide_and_Unhide_DB.getAllapps_lock_unlock("video",imagepath);
        AsyncTask_Deleteimage asyncTask=new AsyncTask_Deleteimage();
        asyncTask.execute("");
    }
    class AsyncTask_Deleteimage extends AsyncTask<String,String,String> {
        ProgressDialog progress;
        @Override
        protected String doInBackground(String... params) {
            // Deletes each hidden file, then its database row by hidden path; the row is removed
            // whether or not File.delete succeeded, and the task always returns "ok".
            for (int i=0;i<hideimagepath.size();i++)
            {
                File folder = new File(hideimagepath.get(i).getHiden_folder_path());
                folder.delete();
                hide_and_Unhide_DB.remove(hideimagepath.get(i).getHiden_folder_path());
            }
            return "ok";
        }
        @Override
        protected void onPostExecute(String result)
        {
            // execution of result of Long time consuming operation
            if(result.equalsIgnoreCase("ok"))
            {
                // onPostExecute runs on the UI thread after doInBackground and dismisses the
                // non-cancellable dialog that onPreExecute created.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For request code 23 with the first permission granted, repeats onCreateView's folder
        // load and default seeding and rebuilds the grid; otherwise a toast is shown.
        if(requestCode==23)
        {
            if (grantResults.length >0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                folderNmaeDatabase=new FolderNmaeDatabase(getActivity());
                folder_list= folderNmaeDatabase.get_allfoldername("videofolder");
                if(folder_list.size()==0)
                {
                    folderNmaeDatabase.insertApp_Data("My Video","My Video","videofolder");
                    folder_list= folderNmaeDatabase.get_allfoldername("videofolder");
                }
                setGridRecyclerView();
            } else
            {
                Toast.makeText(getActivity(),"Oops you just denied the permission",Toast.LENGTH_LONG).show();            }
        }
    }
    private void uninstallergide()
    {
        try
        {
        // A NullPointerException anywhere in this block, such as from a missing view or
        // getActivity() returning null, is caught and skips the rest of the setup.
        final RelativeLayout layout = (RelativeLayout)rootView. findViewById(R.id.uperlayout_alart);
        final  RelativeLayout layout2 = (RelativeLayout)rootView. findViewById(R.id.cutbuttonlayout);
        // The banner shows only when the saved VIDEOALERT flag is true and at least one hidden
        // video exists; in every other case it is hidden.
        if(Saveboolean.getbooleandata(getActivity(),"VIDEOALERT"))
        {
            TextView txtVersion =rootView.findViewById(R.id.uninstall_unstraction);
            hide_and_Unhide_DB=new Hide_and_Unhide_DB(getActivity());
            int imagesize=hide_and_Unhide_DB.get_hide_image_size("video");
        final CustomScrollView mScrollView =rootView.findViewById(R.id.horizontalScrollView);
        // Scrolling of the custom scroll view is turned off whenever the VIDEOALERT flag is set,
        // even if the banner stays hidden.
        mScrollView.setEnableScrolling(false);
            if(Saveboolean.getbooleandata(getActivity(),"VIDEOALERT")&&imagesize>0)
            {
                txtVersion.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.textmoveanimatiom));
                layout.setVisibility(View.VISIBLE);
                // An empty listener makes the cut-button layout clickable, so it takes its own
                // taps without doing anything.
                layout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                    }
                });
            }
            else
            {
                layout.setVisibility(View.GONE);
            }
        }
        else
        {

            layout.setVisibility(View.GONE);
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // A one-shot Timer waits 200 ms; its task cancels the timer, then uses
                // runOnUiThread because Timer tasks run on the timer's own thread.
                final Timer timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run()
                    {
                        timer.cancel();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent =new Intent(getActivity(),MustReadActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);

                            }
                        });
                    } };
                timer.schedule(timerTask,200);
            }
        });
    } catch ( NullPointerException e)
        {
        }
    }

}
