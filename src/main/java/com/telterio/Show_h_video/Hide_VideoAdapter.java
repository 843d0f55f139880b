/*
 * Binds a folder's hidden videos, held as HidendataStore records, into a RecyclerView of square
 * thumbnails that Glide loads from each record's hidden file path. Selection comes from
 * SelectableAdapter's isSelected, and the static Show_Hide_Video_Gridview.iseditmode decides
 * whether the selection circle shows and whether items scale in. Each ViewHolder catches taps and
 * long presses and forwards them, with the adapter position, to the ClickListener given to the
 * constructor, so this adapter holds no click logic itself.
 */
package com.telterio.Show_h_video;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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

public  class Hide_VideoAdapter extends SelectableAdapter<Hide_VideoAdapter.ViewHolder>
{
    private LayoutInflater mLayoutInflater;
ArrayList<HidendataStore> hideimagepath;
RecyclerView mrecyclerView;
boolean isapply_l=false;
byte []bit_image;
private Activity mContext;
    /**
     * Keeps references to the caller's list and listener; items are read from imagePaths on every
     * bind, so changes the caller makes to that list appear after a notify call.
     */
    public Hide_VideoAdapter(Activity context, ArrayList<HidendataStore> imagePaths,boolean isapply_l_l,RecyclerView mrecyclerViewv,ViewHolder.ClickListener listener)
    {
        mContext=context;
        isapply_l=isapply_l_l;
        hideimagepath=imagePaths;
        mrecyclerView=mrecyclerViewv;
        clickListener=listener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
       mLayoutInflater = LayoutInflater.from(mContext);
      System.out.println("sssppspsps="+ All_Album_Image.chakelayout);
      View view = null;
      // Both branches inflate hideimage_iteam_layout, so isapply_l does not change the item view
      // here.
      if(isapply_l)
      {
          view = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);
      }
      else
      {
          view= mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);
      }
        ViewHolder viewHolder = new ViewHolder(view, clickListener);
        return viewHolder;
  }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        HidendataStore hideimage = hideimagepath.get(position);
        // The thumbnail edge in pixels is the screen width divided by TabClass.fiveRowandcolum(),
        // using integer division; for example, a width of 1080 and a divisor of 4 gives 270, so
        // Glide decodes a 270 by 270 bitmap.
        int widthsixtendpart=MainActivity.width/TabClass.fiveRowandcolum();
        // The GIF test reads the original path, but the image is loaded from the hidden copy; GIF
        // items skip centerCrop, while every other file is cropped to fill the square.
        if(Utility.IsGiffile(new File(hideimage.getImage_orignal_path())))
        {

            Glide.with(mContext).load(Uri.fromFile(new File(hideimage.getHiden_folder_path())).toString()).override(widthsixtendpart,widthsixtendpart).placeholder(R.drawable.vloding).into(holder.imgThumb);
        }
        else
        {
            Glide.with(mContext).load(Uri.fromFile(new File(hideimage.getHiden_folder_path())).toString()).override(widthsixtendpart,widthsixtendpart).centerCrop().placeholder(R.drawable.vloding).into(holder.imgThumb);
        }
        // The two overlays and the rectangle share one rule: each is visible only while this
        // position is selected.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        holder.selectedOverlay_BG.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        holder.rectuangle_select.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        // In edit mode the circle shows on every item, selected or not; outside edit mode it is
        // hidden on every item.
        if(Show_Hide_Video_Gridview.iseditmode==true)
        {
            holder.selected_overlay_circel.setVisibility(isSelected(position)  ? View.VISIBLE : View.VISIBLE);
        }
        else
        {
            holder.selected_overlay_circel.setVisibility(isSelected(position) ? View.INVISIBLE : View.INVISIBLE);
        }

        // Only unselected items outside edit mode scale in, so rebinding during selection does not
        // replay the animation.
        if(!isSelected(position)&&!Show_Hide_Video_Gridview.iseditmode)
        {
            new ScaleInAnimation(holder.itemView).animate();
        }

        // The help showcase is tied to a bind of position 0 while the stored flag is 0; the flag
        // is saved as 1 before showing, so later binds skip it.
        if (position == 0 && ShowCaseView.get_shoocaseview(mContext) == 0) {
            ShowCaseView.save_shocaseview(mContext, 1);
            ShowCaseView.ShowOnIteam(Show_Hide_Video_Gridview.helpimageview, mContext);
        }



    }
    @Override
    public int getItemCount()
    {
        return this.hideimagepath.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final ImageView selectedOverlay;
        private final ImageView selectedOverlay_BG;
        private final ImageView rectuangle_select;
        private final ImageView videoicon;
        private final ImageView selected_overlay_circel;
        ImageView imgThumb;
        private ClickListener listener;
        public ViewHolder(View itemView, ClickListener listener)
        {
            super(itemView);
            this.listener = listener;
            imgThumb = itemView.findViewById(R.id.imgThumbnail) ;
            videoicon = itemView.findViewById(R.id.videoiconcover);
            selectedOverlay = itemView.findViewById(R.id.selected_overlay);
            selectedOverlay_BG = itemView.findViewById(R.id.selected_overlay2);
            selected_overlay_circel = itemView.findViewById(R.id.selected_overlay_circel);
            rectuangle_select = itemView.findViewById(R.id.rectuangle);
            // The video badge is made visible once per holder, and onBindViewHolder never hides
            // it.
            videoicon.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            Utility.setimageview_show(imgThumb);
            Utility.setimageview_show(rectuangle_select);


        }

        @Override
        public void onClick(View v) {
            if (listener != null)
            {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is being
                // removed or before the next layout, and that value is passed on unchanged.
                listener.onItemClicked(getAdapterPosition());
            }   }
        @Override
        public boolean onLongClick(View v)
        {    if (listener != null)
        {
            // Returns the listener's answer, so the listener decides whether the long click counts
            // as consumed.
            return listener.onItemLongClicked(getAdapterPosition());
        }
            return false; }
        public  interface ClickListener {
            void onItemClicked(int position);
            boolean onItemLongClicked(int position);
        }
    }

    private ViewHolder.ClickListener clickListener;}
