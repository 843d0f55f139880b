/*
 * Shows the hidden videos of one folder in a grid and lets the user play, select, unhide, delete,
 * share or add videos. The static list Utility.hide_video_path is loaded from Hide_and_Unhide_DB
 * for the folder key in name. The adapter, the player (by index) and the dialogs all work from
 * that list, and the dialogs get this activity through the static show_Hide_Video_Gridview. A long
 * press or the edit menu item turns on selection mode, which shows the bottom and top bars.
 * Sharing copies the selected files in ShareTask before an ACTION_SEND_MULTIPLE intent is sent. A
 * camera capture is hidden by AsyncTaskRunner, after which the list is reloaded.
 */
package com.telterio.Show_h_video;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.FileMissingDilog;
import com.telterio.dilog.Takevideo_Hide_Dilog;
import com.telterio.dilog.Unhide_progressdilog;
import com.telterio.dilog.Video_Delete_Unhide_Dilog;
import com.telterio.image.Image_Video_Copy;
import com.telterio.image.UNhide_servics;
import com.telterio.sharedp.TimeAlarm;
import com.telterio.video.Videoes_Album_Activity;
import com.zalronia.gallerylock.ninexsoftech.R;

import io.codetail.animation.AnimationHandler;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.io.FileUtils;

@SuppressLint("NewApi")
public class Show_Hide_Video_Gridview extends AppCompatActivity implements Hide_VideoAdapter.ViewHolder.ClickListener{
	/**
	 * The adapter owns the selection state; setGridRecyclerView replaces it, which drops any
	 * current selection.
	 */
	RecyclerView mRecyclerView;
	Hide_VideoAdapter mAdapter;
	/**
	 * name is the folder key used for database lookups and the hide and delete dialogs;
	 * folderorignalname is only shown as the title. Both are static, so they keep the last
	 * folder's values when no extras arrive.
	 */
	public static String name="",folderorignalname="";
	/**
	 * Set in onCreate before the adapter is built, because the adapter and every dialog here
	 * receive this reference rather than this.
	 */
	public static Show_Hide_Video_Gridview show_Hide_Video_Gridview;
	/**
	 * True while selection mode is on; it decides whether an item tap toggles a selection or opens
	 * the player, and what the home button does.
	 */
	boolean islongpress=false;
	private ProgressDialog progressDialog;
	
	/**
	 * Public and static so other classes can read it; actionbar_buttonchange keeps it in step with
	 * selection mode.
	 */
	public static boolean iseditmode=false;
	/**
	 * Counts progress-dialog steps for a share; the share buttons reset it to 0 before each
	 * ShareTask.
	 */
	private int progressStatus = 0;
	private Handler mHandler = new Handler();
	boolean allimagesel=false;
	ImageView allImageSlected;
	RelativeLayout relativeLayout,relativeLayout_top;
	FloatingActionButton addbutton;
	ImageView animation2,animation1;
	RelativeLayout layout,layout2;
	TextView gallerytext,Cameratext;
	MenuItem editbutton;
	Animation ani_upp,ani_dwn;
	AnimationHandler animationHandler = null;
	
	/**
	 * Snapshot of the selection count taken when the delete/unhide dialog opens; it is later
	 * passed to the unhide progress dialog as the total.
	 */
	public static int selectedfilesize=0;
	
	Hide_and_Unhide_DB hide_and_Unhide_DB;
	Takevideo_Hide_Dilog takevideo_Hide_Dilog;
	/**
	 * Flipped by each tap on the add button; while it is false, meaning the add menu is open, item
	 * taps and long presses are ignored.
	 */
	public boolean isclick_image=true;
	/**
	 * Guards AsyncTaskRunner so that only one take-video dialog is shown at a time; onPostExecute
	 * sets it back to true.
	 */
	boolean show_dilog=true;
	private Uri fileUri;
	public  static final int MEDIA_TYPE_VIDEO = 2;
	public static  ImageView helpimageview;
	  TextView textcountimage;
	  
	  /**
	   * Localised label prefix for the selection counter, e.g. label + "(2/8)".
	   */
	  String Hide_Videos="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hide_image_gridview);
		show_Hide_Video_Gridview=this;
		iseditmode =false;

