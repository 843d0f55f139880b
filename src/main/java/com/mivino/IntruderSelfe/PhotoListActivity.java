/*
 * Shows the intruder photos as a list built from the files in SaveImageTask.pathdata. Each
 * onResume rereads that folder, sorts the files by last-modified time, stores their absolute paths
 * in photos and hands them to a new PhotoAdpter; an empty folder shows the empty-state text. A
 * tapped row's index goes to GalleryExample as "POSSITION", so it only points at the right photo
 * while both screens order the files alike. The toolbar gets a custom title view and an
 * always-shown settings item.
 */
package com.mivino.IntruderSelfe;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.telterio.settings.RecyclerItemClickListener;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Lists the intruder photos, newest first (the order GalleryExample pages them in). A tap opens
 * that photo in GalleryExample; the toolbar's settings item opens IntrudurSettings. Opening the
 * list clears the "SELFE" flag behind the dashboard's red dot.
 */
public class PhotoListActivity extends AppCompatActivity {
    /**
     * Id for the settings item added in code; onOptionsItemSelected matches on it.
     */
    private static final int MENU_SETTINGS = 1;

    /**
     * Set to the live instance in onCreate; it is also the context passed to the adapter.
     */
    public static PhotoListActivity photoListActivity;
    RecyclerView recyclerView;
    TextView emptytext;
    /**
     * Starts empty so it is never null before the first onResume fills it.
     */
    String[] photos = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoListActivity = this;
        setContentView(R.layout.intruder_photolist);
        KillAllActivity.kill_activity(photoListActivity);
        Saveboolean.savebooleandata(getApplicationContext(), "SELFE", false);
        actiobar();
        emptytext = findViewById(R.id.intruder_empty);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Long clicks do nothing; a plain click passes its row index, which is the index into
        // photos.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(PhotoListActivity.this, GalleryExample.class);
                intent.putExtra("POSSITION", position);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, since GalleryExample may have deleted photos.
        setadpter();
    }

    private void setadpter() {
        // listFiles returns null when the folder is missing or cannot be read, hence the empty
        // fallback.
        File[] files = new File(SaveImageTask.pathdata).listFiles();
        if (files == null) {
            files = new File[0];
        }
        // Newest first because f2 is compared to f1. Example: files modified at 100 and 200 come
        // out as 200, then 100; equal times keep their listing order, as Arrays.sort on objects is
        // stable.
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File f1, File f2) {
                return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
            }
        });
        photos = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            photos[i] = files[i].getAbsolutePath();
        }
        // A fresh adapter is set on each reload instead of changing the old one's data.
        recyclerView.setAdapter(new PhotoAdpter(photos, photoListActivity));
        emptytext.setVisibility(photos.length == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Added in code rather than from a menu resource; SHOW_AS_ACTION_ALWAYS keeps the icon on
        // the toolbar.
        MenuItem settings = menu.add(Menu.NONE, MENU_SETTINGS, Menu.NONE, R.string.action_settings);
        settings.setIcon(R.drawable.settingicon);
        settings.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SETTINGS) {
            startActivity(new Intent(PhotoListActivity.this, IntrudurSettings.class));
            overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item counts as handled, the unknown ones included.
        return true;
    }

    private void actiobar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        View mCustomView = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.screen_title);
        ImageView imageView = mCustomView.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.intdur);
        String name = getResources().getString(R.string.induderselfr);
        // Titles longer than 12 characters are cut to their first 9 plus "...", 12 in all; a
        // 15-character title shows 9 characters and the dots.
        if (name.length() > 12) {
            name = name.substring(0, 9) + "...";
        }
        mTitleTextView.setText(name);
        // Passing only DISPLAY_SHOW_CUSTOM replaces every display option, so the next two calls
        // turn home and up back on.
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(mCustomView);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        // Clearing the translucent flag and asking to draw the system bar backgrounds lets
        // setStatusBarColor take effect.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }
}
