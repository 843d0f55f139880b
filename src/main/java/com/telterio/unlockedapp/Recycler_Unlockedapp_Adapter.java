/*
 * Shows app entries as rows with a title, an icon and a switch, and turns each switch change into
 * lock or unlock writes on two databases. The static lockedapp list of package names decides each
 * row's first switch state. The constructor loads it from DataBaseAdapter, and updatelokedapplist
 * reloads it after a toggle. Switching on stores the app with status 1 in DataBaseAdapter and 2 in
 * DataBaseUnlockapp. Switching off writes the reverse and removes the package from
 * DataBaseAdapter, but the Settings entry first goes through a confirmation dialog in
 * Setting_alert.
 */
package com.telterio.unlockedapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.Installapplication;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;

public class Recycler_Unlockedapp_Adapter  extends RecyclerView.Adapter<View_Holder_Unlockedapp> {

	ArrayList<UnlockAppData> list;
	Context context;
	Typeface tf_regular;

	/**
	 * Stays true until the user picks Unlock in the Settings dialog.
	 */
	private boolean poup =true;
	DataBaseUnlockapp dataBaseUnlockapp;
	/**
	 * Overwritten on every bind, so it holds only the last bound row; the click handlers read
	 * list.get(position) instead.
	 */
	UnlockAppData lockedAppData;

	RecyclerView recycle;
	boolean buttonclick=true;
	/**
	 * Static, so every adapter instance shares it, and a reload from any of them changes what
	 * isloked sees in all of them.
	 */
	public static ArrayList<String> lockedapp;
	View v;

	ImageView iconinfo;
	TextView infotext;
	DataBaseAdapter db;
	/**
	 * Both databases are opened and lockedapp is filled before any row is bound, because
	 * onBindViewHolder reads lockedapp through isloked.
	 */
	public Recycler_Unlockedapp_Adapter(ArrayList<UnlockAppData> list, Context context,RecyclerView recycle) {

		super();

		this.list = list;
		this.context = context;
		this.recycle=recycle;
		this.db = new DataBaseAdapter(this.context);
		this.dataBaseUnlockapp = new DataBaseUnlockapp(context);

		lockedapp=new ArrayList<String>();
		lockedapp=db.getAllLockappPakge();

	}

