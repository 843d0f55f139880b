/*
 * Feeds a RecyclerView grid with one square thumbnail cell per MediaObject in the caller's list,
 * loading each file path through Glide at a size derived from MainActivity.width and the column
 * count from TabClass. Selection state comes from the SelectableAdapter parent through
 * isSelected(position). onBindViewHolder turns that state into the visibility of the overlay
 * images and into whether the cell plays a scale-in animation. Taps and long presses on a cell go
 * through ViewHolder to the ClickListener given to the constructor, while the small full-view icon
 * opens Gallery_image with the bound position.
 */
package com.telterio.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.dalvanex.designdemo.MainActivity;
import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.model.MediaObject;
import com.telterio.showhideimage.SelectableAdapter;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class ImageAdapter extends
		SelectableAdapter<ImageAdapter.ViewHolder> {
	boolean isapply_l = false;
	private Context mContext;
	private LayoutInflater mLayoutInflater;

	RecyclerView mrecyclerView;
	/**
	 * Kept by reference, so additions or removals the caller makes reach getItemCount and
	 * onBindViewHolder once the adapter is notified.
	 */
	private ArrayList<MediaObject> data;
	private ViewHolder.ClickListener clickListener;
	DataBaseUnlockapp dataBaseUnlockapp;
	byte[] bit_image;

	public ImageAdapter(Context context, ArrayList<MediaObject> data2,
			boolean apply_l, RecyclerView recyclerView, ViewHolder.ClickListener clickListener) {
		mContext = context;
		isapply_l = apply_l;
		data = data2;
		mrecyclerView = recyclerView;
		this.clickListener = clickListener;
		dataBaseUnlockapp = new DataBaseUnlockapp(mContext);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View itemView;

		mLayoutInflater = LayoutInflater.from(mContext);

		System.out.println("sssppspsps=" + All_Album_Image.chakelayout);

		if (isapply_l) {

			// Inflating with attachToRoot false is required here, because RecyclerView adds the
			// returned item view to its parent itself.
			itemView = mLayoutInflater.inflate(R.layout.addimageiteamlayout,
					viewGroup, false);
		} else {

			itemView = mLayoutInflater.inflate(R.layout.addimageiteamlayout,
					viewGroup, false);
		}
		return new ViewHolder(itemView, clickListener);
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int i) {
		final int position = i;
		// i must be below data.size(); a list shortened without a notify call makes get throw
		// IndexOutOfBoundsException.
		final MediaObject object = data.get(i);

		// Integer division: a width of 1080 and a column count of 4 give 270, so each thumbnail is
		// decoded at 270x270; a column count of 0 would throw ArithmeticException.
		int width = MainActivity.width / TabClass.fiveRowandcolum();

		GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(viewHolder.imgThumb);
		File f = new File(object.getPath());
		// GIF files are loaded without centerCrop, while every other file is cropped to fill the
		// square cell; both show R.drawable.limage until the load finishes.
		if (Utility.IsGiffile(f)) {
			Glide.with(mContext).load(Uri.fromFile(new File(object.getPath())).
					toString()).override(width, width).placeholder(R.drawable.limage).into(imageViewTarget);

		} else {
			Glide.with(mContext).load(Uri.fromFile(new File(object.getPath()))
					.toString()).override(width, width)
					.placeholder(R.drawable.limage).centerCrop().into(imageViewTarget);

		}

		// These overlays appear only for selected positions and are hidden with INVISIBLE, so the
		// cell keeps its layout size either way.
		viewHolder.selectedOverlay
				.setVisibility(isSelected(position)
						|| isSelected(position) ? View.VISIBLE
						: View.INVISIBLE);

		viewHolder.selectedOverlay_BG
				.setVisibility(isSelected(position)
						|| isSelected(position) ? View.VISIBLE
						: View.INVISIBLE);
		viewHolder.rectuangle_select
				.setVisibility(isSelected(position)
						|| isSelected(position) ? View.VISIBLE
						: View.INVISIBLE);
		if (isSelected(position) || isSelected(position)) {
			viewHolder.selected_overlay_circel.setVisibility(View.VISIBLE);
		} else {
			viewHolder.selected_overlay_circel.setVisibility(View.VISIBLE);
		}

		// Shows the stored dimensions as text, e.g. getWeight() 1920 and getHeight() 1080 give
		// "1920x1080".
		String s = object.getWeight() + "x" + object.getHeight();
		viewHolder.imagesize.setText(s);

		viewHolder.See_full_imageview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(mContext, Gallery_image.class);
				// position is the index at bind time, and Gallery_image receives it under the key
				// IM_PO.
				i.putExtra("IM_PO", position);
				mContext.startActivity(i);
			}
		});

		// Only unselected cells animate, and this runs on every bind, including when a recycled
		// view is rebound while scrolling.
		if (!isSelected(position)) {
			new ScaleInAnimation(viewHolder.itemView).animate();
		}
	}

	@Override
	public int getItemCount() {
		return data.size();
	}
	/**
	 * Caches the child views of each inflated cell once and forwards clicks on the whole cell to
	 * the ClickListener.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
		private final ImageView selectedOverlay_BG;
		ImageView imgThumb;
		private final ImageView selectedOverlay;
		private TextView imagesize;
		private final ImageView selected_overlay_circel;
		private final ImageView rectuangle_select;
		private final ImageView See_full_imageview;
		private ClickListener listener;

		public ViewHolder(View itemView, ClickListener listener) {
			super(itemView);
			this.listener = listener;
			imgThumb = itemView.findViewById(R.id.imgThumbnail);
			imagesize = itemView.findViewById(R.id.imagesize);
			selectedOverlay = (ImageView) itemView
					.findViewById(R.id.selected_overlay);
			selectedOverlay_BG = (ImageView) itemView
					.findViewById(R.id.selected_overlay2);
			selected_overlay_circel = (ImageView) itemView
					.findViewById(R.id.selected_overlay_circel);
			rectuangle_select = (ImageView) itemView
					.findViewById(R.id.rectuangle);
			See_full_imageview = (ImageView) itemView
					.findViewById(R.id.seefullimageicon);
			See_full_imageview.setVisibility(View.VISIBLE);

			itemView.setOnClickListener(this);
			itemView.setOnLongClickListener(this);

			Utility.setimageview_show(imgThumb);
			Utility.setimageview_show(rectuangle_select);
		}

		public interface ClickListener {
			void onItemClicked(int position);

			boolean onItemLongClicked(int position);
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				// getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the item is
				// being removed, so listeners receive -1 in that case.
				listener.onItemClicked(getAdapterPosition());
			}
		}

		@Override
		public boolean onLongClick(View v) {
			if (listener != null) {
				// The listener's return value decides whether the long press is consumed; with no
				// listener false is returned and the view does not consume it.
				return listener.onItemLongClicked(getAdapterPosition());
			}
			return false;
		}
	}
}