		KillAllActivity.kill_activity(this);
		ani_upp = AnimationUtils.loadAnimation(this, R.anim.anim_up);
		ani_dwn = AnimationUtils.loadAnimation(this, R.anim.anim_down_v);
		Bundle bundle=getIntent().getExtras();
		// Without extras, name and folderorignalname keep their previous static values.
		if (bundle!=null) {
			name=bundle.getString("FOLDERNAME");
            folderorignalname=bundle.getString("FOLDERORIGNALNAME");
		}
		Hide_Videos=getResources().getString(R.string.Select_Videos_V);

		imageUriArray=new ArrayList<Uri>();
		ArrayList<Integer> maylist=new ArrayList<Integer>(0);
		// Stores an empty list, which saveIntListPrefs writes as an empty string, so no unhide
		// positions survive from an earlier visit.
		saveIntListPrefs("positionsave_videounhide",maylist);
	    hide_and_Unhide_DB=new Hide_and_Unhide_DB(getApplicationContext());
	    // Must run before setGridRecyclerView, which hands this list to the adapter.
	    Utility.hide_video_path=hide_and_Unhide_DB.getAllapps_lock_unlock("video", ""+name);

		helpimageview=findViewById(R.id.helpimageview);
		mRecyclerView=findViewById(R.id.recyclerView);
		setGridRecyclerView();
		mRecyclerView.setHasFixedSize(true);
		actiobar();
		// Binds the add-menu views that the add button later passes to AnimationHandler, so it
		// must run before any tap on that button.
		get_layout_all_id();
		relativeLayout = findViewById(R.id.botomlayout);
		addbutton=findViewById(R.id.addbutton_new);
		floating_button_animation(true);
	      ImageView savebtn=findViewById(R.id.savebtn);
	      ImageView frambtn=findViewById(R.id.frambtn);
	      ImageView sharebtn=findViewById(R.id.sharebtn);
	      TextView delete=findViewById(R.id.deletetext);
	      TextView unhide=findViewById(R.id.unhidetext);
	      TextView shareteext=findViewById(R.id.shareteext);
	      // savebtn and unhide both open the dialog in unhide mode (false); frambtn and delete
	      // below open it in delete mode (true).
	      savebtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mAdapter.getSelectedItems().size()>0) {


						delete_unhide_dilog_Call(false);
					}else {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_video_to_unhide_V), Toast.LENGTH_LONG).show();

					}
				}
			});
	      unhide.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mAdapter.getSelectedItems().size()>0) {


						delete_unhide_dilog_Call(false);
					}else {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_video_to_unhide_V), Toast.LENGTH_LONG).show();

					}
				}
			});
	      
	      frambtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mAdapter.getSelectedItems().size()>0) {
						delete_unhide_dilog_Call(true);
					}else {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_video_to_delete_V), Toast.LENGTH_LONG).show();
					}
				}
			});
	      delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mAdapter.getSelectedItems().size()>0) {
						delete_unhide_dilog_Call(true);
					}else {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_video_to_delete_V), Toast.LENGTH_LONG).show();
					}
				}
			});
	      // Sharing accepts from 1 to 10 selected videos; the URI list, dialog and counter are
	      // reset so that ShareTask starts a fresh progress run.
	      sharebtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mAdapter.getSelectedItems().size()>0) {
						if (mAdapter.getSelectedItems().size()<=10) {
						imageUriArray=new ArrayList<Uri>();
						progressDialog=null;
						progressStatus=0;
						new ShareTask(getApplicationContext()).execute();
						
						}else {
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.can_not_send_more_then_10_video_V), Toast.LENGTH_LONG).show();
						}
					}else {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_share_V), Toast.LENGTH_LONG).show();
					}
				}
			});
	      shareteext.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mAdapter.getSelectedItems().size()>0) {
						if (mAdapter.getSelectedItems().size()<=10) {
							imageUriArray=new ArrayList<Uri>();
							progressDialog=null;
							progressStatus=0;
							new ShareTask(getApplicationContext()).execute();

						}else {
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.can_not_send_more_then_10_video_V), Toast.LENGTH_LONG).show();
						}
					}else {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_share_V), Toast.LENGTH_LONG).show();
					}
				}
			});
	      addbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tracks whether the add menu is open; the same toggle is undone by the menu's own
				// buttons, which set it back to true.
				if (isclick_image) {

					isclick_image=false;
				}else {

					isclick_image=true;
				}

				// Created once on first tap and then reused, so later taps toggle the same menu
				// animation.
				if (animationHandler==null) {
					animationHandler = new AnimationHandler(Show_Hide_Video_Gridview.this,addbutton,animation2,animation1,Cameratext,gallerytext,layout,layout2);
				}
				animationHandler.showanimation();
			}
		});
	      
	      // Binds the top bar, select-all icon and counter, which the menu and selection handlers
	      // use.
	      image_selected_layout();
	      NoImageIconshoe();

	}
	public void setLinearRecyclerView()
	{
		// Same adapter setup as the grid, but laid out as a single column list.
		mAdapter = new Hide_VideoAdapter(show_Hide_Video_Gridview, Utility.hide_video_path,false,mRecyclerView,this);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
	}
	public void setGridRecyclerView()
	{
		mAdapter = new Hide_VideoAdapter(show_Hide_Video_Gridview, Utility.hide_video_path, false,mRecyclerView,this);
		mRecyclerView.setAdapter(mAdapter);
		// The column count comes from TabClass.fiveRowandcolum().
		mRecyclerView.setLayoutManager(new GridLayoutManager(this,TabClass.fiveRowandcolum()));
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.edit, menu);
		editbutton=menu.findItem(R.id.editbtn);
		// With no videos there is nothing to select, so the edit item is hidden.
		if (Utility.hide_video_path.size()==0) {
			editbutton.setVisible(false);
		}
		return super.onCreateOptionsMenu(menu);

	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int a=item.getItemId();
		switch (a) {
		case R.id.editbtn:
			// Enters selection mode from the menu without selecting anything, so the counter
			// starts at (0/n); a second tap while already in the mode does nothing.
			if (!islongpress) {
				islongpress=true;
				allImageSlected.setImageResource(R.drawable.corcleck);
				set_visible_invisible_checkbg(false);
				relativeLayout.setVisibility(View.VISIBLE);
				relativeLayout_top.setVisibility(View.VISIBLE);
				relativeLayout.startAnimation(ani_upp);
				textcountimage.setText(Hide_Videos+"("+mAdapter.getSelectedItemCount()+"/"+Utility.hide_video_path.size()+")");
				floating_button_animation(false);
				actionbar_buttonchange(false);
			}
			
			
			break;
		case android.R.id.home:
			// Outside selection mode home acts as back; inside it, it clears the selection and
			// restores the normal bars and add button instead of leaving.
			if (!islongpress) {
				onBackPressed();
			}else {
				islongpress=false;
				selecetallimage(false);
				relativeLayout.setVisibility(View.GONE);
				relativeLayout_top.setVisibility(View.GONE);
				relativeLayout.startAnimation(ani_dwn);
				actionbar_buttonchange(true);
				floating_button_animation(true);
			}
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
	
		return true;
	} 
	private void actiobar() {
		Toolbar toolbar = findViewById(R.id.toolbar);
	 	setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.actionbar_layout_for_all, null);
        TextView textTitle = v.findViewById(R.id.screen_title);
        ImageView mscreen_logo = v.findViewById(R.id.imageView2);
		mscreen_logo.setImageResource(R.drawable.imageicon);
        // Titles longer than 12 characters are cut to 9 plus "...": "Holiday Videos" (14) becomes
        // "Holiday V...", while a 12-character name is shown in full.
        String title=(folderorignalname.length()>12)?folderorignalname.substring(0,9)+"...":folderorignalname;
        textTitle.setText(title);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
		 // Colours the status bar only above API 19, where setStatusBarColor is available.
		 if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			 Window window = this.getWindow();
			 // clear FLAG_TRANSLUCENT_STATUS flag:
			  
			// finally change the color
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status));
		 }
	} 


	
	
	 ArrayList<Uri> imageUriArray;
	@Override
	public void onItemClicked(int position) {
		// Taps are ignored while the add menu is open.
		if (isclick_image) {

		if (islongpress) {
			toggleSelection(position);
			setchake_unchake(position);
		}else {
			// Before opening the player, which receives only the list index, it checks that the
			// hidden file still exists on disk; otherwise the missing-file dialog is shown.
			HidendataStore arrylist=Utility.hide_video_path.get(position);
			File mfolder=new File(arrylist.getHiden_folder_path());
             if(mfolder.exists())
             {
     		Intent intent = new Intent(this, Videoplayer_Activity.class);
    		intent.putExtra("videopo", position);
    		startActivity(intent);
             } else {
     			MissingFile(arrylist.getHiden_folder_path());
     		}
		
		}


		}
	
	}
	@Override
	public boolean onItemLongClicked(int position) {
		if (isclick_image) {


			// A long press only starts selection mode and selects its item; once the mode is on,
			// further long presses are consumed without any change.
			if (!islongpress) {
				relativeLayout.setVisibility(View.VISIBLE);
				relativeLayout.startAnimation(ani_upp);
				relativeLayout_top.setVisibility(View.VISIBLE);
				floating_button_animation(false);
				islongpress=true;
				toggleSelection(position);
				setchake_unchake(position);
				actionbar_buttonchange(false);
			}

		}

		return true;
		
		
	}
	
	private void toggleSelection(int position) {
		mAdapter.toggleSelection(position);

	}

	

	/**
	 * Serialises as comma-terminated text, e.g. [3, 7] becomes "3,7," and an empty list becomes
	 * "". It is stored in this activity's private preferences, and commit writes synchronously.
	 */
	public void saveIntListPrefs(String key, List<Integer> intList) {
	    String s = "";
	    for (Integer i : intList) {
	        s += i + ",";
	    }
	    SharedPreferences mPrefs = getPreferences(0);
	    SharedPreferences.Editor ed = mPrefs.edit();
	    ed.putString(key, s);
	    ed.commit();
	}
	/**
	 * Reverses saveIntListPrefs: "3,7," splits into 3 and 7, and a missing or empty value gives an
	 * empty list. A non-numeric token throws NumberFormatException.
	 */
	public ArrayList<Integer> readIntArrayPrefs(String key) {
	    ArrayList<Integer> intList;
	    SharedPreferences mPrefs = getPreferences(0);
	    String s;
	    s = mPrefs.getString(key, "");
	    StringTokenizer st = new StringTokenizer(s, ",");
	    intList = new ArrayList<Integer>();
	    while (st.hasMoreTokens()) {
	        intList.add(Integer.parseInt(st.nextToken()));
	    }
	      return intList;
	}

	