	@Override
	public View_Holder_Unlockedapp onCreateViewHolder(ViewGroup parent, int viewType) {
		v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.applicationlist_item, parent,false);
		return new View_Holder_Unlockedapp(v);
	}

	@Override
	public void onBindViewHolder(final View_Holder_Unlockedapp holder, int position) {
		lockedAppData = list.get(position);
		tf_regular = Typeface.createFromAsset(context.getAssets(),"fonts/aqa.otf");
		holder.title.setText(lockedAppData.getName());
		holder.title.setTypeface(tf_regular);


		try {

			// "Incoming Call" gets a bundled drawable instead of a package icon, and "Package
			// installer" keeps its package icon but shows the install_uninstall string as its
			// title.
			if (lockedAppData.getName().equalsIgnoreCase("Incoming Call")) {
				Drawable d = context.getResources().getDrawable(R.drawable.incomingcall);
				holder.appicon.setImageDrawable(d);
				
			}else if(lockedAppData.getName().equalsIgnoreCase("Package installer")){
				holder.title.setText(context.getResources().getString(R.string.install_uninstall));
				Drawable dicon= context.getPackageManager().getApplicationIcon(lockedAppData.getA_pakagename());

				holder.appicon.setImageDrawable(dicon);
			
			} else  {

				Drawable dicon= context.getPackageManager().getApplicationIcon(lockedAppData.getA_pakagename());
			
				holder.appicon.setImageDrawable(dicon);

			} 
		} catch (PackageManager.NameNotFoundException e) {
			holder.checkbox.setOnClickListener(null);
			holder.checkbox.setChecked(false);
			return;
		}
		

		// The switch state comes from the cached lockedapp list, not from the entry's status
		// field.
		if (isloked(lockedAppData.getA_pakagename())) {
			holder.checkbox.setChecked(true);
		
		
		} else {

			holder.checkbox.setChecked(false);
			
		}


		// The listener keeps the position from bind time, and the size check skips the click if
		// the list has since shrunk below it.
		holder.checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(position<list.size()){

					// By the time onClick runs the switch has already toggled, so isChecked is the
					// new state the user asked for.
					if (((CompoundButton) v).isChecked()) {
						((CompoundButton) v).setChecked(true);

						UnlockAppData fi = list.get(position);
						db.insertApp(fi.getName(), fi.getA_pakagename(), 1);
						dataBaseUnlockapp.update_lock_unlock_app(fi.getName(), fi.getA_pakagename(), 2);

					} else {


						// Settings is not unlocked here; Setting_alert may turn the switch back on
						// until the user confirms.
						if (list.get(position).getName().equalsIgnoreCase("Settings")) {
							Setting_alert(position, holder.checkbox);
						} else {
							UnlockAppData fi = list.get(position);
							db.insertApp(fi.getName(), fi.getA_pakagename(), 2);
							dataBaseUnlockapp.update_lock_unlock_app(fi.getName(), fi.getA_pakagename(), 1);
							db.remove(fi.getA_pakagename());
							((CompoundButton) v).setChecked(false);


						}

					}

					// Runs even while the Settings dialog is still open, so that path reloads the
					// cache again when Unlock is confirmed.
					Recycler_Unlockedapp_Adapter.updatelokedapplist(context);

				}
			}
		});
	
	}

	@Override
	public int getItemCount()
	{
		return list.size();
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
	
	}

    private void Setting_alert(final int position, final SwitchCompat btn) {
        try {

            // After one confirmed unlock, poup stays false for this adapter, so later calls unlock
            // without showing the dialog again.
            if (poup) {

                // Ask before unlocking the Settings app; keep the switch on until confirmed

				btn.setChecked(true);

                AlertDialog.Builder builder = new AlertDialog.Builder(btn
                        .getContext());

                // Lock only closes the dialog, so the switch stays on and neither database
                // changes; both buttons clear Installapplication.settinglock_unlock.
                builder.setMessage(R.string.settings_lock_info)
                        .setCancelable(false)
                        .setPositiveButton("Lock",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int id) {

                                        dialog.cancel();

                                        Installapplication.settinglock_unlock =false;

                                    }
                                })
                        .setNegativeButton("Unlock",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int which) {

										poup=false;
                                        Installapplication.settinglock_unlock =false;

                                        UnlockAppData fi = list.get(position);
                                        db.insertApp(fi.getName(), fi.getA_pakagename(), 2);
                                        dataBaseUnlockapp.update_lock_unlock_app(fi.getName(), fi.getA_pakagename(), 1);
                                        db.remove(fi.getA_pakagename());
										btn.setChecked(false);
										Recycler_Unlockedapp_Adapter.updatelokedapplist(context);
                                    }
                                });

                AlertDialog alert = builder.create();

                alert.setTitle("Notification");
                alert.show();

            } else {
                // No reload happens here because onClick calls updatelokedapplist right after this
                // method returns.
                UnlockAppData fi = list.get(position);
                db.insertApp(fi.getName(), fi.getA_pakagename(), 2);
                dataBaseUnlockapp.update_lock_unlock_app(fi.getName(), fi.getA_pakagename(), 1);
                db.remove(fi.getA_pakagename());
                btn.setChecked(false);
            }
        } catch (Exception e) {

            // Any exception is printed and swallowed, so a failed unlock leaves the switch as it
            // was.
            System.out.println("e" + e);
        }

    }
	
	/**
	 * The match is an exact, case-sensitive lookup in the cached list, so it may lag behind the
	 * database until updatelokedapplist runs.
	 */
	private boolean isloked(String pkg) {
		if (lockedapp.contains(pkg)) {

			return true;
		}
		return false;
	}
	
	/**
	 * Finds the clicked row's adapter position through the RecyclerView. A result of -1 means the
	 * view has no position, and nothing is written. Otherwise the package is removed from
	 * DataBaseUnlockapp and stored as locked (status 1) in DataBaseAdapter.
	 */
	class MyOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int temp=recycle.getChildPosition(v);
			if(temp!=-1){
				UnlockAppData disposable_data = list.get(temp);
				dataBaseUnlockapp.remove(disposable_data.getA_pakagename());
				db.insertApp(disposable_data.getName(), disposable_data.getA_pakagename(), 1);


			}

		}

	}


	   /**
	    * Static, so callers can refresh the shared cache with only a Context; it opens a fresh
	    * DataBaseAdapter and replaces lockedapp with its package list.
	    */
	   public static void updatelokedapplist(Context context) {

		   System.out.println("settotoototafsar");
		DataBaseAdapter adapter = new DataBaseAdapter(context);

            lockedapp=new ArrayList<String>();
            lockedapp=adapter.getAllLockappPakge();

        }

}
