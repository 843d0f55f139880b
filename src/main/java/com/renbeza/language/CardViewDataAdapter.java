/*
 * Lists the language choices, marks the one that was saved, and on a tap asks the user to confirm
 * a restart. On confirm it saves the chosen position, display name and language code, then
 * relaunches the app. A row's position in dataSet also indexes the versions code array, so both
 * lists must keep the same order and length. The Activity passed to the constructor is kept in a
 * static field that the holders, dialog and restart code all use.
 */
package com.renbeza.language;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;

public class CardViewDataAdapter extends RecyclerView.Adapter<CardViewDataAdapter.ViewHolder>  {

    /**
     * Each holder keeps the item it was last bound to, so a click can find its row in dataSet
     * again without using the adapter position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvVersionName;
        public FeddProperties feed;
        ImageView languagemarke;
        Typeface tvFont;
        ImageView selectlanguage;
        public ViewHolder(View v) {
            super(v);
            tvVersionName = v.findViewById(R.id.counteryname);
            languagemarke = v.findViewById(R.id.lanmark);
            tvFont = Typeface.createFromAsset(activity.getAssets(), "fonts/bold-font.ttf");
            selectlanguage= v.findViewById(R.id.selectlanguage);
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // indexOf returns the first element equal to the bound feed, and that index
                    // picks both the title and, later, the language code.
                    int possitin=dataSet.indexOf(feed);
                    RestartAppDilog(possitin,dataSet.get(possitin).getTitle());

                }
            });
        }

    }

    /**
     * These codes line up with LanguageList's names: index 0 is the device language, 1 is "en", up
     * to 13 for "ja". The field is filled when the adapter is built, so
     * LanguageList.systamlanguage must already be read by then.
     */
    final String[] versions= {LanguageList.systamlanguage,"en","de","es","fr","pt","ru","it","in","hi","ar","ko","zh","ja"};
    private ArrayList<FeddProperties> dataSet;
    Typeface tf_regular;
    /**
     * This field is static, so every instance shares it, and each new adapter replaces the
     * Activity used by all holders and dialogs.
     */
    private static Activity activity;

    public CardViewDataAdapter(ArrayList<FeddProperties> data,Activity a) {
        this.dataSet = data;
        activity=a;
        tf_regular = Typeface.createFromAsset(activity.getAssets(),"fonts/aqa.otf");
    }

    @Override
    public CardViewDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.languageadpter, null);
        // create ViewHolder

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
            FeddProperties properties = dataSet.get(i);
            // - replace the contents of the view with that itemsData
            viewHolder.tvVersionName.setText(properties.getTitle());

            viewHolder.tvVersionName.setTypeface(tf_regular);
        // Both branches set both markers because holders are recycled. A reused row could
        // otherwise still show the marks of the row it showed before. INVISIBLE keeps the row's
        // layout space.
        if(Saveboolean.get_lan_possition(activity)==i)
        {
            viewHolder.selectlanguage.setVisibility(View.VISIBLE);
            viewHolder.languagemarke.setVisibility(View.VISIBLE);
        }
        else
        {viewHolder.selectlanguage.setVisibility(View.INVISIBLE);
            viewHolder.languagemarke.setVisibility(View.INVISIBLE);
        }
        // The bound item is stored last so that a click on this recycled holder finds the item it
        // shows now.
        viewHolder.feed=properties;
    }



    // method return the number of the items in the list
    @Override
    public int getItemCount() {
        return dataSet.size();
    }
    /**
     * The dialog can't be dismissed by back or outside taps, so only Restart or Cancel closes it.
     */
    private void RestartAppDilog(int po, String Nmae){
        final int po1=po;
        final String name=Nmae;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.language_Notice)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.Restart), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The position and name are saved before the restart so the next launch
                        // marks the same row. For example, tapping German at position 2 stores 2,
                        // then passes versions[2], "de", on.
                        KillAllActivity.chake_and_kill_activity();
                        Saveboolean.savelan_possition(activity,po1);
                        Saveboolean.SaveFullLanguageName(activity,""+name);
                        Change_language_app(versions[po1]);

                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle(R.string.language_title);
        alert.show();
    }


    /**
     * Stores the language code, then starts this package's launch activity with CLEAR_TOP and
     * finishes this screen so the app comes back up under the new setting.
     */
    private void Change_language_app(String lan_po) {
        Saveboolean.Language(activity, lan_po);
        Intent  mStartActivity = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(mStartActivity);
        activity.finish();
    }
}
