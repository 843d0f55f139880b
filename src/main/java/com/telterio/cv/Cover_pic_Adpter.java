/*
 * Shows a list of hidden entries as square thumbnails in a RecyclerView grid. activityName decides
 * how each one is drawn: "video" entries get a video badge, "image" entries use an image
 * placeholder, and any other value is treated as a general file whose placeholder comes from its
 * file type. Selection state comes from SelectableAdapter.isSelected and switches three overlay
 * views on or off. Taps and long presses go through ViewHolder to the ClickListener supplied by
 * the caller, along with the adapter position.
 */
package com.telterio.cv;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.dalvanex.designdemo.MainActivity;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.image.All_Album_Image;
import com.telterio.otherfiles.OtherFilesUtility;
import com.telterio.showhideimage.SelectableAdapter;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;

public class Cover_pic_Adpter extends  SelectableAdapter<Cover_pic_Adpter.ViewHolder>{
	private LayoutInflater mLayoutInflater;
	private Context mContext;
	boolean isapply_l = false;
	byte[] bit_image;
	ArrayList<HidendataStore> hideimagepath;
	RecyclerView mrecyclerView;
	String activityName = "";
	private ViewHolder.ClickListener clickListener;
	/**
	 * Replaces the static Utility.image_selction with a new all-false array the size of the list,
	 * so building an adapter resets that shared selection table. The list is kept by reference, so
	 * later changes to it show up here after a notify call.
	 */
	public Cover_pic_Adpter(Context context, ArrayList<HidendataStore> hideimagep, boolean isapplyryflib,RecyclerView mrecyclerView,ViewHolder.ClickListener clicklisteners,String activityname) {
		this.mContext = context;
		this.isapply_l = isapplyryflib;
		this.hideimagepath = hideimagep;
		this.mrecyclerView = mrecyclerView;
		Utility.image_selction = new boolean[hideimagep.size()];
		clickListener = clicklisteners;
		this.activityName = activityname;

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		mLayoutInflater = LayoutInflater.from(mContext);
		System.out.println("sssppspsps="+All_Album_Image.chakelayout);
		View view = null;
		// Both branches inflate the same layout, so isapply_l has no effect on the item view.
		if (isapply_l) {
			view = mLayoutInflater.inflate(
					R.layout.hideimage_iteam_layout, parent, false);
		} else {
			view = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent,
					false);
		}
		ViewHolder viewHolder = new ViewHolder(view,clickListener);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		HidendataStore storeobgect = hideimagepath.get(position);
		// The name is compared without case. For any value other than "video", the badge is hidden
		// here, and the other-files branch below may show it again.
		if (activityName.equalsIgnoreCase("video")){
			holder.videoIcon.setVisibility(View.VISIBLE);
		}else {
			holder.videoIcon.setVisibility(View.GONE);
		}
		GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imgThumb);
		// Square decode size in pixels. For example, a width of 1080 and a divisor of 5 give s =
		// 216, so Glide decodes at 216x216 rather than full size. Integer division drops any
		// remainder.
		int s = MainActivity.width / TabClass.fiveRowandcolum();
		if (activityName.equalsIgnoreCase("video")) {
			// The thumbnail is loaded from the hidden-folder copy, not from the original path.
			Glide.with(mContext).load(Uri.fromFile(new File(storeobgect.getHiden_folder_path())).toString())
					.placeholder(R.drawable.vloding).override(s, s).into(imageViewTarget);

		} else if (activityName.equalsIgnoreCase("image")) {

				// The GIF test looks at the original path, but the image is loaded from the hidden
				// copy. GIFs skip centerCrop, while other images are cropped to fill the square
				// cell.
				if (Utility.IsGiffile((new File(storeobgect.getImage_orignal_path())))) {
					Glide.with(mContext).load(Uri.fromFile(new File(storeobgect.getHiden_folder_path())).toString())
							.placeholder(R.drawable.limage).override(s, s).into(imageViewTarget);
				} else {
					Glide.with(mContext).load(Uri.fromFile(new File(storeobgect.getHiden_folder_path())).toString())
							.placeholder(R.drawable.limage).override(s, s).centerCrop().into(imageViewTarget);
				}

		}
		else {
			// fileType is used as an index into Utility.files_typ_im for the placeholder, so it
			// must lie inside that array. This branch has no override(s, s).
			int fileType = OtherFilesUtility.getFileType(storeobgect.getImage_orignal_path());

				if (Utility.IsGiffile(new File(storeobgect.getImage_orignal_path()))) {
					Glide.with(mContext).load(Uri.fromFile(new File(storeobgect.getHiden_folder_path())).toString())
							.placeholder(Utility.files_typ_im[fileType]).into(imageViewTarget);
				} else {
					Glide.with(mContext).load(Uri.fromFile(new File(storeobgect.getHiden_folder_path())).toString())
							.placeholder(Utility.files_typ_im[fileType]).centerCrop().into(imageViewTarget);
				}

			// A fileType of 1 gets the video badge in this branch.
			if (fileType ==1){
				holder.videoIcon.setVisibility(View.VISIBLE);
			}else {
				holder.videoIcon.setVisibility(View.GONE);
			}
		}
		// All three overlays are set both ways on every bind. Holders are recycled, so a view
		// would otherwise keep the selection state of the item it last showed.
		holder.selectedOverlay.setVisibility((isSelected(position) ? View.VISIBLE : View.INVISIBLE));
		holder.selectedOverlay_BG.setVisibility((isSelected(position) ? View.VISIBLE : View.INVISIBLE));
		holder.rectuangle_select.setVisibility((isSelected(position) ? View.VISIBLE : View.INVISIBLE));
	}

	@Override
	public int getItemCount() {
		int itemcount = hideimagepath.size();
		return itemcount;
	}

	/**************************** ViewHolder */
	static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
			View.OnLongClickListener {
		private ClickListener listener;
		private final ImageView selected_overlay_circel;
		private final ImageView rectuangle_select;
		ImageView imgThumb;
		private final ImageView videoIcon;
		private final ImageView selectedOverlay;
		private final ImageView selectedOverlay_BG;

		public ViewHolder(View view, ClickListener listener) {
			super(view);
			this.listener = listener;
			imgThumb = view.findViewById(R.id.imgThumbnail);
			videoIcon = view.findViewById(R.id.videoiconcover);
			selectedOverlay = itemView.findViewById(R.id.selected_overlay);
			selectedOverlay_BG = itemView.findViewById(R.id.selected_overlay2);
			selected_overlay_circel = itemView.findViewById(R.id.selected_overlay_circel);
			rectuangle_select = itemView.findViewById(R.id.rectuangle);
			view.setOnClickListener(this);
			view.setOnLongClickListener(this);
			Utility.setimageview_show(imgThumb);
			Utility.setimageview_show(rectuangle_select);

		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				// getAdapterPosition() can return RecyclerView.NO_POSITION (-1) while a layout is
				// pending, and the listener gets that value unchanged.
				listener.onItemClicked(getAdapterPosition());
			}
		}
		@Override
		public boolean onLongClick(View v) {
			if (listener != null) {
				// The listener's return value decides whether the long press is consumed. Without
				// a listener it is not consumed.
				return listener.onItemLongClicked(getAdapterPosition());
			}
			return false;
		}

		public interface ClickListener {
			void onItemClicked(int position);
			boolean onItemLongClicked(int position);
		}
	}
}
