/*
 * Shows a summary of media and app counts in six TextViews. Visible image and video counts come
 * from MediaStore, and hidden counts come from Hide_and_Unhide_DB. set_all_info adds each pair
 * into a total, works out the hidden share as a whole percentage, and copies that percentage into
 * static fields on MainActivity. The two count methods each open and close their own cursor, so
 * they can be called in any order.
 */
package com.telterio.showhideimage;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.MainActivity;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.unlockedapp.DataBaseUnlockapp;

public class All_image_video_number
{
	Activity activity;
	/**
	 * Last hidden-image percentage worked out by set_all_info, from 0 to 100; calcu_per_vid below
	 * is the same for videos.
	 */
	int calcu_per_im=0;
	int calcu_per_vid=0;
	Hide_and_Unhide_DB hide_and_Unhide_DB;
	DataBaseAdapter dataBaseAdapter;
	DataBaseUnlockapp dtaBaseUnlockapp;

	public All_image_video_number(Activity activity) 
	{
		this.activity=activity;
		hide_and_Unhide_DB=new Hide_and_Unhide_DB(activity);
		dataBaseAdapter=new DataBaseAdapter(activity);
		dtaBaseUnlockapp=new DataBaseUnlockapp(activity);
	}

	public int  getAllImagesNumber()
	{
		Uri uri;
		Cursor cursor;
		uri =MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		String PROJECTION_BUCKET[] = {MediaStore.Images.Media.DATA,MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
		cursor = activity.getContentResolver().query(uri, PROJECTION_BUCKET, null, null, null);
		// One row per image in shared external storage. The projection only narrows the columns,
		// so the count does not depend on it.
		int count=cursor.getCount();
		cursor.close();
		return count;

	}

	public int getAllVideoNumber()
	{
		Uri uri;
		Cursor cursor;
		uri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		String[] PROJECTION_BUCKET=new String[]{MediaStore.Video.Media.DATA,MediaStore.Video.Media.BUCKET_DISPLAY_NAME};
		cursor =activity.getContentResolver().query(uri, PROJECTION_BUCKET, null, null, null);
		int count=cursor.getCount();
		cursor.close();
		System.out.println();
		return count;

	}


	public void set_all_info(TextView count_image,TextView subcount_image,TextView count_video,TextView subcount_video,TextView count_lock,TextView count_unlock)
	{
		int count_hide_im=hide_and_Unhide_DB.get_hide_image_size("image");
		// The total is hidden plus visible. For example, 5 hidden and 15 visible gives 20.
		int totalimage=count_hide_im+getAllImagesNumber();
		// When nothing is hidden the field is set to 0.
		if(count_hide_im!=0)
		{
			// Integer division truncates. Continuing the example, 500 / 20 = 25. Here
			// count_hide_im is above 0, so totalimage is at least 1 and cannot be zero.
			calcu_per_im=(count_hide_im*100)/totalimage;
			System.out.println("ssss"+calcu_per_im);
			
		}
		else
		{
			calcu_per_im=0;
		}
		// Writing only on change leaves the same end value as a plain assignment.
		if(MainActivity.privas_pro_imag!=calcu_per_im)
		{
			MainActivity.privas_pro_imag=calcu_per_im;
		}
		count_image.setText(""+totalimage);
		subcount_image.setText(" :"+count_hide_im);
		int count_hide_vdio=hide_and_Unhide_DB.get_hide_image_size("video");
		int totalvdio=count_hide_vdio+getAllVideoNumber();
		if(count_hide_vdio!=0)
		{
			// Same rule as for images. For example, 3 hidden out of a total of 9 gives 300 / 9 =
			// 33.
			calcu_per_vid=(count_hide_vdio*100)/totalvdio;

			System.out.println("ssss"+calcu_per_im);
		}
		else
		{
			calcu_per_vid=0;
		}
		if(MainActivity.privas_pro_video!=calcu_per_vid)
		{
			MainActivity.privas_pro_video=calcu_per_vid;
		}
		count_video.setText(""+totalvdio);
		subcount_video.setText(" :"+count_hide_vdio);
		// When the unlock database holds any app, 2 is taken off its total before display. For
		// example, a total of 7 shows 5, and a total of 0 shows 0.
		int cout_unloced_data=0;
		if(dtaBaseUnlockapp.gettotalapp()!=0)
		{
			cout_unloced_data=2;
		}
		count_lock.setText(" :"+dataBaseAdapter.isTotalappLoked());
		count_unlock.setText(""+(dtaBaseUnlockapp.gettotalapp()-cout_unloced_data));
	}	
	Thread thread;

}