private void selecetallimage(boolean value)
{
	
	
	// Selecting all first clears the selection and then toggles every index once, so the end state
	// is all n selected and the counter reads (n/n).
	if (value) {
		mAdapter.clear_all_Selection();
	      for (int i = 0; i < Utility.hide_video_path.size(); i++) {    
	          mAdapter.toggleall_iteamSelection(i);
	          textcountimage.setText(Hide_Videos+"("+mAdapter.getSelectedItemCount()+"/"+Utility.hide_video_path.size()+")");
	    	  mAdapter.notifyDataSetChanged();
	      }
		
		
	}else {
				mAdapter.clear_all_Selection();
				mAdapter.notifyDataSetChanged();
				textcountimage.setText(Hide_Videos+"("+mAdapter.getSelectedItemCount()+"/"+Utility.hide_video_path.size()+")");
                
			}
	  
}
	
	@SuppressWarnings("deprecation")
	private void setchake_unchake(int position)
	{

		// The select-all icon is checked only when every item is selected; for example, 5 of 5
		// shows the check and 4 of 5 shows the empty circle.
		if (mAdapter.getSelectedItemCount()==Utility.hide_video_path.size()) 
		{
			allimagesel=true;
			allImageSlected.setImageResource(R.drawable.ck);
		}else {
			allimagesel=false;
			allImageSlected.setImageResource(R.drawable.corcleck);
		}

    if (mAdapter.isSelected(position)) {
       
    	textcountimage.setText(Hide_Videos+"("+mAdapter.getSelectedItemCount()+"/"+Utility.hide_video_path.size()+")");
	        
	} else {
    	textcountimage.setText(Hide_Videos+"("+mAdapter.getSelectedItemCount()+"/"+Utility.hide_video_path.size()+")");
     }
	}

