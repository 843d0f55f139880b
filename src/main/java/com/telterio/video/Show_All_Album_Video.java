/*
 * Shows every video in one MediaStore bucket as a selectable grid and hands the chosen file paths
 * to a copy step. onCreate reads the bucket id and name from the intent extras, loads the videos
 * into the shared Utility.cursorData list and builds a VideoAdapter over that list. Each tap
 * toggles selection in the adapter and mirrors the tapped position into
 * Videoes_Album_Activity.selectedpossition_video. The add button writes the selected paths into a
 * DataBaseUnlockapp store and starts Copy_in_vid_Service, which can later reach
 * progress_dilog_Call through the static show_All_Album_Video reference. The header check icon and
 * the "(selected/total)" label are brought back in step with the adapter after each change.
 */
package com.telterio.video;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.image_video.utils.MediaType;
import com.image_video.utils.Utils;
import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.Copydilog;
import com.telterio.image.Copy_in_vid_Service;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;
import java.util.List;

public class Show_All_Album_Video extends AppCompatActivity implements VideoAdapter.ViewHolder.ClickListener

{


    /**
     * Bucket display name and MediaStore bucket id, both taken from the FOLDERNAME and FOLDERID
     * extras in onCreate.
     */
    String foldername;
    long folderid;

    public VideoAdapter mAdapter;
    RecyclerView mRecyclerView;
    private Cursor mVideoCursor = null;
    public Cursor mPhotoCursor = null;
    /**
     * Static handle to the live instance. It is set in onCreate and cleared in onDestroy, so
     * progress_dilog_Call can reach the screen without holding a reference of its own.
     */
    public static Show_All_Album_Video show_All_Album_Video;
    /**
     * Number of selected videos, captured when the add button is pressed; progress_dilog_Call
     * passes it to the copy dialog.
     */
    public static int selectedfilesize = 0;
    Button add_imagebutton;
    RelativeLayout relativeLayout_top;
    ImageView allImageSlected;
    /**
     * Tracks whether every video is selected. The header icon flips it, and setchake_unchake
     * recomputes it from the adapter's count.
     */
    boolean allimagesel = false;
    TextView textcountimage;


