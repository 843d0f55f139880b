/*
 * RecyclerView adapter that shows hidden files as grid tiles, with selection state taken from
 * SelectableAdapter. Each bind classifies the file by its original path and loads a square Glide
 * thumbnail from the hidden copy, using a placeholder icon chosen by that type. Images and videos
 * show only the thumbnail, with a video icon for videos; other types also show the file name.
 * Overlays follow the selection state and the static edit-mode flag of
 * Show_Hide_OthersFiles_Gridview. Clicks and long clicks reach the supplied ClickListener with the
 * adapter position. The first bind of position 0 triggers a one-time showcase tip, recorded
 * through ShowCaseView.
 */
package com.telterio.otherfiles;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.dalvanex.designdemo.MainActivity;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.ShowCaseView;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.image.All_Album_Image;
import com.telterio.showhideimage.SelectableAdapter;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;

public class Hide_OtherFiles_Adapter extends SelectableAdapter<Hide_OtherFiles_Adapter.ViewHolder> {
    /**
     * Held by reference. getItemCount and onBindViewHolder read it directly, so whoever changes
     * the list must also notify the adapter.
     */
    ArrayList<HidendataStore> hideimagepath;
    byte[] bit_image;
    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    boolean isapply_l = false;
    RecyclerView mrecyclerView;


    private ViewHolder.ClickListener clickListener;