private void delete_unhide_dilog_Call(boolean value)
{
	// The count is captured before the dialog acts on the adapter's selection. value true means
	// delete and false means unhide.
	selectedfilesize=mAdapter.getSelectedItemCount();
	Video_Delete_Unhide_Dilog dilog=new Video_Delete_Unhide_Dilog(show_Hide_Video_Gridview,mAdapter,value,name);
	dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	dilog.show();
	dilog.setCanceledOnTouchOutside(false);
    dilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
}
@SuppressWarnings("deprecation")
private void share(ArrayList<Uri> imageUriArray)
{
	try {
		// The reminder alarm is scheduled before the share chooser is launched.
		startAt10();
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
		shareIntent.setType("video/*");
		shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUriArray);
		// NEW_TASK is set on the intent; any failure to start the share is only printed.
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(shareIntent);
	} catch (Exception e) {
		e.printStackTrace();
	}

	

}
@Override
protected void onResume() { 
	super.onResume();
}
public static void deleteDirectory(File dir)
{
	// Deletes depth-first, removing files and emptied subfolders before the folder itself; an
	// argument that is not a directory is left alone.
	if (dir.isDirectory())
	{
		String[] children = dir.list();
		for (int i = 0; i < children.length; i++)
		{
			File temp = new File(dir, children[i]);
			if (temp.isDirectory())
			{
				deleteDirectory(temp);
				temp.delete();
			}
			else
			{
				temp.delete();
			}
		}
		dir.delete();
	}
}
@SuppressWarnings("deprecation")
private void showProgressDialogHorizontal(String filename, int totalfile) {
	
	// The first call creates the dialog at progressStatus 0 with max totalfile, and each later
	// call adds one. With 3 selected, the three posts from ShareTask give 0, 1 and 2, and the call
	// from onPostExecute makes it 3, which equals the max and dismisses the dialog.
	if (progressDialog==null) {
		 progressDialog = new ProgressDialog(show_Hide_Video_Gridview);
		progressDialog.setTitle(getResources().getString(R.string.Please_Wait_V));
		progressDialog.setMessage(getResources().getString(R.string.Video_prepare_to_share_V));
		progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setCancelable(false);
        progressDialog.setMax(totalfile);
        progressDialog.show();
        // Setting current progress
        progressDialog.setProgress(progressStatus);
		
	}else {
		progressDialog.setProgress(++progressStatus);
	}

   if (progressStatus==totalfile) {
	progressDialog.dismiss();
	
}
}
/**
 * Copies each selected hidden video into a share folder under Utility.sharepath and collects a
 * content URI for each copy in imageUriArray for share().
 */
