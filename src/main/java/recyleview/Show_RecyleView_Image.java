/*
 * Shows one kind of hidden item (images, videos or other files) in a grid, where the user selects
 * entries and then moves them into a folder or deletes them. onCreateView reads the activity name
 * and sets the path type, folder type and count label, then get_all_image_in_recyleview loads the
 * hidden rows from RecyleViewDataBase and builds the adapter. It passes a Handler to that load;
 * when the Handler runs, it reveals the grid, the top and bottom bars and the empty placeholder.
 * The adapter holds the selection, and imagedeltepath holds the rows. Adapter positions index
 * straight into that list, which is why select-all, moving and deleting all work from selected
 * positions. MoveTask does the move or delete on a worker thread, and its Handler closes the
 * dialogs and finishes the host activity.
 */
package recyleview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.dalvanex.designdemo.MainActivity;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.TabClass;
import com.telterio.dilog.Permanently_filesdeletedilog;
import com.telterio.otherfiles.OtherFilesUtility;
import com.zalronia.gallerylock.ninexsoftech.R;

import io.codetail.animation.AnimationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Show_RecyleView_Image extends Fragment implements
		Recyleview_ImageAdapter.ViewHolder.ClickListener {
	/**
	 * Every view lookup goes through this inflated layout, so onCreateView assigns it before any
	 * helper runs.
	 */
	View rootView;

	TextView gallerytext, Cameratext;
	ImageView animation1, animation2;
	RelativeLayout layout ,layout2;
	private int progressStatus = 0;
	ProgressBarCircularIndeterminate pbar;
	ProgressDialog progress;
	/**
	 * Chosen once in onCreateView: hiden_oath_type is the type key for database queries, inserts
	 * and the folder list adapter; FilderType picks which folders the move popup offers;
	 * selecttext prefixes the selection count label.
	 */
	String hiden_oath_type, FilderType, selecttext, coverpictype;
	public boolean isclick_image = true;
	RecyclerView mRecyclerView;
	public static int selectedfilesize;
	Recyleview_ImageAdapter mAdapter;
	Hide_and_Unhide_DB hide_and_Unhide_DB;
	RecyleViewDataBase recyleViewDataBase;
	/**
	 * Rows from RecyleViewDataBase in adapter order; element [0] is used as a file path and as the
	 * key for deleting the row.
	 */
	ArrayList<String[]> imagedeltepath;
	/**
	 * Folder rows for the move popup; element [1] is passed on as the destination folder name.
	 */
	ArrayList<String[]> folderlist;
	AnimationHandler animationHandler = null;
	ImageView allImageSlected, allimageselected_bg;
	TextView textcountimage;
	/**
	 * Mirrors the select-all icon; setchake_unchake resets it after every single-item click so it
	 * tracks the adapter.
	 */
	boolean allimagesel = false;
	private PopupWindow pwindo;
	/**
	 * Worker that moves or deletes; the completion Handler checks it before interrupting it.
	 */
	Thread thread_delete = null;
	String acrivityname;
	RelativeLayout relativeLayout_top;
	RelativeLayout relativeLayout;
	public static Show_RecyleView_Image show_RecyleView_Image;

	/**
	 * The latest instance is kept in a static field, which onCreateView sets again. The name is
	 * also kept in the arguments, which a tab that Android rebuilds gets back.
	 */
	public Show_RecyleView_Image(String acrivityname) {
		show_RecyleView_Image = this;
		this.acrivityname = acrivityname;
		Bundle arguments = new Bundle();
		arguments.putString("ACTIVITYNAME", acrivityname);
		setArguments(arguments);
	}

	/** Used by Android to rebuild the tab, for example after a rotation. */
	public Show_RecyleView_Image() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.recyleviewgrideview, container,
				false);
		show_RecyleView_Image = this;
		// The name saved in the arguments comes first, so a rebuilt tab knows its kind before the
		// intent is checked.
		acrivityname = getArguments().getString("ACTIVITYNAME");
		KillAllActivity.kill_activity(getActivity());
		pbar = (ProgressBarCircularIndeterminate) rootView
				.findViewById(R.id.progressBarCircularIndetermininate);
		pbar.setVisibility(View.INVISIBLE);
		Bundle extras = getActivity().getIntent().getExtras();
		// When the host intent carries extras, their ACTIVITYNAME replaces the argument value.
		if (extras != null) {
			acrivityname = extras.getString("ACTIVITYNAME");
		}
		// Matching ignores case, so "IMAGE" also selects the image branch; every name other than
		// image or otherfiles falls through to the video settings.
		if (acrivityname.equalsIgnoreCase("image")) {
			hiden_oath_type = "image";
			FilderType = "imagefolder";
			selecttext = getResources().getString(R.string.Select_Images_V);
		} else if (acrivityname.equalsIgnoreCase("otherfiles")) {
			hiden_oath_type = OtherFilesUtility.Hiden_path_Type;
			selecttext = getResources().getString(R.string.Select_files_V);
			FilderType = OtherFilesUtility.Other_Album_type;
		} else {
			hiden_oath_type = "video";
			selecttext = getResources().getString(R.string.Select_Videos_V);
			FilderType = "videofolder";
		}

		hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
		recyleViewDataBase = new RecyleViewDataBase(getActivity());

		relativeLayout = (RelativeLayout) rootView
				.findViewById(R.id.botomlayout);

		mRecyclerView = (RecyclerView) rootView
				.findViewById(R.id.recyclerView);
		mRecyclerView.setHasFixedSize(true);
		// The grid and the bottom bar stay hidden until the load Handler calls
		// image_selected_layout, which decides their visibility from the row count.
		mRecyclerView.setVisibility(View.INVISIBLE);
		relativeLayout.setVisibility(View.INVISIBLE);
		bottomButtonHandel();
		get_all_image_in_recyleview();

		return rootView;
	}

	/**
	 * Builds the adapter over the current imagedeltepath, so it must run after that list is
	 * assigned; TabClass.fiveRowandcolum supplies the grid column count.
	 */
	public void setGridRecyclerView() {
		mAdapter = new Recyleview_ImageAdapter(getActivity(),
				imagedeltepath, mRecyclerView, this);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setLayoutManager(new GridLayoutManager(
				getActivity(), TabClass
				.fiveRowandcolum()));
	}

	@Override
	public void onItemClicked(int position) {
		// Toggle first: setchake_unchake reads the adapter's new selected count to update the
		// select-all icon and the label.
		toggleSelection(position);
		setchake_unchake(position);
	}

	@Override
	public boolean onItemLongClicked(int position) {
		// Returning false leaves long clicks unconsumed, with no selection change.
		return false;
	}

	private void toggleSelection(int position) {
		mAdapter.toggleSelection(position);
	}

	/**
	 * With true, the selection is cleared and then every index is toggled, so all rows end up
	 * selected whatever was selected before; with 12 rows the label ends as selecttext +
	 * "(12/12)".
	 */
	private void selecetallimage(boolean allimagesel) {

		if (allimagesel) {
			mAdapter.clear_all_Selection();
			for (int i = 0; i < imagedeltepath.size(); i++) {
				mAdapter.toggleall_iteamSelection(i);
				textcountimage.setText(selecttext
						+ "("
						+ mAdapter.getSelectedItemCount()
						+ "/"
						+ imagedeltepath.size()
						+ ")");
				mAdapter.notifyDataSetChanged();
			}
		} else {
			mAdapter.clear_all_Selection();
			mAdapter.notifyDataSetChanged();
			textcountimage.setText(selecttext
					+ "("
					+ mAdapter.getSelectedItemCount()
					+ "/"
					+ imagedeltepath.size()
					+ ")");
		}
	}

	private void setchake_unchake(int position) {
		// Select-all shows as checked only when the selected count equals the row count, for
		// example 5 of 5; at 4 of 5 it reverts to the empty circle.
		if (mAdapter.getSelectedItemCount() == imagedeltepath.size()) {
			allimagesel = true;
			allImageSlected.setImageResource(R.drawable.ck);
			set_visible_invisible_checkbg(true);
		} else {
			allimagesel = false;
			allImageSlected.setImageResource(R.drawable.corcleck);
			set_visible_invisible_checkbg(false);
		}
		// Both branches write the same "(selected/total)" label.
		if (mAdapter.isSelected(position)) {
			textcountimage.setText(selecttext
					+ "("
					+ mAdapter.getSelectedItemCount()
					+ "/" + imagedeltepath.size() + ")");
		} else {
			textcountimage.setText(selecttext + "("
					+ mAdapter.getSelectedItemCount() + "/"
					+ imagedeltepath.size() + ")");
		}
	}

	@Override
	public void onResume() {
		// Redraws the cells on return to the fragment; before the first load mAdapter is still
		// null, so nothing happens.
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	/**
	 * Runs only from the load Handler, after mAdapter and imagedeltepath exist, because it reads
	 * both sizes.
	 */
	private void image_selected_layout() {

		relativeLayout_top = (RelativeLayout) rootView
				.findViewById(R.id.toplayout);
		allImageSlected = rootView.findViewById(R.id.chakebutton);
		textcountimage = rootView.findViewById(R.id.textcountimage);
		allimageselected_bg = (ImageView) rootView
				.findViewById(R.id.chakebuttonbg);
		allimageselected_bg.setVisibility(View.GONE);
		textcountimage.setText(selecttext + "("
				+ mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size()
				+ ")");
		// The top and bottom action bars appear only when at least one row was loaded.
		if (imagedeltepath.size() != 0) {
			relativeLayout.setVisibility(View.VISIBLE);
			relativeLayout_top.setVisibility(View.VISIBLE);
		} else {
			relativeLayout.setVisibility(View.INVISIBLE);
			relativeLayout_top.setVisibility(View.INVISIBLE);
		}
		allImageSlected.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Flips the flag and icon first, then applies the new state to every row through
				// selecetallimage.
				if (!allimagesel) {
					allimagesel = true;
					allImageSlected.setImageResource(R.drawable.ck);
					set_visible_invisible_checkbg(true);
				} else {
					allimagesel = false;
					allImageSlected.setImageResource(R.drawable.corcleck);
					set_visible_invisible_checkbg(false);
				}
				selecetallimage(allimagesel);
			}
		});
	}

	private void NoImageIconshoe() {
		ImageView no_image_icon = (ImageView) rootView
				.findViewById(R.id.noim_novideo_icon);
		TextView no_image_text = (TextView) rootView
				.findViewById(R.id.no_im_v_text);
		// The placeholder is set only for an empty list; names other than image and video get the
		// files text.
		if (imagedeltepath.size() == 0) {
			no_image_icon.setVisibility(View.VISIBLE);
			no_image_text.setVisibility(View.VISIBLE);
			if (acrivityname
					.equalsIgnoreCase("image")) {
				no_image_text.setText(getResources().getString(
						R.string.No_Images_available_V));
				no_image_icon.setImageResource(R.drawable.noimageicon);
			} else if (acrivityname
					.equalsIgnoreCase("video")) {
				no_image_text.setText(getResources().getString(
						R.string.No_Video_available_V));
				no_image_icon.setImageResource(R.drawable.noimageicon);
			} else {
				no_image_text.setText(getResources().getString(
						R.string.No_files_available_V));
				no_image_icon.setImageResource(R.drawable.noimageicon);
			}
		}
	}

	/**
	 * The icon and the text of each action share one listener: the frame icon and delete text open
	 * deletion, and the share icon and text open the move popup.
	 */
	private void bottomButtonHandel() {
		ImageView bottom_frame_button = (ImageView) rootView
				.findViewById(R.id.frambtn);
		ImageView bottom_share_button = (ImageView) rootView
				.findViewById(R.id.sharebtn);
		TextView delete_button_text = (TextView) rootView
				.findViewById(R.id.deletetext);
		TextView share_text = rootView.findViewById(R.id.shareteext);
		bottom_share_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				initiatePopupWindow();

			}
		});
		share_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				initiatePopupWindow();

			}
		});

		bottom_frame_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				delete_files();

			}
		});
		delete_button_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				delete_files();

			}
		});
	}

	private void initiatePopupWindow() {
		// With no selection, only a toast appears and no popup is built.
		if (mAdapter.getSelectedItemCount() != 0) {
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View layout = inflater.inflate(R.layout.movelayout,
					(ViewGroup) rootView.findViewById(R.id.popup_element));

			// The popup is sized to MainActivity.width by MainActivity.height and is focusable, so
			// it takes input until dismissed.
			pwindo = new PopupWindow(layout, MainActivity.width,
					MainActivity.height, true);
			pwindo.setAnimationStyle(R.style.PopupWindowAnimation);
			pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);
			pwindo.setOutsideTouchable(true);
			pwindo.setFocusable(true);
			ImageView backpoup = layout.findViewById(R.id.backpoup);
			ListView listView = layout.findViewById(R.id.listView1);
			FolderNmaeDatabase folderNmaeDatabase = new FolderNmaeDatabase(
					getActivity());
			folderlist = folderNmaeDatabase.get_allfoldername(FilderType);
			listView.setAdapter(new FolderListAdpter(folderlist,
					getActivity(), hiden_oath_type));

			backpoup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pwindo.dismiss();
				}
			});

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long id) {
					// The chosen folder's name (element [1]) is passed with type "MOVE" and the
					// current selection.
					String foldername = folderlist.get(position)[1];
					MoveTask(getActivity(), foldername, "MOVE",
							mAdapter, imagedeltepath);
				}
			});
		} else {
			Toast.makeText(
					getActivity(),
					getResources().getString(R.string.Select_file_to_move),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Serves both moves and deletions: type "MOVE" re-registers each selected row under the
	 * folder, and any other type deletes the file from disk. Either way, the row is then removed
	 * from RecyleViewDataBase.
	 */
	public void MoveTask(final Activity activity,final String foldername, final String type,
			final Recyleview_ImageAdapter mAdapter,
			final ArrayList<String[]> imagedeltepath) {
		try {
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// A progress dialog is built only while progress is null, so a fragment
					// instance builds it at most once; the message follows type first, then the
					// activity name.
					if (progress == null) {
						progress = new ProgressDialog(getActivity());
						if (type.equalsIgnoreCase("MOVE")) {
							progress.setMessage(getResources().getString(
									R.string.File_moves_V));
						} else if (acrivityname
								.equalsIgnoreCase("image")) {
							progress.setMessage(getResources().getString(
									R.string.Images_Deleteing_V));
						} else if (acrivityname
								.equalsIgnoreCase("video")) {
							progress.setMessage(getResources().getString(
									R.string.Videos_Deleteing_V));
						} else if (acrivityname
								.equalsIgnoreCase("otherfiles")) {
							progress.setMessage(getResources().getString(
									R.string.Videos_Deleteing_V));
						}
						progress.show();
						progress.setCancelable(false);
						progress.setCanceledOnTouchOutside(false);
					}
				}
			});

			// Called once the worker thread has finished moving or deleting
			final Handler handler = new Handler() {

				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if (pwindo != null) {
						pwindo.dismiss();
					}
					if (thread_delete != null && thread_delete.isAlive()) {
						thread_delete.interrupt();
					}
					if (progress != null) {
						progress.dismiss();
					}
					// Finishing the host activity closes this grid instead of refreshing it, so
					// the moved or deleted rows are not shown again in place.
					RecyleviewActivityMain.tabbarActivityMain.finish();

				}
			};
			thread_delete = new Thread() {

				@Override
				public void run() {
					super.run();
					try {
						// Positions come from the adapter's selection and index imagedeltepath.
						// The loop never removes from that list, so the indices stay valid while
						// rows leave the database.
						List<Integer> selectedItems = mAdapter
								.getSelectedItems();
						for (int i = 0; i < selectedItems.size(); i++) {
							String[] data = imagedeltepath.get(selectedItems
									.get(i));

							if (type.equalsIgnoreCase("MOVE")) {
								// The new hidden-item row gets data[2], data[0], the current path
								// type and the folder name, in that order.
								hide_and_Unhide_DB
										.insertApp_Data(data[2], data[0],
												hiden_oath_type, foldername);
								recyleViewDataBase.Delete_folder(data[0]);
							} else {
								// A missing file is skipped, but its database row is still
								// deleted, so stale rows are cleared.
								if (new File(data[0]).exists()) {
									new File(data[0]).delete();
								}
								recyleViewDataBase.Delete_folder(data[0]);
							}
						}

					} catch (Exception e) {

					} finally {
						// In finally, so the completion Handler runs even after an exception, and
						// the dialogs close and the activity finishes either way.
						handler.sendEmptyMessage(0);
					}
				}

			};

			thread_delete.start();

		} catch (NullPointerException e) {
			System.out.println();
		}
	}

	private void delete_files() {
		// The confirmation dialog gets the adapter and row list to act on the current selection;
		// with nothing selected, a toast is picked by activity name instead.
		if (mAdapter.getSelectedItemCount() != 0) {
			Permanently_filesdeletedilog permanently_filesdeletedilog = new Permanently_filesdeletedilog(
					getActivity(), mAdapter, imagedeltepath);
			// The title feature must be requested before show adds the content, or Android rejects
			// the request.
			permanently_filesdeletedilog.getWindow().requestFeature(
					Window.FEATURE_NO_TITLE);
			permanently_filesdeletedilog.show();
			permanently_filesdeletedilog.setCanceledOnTouchOutside(false);
			permanently_filesdeletedilog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
		} else if (acrivityname
				.equalsIgnoreCase("image")) {
			Toast.makeText(
					getActivity(),
					getResources().getString(
							R.string.Please_Select_image_to_delete_V),
					Toast.LENGTH_SHORT).show();
		} else if (acrivityname
				.equalsIgnoreCase("video")) {
			Toast.makeText(
					getActivity(),
					getResources().getString(
							R.string.Please_Select_video_to_delete_V),
					Toast.LENGTH_SHORT).show();
		} else if (acrivityname
				.equalsIgnoreCase("otherfiles")) {
			Toast.makeText(
					getActivity(),
					getResources().getString(
							R.string.Please_Select_video_to_delete_V),
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Shows the spinner, fetches the rows for the current path type, then builds the adapter right
	 * away over the returned list. The Handler passed to get_allImagePath later hides the spinner
	 * and builds the bars.
	 */
	public void get_all_image_in_recyleview() {

		// Notified by the database once the hidden paths have been loaded
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				pbar.setVisibility(View.GONE);
				mRecyclerView.setVisibility(View.VISIBLE);
				image_selected_layout();
				NoImageIconshoe();

			}
		};
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// The grid stays gone behind the spinner until the load Handler makes it visible.
				pbar.setVisibility(View.VISIBLE);
				mRecyclerView.setVisibility(View.GONE);

				imagedeltepath = recyleViewDataBase.get_allImagePath(
						hiden_oath_type, handler);
				setGridRecyclerView();
			}
		});
	}

	private void set_visible_invisible_checkbg(boolean show_hide) {
		if (show_hide) {
			allimageselected_bg.setVisibility(View.VISIBLE);
		} else {
			allimageselected_bg.setVisibility(View.GONE);
		}
	}
}