    public Hide_OtherFiles_Adapter(Activity mContext, ArrayList<HidendataStore> hideimagepath, boolean isapply_l, RecyclerView mrecyclerView, ViewHolder.ClickListener clickListener) {
        this.mContext = mContext;
        this.isapply_l = isapply_l;
        this.hideimagepath = hideimagepath;
        this.mrecyclerView = mrecyclerView;
        this.clickListener = clickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        viewType = getItemViewType(viewType);
        mLayoutInflater = LayoutInflater.from(mContext);
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
        View v;
        // Both branches inflate hide_otherfile_iteam, so isapply_l does not change the tile
        // layout.
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.hide_otherfile_iteam, parent, false);
        } else
            v = mLayoutInflater.inflate(R.layout.hide_otherfile_iteam, parent, false);

        return new ViewHolder(v, clickListener);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position1) {
        final int position = position1;
        HidendataStore hiden_data = hideimagepath.get(position1);
        // Returns a type code from 0 to 9. It picks the placeholder icon and decides whether a
        // name strip is shown.
        int file_type = OtherFilesUtility.getFileType(hiden_data.getImage_orignal_path());

        // Gives the square tile size in pixels: for example, 1080 / 3 = 360.
        int width = MainActivity.width / TabClass.fiveRowandcolum();


        // Glide keeps the request on the target's view. A recycled holder's earlier load is
        // therefore replaced rather than finishing into the wrong tile.
        final GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(holder.imgThumb);
        if (file_type == 0 || file_type == 1) {
            // The GIF test reads the original path. GIFs are only resized to width x width, while
            // every other type is also centre-cropped.
            if (Utility.IsGiffile(new File(hiden_data.getImage_orignal_path()))) {
                // The thumbnail is read from the hidden copy, while the type was taken from the
                // original file name.
                Glide.with(mContext).load(Uri.fromFile(new File(hiden_data.getHiden_folder_path())).toString()).placeholder(Utility.files_typ_im[file_type])
                        .override(width, width).into(target);
            } else
                Glide.with(mContext).load(Uri.fromFile(new File(hiden_data.getHiden_folder_path())).toString()).placeholder(Utility.files_typ_im[file_type])
                        .override(width, width)
                        .centerCrop().into(target);
        } else {
            // files_typ_im is indexed by the type code, so it needs entries for all codes 0 to 9.
            Glide.with(mContext).load(Uri.fromFile(new File(hiden_data.getHiden_folder_path())).toString()).placeholder(Utility.files_typ_im[file_type])
                    .override(width, width)
                    .centerCrop().into(target);
        }
        // Codes 0 (image) and 1 (video) hide the name strip; all other codes show the file name
        // below the thumbnail.
        if (file_type == 0 || file_type == 1) {
            holder.file_text_layout.setVisibility(View.GONE);
            if (file_type == 1) {
                holder.videoicon.setVisibility(View.VISIBLE);
            } else {
                // Reset explicitly because holders are recycled, and an earlier bind may have made
                // the icon visible.
                holder.videoicon.setVisibility(View.GONE);
            }


        } else {
            holder.videoicon.setVisibility(View.GONE);
            holder.file_text_layout.setVisibility(View.VISIBLE);
            holder.filename.setText(new File(hiden_data.getImage_orignal_path()).getName());
        }



        // INVISIBLE rather than GONE keeps the overlays' space in the layout, so toggling
        // selection does not shift the tile.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        holder.selectedOverlay_BG.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        holder.rectuangle_select.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        ;
        // Both ternary arms match, so the circle is visible on every tile in edit mode and hidden
        // on every tile outside it.
        if (Show_Hide_OthersFiles_Gridview.iseditmode) {
            holder.selected_overlay_circel.setVisibility(isSelected(position) ? View.VISIBLE : View.VISIBLE);
        } else {
            holder.selected_overlay_circel.setVisibility(isSelected(position) ? View.INVISIBLE : View.INVISIBLE);
        }


        // The scale-in animation plays only for unselected tiles outside edit mode. It plays on
        // every such bind, including when a tile scrolls back into view.
        if (isSelected(position) || Show_Hide_OthersFiles_Gridview.iseditmode) {

        } else
            new ScaleInAnimation(holder.itemView).animate();
        // The flag is saved as 1 before the tip is shown, so later binds of position 0 skip it.
        if (position == 0 && ShowCaseView.get_shoocaseview(mContext) == 0) {
            ShowCaseView.save_shocaseview(mContext, 1);
            ShowCaseView.ShowOnIteam(Show_Hide_OthersFiles_Gridview.helpimageview, mContext);
        }
    }


    @Override
    public int getItemCount() {
        int imageview = 0;
        imageview = hideimagepath.size();
        return imageview;
    }

    /**
     * Finds each tile's views once, sets their default visibility, and forwards clicks to the
     * listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView imgThumb;
        TextView filename;
        private final ImageView videoicon;
        RelativeLayout file_text_layout;
        private final ImageView selectedOverlay;
        private final ImageView selected_overlay_circel;
        private final ImageView selectedOverlay_BG;
        private final ImageView rectuangle_select;


        private ClickListener listener;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
            imgThumb = itemView.findViewById(R.id.imgThumbnail);
            videoicon = itemView.findViewById(R.id.videoicon);
            // These defaults are only starting values; onBindViewHolder overwrites the icon and
            // name-strip visibility on every bind.
            videoicon.setVisibility(View.GONE);
            filename = itemView.findViewById(R.id.filename);
            file_text_layout = itemView.findViewById(R.id.filenamelayout);

            selectedOverlay = itemView.findViewById(R.id.selected_overlay);
            selectedOverlay_BG = itemView.findViewById(R.id.selected_overlay2);
            selected_overlay_circel = itemView.findViewById(R.id.selected_overlay_circel);
            rectuangle_select = itemView.findViewById(R.id.rectuangle);
            file_text_layout.setVisibility(View.GONE);


            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            Utility.setimageview_show(imgThumb);
            Utility.setimageview_show(rectuangle_select);

        }


        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a removal is
                // pending, and it is passed on unchanged.
                return listener.onItemLongClicked(getAdapterPosition());
            }

            // Without a listener the long click is not consumed.
            return false;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClicked(getAdapterPosition());
            }
        }


        /**
         * Implemented by the screen that owns the adapter. The boolean from onItemLongClicked
         * decides whether the long press is consumed.
         */
        public interface ClickListener {

            void onItemClicked(int position1);

            boolean onItemLongClicked(int position1);
        }
    }


    /**
     * Reads the embedded cover art from a media file with MediaMetadataRetriever. It returns the
     * art as a drawable, or the music drawable when the file has no art or the bytes do not
     * decode. setDataSource throws IllegalArgumentException for a path it cannot open.
     */
    private Drawable get_musice_pic(String file_path, boolean thumb) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(file_path);
        byte[] art = mmr.getEmbeddedPicture();
        Bitmap songImage = null;
        ;

        if (art != null) {
            songImage = BitmapFactory.decodeByteArray(art, 0, art.length);

            if (songImage != null) {
                return new BitmapDrawable(mContext.getResources(), songImage);
            }

        }
        return mContext.getResources().getDrawable(R.drawable.music);
    }
}