class ShareTask extends AsyncTask<String, Void, String> {

	private final Context context;

	public ShareTask(Context context) {
		this.context = context;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected String doInBackground(String... strings) {

		// The selection is read again on every pass. Any exception ends the loop and returns null,
		// and onPostExecute then closes the progress dialog without sharing.
		for (int i = 0; i < mAdapter.getSelectedItemCount(); i++) {


			try
			{
				List<Integer> listnumber=mAdapter.getSelectedItems();
				String imagepath=Utility.hide_video_path.get(listnumber.get(i)).getHiden_folder_path();
				String videoorignalpath=Utility.hide_video_path.get(listnumber.get(i)).getImage_orignal_path();
				// The share folder is created on first use.
				File del=new File(Utility.sharepath+File.separator+".Imageshare/");

				if(! del.exists())
				{
					del.mkdirs();
				}
				String   file_path= del.getPath()+"/."+System.currentTimeMillis()+"_"+i+"_"+new File(videoorignalpath).getName();

				// Dialog updates must happen on the UI thread; each pass posts one progress step.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showProgressDialogHorizontal("mnull",mAdapter.getSelectedItemCount());


					}
				});


				// Names come from the original file name with a leading dot, the share time and
				// the item index, so each selected video gets its own fresh copy.
				if (!new File(file_path).exists())
				{

					FileUtils.copyFile(new File(imagepath), new File(file_path));

				}



				// The copy is exposed through FileProvider with the app's authority, so receiving
				// apps get a content URI rather than a file path.
				imageUriArray.add(FileProvider.getUriForFile(context, "com.zalronia.gallerylock.ninexsoftech.provider", new File(file_path)));


			} catch (Exception e) {
				e.printStackTrace();
				return null;

			}

		}

		return "ok";

	}

	@Override
	protected void onPostExecute(String s) {
		// On success the chooser is launched, and the extra progress call then brings the counter
		// to the total, which closes the dialog.
		if (s == null) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			Toast.makeText(getApplicationContext(), "Videos could not be prepared for sharing", Toast.LENGTH_LONG).show();
			return;
		}
		share(imageUriArray);

		showProgressDialogHorizontal("ok",mAdapter.getSelectedItemCount());
	}
}

