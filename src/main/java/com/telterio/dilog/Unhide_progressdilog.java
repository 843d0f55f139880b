/*
 * Shows a modal progress dialog for deleting or restoring hidden images, videos or other files,
 * with its title and completion message chosen from the operation type and the caller's screen
 * name. The constructor copies the activity and counts into static fields, and onCreate binds the
 * views to static fields as well, so the static updatetext can refresh the counter, percentage and
 * bar without a dialog reference. When updatetext sees the done count reach the total, it clears
 * handeldismis, shows the completion message and relabels the cancel text. Either cancel view
 * opens the grid screen matching the caller, finishes the caller and dismisses.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.showhideimage.Show_Hide_image_Gridview;
import com.zalronia.gallerylock.ninexsoftech.R;

public class
Unhide_progressdilog extends Dialog implements View.OnClickListener {

	public Dialog d;
	private RelativeLayout ll;

	View includedLayout;
	RelativeLayout cancelbutton, nativeaddlayout;

	/**
	 * Static, so every instance shares it: updatetext always works against the activity of the
	 * most recently constructed dialog.
	 */
	public static Activity activity;
	/**
	 * Static so that updatetext can reach them; they point at the views of the dialog whose
	 * onCreate ran last.
	 */
	public static TextView cabcektext, totalfilecopyText, titletextvTextView,
			percenatgeText;

	String pouptype = "";
	/**
	 * Only used for the first "done/total" text in onCreate; later updates come from updatetext's
	 * own arguments.
	 */
	static int totalfile, countcopy;
	/**
	 * Chosen in onCreate and shown as the title by updatetext once every file is processed.
	 */
	static String donetext = "";
	String activityname = "";
	ViewPager viewPager;
	/**
	 * Cleared by a cancel tap made before completion; nothing in this class sets it to true.
	 */
	public static boolean iscopy = false;
	/**
	 * Stays true until updatetext reports completion, and decides whether a cancel tap also clears
	 * iscopy.
	 */
	public static boolean handeldismis = true;
	static ProgressBar progressBar;

	public static boolean onbackpresshandal = true;

	/**
	 * A pouptype of "DELETE", in any case, gives delete wording and any other value gives restore
	 * wording; activityname "imageactivity" or "videoactivity" picks images or videos, and any
	 * other name means other files.
	 */
	public Unhide_progressdilog(Activity activity, int countcopy, int totalfile, String activityname,
			String pouptype) {
		super(activity);
		Unhide_progressdilog.activity = activity;
		Unhide_progressdilog.countcopy = countcopy;
		Unhide_progressdilog.totalfile = totalfile;
		this.activityname = activityname;
		this.pouptype = pouptype;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.copydilog);

		totalfilecopyText = findViewById(R.id.totalnoofcount);

		percenatgeText = findViewById(R.id.percenatageText);
		progressBar = findViewById(R.id.progressBar);

		cancelbutton = findViewById(R.id.cancellayoyt);

		cabcektext = findViewById(R.id.canceltext);

		titletextvTextView = findViewById(R.id.textView4);

		nativeaddlayout = findViewById(R.id.nativeaddlayout);

		// The ad area is always hidden here.
		nativeaddlayout.setVisibility(View.GONE);

		cancelbutton.setOnClickListener(this);
		cabcektext.setOnClickListener(this);

		if (pouptype.equalsIgnoreCase("DELETE")) {
			if (activityname.equalsIgnoreCase("imageactivity")) {
				titletextvTextView.setText(activity.getResources().getString(
						R.string.Images_Deleteing_V));
				donetext = activity.getResources().getString(
						R.string.Images_delete_successfully_V);

			} else if (activityname.equalsIgnoreCase("videoactivity")) {
				donetext = activity.getResources().getString(
						R.string.Videos_delete_successfully_V);
				titletextvTextView.setText(activity.getResources().getString(
						R.string.Videos_Deleteing_V));

			} else {
				donetext = activity.getResources().getString(
						R.string.file_delete_successfully_V);
				titletextvTextView.setText(activity.getResources().getString(
						R.string.files_Deleteing_V));
			}

		} else {

			if (activityname.equalsIgnoreCase("imageactivity")) {
				titletextvTextView.setText(activity.getResources().getString(
						R.string.Please_wait_restoring_images_V));
				donetext = activity.getResources().getString(
						R.string.Your_files_was_restored_successfully_V);

			} else if (activityname.equalsIgnoreCase("videoactivity")) {
				titletextvTextView
						.setText(activity.getString(R.string.Please_wait_restoring_videos_V));
				donetext = activity.getResources().getString(
						R.string.Your_files_was_restored_successfully_V);

			} else {

				titletextvTextView.setText(activity.getString(R.string.Please_wait_restoring_files_V));
				// All three restore cases share the same success message and differ only in their
				// titles.
				donetext = activity.getResources().getString(R.string.Your_files_was_restored_successfully_V);

			}

		}

		// Starting state: an empty bar, a counter built from the constructor values such as
		// "3/10", and a literal "00%".
		progressBar.setProgress(0);
		totalfilecopyText.setText(countcopy + "/" + totalfile);
		percenatgeText.setText("00" + "%");

	}

	@Override
	public void onClick(View v) {
		// Both cancel views run the same steps. handeldismis only decides whether iscopy is
		// cleared, while navigation, finishing the caller and dismissal happen in both branches.
		switch (v.getId()) {
		case R.id.cancellayoyt:

			onbackpresshandal = true;
			if (handeldismis) {
				iscopy = false;

				if (activityname.equalsIgnoreCase("imageactivity")) {

					Intent ii = new Intent(activity,
							Show_Hide_image_Gridview.class);
					activity.startActivity(ii);
					// Finishing the caller keeps Back from returning to the screen that started
					// the operation.
					activity.finish();
				} else if (activityname.equalsIgnoreCase("videoactivity")) {
					Intent ii = new Intent(activity,
							Show_Hide_Video_Gridview.class);
					activity.startActivity(ii);
					activity.finish();
				} else {

					Intent ii = new Intent(activity,
							Show_Hide_OthersFiles_Gridview.class);
					activity.startActivity(ii);
					activity.finish();
				}

				dismiss();

			} else {
				if (activityname.equalsIgnoreCase("imageactivity")) {

					Intent ii = new Intent(activity,
							Show_Hide_image_Gridview.class);
					activity.startActivity(ii);
					activity.finish();
				} else if (activityname.equalsIgnoreCase("videoactivity")) {
					Intent ii = new Intent(activity,
							Show_Hide_Video_Gridview.class);
					activity.startActivity(ii);
					activity.finish();
				} else {

					Intent ii = new Intent(activity,
							Show_Hide_OthersFiles_Gridview.class);
					activity.startActivity(ii);
					activity.finish();
				}

				dismiss();
			}

			break;

		case R.id.canceltext:

			onbackpresshandal = true;
			if (handeldismis) {
				iscopy = false;
				if (activityname.equalsIgnoreCase("imageactivity")) {

					Intent ii = new Intent(activity,
							Show_Hide_image_Gridview.class);
					activity.startActivity(ii);
					activity.finish();
				} else if (activityname.equalsIgnoreCase("videoactivity")) {
					Intent ii = new Intent(activity,
							Show_Hide_Video_Gridview.class);
					activity.startActivity(ii);
					activity.finish();
				} else {

					Intent ii = new Intent(activity,
							Show_Hide_OthersFiles_Gridview.class);
					activity.startActivity(ii);
					activity.finish();
				}

				dismiss();

			} else {

				if (activityname.equalsIgnoreCase("imageactivity")) {

					Intent ii = new Intent(activity,
							Show_Hide_image_Gridview.class);
					activity.startActivity(ii);
					activity.finish();
				} else if (activityname.equalsIgnoreCase("videoactivity")) {
					Intent ii = new Intent(activity,
							Show_Hide_Video_Gridview.class);
					activity.startActivity(ii);
					activity.finish();
				} else {

					Intent ii = new Intent(activity,
							Show_Hide_OthersFiles_Gridview.class);
					activity.startActivity(ii);
					activity.finish();
				}

				dismiss();

			}
			break;

		default:
			break;
		}
	}

	/**
	 * Does nothing when no dialog has been constructed yet, because activity is still null.
	 * Otherwise it posts to the UI thread, since views may only be changed there.
	 */
	public static void updatetext(final int totalfile, final int totalcopyfile) {

		if (activity != null) {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					// The null checks cover calls that arrive before onCreate has bound the views.
					if (totalfilecopyText != null && percenatgeText != null
							&& progressBar != null) {

						totalfilecopyText.setText("" + totalcopyfile + "/"
								+ totalfile);
						// Integer division truncates: 7 of 9 files gives 700 / 9 = 77%.
						int jj = (totalcopyfile * 100 / totalfile);
						percenatgeText.setText(jj + "%");
						progressBar.setProgress(jj);

						// Completion needs an exact match, so the Done state appears only when the
						// done count equals the total.
						if (totalfile == totalcopyfile) {

							handeldismis = false;

							totalfilecopyText.setVisibility(View.GONE);

							cabcektext.setText(activity.getResources()
									.getString(R.string.Done_V));

							titletextvTextView.setText("" + donetext);

						}

					}

				}
			});
		}
	}

	/**
	 * Because super is not called, the dialog can only be closed through the two cancel views.
	 */
	@Override
	public void onBackPressed() {
		// Back press is ignored while the progress dialog is shown
	}

}
