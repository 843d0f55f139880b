/*
 * Binds folder rows, each a String array of display name and lookup key, into grid or list cards
 * for the hidden-video album screen. For each card it gets a default cover path and an item count
 * through Hide_and_Unhide_DB, and it prefers a custom cover from CoverPhoto_DataBase when that
 * file exists. Glide then loads the chosen image. Taps and long presses go to the ClickListener,
 * while the menu button calls the static fragment reference directly.
 */
package com.telterio.Show_h_video;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.Utility;
import com.telterio.showhideimage.SelectableAdapter;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;

public class Hide_videoalbum_Adpter extends SelectableAdapter<Hide_videoalbum_Adpter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private ArrayList<String[]> data;
    RecyclerView mrecyclerView;
    CoverPhoto_DataBase coverPhoto_DataBase;
    /**
     * isapply_l chooses the grid item layout over the list one; startanimatoon makes every bound
     * item scale in.
     */
    boolean isapply_l=false,startanimatoon=false;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    public Hide_videoalbum_Adpter(Context context, ArrayList<String[]> imagePaths, boolean isapply_l_l, RecyclerView mrecyclerViewv,boolean startanimatoon_l,ViewHolder.ClickListener listener) {
        mContext = context;
        isapply_l=isapply_l_l;
        data = imagePaths;
        mrecyclerView=mrecyclerViewv;
        // Both database helpers are created once per adapter and queried on every bind.
        hide_and_Unhide_DB=new Hide_and_Unhide_DB(mContext);
        coverPhoto_DataBase=new CoverPhoto_DataBase(mContext);
        clickListener = listener;
        startanimatoon=startanimatoon_l;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);
        View view = null;
        if (isapply_l) {
            view = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);
        } else {
            view = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);
        }
        ViewHolder viewHolder = new ViewHolder(view, clickListener);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String []data_array= data.get(position);
        // The default cover is the path getcoverpic returns for the folder key at index 1.
        String hide_apath= hide_and_Unhide_DB.getcoverpic("video",data_array[1]);
        String foldername=  data_array[0];
        // Names over 12 characters keep their first 11 plus an ellipsis, so "Holiday Videos" (14
        // characters) shows as "Holiday Vid..."; a name of exactly 12 characters is shown whole.
        if(foldername.length()>12)
        {
            foldername=foldername.substring(0,11)+"...";
        }

        // The count is the static Hide_and_Unhide_DB.image_number_in_folder, read right after
        // getcoverpic for this folder rather than taken from this row.
        holder.albumName.setText(foldername+"\n"+ Hide_and_Unhide_DB.image_number_in_folder);
        ArrayList<String[]> coverImagePathArryList=  coverPhoto_DataBase.get_coverpic("video",data_array[1]);
        // The string "null" marks that no custom cover row was found.
        String albumImagepath = "null";
        if(coverImagePathArryList.size()>0) {
            String[] cover_imag_path_a = coverImagePathArryList.get(0);
            albumImagepath = cover_imag_path_a[1];
        }
        String imgagesend=  hide_apath;
        // The custom cover replaces the default only when a row exists and its file is still on
        // disk; a deleted cover file falls back to hide_apath.
        if(!albumImagepath.equalsIgnoreCase("null"))
        {
            if (new File(albumImagepath).exists())
            {
                imgagesend=albumImagepath;
            }
        }
        Glide.with(mContext).load(Uri.fromFile(new File(imgagesend)).toString()).placeholder(R.drawable.vloding). into(holder.setimage);
        if(startanimatoon)
        {
            new ScaleInAnimation(holder.itemView).animate();
        }
        holder.optionmenubutton.setVisibility(View.VISIBLE);
        holder. optionmenubutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The menu button passes the position captured at bind time, while item clicks use
                // getAdapterPosition; the button does nothing until the fragment has set its
                // static reference.
                if(Hide_video_AlbumActivity.hide_video_AlbumActivity!=null) {
                    Hide_video_AlbumActivity.hide_video_AlbumActivity.option_dilog_Call(position);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return this.data.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final ImageView vodeoicon;
        ImageView  setimage,optionmenubutton;
        private TextView albumName;
        private ViewHolder.ClickListener listener;
        public ViewHolder(View itemView, ViewHolder.ClickListener listener) {
            super(itemView);
            this.listener = listener;
            albumName = itemView.findViewById(R.id.list_gallery_album_tv_albumname);
            optionmenubutton = itemView.findViewById(R.id.optionmenubutton);
            setimage = itemView.findViewById(R.id.albumimage);
            vodeoicon = itemView.findViewById(R.id.transimage);
            // Every holder gets the imagecard drawable, and the Utility helpers are applied to its
            // views once, when the holder is created, not on each bind.
            vodeoicon.setImageResource(R.drawable.imagecard);
            Utility.setimageview_textmargime(albumName);
            Utility.setimageview(vodeoicon,setimage);
            Utility.setOptionButoon_po(optionmenubutton);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // May pass RecyclerView.NO_POSITION (-1) if the item is being removed or is not
                // yet laid out.
                listener.onItemClicked(getAdapterPosition());
            }
        }
        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                return listener.onItemLongClicked(getAdapterPosition());
            }
            return false;
        }
        public interface ClickListener {
            void onItemClicked(int position);
            boolean onItemLongClicked(int position);
        }
    }
    private ViewHolder.ClickListener clickListener;
}