/**
 * Schedules a wake-up broadcast to TimeAlarm one hour ahead (1000*3600 = 3,600,000 ms). The
 * request code and intent are fixed, so each call reuses the same PendingIntent and replaces any
 * alarm pending from an earlier share.
 */
public void startAt10() {
    Intent intent = new Intent(this, TimeAlarm.class);
    PendingIntent pIntent = PendingIntent.getBroadcast(getApplicationContext(), 234324243, intent, PendingIntent.FLAG_IMMUTABLE);
    AlarmManager alarm = (AlarmManager)getSystemService(ALARM_SERVICE);
    alarm.set(AlarmManager.RTC_WAKEUP,  System.currentTimeMillis()+(1000*3600), pIntent);
}
/**
 * Called statically from elsewhere; it does nothing when no instance exists. It shows the unhide
 * progress dialog using the service's copied-file count and the saved selection size, and it turns
 * off back handling while the dialog runs.
 */
public static void progress_dilog_Call(String string) {
	
	if (Show_Hide_Video_Gridview.show_Hide_Video_Gridview!=null) {
	
	Unhide_progressdilog dilog=new Unhide_progressdilog(show_Hide_Video_Gridview,UNhide_servics.filecopycount,selectedfilesize,"videoactivity",string);
	Unhide_progressdilog.onbackpresshandal=false;
	dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	dilog.show();
	dilog.setCanceledOnTouchOutside(false);
    dilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
}
}
/**
 * Back is swallowed unless Unhide_progressdilog.onbackpresshandal is true; the home button goes
 * through here as well.
 */
