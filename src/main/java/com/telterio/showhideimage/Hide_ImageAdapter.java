/*
 * Binds hidden images to a RecyclerView as square thumbnails, each loaded by Glide from its
 * hidden-folder path. Selection state comes from isSelected, inherited from SelectableAdapter.
 * Edit mode is read from the static flag Show_Hide_image_Gridview.iseditmode. Each ViewHolder
 * passes taps and long presses to one ClickListener, with the adapter position, and the owner
 * decides what a tap means.
 */
package com.telterio.showhideimage;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;

	public class Hide_ImageAdapter extends SelectableAdapter<Hide_ImageAdapter.ViewHolder> {

	private Activity mContext;
	private LayoutInflater mLayoutInflater;
    private ViewHolder.ClickListener clickListener;

	boolean isapply_l=false;
	ArrayList<HidendataStore> hideimagepath;
	byte[] bit_image;
	RecyclerView mrecyclerView;
	public Hide_ImageAdapter(Activity context,ArrayList<HidendataStore> hideimagepath,boolean isapply,RecyclerView mrecyclerView,ViewHolder.ClickListener clickListener)
	{
		this.mContext=context;
		this.isapply_l=isapply;
		this.hideimagepath=hideimagepath;
		this.mrecyclerView=mrecyclerView;
		// Replaces the shared static selection array with an all-false array, one slot per item.
		// Its length matches the list only as it was when the adapter was built.
		Utility.image_selction=new boolean[hideimagepath.size()];
		this.clickListener=clickListener;
	}



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        mLayoutInflater=LayoutInflater.from(mContext);

		System.out.println("sssppspsps="+All_Album_Image.chakelayout);
		View itemLayoutView;
		// Both branches inflate the same layout, so isapply_l does not change the item view.
		if(isapply_l)
		{
			itemLayoutView =  mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);


		}
		else
		{
			itemLayoutView =  mLayoutInflater.inflate(R.layout.hideimage_iteam_layout,parent, false);


		}

		// create ViewHolder

		return new ViewHolder(itemLayoutView,clickListener);

	}

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        HidendataStore fileDivider=hideimagepath.get(position);
        // Thumbnails are decoded as squares, one grid cell wide. For example, if the screen is
        // 1080 px wide and fiveRowandcolum gave 4, each side would be 270 px.
        int widthheight=MainActivity.width/TabClass.fiveRowandcolum();

        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imgThumb);
		// The GIF test looks at the original path, but the pixels always come from the
		// hidden-folder path. Non-GIF images are also center-cropped to fill the square.
		if (Utility.IsGiffile(new File(fileDivider.getImage_orignal_path()))) {
			Glide.with(mContext).load(Uri.fromFile(new File(fileDivider.getHiden_folder_path())).toString())
					.override(widthheight, widthheight)
					.placeholder(R.drawable.limage)

					.into(imageViewTarget);

        }else
        {
			Glide.with(mContext).load(Uri.fromFile(new File(fileDivider.getHiden_folder_path())).toString())
					.override(widthheight, widthheight).centerCrop()
					.placeholder(R.drawable.limage)

					.into(imageViewTarget);




		}

        // Highlight the item if it's selected
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
		// Holders are recycled, so every bind must set each overlay both ways, not only when the
		// item is selected.
		holder.selectedOverlay_BG.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
		holder.rectuangle_select.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);

		if(Show_Hide_image_Gridview.iseditmode)
		{
			// Both ternary branches give the same value, so the circle depends only on edit mode.
			// It shows on every item in edit mode and is hidden on every item outside it.
			holder.selected_overlay_circel.setVisibility(isSelected(position) ? View.VISIBLE : View.VISIBLE);
		}
		else
		{
			holder.selected_overlay_circel.setVisibility(isSelected(position) ? View.INVISIBLE : View.INVISIBLE);
		}

		// Plays on each bind of an unselected item outside edit mode, including rebinds while
		// scrolling.
		if(!isSelected(position)&&!Show_Hide_image_Gridview.iseditmode)
		{
			new ScaleInAnimation(holder.itemView).animate();
		}
		// The help showcase is tied to the first item. Saving 1 after showing it keeps it from
		// appearing again.
		if(position==0)
		{
			// Chake weather showcase alredy shoe or not
			if(ShowCaseView.get_shoocaseview(mContext)==0)
			{
				ShowCaseView.ShowOnIteam(Show_Hide_image_Gridview.helpimageview,mContext);
				ShowCaseView.save_shocaseview(mContext,1);
			}

        }

	}

	

	@Override
	public int getItemCount() {
		return hideimagepath.size();
	}


    /**
     * Finds the thumbnail and overlay views once per holder and registers itself as the click and
     * long-click listener on the whole item view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {

        private final ImageView selectedOverlay;
		private final ImageView selectedOverlay_BG;
		private final ImageView selected_overlay_circel;

        private final ImageView rectuangle_select;
		ImageView imgThumb;
        private ViewHolder.ClickListener listener;

		public ViewHolder(View itemLayoutView,ViewHolder.ClickListener listener) {
			super(itemLayoutView);
            this.listener = listener;

			imgThumb = itemLayoutView.findViewById(R.id.imgThumbnail);
			selectedOverlay = itemView.findViewById(R.id.selected_overlay);
			selectedOverlay_BG = itemView.findViewById(R.id.selected_overlay2);
            selected_overlay_circel = itemView.findViewById(R.id.selected_overlay_circel);
            rectuangle_select = itemView.findViewById(R.id.rectuangle);
			itemLayoutView.setOnClickListener(this);
			itemLayoutView.setOnLongClickListener(this);

			Utility.setimageview_show(imgThumb);
			Utility.setimageview_show(rectuangle_select);


		}
        @Override
        public void onClick(View v) {
            if (listener != null)
            {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item left the
                // adapter before layout. That value is passed on unchanged.
                listener.onItemClicked(getAdapterPosition());
            }
        }



        /**
         * Implemented by the screen that owns the adapter. onItemLongClicked's return value
         * decides whether the long press is consumed.
         */
        public interface ClickListener {
            void onItemClicked(int position);
            boolean onItemLongClicked(int position);
        }

        @Override
        public boolean onLongClick(View v) {
            // With no listener this returns false, so the long press is not consumed.
            return listener != null && listener.onItemLongClicked(getAdapterPosition());
        }
    }



}
