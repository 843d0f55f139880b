/*
 * Binds the locked-app list to rows showing an icon, a title and a switch that starts on. Turning
 * a switch off unlocks that app: the unlock table is updated with 1, the row is removed from the
 * shared list, and its package is deleted from the locked-app database. The row named "Settings"
 * first goes through a confirmation dialog. The activity's empty-state views are shown when the
 * list runs out.
 */
package com.telterio.lockedapps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.Installapplication;
import com.telterio.unlockedapp.DataBaseUnlockapp;
import com.telterio.unlockedapp.UnlockAppData;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;

public class Recycler_View_Adapter extends RecyclerView.Adapter<View_Holder> {

     DataBaseAdapter db;
     DataBaseUnlockapp dataBaseUnlockapp;
     /**
      * Scratch field overwritten on every bind, so it only refers to the row most recently bound.
      */
     LockedAppData lockedAppData;
     Context context;
     View itemView;

     ImageView iconinfo;
     TextView infotext;
     String noappsareloked;
     RecyclerView recycle;
     ArrayList<LockedAppData> list;
     /**
      * Stays true until the user picks Unlock in the Settings dialog. After that Setting_alert
      * shows nothing.
      */
     private boolean poup=true;
     /**
      * The list is kept by reference, so removals here also change the list the caller passed in.
      * Each adapter opens its own instances of both database helpers with the given context.
      */
     public Recycler_View_Adapter(ArrayList<LockedAppData> list, Context context, RecyclerView recycle,ImageView iconinfo,TextView infotext){

         this.list= list;
         this.context = context;
         this.recycle = recycle;
         db = new DataBaseAdapter(context);
         dataBaseUnlockapp=new DataBaseUnlockapp(context);
         this.iconinfo=iconinfo;
         this.infotext= infotext;
         noappsareloked = context.getResources().getString(R.string.N0_Apps_R_Loked);

     }