@Override
public void onBackPressed() {
	if (Unhide_progressdilog.onbackpresshandal) {
		super.onBackPressed();
	}
}
@Override
protected void onDestroy() {
	super.onDestroy();
	// Stops the unhide service with the "video" tag when the screen is destroyed.
	Intent servies = new Intent(this, UNhide_servics.class);
	servies.putExtra("ACTIVITY","video");
   stopService(servies);
}
private void floating_button_animation(boolean isvisible)
{
	 // Both branches wait 200 ms before animating the add button in or out, and clickability
	 // follows its visibility.
	 if (isvisible) {
		 addbutton.hide();
		mHandler.postDelayed(new Runnable() {
  			
  			public void run() {
  				// fade in
  				Animation fadeInAnimation = AnimationUtils.loadAnimation(show_Hide_Video_Gridview, R.anim.floationbuttonanimation);
				addbutton.startAnimation(fadeInAnimation);
				addbutton.show();
				addbutton.setClickable(true); 
				addbutton.setVisibility(View.VISIBLE);
			
  			}
  		}, 200);
	}else {
		 mHandler.postDelayed(new Runnable() {
				
				public void run() {
					// fade out
					Animation fadeOutAnimation = AnimationUtils.loadAnimation(show_Hide_Video_Gridview, R.anim.floationb_animation_hide);
					addbutton.startAnimation(fadeOutAnimation);
					addbutton.setClickable(false); 
					addbutton.setVisibility(View.GONE);
					addbutton.hide();
				}
			}, 200);
	}  
}
private void image_selected_layout()
{
	  relativeLayout_top = findViewById(R.id.toplayout);
      allImageSlected=findViewById(R.id.chakebutton);
      
     textcountimage=findViewById(R.id.textcountimage);
     // Each tap flips between select-all and clear-all, updates the icon, and applies the new
     // state through selececetallimage.
     allImageSlected.setOnClickListener(new View.OnClickListener() {
 		
 		@Override
 		public void onClick(View v) {
 			
 			if (!allimagesel) {
 	 			allimagesel=true;
 	 			allImageSlected.setImageResource(R.drawable.ck);
 	 		relativeLayout.setVisibility(View.VISIBLE);
 			}else {
 				allimagesel=false;
 				allImageSlected.setImageResource(R.drawable.corcleck);
 			}

 			selecetallimage(allimagesel);
 		}
 	});            
}
private void set_visible_invisible_checkbg(boolean ischeckvisible)
{

}

    private void NoImageIconshoe()
    {
		ImageView noimage_novideo_icon=findViewById(R.id.noim_novideo_icon);
		TextView no_im_v_text=findViewById(R.id.no_im_v_text);
		// Shows the empty-state icon and text when the folder has no hidden videos; otherwise
		// nothing changes.
		if (Utility.hide_video_path.size()==0) {
			noimage_novideo_icon.setImageResource(R.drawable.novideoicon);
			noimage_novideo_icon.setVisibility(View.VISIBLE);
			no_im_v_text.setVisibility(View.VISIBLE);
			no_im_v_text.setText(getResources().getString(R.string.No_Video_available_V));
		}
	}
    private void get_layout_all_id()
    {
    	View view=findViewById(R.id.choiseoptionlayout);
		layout=view.findViewById(R.id.linearLayout_search);

		layout2=view.findViewById(R.id.linearLayout_search2);
		animation1=view.findViewById(R.id.animation);
		animation2=view.findViewById(R.id.animation2);

		Cameratext=view.findViewById(R.id.Cameratext);
		gallerytext=view.findViewById(R.id.Gallerytext);


		animation1.setImageResource(R.drawable.video_iconbig);

		animation2.setImageResource(R.drawable.v_by_gallery);
		Cameratext.setText(getResources().getString(R.string.Camera_V));

		// Both menu buttons set isclick_image back to true and replay the animation to close the
		// menu. animationHandler is already built at this point because the menu opens only
		// through the add button.
		animation1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isclick_image=true;
				animationHandler.showanimation();
				Intent intent = new Intent(Show_Hide_Video_Gridview.this,Videoes_Album_Activity.class);
						startActivity(intent);

			}
		});
		// Starts camera capture into a new file from createImageFile, shared through FileProvider.
		// Request code 1 is what onActivityResult checks. If the file cannot be created, the
		// IOException is swallowed and no camera opens.
		animation2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isclick_image=true;
				animationHandler.showanimation();
				try {

					Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
					takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(Show_Hide_Video_Gridview.this,
							"com.zalronia.gallerylock.ninexsoftech.provider",
							createImageFile())); // set the video file name

					takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // set the video image quality to high

					// start the Video Capture Intent
					startActivityForResult(takeVideoIntent, 1);
				} catch (IOException e) {
				}

			}
		});
    }
	/**
	 * Holds the latest capture target; AsyncTaskRunner reads it after the camera returns.
	 */
	File mediaFile;
	private File createImageFile() throws IOException {
		// The prefix is the current time plus "_"; createTempFile adds a unique number and ".mp4"
		// and creates the empty file in DCIM/Camera for the camera to write into.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = timeStamp + "_";
		File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");

		mediaFile = File.createTempFile(imageFileName,".mp4"     //suffix 
				,(storageDir));
		return mediaFile;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only a successful capture under request code 1 starts hiding; any other result does
		// nothing here.
		if (resultCode == RESULT_OK)
		{
			if(requestCode == 1)
			{
          new AsyncTaskRunner().execute("");
			}
		}
	}

	private Uri getOutputMediaFileUri(int type) {
		return Uri.fromFile(getOutputMediaFile(type));
	}
