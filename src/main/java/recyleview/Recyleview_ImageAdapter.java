/*
 * Binds a grid of thumbnails for recycle-view entries and shows each item's selection state from
 * SelectableAdapter. Each entry is a String array: index 0 is the path Glide loads, index 1 is a
 * kind label, and index 2 is a path that decides GIF handling and the placeholder icon. Thumbnails
 * are square, sized from the screen width divided by TabClass.fiveRowandcolum(). Clicks and long
 * clicks are forwarded by position to the ClickListener the caller supplies.
 */
package recyleview;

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
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.image.All_Album_Image;
import com.telterio.otherfiles.OtherFilesUtility;
import com.telterio.showhideimage.SelectableAdapter;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;

public class Recyleview_ImageAdapter extends SelectableAdapter<Recyleview_ImageAdapter.ViewHolder> {

	byte[]			bit_image;
	private Activity	mContext;
	ArrayList<String[]>								imagedeltepath;
	private LayoutInflater							mLayoutInflater;
	RecyclerView								mrecyclerView;

	private 										ViewHolder.ClickListener clickListener;

	public Recyleview_ImageAdapter(Activity mContext, ArrayList<String[]> imagedeltepath,
			RecyclerView mrecyclerView, ViewHolder.ClickListener clickListener) {
		this.mContext = mContext;
		this.imagedeltepath = imagedeltepath;
		this.mrecyclerView = mrecyclerView;
		// Resets the shared Utility.image_selction array to one false flag per entry; it is sized
		// only here, so it matches the list size at construction.
		Utility.image_selction = new boolean[imagedeltepath.size()];
		this.clickListener = clickListener;

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		mLayoutInflater = LayoutInflater.from(mContext);
		View itemView = null;
		System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
		itemView = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);
		return new ViewHolder(itemView,clickListener);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final String[] imagepath = imagedeltepath.get(position);

		int type = OtherFilesUtility.getFileType(imagepath[2]);
		// Thumbnail side in pixels: a width of 1080 with fiveRowandcolum() returning 4 gives 270;
		// integer division drops any remainder.
		final int size = (MainActivity.width / TabClass.fiveRowandcolum());

		GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imgThumb);
		// GIFs are only resized, while other images are also centre-cropped to fill the square.
		if (Utility.IsGiffile(new File(imagepath[2]))) {
			//gif

			Glide.with(mContext).load(Uri.fromFile(new File(imagepath[0])).toString()).override(size, size)
					.placeholder(Utility.files_typ_im[type]).into(imageViewTarget);
		}
		else {

			// not gif

			Glide.with(mContext).load(Uri.fromFile(new File(imagepath[0])).toString()).override(size, size)
					.placeholder(Utility.files_typ_im[type])

					.centerCrop().into(imageViewTarget);

		}

		// Both overlays and the rectangle follow isSelected, so a recycled holder never keeps a
		// stale selection look.
		holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
		holder.selectedOverlay_BG.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
		holder.rectuangle_select.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
		holder.selected_overlay_circel.setVisibility(!isSelected(position) ? View.VISIBLE : View.VISIBLE);

		// The video icon shows for entries labelled "video" or whose index-2 file has type 1.
		if (imagepath[1].equalsIgnoreCase("video")) {
			holder.videoicon.setVisibility(View.VISIBLE);

		}
		else {
			if (type == 1) {
				holder.videoicon.setVisibility(View.VISIBLE);
			}
			else {
				holder.videoicon.setVisibility(View.GONE);
			}
		}
		// Unselected items play the scale-in animation each time they are bound, including when
		// rows are recycled while scrolling.
		if (isSelected(position) == false) {
			ScaleInAnimation scaleInAnimation = new ScaleInAnimation(holder.itemView);
			scaleInAnimation.animate();
		}

	}

	@Override
	public int getItemCount() {

		return imagedeltepath.size();
	}

	/**
	 * Caches the item's views and forwards clicks and long clicks to the listener by adapter
	 * position.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
		private ClickListener listener;

		public ViewHolder(View itemView, ClickListener listener) {
			super(itemView);
			this.listener = listener;

			imgThumb = itemView.findViewById(R.id.imgThumbnail);
			videoicon = itemView.findViewById(R.id.videoiconcover);

			selectedOverlay = itemView.findViewById(R.id.selected_overlay);
			selectedOverlay_BG = itemView.findViewById(R.id.selected_overlay2);

			selected_overlay_circel = itemView.findViewById(R.id.selected_overlay_circel);
			rectuangle_select = itemView.findViewById(R.id.rectuangle);

			itemView.setOnClickListener(this);
			itemView.setOnLongClickListener(this);

			Utility.setimageview_show(imgThumb);
            Utility.setimageview_show(rectuangle_select);
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				// getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the layout is
				// changing, so the listener receives that value as is.
				listener.onItemClicked(getAdapterPosition());

			}
		}

		@Override
		public boolean onLongClick(View v) {
			if (listener != null) {
				// The listener's return value decides whether the long click is consumed; without
				// a listener it is not consumed.
				return listener.onItemLongClicked(getAdapterPosition());
			}
			return false;
		}
		public interface ClickListener {
			 void onItemClicked(int position);

			 boolean onItemLongClicked(int position);
		 }
		private final ImageView	selectedOverlay_BG,selected_overlay_circel,rectuangle_select;
		private final ImageView	selectedOverlay;

		ImageView	imgThumb, videoicon;
	}

}