     @Override
     public View_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
         itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.applicationlist_item, parent, false);

         return new View_Holder(itemView);
     }

     @Override
     public void onBindViewHolder(final View_Holder holder, final int position){

         // "Incoming Call" gets a fixed drawable. "Package installer" is relabelled with the
         // install/uninstall string. Any other row loads its icon by package name.
         lockedAppData = list.get(position);
		 holder.title.setText(lockedAppData.getName());
         try {
             if( lockedAppData.getName().equalsIgnoreCase("Incoming Call")){
                 Drawable drawable = context.getResources().getDrawable(R.drawable.incomingcall);
                 holder.appicon.setImageDrawable(drawable);
             }else if(lockedAppData.getName().equalsIgnoreCase("Package installer")){
                 String title = context.getResources().getString( R.string.install_uninstall);
                 holder.title.setText(title);
                 Drawable appicon = context.getPackageManager().getApplicationIcon(lockedAppData.getA_pakagename());
                 holder.appicon.setImageDrawable( appicon);
             }else{
                 Drawable appicon = context.getPackageManager().getApplicationIcon(lockedAppData.getA_pakagename());
                 holder.appicon.setImageDrawable( appicon);
             }
         } catch (PackageManager.NameNotFoundException e) {
             // If the package is no longer installed, the default icon is shown and binding
             // continues so the row still gets its own switch state and listener.
             holder.appicon.setImageDrawable(context.getPackageManager().getDefaultActivityIcon());
         }
         // Every row starts on because the list holds only locked apps. This runs before the new
         // listener is set, so a recycled row's old listener may fire with isChecked true, which
         // the listener ignores.
         holder.checkbox.setChecked(true);
         holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                 // The current adapter position is read at toggle time, since the bind-time
                 // position goes stale after removals.
                 int pos = holder.getAdapterPosition();
                 // The position can be NO_POSITION or past the end while the row is being removed
                 // or rebound.
                 if (pos != RecyclerView.NO_POSITION && pos < list.size()) {
                     if (!isChecked) {
                         LockedAppData locakap = list.get(pos);
                         if (locakap.getName().equalsIgnoreCase("Settings")) {
                             Setting_alert(pos,holder.checkbox);
                         } else {
                             holder.checkbox.setChecked(false);
                             // The unlock table is updated before the row leaves the list and the
                             // package leaves the locked database.
                             dataBaseUnlockapp.update_lock_unlock_app(locakap.getName(), locakap.getA_pakagename(), 1);
                             remove(locakap);
                             db.remove(locakap.getA_pakagename());
                         }
                     }
                 }
             }
         });

     }
     @Override
     public int getItemCount() {
         return list.size();
     }

     @Override
     public void onAttachedToRecyclerView(RecyclerView recyclerView) {
         super.onAttachedToRecyclerView(recyclerView);
     }
     class MyOnClickListener implements View.OnClickListener {

         @Override
         public void onClick(View view) {

             int pos = recycle.getChildPosition(view);
             if (pos != -1) {
                 System.out.println("d" + pos);
                 LockedAppData locakap = list.get(pos);
                 addpakage_in_unlocklist(locakap);
                 db.remove(locakap.getA_pakagename());
                 remove(locakap);
             }
         }
     }
     /**
      * indexOf relies on equals, and LockedAppData does not override it, so only the same instance
      * held in the list is found and removed.
      */
     public void remove(LockedAppData data) {
         int position = list.indexOf(data);
         if (position != -1) {
             list.remove(position);
             notifyItemRemoved(position);
         }
         // A full data-set refresh follows 1000 ms later. This rebinds the remaining rows after
         // the removal animation, so their positions are current again.
         new Handler().postDelayed(new Runnable() {
             @Override
             public void run() {
                 notifyDataSetChanged();
             }
         }, 1000);
         // Only shows the empty state. Nothing here hides it again when rows remain.
         if (list.size()==0){
             iconinfo.setVisibility(View.VISIBLE);
             infotext.setVisibility(View.VISIBLE);
             iconinfo.setImageResource(R.drawable.lockedappicon);
             infotext.setText(noappsareloked);
         }
     }
     private void addpakage_in_unlocklist(LockedAppData data){
         UnlockAppData unlocakap= new UnlockAppData();
         unlocakap.setName(data.getName());
         unlocakap.setA_pakagename(data.getA_pakagename());
         dataBaseUnlockapp.Unlockapp_insertApp(unlocakap);
     }
     /**
      * Flips the Settings switch back on at once and opens a dialog that cannot be dismissed by
      * back or outside taps. Lock keeps the app locked. Unlock runs the same unlock steps as other
      * rows. Both buttons clear Installapplication.settinglock_unlock. Any exception is printed
      * and otherwise ignored.
      */
     private void Setting_alert(final int position,final SwitchCompat btn){
         try{

             if(poup){
                 // Re-enters the switch listener with isChecked true, which it ignores.
                 btn.setChecked(true);
                 AlertDialog.Builder builder = new AlertDialog.Builder(btn.getContext());
                 builder.setMessage(R.string.settings_lock_info)
                         .setCancelable(false)
                         .setPositiveButton("Lock", new DialogInterface.OnClickListener() {
                             public void onClick(DialogInterface dialog, int id) {
                                 dialog.cancel();
                                 Installapplication.settinglock_unlock=false;
                             }
                         }).setNegativeButton("Unlock", new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int id) {
                         // poup must be false before the switch is turned off below. Turning it
                         // off re-enters the listener for "Settings", and this check is what keeps
                         // the dialog from opening again.
                         poup=false;
                         Installapplication.settinglock_unlock=false;
                         // position was captured when the dialog opened. If rows were removed
                         // since then, it may now point at a different row.
                         LockedAppData locakap = list.get(position);
                         btn.setChecked(false);
                         dataBaseUnlockapp.update_lock_unlock_app(locakap.getName(),locakap.getA_pakagename(), 1);
                         remove(locakap);
                         db.remove(locakap.getA_pakagename());
                     }
                 });
                 AlertDialog alert = builder.create();
                 alert.setTitle("Notification");
                 alert.show();
             }
         }catch (Exception e){
             System.out.println("e"+e);
         }
     }
 }
