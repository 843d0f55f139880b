/*
 * Lets the user pick another folder of the same kind (video, image or other files) and moves every
 * hidden record of folder fname into it. onCreate loads the folder rows, removes the source row at
 * index clickpo and adds an empty row to the end as a spacer that cannot be selected.
 * imageclickpossition holds the chosen row and is shared by the adapter's radio drawing, the item
 * click listener and the move thread. Move_thread shows a progress dialog and rewrites the
 * database records on a worker thread. A Handler then deletes the source folder's cover record,
 * refreshes the matching album activity and closes the progress dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.otherfiles.OtherFilesUtility;
import com.telterio.otherfiles.OthersFiles_AlbumActivity;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;

public class AllFolderListDilog extends Dialog implements View.OnClickListener{
	ListView listViewsmall, listviewlarge;
	RelativeLayout smalllist, largelist;
	/**
	 * -1 means no folder is chosen yet. The move button refuses to run and shows a toast until a
	 * row is tapped.
	 */
	int imageclickpossition = -1;
	ArrayList<String[]> LockedAppDatalist;
	TextView cancelbtn, movebtn, cancelbtn2, movebtn2;
	String foldrname;
	int clickpo = 0;
	String dilogtype = "";
	ProgressDialog progress_Move;
	Thread thread_move = null;
	ArrayList<String> foldernamelist;
	Alldolderadpter alldolderadpter;
	CoverPhoto_DataBase coverPhoto_DataBase;
	public Activity activity;
	public Dialog d;
	ArrayList<HidendataStore> hideimagepath;
	ViewPager viewPager;
	String fname;
	FolderNmaeDatabase folderNmaeDatabase;

	/**
	 * clickpo is the source folder's index in the full list from get_allfoldername. Both onCreate
	 * and the move thread remove that index, so the two lists must come back in the same order.
	 */
	public AllFolderListDilog(Activity a, String foldernanme, int clickpo, String dilogtype) {
		super(a);
		activity = a;
		this.fname = foldernanme;
		folderNmaeDatabase = new FolderNmaeDatabase(activity);
		this.clickpo = clickpo;
		this.dilogtype = dilogtype;
		coverPhoto_DataBase = new CoverPhoto_DataBase(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folderlistview);
		// Creates a new database helper, which replaces the instance made in the constructor.
		folderNmaeDatabase = new FolderNmaeDatabase(activity);
		if (dilogtype.equalsIgnoreCase("VIDEO")) {
			LockedAppDatalist = folderNmaeDatabase
					.get_allfoldername("videofolder");
			// ArrayList.remove(int) removes by index, then the {""} spacer is appended. For
			// example, folders A,B,C with clickpo 1 become A,C,"".
			LockedAppDatalist.remove(clickpo);
			String[] s = {""};
			LockedAppDatalist.add(s);

		} else if (dilogtype.equalsIgnoreCase("image")) {
			LockedAppDatalist = folderNmaeDatabase
					.get_allfoldername("imagefolder");
			LockedAppDatalist.remove(clickpo);
			String[] s = {""};
			LockedAppDatalist.add(s);
		}
		else {
			LockedAppDatalist = folderNmaeDatabase
					.get_allfoldername(OtherFilesUtility.Other_Album_type);
			LockedAppDatalist.remove(clickpo);
			String[] s = {""};
			LockedAppDatalist.add(s);
		}
		getfirstlistviewid();
	}

	public class Alldolderadpter extends BaseAdapter {
		ArrayList<String[]> folder_list_name;
		private LayoutInflater l_Inflater;

		public Alldolderadpter(ArrayList<String[]> folder_list_name,
                               Activity activity) {
			this.folder_list_name = folder_list_name;
			l_Inflater = LayoutInflater.from(activity);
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

		@Override
		public View getView(final int position, View convertView,
				final ViewGroup parent) {
			final ViewHolder holder;
			if (convertView == null) {
				convertView = l_Inflater.inflate(R.layout.folderlistadpter,
						null);
				holder = new ViewHolder();
				holder.txt_itemName = (TextView) convertView
						.findViewById(R.id.fanem);
				holder.radioButton = (ImageView) convertView
						.findViewById(R.id.rbtn);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
				// The radio state is worked out from imageclickpossition on every getView call, so
				// notifyDataSetChanged is enough to move the checkmark.
				if (position == imageclickpossition) {
				changbuttoncolor(holder.radioButton, true);
			} else {
				changbuttoncolor(holder.radioButton, false);
			}
			// the trailing empty entry is a spacer without a radio button
			if (position == folder_list_name.size()-1){
				holder.radioButton.setVisibility(View.INVISIBLE);
			}else {
				holder.radioButton.setVisibility(View.VISIBLE);
			}
			// Column 0 is the label shown to the user. The move uses column 1 of the same row as
			// the target folder key.
			holder.txt_itemName.setText(folder_list_name.get(position)[0]);
			return convertView;

		}

		class ViewHolder {
			TextView txt_itemName;
			ImageView radioButton;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ctext:
			dismiss();
			break;
		case R.id.utext:
			// The Move_thread call only starts the work. The dialog closes at once, while the
			// progress dialog stays until the Handler runs.
			if (imageclickpossition != -1) {
				Move_thread();
				dismiss();
			} else {
				Toast toast = Toast.makeText(activity,
						activity.getResources().getString( R.string.Select_folder_to_move_V),
						Toast.LENGTH_SHORT);
				toast.show();
			}
			break;
		default:
			break;
		}
	}

	private void changbuttoncolor(ImageView rb, boolean flag) {
		if (flag == true) {
			rb.setImageDrawable(activity.getResources().getDrawable(
					androidx.appcompat.R.drawable.abc_btn_radio_to_on_mtrl_015));

		} else {
			rb.setImageDrawable(activity.getResources().getDrawable(
					androidx.appcompat.R.drawable.abc_btn_radio_to_on_mtrl_000));
		}
	}

	/**
	 * Call this on the UI thread (it is reached from onClick), because the Handler below is bound
	 * to the looper of the calling thread. progress_Move is created only if it is null.
	 */
	public void Move_thread() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (progress_Move == null) {
					progress_Move = new ProgressDialog(activity);
					progress_Move.setMessage(activity.getResources().getString(
							R.string.File_moves_V));
					progress_Move.show();
					progress_Move.setCancelable(false);
					progress_Move.setCanceledOnTouchOutside(false);
				}
			}
		});
		// Messages are handled on the thread that created the Handler, which is the main thread
		// here, so album activities and dialogs can be updated safely.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (dilogtype.equalsIgnoreCase("VIDEO")) {
					// Each branch deletes the cover-photo record of the source folder fname, then
					// tells the static album activity instance of that kind to reload.
					coverPhoto_DataBase.Delete_folder(fname);
					Hide_video_AlbumActivity.hide_video_AlbumActivity
                            .update_after_movefolderimage();
				} else if (dilogtype.equalsIgnoreCase("image")) {
					coverPhoto_DataBase.Delete_folder(fname);
					Hide_ImageAlbumActivity.hide_ImageAlbumActivity
                            .update_after_movefolderimage();
				} else {
					coverPhoto_DataBase.Delete_folder(fname);
					OthersFiles_AlbumActivity.othersFiles_AlbumActivity.update_after_movefolderimage();
				}
				if (progress_Move != null) {
					progress_Move.dismiss();
				}
				// Interrupts the worker thread only if it is still running.
				if (thread_move != null && thread_move.isAlive())
					thread_move.interrupt();
				MainActivity.full_add(activity);
			}
		};
		thread_move = new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					if (dilogtype.equalsIgnoreCase("VIDEO")) {
						Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(
								activity);
						ArrayList<String[]> list = folderNmaeDatabase
								.get_allfoldername("videofolder");
						// The list is read again and the same index removed as in onCreate, so
						// imageclickpossition points to the same folder. No spacer is added here,
						// but a spacer can never be chosen, because taps on the last row are
						// ignored.
						list.remove(clickpo);
						// Fetches every record of fname and inserts a copy with the same original
						// and hidden paths under the target's column-1 key.
						// remove_after_movefile(fname) then deletes the old rows. For example, 3
						// videos in "Trip" moved to row 0 end up as 3 new rows under that row's
						// key.
						hideimagepath = hide_and_Unhide_DB
								.getAllapps_lock_unlock(
										"video", fname);
						for (int i=0;i<hideimagepath.size();i++){
							hide_and_Unhide_DB.insertApp_Data(hideimagepath.get(i).getImage_orignal_path(),
									hideimagepath.get(i).getHiden_folder_path(), "video",
									list.get(imageclickpossition)[1]);
						}
						hide_and_Unhide_DB.remove_after_movefile(fname);
						dismiss();
					}
					else if (dilogtype.equalsIgnoreCase("image")) {
						Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(
								activity);
						ArrayList<String[]> list = folderNmaeDatabase
								.get_allfoldername("imagefolder");
						list.remove(clickpo);
						hideimagepath = hide_and_Unhide_DB
								.getAllapps_lock_unlock(
										"image", fname);
						for (int i=0;i<hideimagepath.size();i++){
							hide_and_Unhide_DB.insertApp_Data(hideimagepath.get(i).getImage_orignal_path(),
									hideimagepath.get(i).getHiden_folder_path(), "image",
									list.get(imageclickpossition)[1]);
						}
						hide_and_Unhide_DB.remove_after_movefile(fname);
						dismiss();
					}else {
						Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(
								activity);
						ArrayList<String[]> list = folderNmaeDatabase
								.get_allfoldername(OtherFilesUtility.Other_Album_type);
						list.remove(clickpo);
						hideimagepath = hide_and_Unhide_DB
								.getAllapps_lock_unlock(
										OtherFilesUtility.Hiden_path_Type, fname);
						for (int i=0;i<hideimagepath.size();i++){
							hide_and_Unhide_DB.insertApp_Data(hideimagepath.get(i).getImage_orignal_path(),
									hideimagepath.get(i).getHiden_folder_path(), OtherFilesUtility.Hiden_path_Type,
									list.get(imageclickpossition)[1]);
						}
						hide_and_Unhide_DB.remove_after_movefile(fname);
						dismiss();
					}
				} catch (Exception e) {
				} finally {
					// The message is sent even if the move throws, so the progress dialog is
					// dismissed and the album is refreshed either way.
					handler.sendEmptyMessage(0);
				}
			}
		};
		thread_move.start();
	}

	private void getfirstlistviewid() {
		listViewsmall = findViewById(R.id.listView1);
		cancelbtn = findViewById(R.id.ctext);
		movebtn = findViewById(R.id.utext);
		alldolderadpter = new Alldolderadpter(LockedAppDatalist, activity);
		listViewsmall.setAdapter(alldolderadpter);

		movebtn.setOnClickListener(this);
		cancelbtn.setOnClickListener(this);

		listViewsmall.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long item_id) {
				// The last row is the spacer, so tapping it leaves the selection unchanged.
				if (position != LockedAppDatalist.size() - 1) {
					imageclickpossition = position;
					System.out.println("imageclickpossition=" + imageclickpossition);
					alldolderadpter.notifyDataSetChanged();
				}
			}

		});
	}
}
