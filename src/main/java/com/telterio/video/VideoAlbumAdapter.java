/*
 * Lists video albums, each a MediaStore bucket, as grid cells. Each cell shows a cover image
 * loaded with Glide from the album's data path and a label with the album name and its video
 * count. A GetCategoryTask fetches the count on every bind: its background work queries the bucket
 * and posts the label to the main thread. Tapping a cell opens Show_All_Album_Video with that
 * album's name and bucket id as extras.
 */
package com.telterio.video;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.dalvanex.designdemo.MainActivity;
import com.telterio.allarrylist.Utility;
import com.telterio.image.All_Album_Image;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;

public class VideoAlbumAdapter extends RecyclerView.Adapter<VideoAlbumAdapter.ViewHolder> {

    /**
     * Holds the album bound last, since every bind overwrites it. Each GetCategoryTask keeps its
     * own album reference instead.
     */
    VideoAlbum galleryPhotoAlbum;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<VideoAlbum> data;
    /**
     * Written by videoCountByAlbum on worker threads. Its value is copied into a local label
     * before posting, so the posted text does not depend on later writes.
     */
    int totalphoto = 0;
    boolean isapply_l = false;
    byte[] bit_image;


    RecyclerView mrecyclerView;

    public VideoAlbumAdapter(Context mContext, ArrayList<VideoAlbum> data, boolean isapply_l, RecyclerView recyclerView) {
        this.mContext = mContext;
        this.isapply_l = isapply_l;
        this.data = data;
        this.mrecyclerView = recyclerView;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        mLayoutInflater = LayoutInflater.from(mContext);
        View v;
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);
        } else {
            v = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);
        }
        // Each created view gets a new click listener, which looks up the position at click time
        // through the RecyclerView.
        v.setOnClickListener(new RecyclerView_click());
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        galleryPhotoAlbum = data.get(position);


        // A count query starts for every bind, including rebinds of a recycled holder. The task
        // writes into holder.albumName when it finishes.
        GetCategoryTask getCategoryTask = new GetCategoryTask(galleryPhotoAlbum.getBucketId(), holder.albumName, galleryPhotoAlbum);
        getCategoryTask.execute("");

        Glide.with(mContext).load(Uri.fromFile(new File(galleryPhotoAlbum.getData())).toString()).placeholder(R.drawable.vloding).into(holder.setimage);

        // Albums outside the emulated storage are marked with the SD card icon
        if (!galleryPhotoAlbum.getData().contains("emulated")) {
            holder.sdcardicon.setImageResource(R.drawable.sdicon);
            holder.sdcardicon.setVisibility(View.VISIBLE);
        } else {
            holder.sdcardicon.setVisibility(View.GONE);
        }

        ScaleInAnimation scaleInAnimation = new ScaleInAnimation(holder.itemView);
        scaleInAnimation.animate();


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView albumName;
        ImageView setimage, imagebg, videoicon, sdcardicon;

        public ViewHolder(View itemView) {
            super(itemView);
            albumName = itemView.findViewById(R.id.list_gallery_album_tv_albumname);
            setimage = itemView.findViewById(R.id.albumimage);
            sdcardicon = itemView.findViewById(R.id.sdcardicon);
            imagebg = itemView.findViewById(R.id.transimage);
            Utility.setimageview(imagebg, setimage);
            Utility.setimageview_textmargime(albumName);

        }
    }

    class RecyclerView_click implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            MainActivity.full_add(mContext);

            // getChildPosition maps the clicked view back to its adapter position, which is then
            // used to index data.
            int pos = mrecyclerView.getChildPosition(v);
            Intent intent = new Intent(mContext, Show_All_Album_Video.class);

            // FLAG_ACTIVITY_NEW_TASK lets the activity start even when mContext is not an Activity
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Show_All_Album_Video reads these two extras in onCreate.
            intent.putExtra("FOLDERNAME", data.get(pos).getBucketName());
            intent.putExtra("FOLDERID", data.get(pos).getBucketId());

            mContext.startActivity(intent);


        }
    }


    /**
     * Counts the videos whose bucket_id equals id. When there is at least one, it posts
     * "name\ncount" to mtitle and returns the count; for example, an album "Clips" with 7 videos
     * shows "Clips" above "7". An empty bucket returns 0 and leaves the label unchanged.
     * Exceptions are printed, and 0 is returned.
     */
    private int videoCountByAlbum(long id, Context context, TextView mtitle, VideoAlbum g) {

        try {

            String strBucket = "bucket_id=" + id + "";

            Cursor mImageCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, strBucket, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
            if (mImageCursor.getCount() > 0) {
                totalphoto = mImageCursor.getCount();
                mImageCursor.close();
                // This runs on the task's worker thread, so the label is set on the UI thread.
                final String label = g.getBucketName() + "\n" + totalphoto;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mtitle.setText(label);
                    }
                });
                return totalphoto;
            }
            mImageCursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }


    /**
     * One task is created per bind and run with execute(""). The string argument is not read, and
     * the result is always null.
     */
    class GetCategoryTask extends

            AsyncTask<String, String, String> {
        long bakat_ID;
        TextView textView;
        VideoAlbum galleryPhotoAlbum;

        public GetCategoryTask(long bakat_ID, TextView albumName, VideoAlbum galleryPhotoAlbum) {
            this.bakat_ID = bakat_ID;
            this.textView = albumName;
            this.galleryPhotoAlbum = galleryPhotoAlbum;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... path) {

            // The returned count is dropped; the label is posted from inside videoCountByAlbum.
            videoCountByAlbum(bakat_ID, mContext, textView, galleryPhotoAlbum);

            return null;

        }

        @Override
        protected void onPostExecute(String name) {

            super.onPostExecute(name);


        }
    }
}
