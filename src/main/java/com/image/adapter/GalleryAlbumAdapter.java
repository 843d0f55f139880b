/*
 * RecyclerView adapter that shows photo albums as grid or list cells, chosen by a flag fixed at
 * construction. Binding a cell loads the album's cover image with Glide and toggles an SD card
 * marker. It also starts a background task that counts the album's images through MediaStore and
 * writes "name\ncount" into the cell's label on the UI thread. Tapping a cell clears the shared
 * selection list and opens Show_All_Album_Image with that album's bucket id and name.
 */
package com.image.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.allarrylist.Utility;
import com.telterio.image.All_Album_Image;
import com.telterio.image.Show_All_Album_Image;
import com.telterio.model.GalleryPhotoAlbum;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;

public class GalleryAlbumAdapter extends RecyclerView.Adapter<GalleryAlbumAdapter.ViewHolder> {

    /**
     * Overwritten on every bind, so it holds the most recently bound album; each task receives its
     * own album reference instead of reading this field later.
     */
    GalleryPhotoAlbum galleryPhotoAlbum;
    boolean isapply_l = false;
    /**
     * Written from worker threads by photoCountByAlbum and shared by all tasks; it keeps the count
     * from the last query that found images.
     */
    int totalphoto = 0;
    RecyclerView mrecyclerView;
    private ArrayList<GalleryPhotoAlbum> data;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    Activity macActivity;

    /**
     * apply_l true selects the grid cell layout, false the list layout; the RecyclerView maps a
     * clicked view to its position, and the Activity supplies the content resolver and starts the
     * album screen.
     */
    public GalleryAlbumAdapter(Activity macActivity, final Context context, ArrayList<GalleryPhotoAlbum> albumList, boolean apply_l, RecyclerView mrecyclerView) {
        mContext = context;
        isapply_l = apply_l;
        data = albumList;
        this.mrecyclerView = mrecyclerView;
        this.macActivity = macActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);

        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);

        View mView;
        if (isapply_l) {
            mView = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);
        } else {
            mView = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);
        }

        // A listener is attached once per created view, and the position is looked up at click
        // time, so a recycled view reports the item it currently shows.
        mView.setOnClickListener (new RecyclerView_click ());
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder p, int position) {
        galleryPhotoAlbum = data.get(position);
        // A new count task starts on every bind, including rebinds while scrolling; the label is
        // set only when the task finds at least one image.
        new GetCategoryTask(galleryPhotoAlbum.getBucketId(), p.albumName, galleryPhotoAlbum).execute(new String[]{""});

        GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(p.setimage);
        // getData() is treated as a file path and passed as a file URI string; the placeholder
        // shows until the image loads.
        Glide.with(mContext).load(Uri.fromFile(new File(galleryPhotoAlbum.getData())).toString()).placeholder(R.drawable.limage).into(target);
        // Albums outside the emulated (internal) storage are marked with the SD card icon
        if (!galleryPhotoAlbum.getData().contains("emulated")) {
            p.sdcardicon.setImageResource(R.drawable.sdicon);
            p.sdcardicon.setVisibility(View.VISIBLE);
        } else {
            p.sdcardicon.setVisibility(View.GONE);
        }
        // The scale-in animation plays on every bind, not only on first display.
        ScaleInAnimation anim1 = new ScaleInAnimation(p.itemView);
        anim1.animate();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView albumName;
        ImageView  imagebg;
        ImageView setimage;
        ImageView sdcardicon;

        public ViewHolder(View v) {
            super(v);
            albumName = v.findViewById(R.id.list_gallery_album_tv_albumname);
            imagebg= v.findViewById(R.id.transimage);
            setimage= v.findViewById(R.id.albumimage);
            sdcardicon=v.findViewById(R.id.sdcardicon);
            // Utility applies its sizing to the image views and label once, when the holder is
            // created.
            Utility.setimageview(imagebg, setimage);
            Utility.setimageview_textmargime(albumName);

        }
    }

    class RecyclerView_click implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            // The static selection list is replaced before the album screen opens, so earlier
            // selections do not carry over.
            All_Album_Image.selectedpossition = new ArrayList<>();
            int mPosition = mrecyclerView.getChildPosition(v);
            Intent mIntent = new Intent(mContext, Show_All_Album_Image.class);
            // The receiving screen reads the album through the "FOLDER_ID" and "FOLDERNAME"
            // extras.
            mIntent.putExtra("FOLDER_ID", data.get(mPosition).getBucketId());
            mIntent.putExtra("FOLDERNAME", data.get(mPosition).getBucketName());
            macActivity.startActivity(mIntent);
        }
    }

    /**
     * The String parameter is ignored and the result is always null; the work happens entirely as
     * a side effect on the label.
     */
    class GetCategoryTask extends AsyncTask<String, String, String> {
        long bakat_ID;
        TextView textView;
        GalleryPhotoAlbum galleryPhotoAlbum;

        public GetCategoryTask(long bakat_ID, TextView textView, GalleryPhotoAlbum galleryPhotoAlbum) {
            this.bakat_ID = bakat_ID;
            this.textView = textView;
            this.galleryPhotoAlbum = galleryPhotoAlbum;
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            photoCountByAlbum(bakat_ID, macActivity, textView, galleryPhotoAlbum);
            return null;
        }

        @Override
        protected void onPostExecute(String keyword) {

            super.onPostExecute(keyword);

        }
    }

    /**
     * Queries external images whose BUCKET_ID equals the id, newest first, and uses the cursor's
     * row count. For example, a bucket named Camera with 12 images sets the label to "Camera\n12"
     * and returns 12.
     */
    private int photoCountByAlbum(long bakat_ID, Activity mainActivity, TextView albumName, GalleryPhotoAlbum galleryPhotoAlbum) {
        try {
            int photocount;
            final String orderBy = MediaStore.Images.Media.DATE_TAKEN;
            // The id is a long, so the concatenated selection holds only a number.
            String selectionQuery = MediaStore.Images.Media.BUCKET_ID + "=" + bakat_ID;
            Cursor cursor = mainActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, selectionQuery, null, orderBy + " DESC");
            if (cursor.getCount() > 0) {
                photocount = totalphoto = cursor.getCount();
                cursor.close();
                // This runs on the task's worker thread, so the label is set on the UI thread.
                final String label = galleryPhotoAlbum.getBucketName() + "\n" + totalphoto;
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        albumName.setText(label);
                    }
                });
                return photocount;
            } else {
                // An album with no images closes the cursor and leaves the label as it was.
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for an empty album or after any exception, which is printed and then reported as
        // 0.
        return 0;
    }
}
