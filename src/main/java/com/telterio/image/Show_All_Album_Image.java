/*
 * Shows the images of one media store album in a grid, lets the user select them one by one or all
 * at once, and hands the chosen file paths to a copy step. onCreate reads the album id and name
 * from the intent, builds the toolbar and the select-all header, then loads the album's rows into
 * the static Utility.cursorData list that the adapter displays. Taps toggle the adapter selection,
 * the header count and the static All_Album_Image.selectedpossition list together. The add button
 * stores the selected paths through DataBaseUnlockapp and starts Copy_in_vid_Service. That copy
 * step can show progress through the static progress_dilog_Call, which reaches this screen via the
 * static instance field.
 */
package com.telterio.image;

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
import com.dalvanex.designdemo.MainActivity;
import com.image_video.utils.MediaType;
import com.image_video.utils.Utils;
import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.Copydilog;
import com.telterio.model.MediaObject;
import com.telterio.showhideimage.Show_Hide_image_Gridview;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Implements the adapter's click listener, so taps and long presses on grid cells arrive in
 * onItemClicked and onItemLongClicked with the cell position.
 */
public class Show_All_Album_Image extends AppCompatActivity implements
        ImageAdapter.ViewHolder.ClickListener {
    /**
     * Opened by initPhotoImages and kept open until onDestroy closes it.
     */
    public Cursor mPhotoCursor = null;
    /**
     * Points to the live instance from onCreate until that same instance is destroyed, so static
     * helpers and the copy step can reach the screen.
     */
    public static Show_All_Album_Image show_All_Album_Image;
    RecyclerView mRecyclerView;
    String FoldeName;
    long folder_ID;
    Button add_imagebutton;
    KeyGenerator keyGenerator = null;
    SecretKey secretKey = null;
    Cipher cipher = null;
    /**
     * Snapshot of the selection count taken when add is pressed, and shown by the progress dialog
     * as the total.
     */
    public static int selectedfilesize;
    DataBaseUnlockapp dataBaseUnlockapp;
    String Add_Images = "";
    public ImageAdapter mAdapter;
    /**
     * True when the header tick shows every image as selected; it is reset to false on each
     * onCreate.
     */
    public static boolean allimagesel;
    ImageView allImageSlected;
    RelativeLayout relativeLayout_top;
    TextView textcountimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_album_image);
        show_All_Album_Image = this;
        allimagesel = false;
        KillAllActivity.kill_activity(this);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
        // Empties the stored path table on entry, so only paths added from this screen are copied.
        dataBaseUnlockapp.clear_allunlockapp();
        add_imagebutton = findViewById(R.id.addbuton);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry both extras, and FoldeName must be set before actiobar runs
        // because the title is built from it.
        FoldeName = bundle.getString("FOLDERNAME");
        folder_ID = bundle.getLong("FOLDER_ID");
        Add_Images = getResources().getString(R.string.Select_Images_V);
        actiobar();
        // Must run before initPhotoImages, which writes the count into the label this method looks
        // up.
        image_selected_layout();
        initPhotoImages(folder_ID);
        add_imagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataBaseUnlockapp dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
                // Kept in a static field so progress_dilog_Call can report it as the total.
                selectedfilesize = mAdapter.getSelectedItemCount();
                dataBaseUnlockapp.clear_allunlockapp();
                if (selectedfilesize != 0) {
                    for (int i = 0; i < selectedfilesize; i++) {
                        // Each selected adapter position indexes Utility.cursorData, so selections
                        // [0, 3] store the paths of items 0 and 3.
                        List<Integer> selectedItems = mAdapter.getSelectedItems();
                        dataBaseUnlockapp.insertApp_Data(Utility.cursorData.get(selectedItems.get(i)).getPath());
                    }
                    // Closes the album list screen if it is still open, before the copy begins.
                    if (All_Album_Image.All_Album_Image != null) {
                        All_Album_Image.All_Album_Image.finish();
                    }
                    // Passes this screen, the media kind "image" and the destination name held in
                    // Show_Hide_image_Gridview.name.
                    new Copy_in_vid_Service(show_All_Album_Image, "image", Show_Hide_image_Gridview.name);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_select_at_least_one_Image), Toast.LENGTH_SHORT).show();
                }
            }
        });
        MainActivity.full_add(show_All_Album_Image);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow goes through onBackPressed, so the copy-dialog guard there also applies
            // to it.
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
        View mCustomView = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.screen_title);
        ImageView imageView = mCustomView.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);

        // Long folder names are shortened for the title
        String text = FoldeName;
        // For example, a 15-character name becomes its first 9 characters plus "..." (12 in all),
        // and a name of 12 or fewer characters is shown unchanged.
        if (text.length() > 12) {
            String shortenedText = text.substring(0, 9) + "...";
            mTitleTextView.setText(shortenedText);
        } else {
            mTitleTextView.setText(text);
        }
        // Replaces the standard title with the custom view, and the next two calls add the up
        // arrow back.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {

            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status));
        }
    }

    private void initPhotoImages(long id) {
        try {

            // The numeric bucket id is appended without quotes, so id 42 gives "bucket_id=42", and
            // rows are sorted newest DATE_TAKEN first.
            String selection = MediaStore.Images.Media.BUCKET_ID
                    + "=" + id;
            mPhotoCursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    selection,
                    null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC");


            // With no rows, Utility.cursorData is reset to an empty list and an empty adapter is
            // set. A null cursor throws here and is caught below.
            int photoCount = mPhotoCursor.getCount();
            // A fresh list replaces the shared static one that the adapter, the add button and
            // long clicks read by position.
            Utility.cursorData = new ArrayList<MediaObject>();
            if (photoCount > 0) {
                Utility.cursorData.addAll(Utils
                        .extractMediaList(mPhotoCursor, MediaType.PHOTO));
            }
            setGridRecyclerView();
            // Starts the label at zero selected, e.g. prefix + "( 0/25)" for 25 images.
            textcountimage.setText(Add_Images + "( 0/" + Utility.cursorData.size() + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear alternative to the grid, built with the adapter's layout flag set to false.
     */
    public void setLinearRecyclerView() {
        mAdapter = new ImageAdapter(this, Utility.cursorData,
                false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

    }


    public void setGridRecyclerView() {
        mAdapter = new ImageAdapter(this, Utility.cursorData, true, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        // The column count comes from TabClass.fiveRowandcolum.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
    }

    @Override
    public void onItemClicked(final int position) {

        // The adapter is toggled first so setchake_unchake reads the updated count, then the
        // position is toggled in the shared list.
        toggleSelection(position);
        setchake_unchake(position);
        add_selectd_iteam_inlist(position);
    }

    @Override
    public boolean onItemLongClicked(final int position) {

        // Opens the full viewer at this position only if the file still exists on disk; returning
        // false reports the long press as not consumed.
        final MediaObject mediaObject = Utility.cursorData.get(position);
        File imgpath = new File(mediaObject.getPath());
        if (imgpath.exists()) {
            Intent intent = new Intent(this, Gallery_image.class);
            intent.putExtra("IM_PO", position);
            startActivity(intent);
        }
        return false;
    }

    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);
    }

    private void selecetallimage(boolean boo) {
        // Clearing both selections first means each position is added exactly once, so with 3
        // images selectedpossition ends as [0, 1, 2] and the label shows (3/3).
        if (boo == true) {
            mAdapter.clear_all_Selection();
            All_Album_Image.selectedpossition.clear();
            for (int x = 0; x < Utility.cursorData.size(); x++) {
                mAdapter.toggleall_iteamSelection(x);
                textcountimage.setText(Add_Images + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
                mAdapter.notifyDataSetChanged();
                add_selectd_iteam_inlist(x);
            }

        } else {
            mAdapter.clear_all_Selection();
            mAdapter.notifyDataSetChanged();
            All_Album_Image.selectedpossition.clear();
            textcountimage.setText(Add_Images + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
        }
    }

    public void setchake_unchake(int position) {
        // The header tick is checked only when every item is selected; with an empty album 0
        // equals 0, so it shows checked.
        if (mAdapter.getSelectedItemCount() == Utility.cursorData.size()) {
            allimagesel = true;
            allImageSlected.setImageResource(R.drawable.ck);
        } else {
            allimagesel = false;
            allImageSlected.setImageResource(R.drawable.corcleck);
        }
        if (mAdapter.isSelected(position)) {
            textcountimage.setText(Add_Images + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
        } else {
            textcountimage.setText(Add_Images + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
        }
        mAdapter.getSelectedItemCount();
    }

    /**
     * Static so the copy step can open progress on this screen; it does nothing once the screen is
     * destroyed.
     */
    public static void progress_dilog_Call() {
        if (Show_All_Album_Image.show_All_Album_Image != null) {
            Copydilog cdd = new Copydilog(Show_All_Album_Image.
                    show_All_Album_Image, Copy_in_vid_Service.filecopycount, selectedfilesize, "imageactivity");
            // While this flag is false, onBackPressed ignores the back key.
            cdd.onbackpresshandal = false;
            // requestFeature must be called before show, or the window rejects it.
            cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            cdd.show();
            cdd.setCanceledOnTouchOutside(false);
            cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when Copydilog's static flag allows it.
        if (Copydilog.onbackpresshandal) {
            super.onBackPressed();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPhotoCursor != null && !mPhotoCursor.isClosed()) {
            mPhotoCursor.close();
        }
        // Clears the static reference only if it still points to this instance, leaving a newer
        // instance in place.
        if (show_All_Album_Image == this) {
            show_All_Album_Image = null;
        }
    }

    private void image_selected_layout() {
        relativeLayout_top = findViewById(R.id.toplayout);
        allImageSlected = findViewById(R.id.chakebutton);
        textcountimage = findViewById(R.id.textcountimage);

        allImageSlected.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flips the flag and icon first, then selecetallimage selects or clears everything
                // to match.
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

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Toggles membership, removing by index found with indexOf so the Integer is not taken as an
     * index: [2, 5] with position 5 becomes [2].
     */
    public static void add_selectd_iteam_inlist(int position) {
        if (All_Album_Image.selectedpossition.contains(position)) {
            int possitionindex = All_Album_Image.selectedpossition.indexOf(position);
            All_Album_Image.selectedpossition.remove(possitionindex);
        } else {
            All_Album_Image.selectedpossition.add(position);
        }


    }
}
