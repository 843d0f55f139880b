/*
 * Supplies the rows of a folder list: each row shows a folder name and a cover thumbnail chosen
 * for the current media kind (image, video or anything else). For each row, getView looks up a
 * custom cover in the cover-photo database and falls back to the cover from the hide/unhide
 * database. It then hands the chosen path to Glide with a placeholder and scaling picked by kind.
 * Rows are String arrays where index 0 is the shown name and index 1 is the key passed to both
 * databases.
 */
package recyleview;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.Utility;
import com.telterio.otherfiles.OtherFilesUtility;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;

public class FolderListAdpter extends BaseAdapter {
	Hide_and_Unhide_DB	hide_and_Unhide_DB;
	CoverPhoto_DataBase	coverPhoto_DataBase;
	ArrayList<String[]> folder_list_name;
	/**
	 * Holds the result of the latest cover lookup; every getView call overwrites it, so it only
	 * reflects the row drawn last.
	 */
	ArrayList<String[]> conerpicArrayList;
	/**
	 * Compared case-insensitively with "video" and "image"; any other value takes the file branch
	 * in getView.
	 */
	String imageviewType;
	private LayoutInflater l_Inflater;
	Activity	activity;

	public FolderListAdpter(ArrayList<String[]> folder_list_name, Activity activity, String imageviewType) {
		this.activity = activity;
		this.folder_list_name = folder_list_name;
		l_Inflater = LayoutInflater.from(activity);
		coverPhoto_DataBase = new CoverPhoto_DataBase(activity);
		hide_and_Unhide_DB = new Hide_and_Unhide_DB(activity);
		this.imageviewType = imageviewType;

	}

	@Override
	public int getCount() {
		return folder_list_name.size();
	}

	@Override
	public Object getItem(int position) {
		return folder_list_name.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses row views through the ViewHolder stored as the tag, so the layout is inflated only
	 * when convertView is null.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = l_Inflater.inflate(R.layout.recylevirefolderadpter, null);
			holder = new ViewHolder();
			holder.txt_itemName = convertView.findViewById(R.id.fanem);
			holder.coverpic = convertView.findViewById(R.id.coverpic);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		conerpicArrayList = coverPhoto_DataBase.get_coverpic("" + imageviewType, folder_list_name.get(position)[1]);

		String cover_path_new = hide_and_Unhide_DB.getcoverpic("" + imageviewType, folder_list_name.get(position)[1]);
		// The literal string "null" means no custom cover; a custom cover replaces the database
		// cover only when its first entry names a file that exists on disk.
		String thumb_path = "null";
		if (conerpicArrayList.size() > 0) {
			thumb_path = conerpicArrayList.get(0)[1];
		}
		if (!thumb_path.equalsIgnoreCase("null") && new File(thumb_path).exists()) {
			cover_path_new = thumb_path;
		}

		GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.coverpic);
		if (imageviewType.equalsIgnoreCase("video")) {
			Glide.with(activity).load(Uri.fromFile(new File(cover_path_new)).toString()).placeholder(R.drawable.vloding)

					.centerCrop().into(imageViewTarget);
		}
		else if (imageviewType.equalsIgnoreCase("image")) {

			// The GIF check looks at the original file mapped from the cover path, while Glide
			// loads the cover path itself; GIFs skip centerCrop and are only resized to 160x160.
			if (Utility.IsGiffile(new File(hide_and_Unhide_DB.ge_image_orignal("" + imageviewType, cover_path_new)))) {
				//gif

				Glide.with(activity).load(Uri.fromFile(new File(cover_path_new)).toString()).placeholder(R.drawable.limage)
						.override(160, 160).into(imageViewTarget);
			}
			else {
				// not gif

				Glide.with(activity).load(Uri.fromFile(new File(cover_path_new)).toString()).placeholder(R.drawable.limage)
						.centerCrop().override(160, 160).into(imageViewTarget);
			}

		}
		else {

			// The original path decides the file type; an empty cover path or type 0 or 1 falls
			// through to loading the cover as a picture, while any other type loads the original
			// file with the placeholder Utility.files_typ_im[type].
			String filepathOrignl = hide_and_Unhide_DB.get_hideFile_Orignal_path(cover_path_new, folder_list_name.get(position)[1]);
			int type = OtherFilesUtility.getFileType(filepathOrignl);
			if (!cover_path_new.equalsIgnoreCase("") && type != 0 && type != 1) {
				//Files

				Glide.with(activity).load(Uri.fromFile(new File(filepathOrignl)).toString())
						.placeholder(Utility.files_typ_im[type]).into(imageViewTarget);
			}
			else {
				if (Utility.IsGiffile(new File(hide_and_Unhide_DB.ge_image_orignal("" + imageviewType, cover_path_new)))) {
					//gif

					Glide.with(activity).load(Uri.fromFile(new File(cover_path_new)).toString())
							.placeholder(R.drawable.docmntloding)

							.into(imageViewTarget);
				}
				else {
					// not gif

					Glide.with(activity).load(Uri.fromFile(new File(cover_path_new)).toString())
							.placeholder(R.drawable.docmntloding)

							.centerCrop().into(imageViewTarget);
				}

			}
		}

		// The name is set on every bind, so a recycled row never keeps the previous folder's name.
		holder.txt_itemName.setText(folder_list_name.get(position)[0]);

		return convertView;
	}

	class ViewHolder {
		TextView	txt_itemName;
		ImageView	coverpic;
	}

}
