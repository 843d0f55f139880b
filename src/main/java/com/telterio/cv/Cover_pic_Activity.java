/*
 * Lets the user choose which hidden item becomes a folder's cover picture. onCreate reads the
 * folder's name, type and display name from the intent and loads that folder's items from
 * Hide_and_Unhide_DB into a three-column grid. It then reads the saved cover row from
 * CoverPhoto_DataBase, where element 0 is the position and element 1 the file path, and inserts a
 * default row for item 0 if none exists. chke_unchake restores the selection and wires a switch.
 * While the switch is on, taps are ignored and item 0 is the stored cover; while it is off, each
 * tap selects one item and writes its path and position to the database.
 */
package com.telterio.cv;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.dalvanex.designdemo.MainActivity;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Cover_pic_Activity extends AppCompatActivity implements Cover_pic_Adpter.ViewHolder.ClickListener {
    /**
     * Set to the running instance in onCreate and cleared in onDestroy only if it still points
     * here, so an older instance's teardown does not unset a newer one.
     */
    public static Cover_pic_Activity cover_pic_Activity;
    String FOLDERNAME = "";

    RecyclerView mRecyclerView;
    Cover_pic_Adpter mAdapter;
    ArrayList<HidendataStore> hideimagepath;

    CoverPhoto_DataBase coverPhoto_DataBase;
    ArrayList<String[]> coverArrayList;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    ImageView allImageSlected;
    /**
     * False while the default-cover switch is on, and onItemClicked ignores taps then.
     */
    public boolean isclick_image = true;
    /**
     * Position and path are kept as strings, where "0" and "null" mean there is no usable saved
     * cover.
     */
    String possition = "0";
    String cover_pic_path = "null";

    String folderName = "";
    String folderType = "";
    String folderorignalname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        cover_pic_Activity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coverpic_layout);
        KillAllActivity.kill_activity(cover_pic_Activity);
        coverPhoto_DataBase = new CoverPhoto_DataBase(getApplicationContext());
        coverPhoto_DataBase.getWritableDatabase();
        // Without extras the three names stay empty strings, and the queries below run with them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            folderName = bundle.getString("FOLDERNAME");
            folderType = bundle.getString("FOLDERTYPE");
            folderorignalname = bundle.getString("FOLDERENAME");

        }
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
        // Loaded before setGridRecyclerView because the adapter is built over this list.
        hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock(folderType, folderName);
        mRecyclerView = findViewById(R.id.recyclerView);

        setGridRecyclerView();
        mRecyclerView.setHasFixedSize(true);
        actiobar();
        coverArrayList = coverPhoto_DataBase.get_coverpic(folderType, folderName);
        // Only the first stored row is used. If its file is gone, the position drops to "0" but
        // the path is kept. So no new row is inserted, and chke_unchake falls back to the default
        // cover.
        if (coverArrayList.size() > 0) {

            possition = coverArrayList.get(0)[0];
            cover_pic_path = coverArrayList.get(0)[1];
            if (!new File(cover_pic_path).exists())
                possition = "0";
        }
        // With no saved row, item 0 is stored as the cover at position "0". This needs at least
        // one item, since get(0) throws on an empty list. cover_pic_path stays "null", so
        // chke_unchake still takes the default branch.
        if (cover_pic_path.equalsIgnoreCase("null")) {


            coverPhoto_DataBase.insertApp_Data(folderName, hideimagepath.get(0).getHiden_folder_path(), folderType, "0");
        }
        chke_unchake();

    }

    /**
     * Both setters build a fresh adapter over the same list and differ only in the layout manager.
     */
    public void setLinearRecyclerView() {

        mAdapter = new Cover_pic_Adpter(this, hideimagepath, false, mRecyclerView, Cover_pic_Activity.this, folderType);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    public void setGridRecyclerView() {

        mAdapter = new Cover_pic_Adpter(this, hideimagepath, false, mRecyclerView, Cover_pic_Activity.this, folderType);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(jp.co.recruit_lifestyle.android.widget.R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void actiobar() {
        String text_orignal_name = folderorignalname;
        String txt = text_orignal_name;
        // Long names are cut to 9 characters plus "...", so a 15-character name becomes 12
        // characters while one of exactly 12 is kept whole.
        if (txt.length() > 12) {
            txt = text_orignal_name.substring(0, 9) + "...";
        }
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(txt);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The translucent-status flag is cleared and system bar backgrounds are enabled so that
        // the status bar color set next is drawn.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }


    @Override
    public void onItemClicked(int position) {
        // Keeps a single selection: the previously selected row is redrawn and cleared before the
        // tapped one is toggled on. Tapping the already selected item therefore leaves it
        // selected.
        if (isclick_image) {
            if (mAdapter.getSelectedItemCount() != 0) {

                List<Integer> selected = mAdapter.getSelectedItems();
                int selectedPosition = selected.get(0);

                mAdapter.notifyItemChanged(selectedPosition);
                mAdapter.clearSelection();
            }
            toggleSelection(position);
            // The tapped position is written to the database on every tap while taps are enabled,
            // whether or not the selection changed.
            coverPhoto_DataBase.update_cover_pic(folderName, hideimagepath.get(position).getHiden_folder_path(), folderType, "" + position);
        }
    }

    @Override
    public boolean onItemLongClicked(int position) {
        return true;
    }

    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);
        // notifyItemChanged makes the row redraw with its new selection state.
        mAdapter.notifyItemChanged(position);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (cover_pic_Activity == this) {
            cover_pic_Activity = null;
        }
        super.onDestroy();
    }

    /**
     * Restores the saved choice. A real path with a non-zero position selects that item with taps
     * enabled. Otherwise default mode shows visibleLayout, selects item 0, checks the switch and
     * blocks taps. Tapping item 0 by hand also stores "0", so the next open comes back in default
     * mode with the switch on.
     */
    private void chke_unchake() {
        SwitchCompat checkBox = findViewById(androidx.appcompat.R.id.checkbox);
        RelativeLayout visibleLayout = findViewById(R.id.visiblelayout);
        // Shrinks the switch when MainActivity.height is 900 or less.
        if (MainActivity.height <= 900) {
            checkBox.setSwitchMinWidth(45);
            checkBox.setWidth(45);
            checkBox.setHeight(25);
        }
        if (!cover_pic_path.equalsIgnoreCase("null") && !possition.equalsIgnoreCase("0")) {


            // parseInt throws NumberFormatException if the stored position is not a number.
            toggleSelection(Integer.parseInt(possition));
        } else {

            visibleLayout.setVisibility(View.VISIBLE);
            toggleSelection(0);
            checkBox.setChecked(true);
            isclick_image = false;
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the switch on writes item 0 as the cover at once. Turning it off only
                // re-enables taps and hides the layout, so the stored cover stays at item 0 until
                // an item is tapped.
                if (((CompoundButton) v).isChecked()) {
                    coverPhoto_DataBase.update_cover_pic(folderName, hideimagepath.get(0).getHiden_folder_path(), folderType, "" + 0);
                    isclick_image = false;
                    visibleLayout.setVisibility(View.VISIBLE);
                } else {
                    isclick_image = true;

                    visibleLayout.setVisibility(View.INVISIBLE);
                }

            }
        });
    }


}