/*	 * Returning video file */
@SuppressLint("SimpleDateFormat")
private File getOutputMediaFile(int type){

    //External sdcard location
    File mediaStorageDir = new File(
            Environment
                    .getExternalStorageDirectory().getAbsolutePath()
            + "/video/");

    if (type == MEDIA_TYPE_VIDEO) {
    	mediaFile = new File(mediaStorageDir.getPath() + System.currentTimeMillis()+".mp4");

    }else {
        return null;
    }
    return mediaFile;
}
	private void Take_video_dilog()
	{
		// Shown by AsyncTaskRunner.onPreExecute while the captured video is being hidden, and
		// dismissed in onPostExecute.
		takevideo_Hide_Dilog=new Takevideo_Hide_Dilog(show_Hide_Video_Gridview);
		takevideo_Hide_Dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		takevideo_Hide_Dilog.show();
		takevideo_Hide_Dilog.setCanceledOnTouchOutside(false);
		takevideo_Hide_Dilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	
	private void MissingFile(String path)
	{
		// Tells the user the hidden file at path is gone; the false flag is passed through to
		// FileMissingDilog.
		FileMissingDilog dilog=new FileMissingDilog(show_Hide_Video_Gridview,path,false);
		dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dilog.show();
		dilog.setCanceledOnTouchOutside(false);
	    dilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
    private void actionbar_buttonchange(boolean isvisible)
    {
    	// true leaves selection mode, restoring the back arrow and edit item; false enters it with
    	// a close icon. Both refresh the adapter so its rows redraw for the mode. editbutton must
    	// already exist, since onCreateOptionsMenu sets it.
    	if (isvisible) {
    		final ActionBar ab = getSupportActionBar();
    		ab.setHomeAsUpIndicator(com.google.android.material.R.drawable.abc_ic_ab_back_material);
    		editbutton.setVisible(true);
    		iseditmode =false;
    		mAdapter.notifyDataSetChanged();
    		
		}else {
			
			getSupportActionBar().setHomeAsUpIndicator(androidx.appcompat.R.drawable.abc_ic_clear_material);
			iseditmode=true;
			editbutton.setVisible(false);
			mAdapter.notifyDataSetChanged();
		   }
    }
	/**
	 * Hides the captured mediaFile into folder name, then reloads the list and rebuilds the grid.
	 * On an IOException the dialog is closed and the user is told the video was not hidden.
	 */
	public class AsyncTaskRunner extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... uri) {
			Image_Video_Copy video_Copy = new Image_Video_Copy();
			try {
				// Hides the file at mediaFile into the current folder name; an IOException makes
				// the result "error".
				video_Copy.Hide_videoe(mediaFile.getAbsolutePath(),  show_Hide_Video_Gridview,name);
			} catch (IOException e) {
				e.printStackTrace();
				return "error";
			}
			return "ok";
		}

		@Override
		protected void onPostExecute(String s) {
			// On success the list is reloaded from the database and a new adapter is built so that
			// the new video appears; in both cases the dialog closes and show_dilog is reset for
			// the next capture.
			if (s.equalsIgnoreCase("ok")) {
				show_dilog=true;
				Utility.hide_video_path=hide_and_Unhide_DB.getAllapps_lock_unlock("video", ""+name);
				setGridRecyclerView();
				takevideo_Hide_Dilog.dismiss();
			}else {
				show_dilog=true;
				takevideo_Hide_Dilog.dismiss();
				Toast.makeText(getApplicationContext(), "Video could not be hidden", Toast.LENGTH_LONG).show();
			}
		}



		@Override
		protected void onPreExecute() {
			// Opens the take-video dialog only if none is already showing.
			if (show_dilog) {

				show_dilog = false;
				Take_video_dilog();
			}
		}
	}
}
