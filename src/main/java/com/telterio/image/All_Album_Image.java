/*
 * onCreate does all the work once. It resets the shared selection list, stores this instance in a
 * static field, registers with KillAllActivity and adds grid spacing. It then queries MediaStore,
 * binds the adapter, shows the empty notice and sets up the toolbar. getImageAlbumList fills
 * arrayListAlbums with one GalleryPhotoAlbum per bucket. setGridRecyclerView hands that list to
 * GalleryAlbumAdapter, and NoImageIconshoe reads its size. TabClass.Rowandcolum gives the column
 * count for both the spacing and the grid layout.
 */
package com.telterio.image;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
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
import androidx.recyclerview.widget.RecyclerView;

import com.image.adapter.GalleryAlbumAdapter;
import com.jalrera.com.KillAllActivity;
import com.telterio.allarrylist.TabClass;
import com.telterio.model.GalleryPhotoAlbum;
import com.telterio.showhideimage.GridSpacingItemDecoration;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;

/**
 * Lists the image albums (MediaStore buckets) of the device; a tap opens Show_All_Album_Image on
 * that album.
 */
public class All_Album_Image extends AppCompatActivity {

    /**
     * Set in each onCreate. It keeps pointing at this activity until another instance replaces it.
     */
    public static All_Album_Image All_Album_Image;
    public static int chakelayout = 1;

    // Positions picked in the open album. GalleryAlbumAdapter replaces it before opening an album;
    // Show_All_Album_Image and Gallery_image keep it in step with the adapter selection.
    public static ArrayList<Integer> selectedpossition;

    RecyclerView mRecyclerView;
    private GalleryAlbumAdapter galleryAlbumAdapter;
    private ArrayList<GalleryPhotoAlbum> arrayListAlbums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.albumgridview);
        // A new list is made every time the screen is created, so picks from an earlier visit are
        // dropped.
        selectedpossition = new ArrayList<Integer>();
        All_Album_Image = this;
        KillAllActivity.kill_activity(this);
        arrayListAlbums = new ArrayList<GalleryPhotoAlbum>();

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // Spacing is 1.5 percent of the display height.
        int spacing = (int) (getWindowManager().getDefaultDisplay().getHeight() * 1.5 / 100);
        // For example, a 1920-pixel-high display gives 1920 × 1.5 / 100 = 28.8, which truncates to
        // 28 px.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(TabClass.Rowandcolum(), spacing, false));

        // Order matters: the album list must be filled before NoImageIconshoe checks whether it is
        // empty.
        getImageAlbumList();
        NoImageIconshoe();
        actiobar();
    }

    /**
     * One album per bucket, taken from the first image row seen for it; buckets without a name are
     * skipped.
     */
    private void getImageAlbumList() {
        String[] projection = new String[]{MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Images.ImageColumns.DATA};
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // With no selection or sort order, rows come in the provider's default order, and the
        // first row of each bucket decides its album.
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        // A null cursor or an empty result leaves the list empty. The adapter is still attached
        // below, so the empty notice appears over an empty grid.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int column_name = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                int column_data = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                int column_id = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
                do {
                    String bucketName = cursor.getString(column_name);
                    String data = cursor.getString(column_data);
                    long bucketId = cursor.getLong(column_id);
                    // IstBucketId scans the albums collected so far, so each row costs one pass
                    // over the list.
                    if (IstBucketId(bucketId)) {
                        // A nameless row is skipped without recording its bucket. A later named
                        // row from the same bucket can still add the album.
                        if (bucketName != null && bucketName.length() > 0) {
                            GalleryPhotoAlbum album = new GalleryPhotoAlbum();
                            album.setBucketId(bucketId);
                            album.setBucketName(bucketName);
                            // Keeps the DATA path of the first accepted row of this bucket.
                            album.setData(data);
                            arrayListAlbums.add(album);
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        // Called after the cursor is closed, and also when the query returned nothing.
        setGridRecyclerView();
    }

    public void setGridRecyclerView() {
        galleryAlbumAdapter = new GalleryAlbumAdapter(this, getApplicationContext(), arrayListAlbums, true, mRecyclerView);
        mRecyclerView.setAdapter(galleryAlbumAdapter);
        // Uses the same column count as the spacing decoration, so gaps and columns stay in step.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.Rowandcolum()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void actiobar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar mActionBar = getSupportActionBar();
        View mCustomView = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.screen_title);
        ImageView icone = mCustomView.findViewById(R.id.imageView2);
        icone.setImageResource(R.drawable.imageicon);
        mTitleTextView.setText(getResources().getString(R.string.Select_Images_V));
        // DISPLAY_SHOW_CUSTOM replaces every other display option. The next two calls turn the
        // home and up-arrow options back on.
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(mCustomView);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        // The translucent-status flag is cleared and system-bar drawing is enabled so that
        // setStatusBarColor takes effect.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    private void NoImageIconshoe() {
        ImageView noimageicon = findViewById(R.id.noim_novideo_icon);
        TextView noimagetext = findViewById(R.id.no_im_v_text);
        // The notice is only ever turned on, because the list is built once per creation.
        if (arrayListAlbums.size() == 0) {
            noimageicon.setImageResource(R.drawable.noimageicon);
            noimageicon.setVisibility(View.VISIBLE);
            noimagetext.setVisibility(View.VISIBLE);
            noimagetext.setText(getResources().getString(R.string.No_Images_available_V));
        }
    }

    /**
     * Returns true when no album in the list has this bucket id yet. It returns false at the first
     * match, and an empty list gives true.
     */
    private boolean IstBucketId(long bucketId) {
        for (int i = 0; i < arrayListAlbums.size(); i++) {
            if (arrayListAlbums.get(i).getBucketId() == bucketId) {
                return false;
            }
        }
        return true;
    }
}
