/*
 * Binds a fixed settings menu into a RecyclerView from a list of Weather items (title and
 * description). The row's position alone picks its role: positions 0, 4 and 17 are section
 * headers, and 1, 2, 3, 6, 9, 10, 11 and 12 carry a switch whose state lives in Saveboolean under
 * one key per position. The icon and its tint come from two parallel 25-entry arrays indexed by
 * position. Switch clicks save the new state and may also post or cancel the notification, show
 * confirmation dialogs, go through Settings.setting.toggleDeviceAdmin, or consult Finger_Utility.
 */
package com.telterio.settings;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.MainActivity;
import com.callevex.lockscre.Finger_Utility;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;

public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.ViewHolder> {
    public LayoutInflater inflater;
    /**
     * Tint per row, indexed by position like myImageList. Both hold 25 entries, so the data set
     * must not go past position 24.
     */
    String[] coloricor = {"#ffffff", "#F29488", "#9EBA5A", "#C297CD", "#ffffff", "#EBBE66", "#80C4B5","#F29488","#A493E5","#F6A36D","#6597EA","#C297CD","#80C4B5" ,"#F6A36D","#EBBE66","#6597EA","#A493E5","#ffffff","#6597EA","#F6A36D","#9EBA5A","#80C4B5","#A493E5","#F6A36D","#9EBA5A"};
    Activity activity;
    Saveboolean saveboolean;


    int[] myImageList = new int[]{R.drawable.settingicon, R.drawable.lnewapp, R.drawable.notificon, R.drawable.privunins, R.drawable.settingicon, R.drawable.ltype,R.drawable.flock,R.drawable.changepass, R.drawable.changepattnr,R.drawable.pinvisible, R.drawable.vibration, R.drawable.rkeyb,R.drawable.chargngsc,R.drawable.email,R.drawable.sqsettings,R.drawable.delytime,R.drawable.languageicon,R.drawable.settingicon,R.drawable.ratest, R.drawable.sharest,  R.drawable.email,R.drawable.abapp,R.drawable.changefup,R.drawable.ela,R.drawable.ela};

    private ArrayList<Weather> dataSet;
    Typeface tf_regular;

    public WeatherAdapter(ArrayList<Weather> data, Activity activity) {
        this.dataSet = data;
        this.activity = activity;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_item_row, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The font is reloaded from assets on every bind, and the field keeps only the latest one.
        tf_regular = Typeface.createFromAsset(activity.getAssets(), "fonts/aqa.otf");
        final Weather weather = dataSet.get(position);
        holder.txtTitle.setText(weather.getTitle());
        holder.txtTitle.setTypeface(tf_regular);
        // Descriptions under 60 characters show in full. Longer ones are cut to 55 characters plus
        // "...". Example: a 70-character text shows as 58 characters, while 57 characters show
        // unchanged.
        if (weather.getDiscpration().length() < 60)
            holder.discptration.setText(weather.getDiscpration());
        else {
            String line = weather.getDiscpration().substring(0, 55) + "...";
            holder.discptration.setText(line);
        }
        holder.discptration.setTypeface(tf_regular);

        // Rows are recycled, so the switch's visibility, checked state and listener are all set
        // again on each bind. Without this, a reused view would keep another row's state.
        if (position == 1 || position == 2 || position == 3 ||position==6 || position == 9 || position == 10 || position == 11 || position==12) {
            holder.switchbutton.setVisibility(View.VISIBLE);
            setchaked_unchaked(position, holder);
            Radio_Buttonclick(holder.switchbutton, position);


        } else
            holder.switchbutton.setVisibility(View.INVISIBLE);
        holder.texticon.setImageResource(myImageList[position]);
        holder.texticon.setColorFilter(Color.parseColor(coloricor[position]));
        linevisibility(position, holder.lineimageview);
        Divider_Lineset(holder, position);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        TextView discptration;
        ImageView texticon;
        Button button1;
        SwitchCompat switchbutton;
        ImageView lineimageview;

        /**
         * Every control starts invisible, and binding decides what each position shows.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            discptration = itemView.findViewById(R.id.discrption);
            button1 = itemView.findViewById(R.id.button1);
            button1.setVisibility(View.INVISIBLE);
            switchbutton = itemView.findViewById(R.id.settingcheckbox);
            switchbutton.setVisibility(View.INVISIBLE);
            texticon = itemView.findViewById(R.id.imageView1);
            texticon.setVisibility(View.INVISIBLE);
            lineimageview = itemView.findViewById(R.id.lineimageview);
            // On screens whose MainActivity.height is at most 900, the switch is shrunk to 45 by
            // 25.
            if(MainActivity.height<=900) {
                switchbutton.setSwitchMinWidth(45);
                switchbutton.setWidth(45);
                switchbutton.setHeight(25);
            }


        }
    }

    /**
     * Header rows 0, 4 and 17 use button1 as a section label (uppercased text with three leading
     * spaces; row 0 gets the chatlock2 background) and hide the icon. All other rows show the icon
     * and hide the button.
     */
    private void Divider_Lineset(ViewHolder viewHolder, int position) {

        if (position == 0 || position == 4 || position==17) {
            viewHolder.button1.setVisibility(View.VISIBLE);
            viewHolder.button1.setTextColor(activity.getResources().getColor(R.color.status));
            viewHolder.button1.setBackgroundResource(R.drawable.chatlock);
            if (position == 0) {
                viewHolder.button1.setBackgroundResource(R.drawable.chatlock2);
                viewHolder.button1.setText("   " + activity.getResources().getString(R.string.Advanced).toUpperCase());

            } else if (position == 4) {
                viewHolder.button1.setText("   " + activity.getResources().getString(R.string.General).toUpperCase());

            }else if (position == 17) {
                viewHolder.button1.setText("   " + activity.getResources().getString(R.string.about).toUpperCase());

            }
            viewHolder.texticon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.texticon.setVisibility(View.VISIBLE);
            viewHolder.button1.setVisibility(View.INVISIBLE);
        }

    }

    private void Radio_Buttonclick(final SwitchCompat button, final int position) {
        // A click listener, not a checked-change listener, so the setChecked calls below and in
        // setchaked_unchaked do not trigger saves again. The listener set on each bind replaces
        // the old one, so it always carries the holder's current position.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean ischeckd = ((CompoundButton) v).isChecked();
                if (position == 1)
                    Saveboolean.savebooleandata(activity, "Lock_new_App", ischeckd);
                else if (position == 2) {
                    // The flag is saved before notifaction runs, because notifaction posts only
                    // when the stored flag is already true.
                    Saveboolean.savebooleandata(activity, "NOTIFACTION", ischeckd);
                    if (ischeckd)
                        notifaction();
                    else {
                        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                        // Id 1 matches the id used in notifaction, so this removes the
                        // notification that was posted there.
                        notificationManager.cancel(1);
                    }
                } else if (position == 3) {
                    // If PREVENTINSTALLER is not yet stored as true, the switch is set back off
                    // and the guide dialog is shown instead. Otherwise the click goes straight to
                    // toggleDeviceAdmin.
                    if (!Saveboolean.getbooleandata(activity, "PREVENTINSTALLER")) {
                        button.setChecked(false);
                        privent_unstaller(button);
                    } else
                        Settings.setting.toggleDeviceAdmin(button);

                }   else if (position == 6) {
                    // After the Finger_Utility call, the static ispoupshoe decides the result.
                    // When it is false, the switch and FINGERPRINT are both forced off. Otherwise
                    // the stored value is flipped, independent of the switch's own state.
                    new Finger_Utility().fingerprint_notifaction(activity, true);
                    if (!Finger_Utility.ispoupshoe) {
                        button.setChecked(false);
                        Saveboolean.savebooleandata(activity, "FINGERPRINT", false);
                    } else if (Saveboolean.getbooleandata(activity, "FINGERPRINT"))
                        Saveboolean.savebooleandata(activity, "FINGERPRINT", false);
                    else
                        Saveboolean.savebooleandata(activity, "FINGERPRINT", true);

                }
                else if (position == 9)
                    Saveboolean.savebooleandata(activity, "VISIBLE_PTNER", ischeckd);
                else if (position == 10)
                    Saveboolean.savebooleandata(activity, "VIBRATION_ON_OFF", ischeckd);
                else if (position == 11)
                    Saveboolean.savebooleandata(activity, "RANDOM_KEYBOARD", ischeckd);
                else if (position == 12) {
                    // Turning charging off while CHARGINGTIMEING is stored true is not immediate:
                    // the switch is set back on, and the dialog decides. Any other change is saved
                    // directly.
                    if (!ischeckd) {
                        if (Saveboolean.getbooleandata(activity, "CHARGINGTIMEING")) {
                            button.setChecked(true);
                            Charging_alert(ischeckd, button);

                        }else
                            Saveboolean.savebooleandata(activity, "CHARGINGTIMEING", ischeckd);
                    }
                    else
                    Saveboolean.savebooleandata(activity, "CHARGINGTIMEING", ischeckd);

                }


            }
        });
    }


    /**
     * Posts an ongoing notification with id 1 on the low-importance "running" channel, only while
     * NOTIFACTION is stored true. FLAG_NO_CLEAR keeps it from being removed by the user's clear
     * action.
     */
    public void notifaction() {
        if (Saveboolean.getbooleandata(activity, "NOTIFACTION")) {
            NotificationManager mNotifyMgr = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // From API 26 a notification is shown only in a channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mNotifyMgr.createNotificationChannel(new NotificationChannel("running", activity.getString(com.wang.avi.R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            }
            Notification mBuilder = new NotificationCompat.Builder(activity, "running")
                    .setSmallIcon(R.drawable.icon)
                    .setContentTitle(activity.getString( com.wang.avi.R.string.app_name))
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(activity.getResources().getString(R.string.Applock_running_n_text)))
                    .setContentText(activity.getResources().getString(R.string.Applock_running_n_text)).build();
            mBuilder.flags = Notification.FLAG_NO_CLEAR;
            mNotifyMgr.notify(1, mBuilder);
        }
    }

    /**
     * Enable only closes the dialog and leaves the setting on. Disable saves the passed state
     * (false from the position 12 path) and unchecks the switch. The dialog cannot be cancelled,
     * so one of the two buttons must be chosen.
     */
    private void Charging_alert(final boolean ischeckd, final SwitchCompat button) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.Chargingalrtt).

                setCancelable(false).

                setPositiveButton(R.string.Enable_btn,
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog,
                                                final int id) {
                                dialog.dismiss();

                            }
                        });
        builder.setNegativeButton(R.string.Disable_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Saveboolean.savebooleandata(activity, "CHARGINGTIMEING", ischeckd);
                button.setChecked(false);

                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Reads the stored flag for the row's key. Every unmatched case unchecks the switch, which
     * clears state left over from a recycled view.
     */
    private void setchaked_unchaked(int position, ViewHolder viewHolder) {
        if (position == 1 && Saveboolean.getbooleandata(activity, "Lock_new_App"))
            viewHolder.switchbutton.setChecked(true);
        else if (position == 2 && Saveboolean.getbooleandata(activity, "NOTIFACTION"))
            viewHolder.switchbutton.setChecked(true);
        else if (position == 3 && Saveboolean.getbooleandata(activity, "PREVENTINSTALLER"))
            viewHolder.switchbutton.setChecked(true);

        else if (position == 4 && Saveboolean.getbooleandata(activity, "SAVERMADE"))
            viewHolder.switchbutton.setChecked(true);
        else if (position == 9 && Saveboolean.getbooleandata(activity, "VISIBLE_PTNER"))
            viewHolder.switchbutton.setChecked(true);
        else if (position == 10 && Saveboolean.getbooleandata(activity, "VIBRATION_ON_OFF"))
            viewHolder.switchbutton.setChecked(true);
        else if (position == 11 && Saveboolean.getbooleandata(activity, "RANDOM_KEYBOARD"))
            viewHolder.switchbutton.setChecked(true);

        else if (position == 12 && Saveboolean.getbooleandata(activity, "CHARGINGTIMEING"))
            viewHolder.switchbutton.setChecked(true);
        else if (position == 6 && Saveboolean.getbooleandata(activity, "FINGERPRINT"))
            viewHolder.switchbutton.setChecked(true);
        else
            viewHolder.switchbutton.setChecked(false);

    }

    /**
     * Non-cancellable guide dialog for position 3. Activate forwards the switch to
     * toggleDeviceAdmin; Cancel only closes, leaving the switch off as set before the dialog
     * opened.
     */
    private void privent_unstaller(final SwitchCompat switchButton) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.privantinstallerguide).

                setCancelable(false).

                setPositiveButton(R.string.activate,
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog,
                                                final int id) {

                                Settings.setting.toggleDeviceAdmin(switchButton);
                                dialog.dismiss();
                            }
                        });
        builder.setNegativeButton(R.string.Cancel_V, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    //LINE VISIBLITY
    private void linevisibility(int position, ImageView images) {
        // The divider is hidden on rows 3 and 16, which sit just before the headers at 4 and 17,
        // and on row 24, the last row.
        if (position == 3 || position == 16 ||position==24)

            images.setVisibility(View.INVISIBLE);
        else
            images.setVisibility(View.VISIBLE);

    }
}
