/*
 * Fills a RecyclerView with installed apps, each row showing an icon, a label and a checkbox that
 * shows and changes whether the app is locked. Lock state comes from the static lockedapp list of
 * package names, which is loaded from DataBaseAdapter in the constructor and reloaded by
 * updatelokedapplist after each checkbox change. Checking a box writes a row to DataBaseAdapter
 * and a status to DataBaseUnlockapp, and unchecking removes that row. Settings is the exception:
 * unchecking it goes through a confirmation dialog first. When dividetlist is true, some positions
 * are drawn as section headings instead of app rows.
 */
package com.dalvanex.designdemo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.telterio.settings.Saveboolean;
import com.telterio.unlockedapp.DataBaseUnlockapp;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;

public class All_app_Recycler_Adapter extends RecyclerView.Adapter<View_Holder> {
	
	Context context;
	Applications allapp;
	View v;
	RecyclerView recycle;
	DataBaseAdapter dataBaseAdapter;
	DataBaseUnlockapp dataBaseUnlockapp;
	Typeface tf_regular;
	
	boolean dividetlist=true;
	
	ArrayList<Applications> list;
	
	
/**
 * Package names of locked apps, kept static so that one list serves every adapter instance;
 * isloked reads it and updatelokedapplist replaces it.
 */
public static ArrayList<String> lockedapp;




/**
 * contracotr
 *
 */
public All_app_Recycler_Adapter(ArrayList<Applications> list,Context cx,RecyclerView recyclea,boolean devidet) {
	
		this.list=list;
		context=cx;
		recycle=recyclea;
		dividetlist=devidet;
		
		dataBaseAdapter=new DataBaseAdapter(cx);
		dataBaseUnlockapp=new DataBaseUnlockapp(cx);
		lockedapp=new ArrayList<String>();
		lockedapp=dataBaseAdapter.getAllLockappPakge();
}


@Override
public View_Holder onCreateViewHolder(ViewGroup arg0, int arg1) {
	v = LayoutInflater.from(arg0.getContext()).inflate(R.layout.applicationlist_item , arg0, false);
	return new View_Holder(v);
}





@Override
public void onBindViewHolder(View_Holder holder, final int position) {
	allapp=list.get(position);
	
	// Installapplication.toplistsize marks where the middle heading goes. When it equals the
	// length of Installapplication.up_appname it is lowered by one, and because the field is
	// static the change lasts for later binds.
	if(Installapplication.toplistsize==Installapplication.up_appname.length) {
		Installapplication.toplistsize--;
	}
	
	// A heading row hides the app layout and shows textimage. Position 0 gets the Advanced title,
	// position toplistsize gets GalleryApps, and an item whose package is "SPACE" gets chatapps.
	// For example, with toplistsize 5, positions 0 and 5 are headings.
	if((position==0 || position==Installapplication.toplistsize || allapp.getA_pakagename().equalsIgnoreCase("SPACE")) && dividetlist) {
		
		if(position==0) {  //top headings
			holder.relativeLayout.setVisibility(View.GONE);
			holder.textimage.setVisibility(View.VISIBLE);
			holder.textimage.setText(context.getResources().getString(R.string.Advanced));
		}else if(position==Installapplication.toplistsize) {  //Middle headings
			holder.relativeLayout.setVisibility(View.GONE);
			holder.textimage.setVisibility(View.VISIBLE);
			holder.textimage.setText(context.getResources().getString(R.string.GalleryApps));	
		}
		else {
			holder.relativeLayout.setVisibility(View.GONE);
			holder.textimage.setVisibility(View.VISIBLE);
			holder.textimage.setText(context.getResources().getString(R.string.chatapps));	
		}
		
	}else {
		holder.relativeLayout.setVisibility(View.VISIBLE);
		holder.textimage.setVisibility(View.INVISIBLE);
		holder.marzineimage.setVisibility(View.INVISIBLE);
	}

	
	
	tf_regular = Typeface.createFromAsset(context.getAssets(), "fonts/aqa.otf");
	
	holder.title.setText(getAppNameFromPakagename(allapp.getA_pakagename()));
	holder.title.setTypeface(tf_regular);
	
	// Only the last two branches ask the PackageManager for an icon, so only they can throw for a
	// package that is not installed; the Incoming Call entry uses a bundled drawable instead.
	try {
		if(allapp.getName().equalsIgnoreCase("Incoming Call")) {
			Drawable drawable= context.getResources().getDrawable(R.drawable.incomingcall);
			holder.appicon.setImageDrawable(drawable);
			holder.title.setText("Incoming Call");
		}else if(allapp.getName().equalsIgnoreCase("Package installer")) {
			holder.title.setText(context.getResources().getString(R.string.install_uninstall));
			  Drawable icon = context.getPackageManager().getApplicationIcon(allapp.getA_pakagename());
		      holder.appicon.setImageDrawable(icon);
		}else {
			Drawable icon = context.getPackageManager().getApplicationIcon(allapp.getA_pakagename());
		    holder.appicon.setImageDrawable(icon);
		    holder.title.setText(getAppNameFromPakagename(allapp.getA_pakagename()));
		}
	} catch (PackageManager.NameNotFoundException e) {
		// For an uninstalled package the checkbox is cleared and its listener removed, so a
		// recycled view cannot act on an earlier item; the lock-state check below is then skipped.
		holder.checkbox.setOnClickListener(null);
		holder.checkbox.setChecked(false);
		return;
	}
	
	
	
	if(isloked(allapp.getA_pakagename())) {
		holder.checkbox.setChecked(true);
	}else {
		holder.checkbox.setChecked(false);
	}
	
	holder.checkbox.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The item is read from list at the position captured when the row was bound, not from
			// allapp, which later binds overwrite.
			Applications lockapp=list.get(position);
			CompoundButton  compo = ((CompoundButton) v);
			if(compo.isChecked())
			{
				compo.setChecked(true);
					// Locking adds a row with status 1 (insertApp skips packages already stored)
					// and writes status 2 to DataBaseUnlockapp.
					dataBaseAdapter.insertApp(lockapp.getName(), lockapp.getA_pakagename(),1);
					dataBaseUnlockapp.update_lock_unlock_app(lockapp.getName(), lockapp.getA_pakagename(),2);
					
					if(lockapp.getName().equalsIgnoreCase("Incoming Call")) {
						Saveboolean.savebooleandata(context, "INCOMINGALL", true);
					}
						
			}else
			{ 
				// Unchecking Settings does not unlock it at once: the box is set back to checked
				// and the dialog decides.
				if(lockapp.getName().equalsIgnoreCase("Settings")){
					compo.setChecked(true);
					Setting_alert(lockapp,v);
				}else {
					dataBaseUnlockapp.update_lock_unlock_app(lockapp.getName(), lockapp.getA_pakagename(),1);
					compo.setChecked(false);
					dataBaseAdapter.remove(lockapp.getA_pakagename());
					
					if(lockapp.getName().equalsIgnoreCase("Incoming Call")) {
						Saveboolean.savebooleandata(context, "INCOMINGALL", false);
					}
				}
			}
			// Reloads lockedapp so that later binds show the new state; for Settings this runs
			// before the dialog has been answered.
			All_app_Recycler_Adapter.updatelokedapplist(context);
		}
	});
	
	
	
}




