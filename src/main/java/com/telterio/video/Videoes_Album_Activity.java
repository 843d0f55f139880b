/*
 * Builds the list of video albums from the device MediaStore and shows them in a grid, or shows a
 * "no video" message when none exist. getVideoList walks every external video row and keeps the
 * first row seen for each bucket id as that album's name, date and sample path. For each album it
 * runs a second query to count its videos. Each creation also resets the static selection list
 * that the video player reads, and publishes this instance through a static field.
 */
package com.telterio.video;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.telterio.allarrylist.TabClass;
import com.telterio.showhideimage.GridSpacingItemDecoration;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;

@SuppressWarnings({"deprecation", "unused"})
public class Videoes_Album_Activity extends AppCompatActivity {

    public static Videoes_Album_Activity videoes_Album_Activity;

    // Positions of videos the user has selected, shared through this static with the player and
    // album screens; recreated empty on every onCreate.
    public static ArrayList<Integer> selectedpossition_video;

    private VideoAlbumAdapter videoAlbumAdapter;
    private Cursor mVideoCursor = null;

    RecyclerView mRecyclerView;

    private ArrayList<VideoAlbum> arrayListAlbums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.albumgridview);

        selectedpossition_video = new ArrayList<Integer>();

        videoes_Album_Activity = Videoes_Album_Activity.this;

        // kill all activity
        KillAllActivity.kill_activity(videoes_Album_Activity);
        arrayListAlbums = new ArrayList<VideoAlbum>();

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);

        // space between two raw or column in gridview
        int spacing = (int) (videoes_Album_Activity.getWindowManager().getDefaultDisplay().getHeight() * 1.5 / 100);
        // Spacing is 1.5% of display height, truncated; a 1920 px display gives 28 px. The
        // decoration takes its column count from TabClass.Rowandcolum(), the same value
        // setGridRecyclerView gives the grid, so the gaps line up with the columns.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(TabClass.Rowandcolum(), spacing, false));

        // GetVideoList auto
        getVideoList();
        // set on screen icon when no image
        NoImageIconshoe();

        // Action Bar
        actiobar();
    }

    /**
     * getting All Videos Albums
     */
    private void getVideoList() {
        // which video properties are we querying
        String[] projection = new String[]{MediaStore.Video.VideoColumns.BUCKET_ID,
                MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.DATE_TAKEN,
                MediaStore.Video.VideoColumns.DATA};

        Uri uri;
        Cursor cursor;
        int column_index_folder_name, column_id, column_data, column_date_token;
        long BucketId;
        String BucketName;
        String _data;
        String dateTaken;

        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        // No selection or sort order is given, so every external video row is returned in provider
        // order, and the first row of each bucket becomes its album entry.
        cursor =
                getContentResolver().query(uri, projection, null, null, null);

        Log.v("ListingImages", " query count=" + cursor.getCount());

        // An empty result skips the loop but still closes the cursor and installs an empty
        // adapter.
        if (cursor.moveToFirst()) {

            column_index_folder_name = cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME);
            column_date_token = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_TAKEN);
            column_data = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
            column_id = cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_ID);

            do {
                BucketName = cursor.getString(column_index_folder_name);
                dateTaken = cursor.getString(column_date_token);
                _data = cursor.getString(column_data);
                BucketId = cursor.getInt(column_id);

                // IstBucketId is true only for a bucket not yet in the list, so later rows of the
                // same bucket are skipped. A row with no bucket name adds nothing, so a later
                // named row of that bucket can still create the album.
                if (IstBucketId(BucketId)) {
                    if (BucketName != null && BucketName.length() > 0) {
                        VideoAlbum objAlbum = new VideoAlbum();
                        objAlbum.setBucketId(BucketId);
                        objAlbum.setBucketName(BucketName);
                        objAlbum.setDateTaken(dateTaken);
                        objAlbum.setData(_data);

                        // Video count in perticular video album
                        int count = videoCountByAlbum(BucketId);
                        objAlbum.setTotalCount(count);

                        arrayListAlbums.add(objAlbum);
                        Log.v("ListingImages", " bucket=" + BucketName + "  date_taken=" + dateTaken
                                + "  _data=" + _data + " bucket_id=" + BucketId);
                    }
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Called after the loop so the adapter is built over the complete album list.
        setGridRecyclerView();
    }

    private int videoCountByAlbum(long album_id) {
        int imageCount = 0;
        try {
            // Matches rows whose BUCKET_ID equals the album id, with the id written into the
            // clause in double quotes. The DATE_TAKEN sort has no effect on the count.
            String selection = MediaStore.Video.Media.BUCKET_ID + " = \"" + album_id + "\"";
            mVideoCursor =
                    getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection,
                            null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
            // Any failure, including a null cursor, is caught and printed, so the method then
            // returns 0.
            if (mVideoCursor.getCount() > 0) {
                imageCount = mVideoCursor.getCount();
            }
            mVideoCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return imageCount;
    }


    public void setLinearRecyclerView() {
        videoAlbumAdapter = new VideoAlbumAdapter(getApplicationContext(), arrayListAlbums, false, mRecyclerView);
        mRecyclerView.setAdapter(videoAlbumAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    public void setGridRecyclerView() {
        videoAlbumAdapter = new VideoAlbumAdapter(getApplicationContext(), arrayListAlbums, false, mRecyclerView);
        mRecyclerView.setAdapter(videoAlbumAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.Rowandcolum()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated, so the menu holds only what the superclass adds.
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home/Up button goes back
        int id = item.getItemId();
        // The toolbar's Up arrow behaves the same as the Back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Action Bar
    private void actiobar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);


        ActionBar mActionBar = getSupportActionBar();

        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.screen_title);

        ImageView icone = mCustomView.findViewById(R.id.imageView2);
        icone.setImageResource(R.drawable.videoicon);
        mTitleTextView.setText(getResources().getString(R.string.Add_Video_V));

        // This call replaces all display options with custom-only, so the home and up flags must
        // be turned back on afterwards.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mActionBar.setDisplayHomeAsUpEnabled(true);

        // Status bar coloring applies from Lollipop up. Clearing the translucent flag and adding
        // the system-bar-backgrounds flag are what let setStatusBarColor take effect.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }


    }

    private void NoImageIconshoe() {
        ImageView imnoigamhideicon = findViewById(R.id.noim_novideo_icon);
        TextView novideotextv = findViewById(R.id.no_im_v_text);
        // Only an empty album list changes these views; otherwise they keep whatever the layout
        // defines. It relies on getVideoList having already run.
        if (arrayListAlbums.size() == 0) {
            imnoigamhideicon.setImageResource(R.drawable.novideoicon);
            imnoigamhideicon.setVisibility(View.VISIBLE);
            novideotextv.setVisibility(View.VISIBLE);
            novideotextv.setText(getResources().getString(R.string.No_Video_in_gallery_V));
        }
    }

    // check same bucket id

    private boolean IstBucketId(long Bucket_Id) {
        // Returns true when no collected album has this bucket id yet, i.e. when the bucket is
        // new.
        boolean is_same = true;
        for (int i = 0; i < arrayListAlbums.size(); i++) {
            if (arrayListAlbums.get(i).getBucketId() == Bucket_Id) {
                is_same = false;
                break;
            }
        }

        return is_same;
    }
}
