/*
 * Binds each MediaObject of a shared list to a grid cell with a Glide thumbnail and selection
 * overlays. Selection state lives in the SelectableAdapter base class: onBindViewHolder reads
 * isSelected(position) to show or hide the overlays. The ViewHolder forwards taps and long
 * presses, by adapter position, to the ClickListener given to the constructor. The eye icon in
 * each cell opens VideoPlayer_GalleryVideo for its position directly.
 */
package com.telterio.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.dalvanex.designdemo.MainActivity;
import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.image.All_Album_Image;
import com.telterio.model.MediaObject;
import com.telterio.showhideimage.SelectableAdapter;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;

public class VideoAdapter extends SelectableAdapter<VideoAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Kept by reference, not copied. Show_All_Album_Video passes Utility.cursorData, so positions
     * here are positions in that list.
     */
    private ArrayList<MediaObject> data;
    boolean isapply_l = false;
    byte[] bit_image;
    DataBaseUnlockapp dataBaseUnlockapp;
    RecyclerView mrecyclerView;

    public VideoAdapter(Context mContext, ArrayList<MediaObject> data, boolean isapply_l, RecyclerView recyclerView, ViewHolder.ClickListener clickListener) {
        this.mContext = mContext;
        this.isapply_l = isapply_l;
        this.data = data;
        this.mrecyclerView = recyclerView;
        dataBaseUnlockapp = new DataBaseUnlockapp(mContext);
        this.clickListener = clickListener;
    }

    private ViewHolder.ClickListener clickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        getItemViewType(viewType);
        mLayoutInflater = LayoutInflater.from(mContext);
        View v;
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);
        } else {
            v = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);
        }


        return new ViewHolder(v, clickListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MediaObject media = data.get(position);

        // Thumbnails are decoded at the width of one grid cell: MainActivity.width divided by the
        // column count. For example, a width of 1080 with 4 columns gives 270 pixels square.
        int a1 = MainActivity.width / TabClass.fiveRowandcolum();
        // GIF files are loaded without centerCrop; all other files are centre-cropped into the
        // square cell.
        if (Utility.IsGiffile(new File(media.getPath()))) {
            Glide.with(mContext).load(Uri.fromFile(new File(media.getPath())).toString()).override(a1,a1).placeholder(R.drawable.vloding).into(holder.imgThumb);
        } else {
            Glide.with(mContext).load(Uri.fromFile(new File(media.getPath())).toString()).override(a1,a1).placeholder(R.drawable.vloding).centerCrop().into(holder.imgThumb);
        }

        // The overlays are set on every bind, in both directions, because a recycled holder can
        // still show the previous item's selection.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        holder.selectedOverlay_BG.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        holder.rectuangle_select.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        holder.selected_overlay_circel.setVisibility(isSelected(position) ? View.VISIBLE : View.VISIBLE);
        // Only unselected cells play the scale-in animation when they are bound.
        if (!isSelected(position)) {
            ScaleInAnimation scaleInAnimation = new ScaleInAnimation(holder.itemView);
            scaleInAnimation.animate();
        }

        holder.See_full_imageview.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent i = new Intent(VideoAdapter.this.mContext, VideoPlayer_GalleryVideo.class);
                        // position is the value captured at bind time. The player receives it as
                        // videopo, the same extra the long-press path in Show_All_Album_Video
                        // uses.
                        i.putExtra("videopo", position);
                        VideoAdapter.this.mContext.startActivity(i);

                    }
                }
        );

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds one cell's views and turns clicks on the whole cell into listener calls; the eye icon
     * gets its own listener in onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView imgThumb, videoicon;
        int id;
        private final ImageView selectedOverlay;
        private final ImageView selectedOverlay_BG;
        public int position;

        private final ImageView rectuangle_select;

        private final ImageView See_full_imageview;


        private final ImageView selected_overlay_circel;

        private ClickListener listener;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
            imgThumb = itemView.findViewById(R.id.imgThumbnail);
            videoicon = itemView.findViewById(R.id.videoicon);
            selectedOverlay = itemView.findViewById(R.id.selected_overlay);
            selectedOverlay_BG = itemView.findViewById(R.id.selected_overlay2);
            this.selected_overlay_circel = itemView.findViewById(R.id.selected_overlay_circel);
            this.rectuangle_select = itemView.findViewById(R.id.rectuangle);
            this.See_full_imageview = itemView.findViewById(R.id.seefullimageicon);
            See_full_imageview.setVisibility(View.VISIBLE);


            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            Utility.setimageview_show(imgThumb);
            Utility.setimageview_show(rectuangle_select);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition gives the item's current position rather than the one it had
                // at bind time.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                // Returns the listener's answer, so the listener decides whether the long click is
                // consumed.
                return listener.onItemLongClicked(getAdapterPosition());
            }
            return false;
        }


        /**
         * Implemented by Show_All_Album_Video, where a tap toggles selection and a long press
         * opens the player.
         */
        public interface ClickListener {
            public void onItemClicked(int position);


            public boolean onItemLongClicked(int position);


        }
    }

}