/**
 * Returns the label the PackageManager reports for the package, or an empty string when the
 * package is not found.
 */
private  String getAppNameFromPakagename (String pkgName) {
    try {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo info = packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
        return (String) packageManager.getApplicationLabel(info);
    } catch (final PackageManager.NameNotFoundException e) {
        return "";
    }
}


@Override
public int getItemCount() {
	return list.size();
}


@Override
public void onAttachedToRecyclerView(RecyclerView recyclerView) {
	super.onAttachedToRecyclerView(recyclerView);
}


/**
 * The dialog cannot be dismissed without a choice. Lock only closes it and leaves the box checked.
 * Unlock repeats the click handler's unlock steps, leaves the INCOMINGALL flag alone, and reloads
 * lockedapp.
 */
private void Setting_alert(final Applications lockapp, final View v){
	  
	   AlertDialog.Builder   alertDialogBuilder = new AlertDialog.Builder(context);
	   alertDialogBuilder.setMessage(R.string.settings_lock_info).setCancelable(false).setPositiveButton("Lock",
	     new DialogInterface.OnClickListener() {

	      public void onClick(DialogInterface dialog, int id) {
	       dialog.cancel();
	      }
	     }).setNegativeButton("Unlock",new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int id){
	       dataBaseUnlockapp.update_lock_unlock_app(lockapp.getName(), lockapp.getA_pakagename(),1);
	       ((CompoundButton) v).setChecked(false); 
	       dataBaseAdapter.remove(lockapp.getA_pakagename());
	       All_app_Recycler_Adapter.updatelokedapplist(context);
	      }
	 });
	   AlertDialog alert = alertDialogBuilder.create();
	   alert.setTitle("Notification");
	   alert.show();
	 }
 
 
 private boolean isloked(String pakagename) {
	 if(lockedapp.contains(pakagename)) {
		 return true;
	 }
	 return false;
 }
 
 
 /**
  * Static so that callers holding only a Context can refresh the shared list; it opens its own
  * DataBaseAdapter for the read.
  */
 public  static void updatelokedapplist(Context cx) {
	 System.out.println("settotoototafsar");
	 DataBaseAdapter dataBaseAdapter=new DataBaseAdapter(cx);
	 lockedapp=new ArrayList<String>();
	 lockedapp=dataBaseAdapter.getAllLockappPakge();
 }
 
}