    /**
     * Prefix of the count label, loaded from resources in onCreate before anything writes the
     * label.
     */
    String Add_Video = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_album_image);

        // Must be set before initVideoImages, because the adapters are built with
        // show_All_Album_Video as their context.
        show_All_Album_Video = this;
        KillAllActivity.kill_activity(Show_All_Album_Video.this);
        dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());

        // Calls clear_allunlockapp on the same store that the add button later fills with the
        // selected paths.
        dataBaseUnlockapp.clear_allunlockapp();

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);


        add_imagebutton = findViewById(R.id.addbuton);

        Bundle bundle = getIntent().getExtras();
        // Both extras are required here; VideoAlbumAdapter puts FOLDERNAME and FOLDERID on the
        // intent it starts.
        foldername = bundle.getString("FOLDERNAME");
        folderid = bundle.getLong("FOLDERID");

        Add_Video = getResources().getString(R.string.Select_Videos_V);

        // Binds the header views first. initVideoImages writes to textcountimage, which would
        // otherwise still be null, and the resulting exception would be swallowed there.
        image_selected_layout();

        initVideoImages(folderid);

        add_imagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                DataBaseUnlockapp allArray = new DataBaseUnlockapp(getApplicationContext());
                // Stored in the static field so that the copy dialog can later show the total.
                selectedfilesize = mAdapter.getSelectedItems().size();
                // Clears the store again, so only the paths from this press are in it when the
                // copy starts.
                allArray.clear_allunlockapp();
                if (selectedfilesize != 0) {
                    // Selected positions index into Utility.cursorData, the same list the adapter
                    // shows. The path of each selected video is looked up there and inserted one
                    // per row, in the adapter's selection order.
                    for (int i = 0; i < mAdapter.getSelectedItems().size(); i++) {
                        List<Integer> list = mAdapter.getSelectedItems();
                        String path = Utility.cursorData.get(list.get(i)).getPath();
                        allArray.insertApp_Data(path);
                    }


                    if (Videoes_Album_Activity.videoes_Album_Activity != null) {
                        Videoes_Album_Activity.videoes_Album_Activity.finish();
                    }

                    // The copy is given the static instance, the kind string "video" and the value
                    // held in Show_Hide_Video_Gridview.name. The paths themselves go through the
                    // store filled above.
                    new Copy_in_vid_Service(show_All_Album_Video, "video", Show_Hide_Video_Gridview.name);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_select_at_least_one_Video_V), Toast.LENGTH_SHORT).show();
                }
            }
        });


        actiobar();
        // On re-creation, each position still listed in
        // Videoes_Album_Activity.selectedpossition_video is toggled on in the fresh adapter, which
        // starts with nothing selected. Unlike onItemClicked, this does not change the list
        // itself.
        if (savedInstanceState != null) {

            if (Videoes_Album_Activity.selectedpossition_video.size() > 0) {

                for (int i = 0; i < Videoes_Album_Activity.selectedpossition_video.size(); i++) {
                    toggleSelection(Videoes_Album_Activity.selectedpossition_video.get(i));
                    setchake_unchake(Videoes_Album_Activity.selectedpossition_video.get(i));

                }


            }


        }


    }


    /**
     * Loads the bucket's videos, newest DATE_TAKEN first. Utility.cursorData and the adapter are
     * replaced, with an empty list when the bucket has no video. Exceptions are printed and
     * swallowed.
     */
    private void initVideoImages(long folderID) {
        try {
            // The numeric bucket id is placed directly into the selection string; for example,
            // folderID 123 gives "bucket_id=123".
            String strBucket = "bucket_id=" + folderID + "";
            mVideoCursor = getContentResolver()
                    .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, strBucket, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");

            Utility.cursorData = new ArrayList<>();
            if (mVideoCursor.getCount() > 0) {
                Utility.cursorData.addAll(Utils.extractMediaList(mVideoCursor, MediaType.VIDEO));
            }
            setGridRecyclerView();
            // The count starts at zero because the adapter was just rebuilt with no selection; for
            // example, 14 videos give the prefix followed by "( 0/14)".
            textcountimage.setText(Add_Video + "( 0/" + Utility.cursorData.size() + ")");


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * One-column list form of setGridRecyclerView, which also builds a new adapter over
     * Utility.cursorData.
     */
    public void setLinearRecyclerView() {
        mAdapter = new VideoAdapter(show_All_Album_Video, Utility.cursorData, false, mRecyclerView, this);

        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Replacing the adapter drops any selection it held. The column count comes from
     * TabClass.fiveRowandcolum(), the same divisor VideoAdapter uses to size thumbnails.
     */
    public void setGridRecyclerView() {
        mAdapter = new VideoAdapter(show_All_Album_Video, Utility.cursorData, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, TabClass.fiveRowandcolum());
        mRecyclerView.setLayoutManager(layoutManager);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu hote) {
        getMenuInflater();
        return super.onCreateOptionsMenu(hote);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow is handled. It is routed through onBackPressed, so the same Copydilog
        // flag blocks it.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    private void actiobar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView tittel = v.findViewById(R.id.screen_title);
        ImageView iconmenu = v.findViewById(R.id.imageView2);

        iconmenu.setImageResource(R.drawable.videoicon);

        String title = foldername;
        // Names longer than 12 characters are cut to their first 9 plus "..."; for example,
        // "Holiday Clips" (13 characters) becomes "Holiday C...".
        if (title.length() > 12) {
            title = title.substring(0, 9) + "...";
        }
        tittel.setText(title);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBar.setDisplayHomeAsUpEnabled(true);

        // The status bar is recoloured only on versions newer than KitKat. The translucent flag is
        // cleared and system-bar drawing is enabled first, so the colour takes effect.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }


    @Override
    public void onItemClicked(int pos) {
        // The adapter is toggled first so that setchake_unchake reads the new count; the position
        // is then toggled in the shared list.
        toggleSelection(pos);
        setchake_unchake(pos);
        add_selectd_iteam_inlist(pos);
    }

    @Override
    public boolean onItemLongClicked(int pos) {
        // A long press opens the player at the adapter position. Returning false reports the long
        // click as not consumed.
        Intent in = new Intent(Show_All_Album_Video.this, VideoPlayer_GalleryVideo.class);
        in.putExtra("videopo", pos);
        startActivity(in);
        return false;
    }

    /**
     * Select-all clears both the adapter and the shared list, then toggles every index. Because
     * both were just cleared, each toggle selects its item and add_selectd_iteam_inlist appends
     * it; for example, 5 videos leave positions 0 to 4 in the list. Without the clearing,
     * positions already present would be removed instead.
     */
    private void selecetallimage(boolean allimagesel) {
        if (allimagesel) {
            mAdapter.clear_all_Selection();
            Videoes_Album_Activity.selectedpossition_video.clear();
            for (int i = 0; i < Utility.cursorData.size(); i++) {
                mAdapter.toggleall_iteamSelection(i);
                textcountimage.setText(Add_Video + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");

                mAdapter.notifyDataSetChanged();
                add_selectd_iteam_inlist(i);


            }
        } else {
            // Deselect-all empties both selection stores, so the label shows zero selected out of
            // the total.
            Videoes_Album_Activity.selectedpossition_video.clear();
            mAdapter.clear_all_Selection();
            mAdapter.notifyDataSetChanged();
            textcountimage.setText(Add_Video + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
        }


    }

    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);
    }

    /**
     * The header icon shows ck only when the selected count equals the number of videos. For
     * example, 3 of 3 selected sets allimagesel to true and 2 of 3 sets it to false. With an empty
     * bucket, 0 equals 0, so the icon shows as checked.
     */
    private void setchake_unchake(int pos) {

        if (mAdapter.getSelectedItemCount() == Utility.cursorData.size()) {
            allimagesel = true;
            allImageSlected.setImageResource(R.drawable.ck);

        } else {
            allimagesel = false;
            allImageSlected.setImageResource(R.drawable.corcleck);
        }


        if (mAdapter.isSelected(pos)) {
            textcountimage.setText(Add_Video + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
        } else {
            textcountimage.setText(Add_Video + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
        }

        mAdapter.getSelectedItemCount();

    }

    /**
     * Static, so it can be called without an activity reference; it does nothing once
     * show_All_Album_Video has been cleared. It passes the service's copy count and
     * selectedfilesize to the dialog and sets Copydilog.onbackpresshandal to false, which makes
     * onBackPressed ignore Back.
     */
    public static void progress_dilog_Call() {
        if (show_All_Album_Video != null) {

            final Copydilog myDialog = new Copydilog(show_All_Album_Video, Copy_in_vid_Service.filecopycount, selectedfilesize, "videoactivity");
            Copydilog.onbackpresshandal = false;
            // The window feature is requested before show(), since Android requires features to be
            // requested before the dialog's content is added.
            myDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            myDialog.show();
            myDialog.setCanceledOnTouchOutside(false);
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


    }

    @Override
    public void onBackPressed() {
        // Back is blocked while the copy dialog is running
        if (Copydilog.onbackpresshandal) {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        // The static field is cleared only if it still refers to this instance, so a newer
        // instance created before this one is destroyed keeps its reference.
        if (show_All_Album_Video == this) {
            show_All_Album_Video = null;
        }
        // Closes the cursor opened in initVideoImages; its rows were already copied into
        // Utility.cursorData.
        if (mVideoCursor != null && !mVideoCursor.isClosed()) {
            mVideoCursor.close();
        }
        super.onDestroy();
    }

    DataBaseUnlockapp dataBaseUnlockapp;

    private void image_selected_layout() {
        relativeLayout_top = findViewById(R.id.toplayout);
        allImageSlected = findViewById(R.id.chakebutton);
        textcountimage = findViewById(R.id.textcountimage);

        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Flips allimagesel and the icon first, then applies the new state to every item
                // through selecetallimage.
                if (!allimagesel) {
                    allimagesel = true;
                    allImageSlected.setImageResource(R.drawable.ck);

                } else {
                    allimagesel = false;
                    allImageSlected.setImageResource(R.drawable.corcleck);

                }


                selecetallimage(allimagesel);


            }
        });
    }


    /**
     * Toggles a position in the shared list: if present, its entry is found by indexOf and removed
     * at that index; if absent, it is appended. For example, a list [2, 5] with 5 becomes [2], and
     * with 7 becomes [2, 5, 7].
     */
    public static void add_selectd_iteam_inlist(int position_) {
        if (Videoes_Album_Activity.selectedpossition_video.contains(position_)) {
            int possition = Videoes_Album_Activity.selectedpossition_video.indexOf(position_);
            Videoes_Album_Activity.selectedpossition_video.remove(possition);

        } else {
            Videoes_Album_Activity.selectedpossition_video.add(position_);

        }
    }
}
