/*
 * Shows the device's launchable apps as a lockable list with a pinned top section, and keeps that
 * list in a local unlock-app database. When the database returns no apps, GetCategoryTask shows a
 * loading bar and runs GetInstalledAppList on a background thread. That scan sorts launcher apps
 * into arrlist_Top and arrlist and inserts both into the database. On the main thread,
 * onPostExecute then starts a fresh arrlist_Top, runs the same database lookups that onCreate runs
 * when apps are already stored, and binds the list to the RecyclerView. The static
 * installapplication reference serves as the Context for helpers, arrlist_Top is shared with
 * MainActivity, and search, swipe-to-refresh and onResume all redraw through one RecyclerView.
 */
package com.dalvanex.designdemo;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.AssibilityServicsDilog;
import com.telterio.dilog.PermationDilog;
import com.telterio.settings.Saveboolean;
import com.telterio.unlockedapp.DataBaseUnlockapp;
import com.telterio.unlockedapp.UnlockAppData;
import com.wang.avi.AVLoadingIndicatorView;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

import valmevel.androidL.dialog.AndroidLDialog;

public class Installapplication extends AppCompatActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in the constructor to the most recently created instance, and used as the Context for
     * the database, dialog, adapter and package-manager calls in this class, including those made
     * from the background task.
     */
    public static Installapplication installapplication;

    /**
     * Read only in onResume: while usage-stats access is missing, a true value makes the activity
     * ask the unlock database for the Settings package.
     */
    public static boolean settinglock_unlock = false;

    LinearLayout layout;
    ImageView backserch, cleartext;
    EditText sertext;
    DataBaseUnlockapp dtaBaseUnlockapp;
    SerchListView serchListView;
    /**
     * Size of arrlist_Top as last recorded by onCreate's lookup loop or by checkImportance; it is
     * not recomputed when the list changes later.
     */
    public static int toplistsize;
    String galery, filemanager;

    DataBaseAdapter dataBaseAdapter;
    public static final int ACTIVITY_RESULT_DEVICE_ADMIN = 808;

    /**
     * Pinned list shown when the search box is empty. GetInstalledAppList fills it, onPostExecute
     * replaces it with a fresh list, and it is handed by reference to
     * MainActivity.arrlist_permanebt.
     */
    public static ArrayList<Applications> arrlist_Top;
    /**
     * Holds the last getFilterList result so that serchlist can read its size.
     */
    ArrayList<Applications> aaList;

    /**
     * Names of the pinned entries. With an installer labelled Package installer, the
     * case-insensitive sort in GetInstalledAppList leaves the top list in this same order.
     */
    public static String[] up_appname;

    AndroidLDialog androidLDialog;

    /**
     * The first entry is the literal "SPACE" and the rest are package names; both top-list
     * builders pass each one, in order, to get_pkgfrompkagename.
     */
    String[] otherapps = new String[]{"SPACE", "com.whatsapp", "com.facebook.katana", "com.facebook.orca", "com.tencent.mm", "jp.naver.line.android",
            "com.bsb.hike", "com.viber.voip", "com.skype.raider", "com.imo.android.imoim",
            "com.google.android.talk", "com.jiochat.jiochatapp", "com.instanza.baba",
            "com.estrongs.android.pop", "com.snapchat.android", "com.twitter.android",
            "com.quora.android", "com.instagram.android", "com.facebook.lite", "com.nimbuzz"
    };
    public RecyclerView recyclerView;
    private WaveSwipeRefreshLayout mWaveSwipeRefreshLayout;
    int pendingIndex = -1;
    All_app_Recycler_Adapter adapter;
    /**
     * Non-pinned launcher apps gathered by GetInstalledAppList. The list is reset at the start of
     * each scan and is only sorted and written to the database, never handed to an adapter.
     */
    ArrayList<Applications> arrlist = new ArrayList<Applications>();

    /**
     * Stores the instance in the static field as soon as the framework creates the activity, so
     * installapplication is already set when onCreate runs.
     */
    public Installapplication() {
        installapplication = this;
    }


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zalronia.gallerylock.ninexsoftech.R.layout.lockapp);

        actiobar();

        KillAllActivity.kill_activity(installapplication);
        Utility.startservices(installapplication);
        //First 5 app Appear in Top list
        up_appname = new String[]{"ds", "Package installer", "Play Store", "Settings", "zzz"};
        dataBaseAdapter = new DataBaseAdapter(installapplication);
        dtaBaseUnlockapp = new DataBaseUnlockapp(installapplication);
        recyclerView = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.recyclerview);
        arrlist_Top = new ArrayList<Applications>();
        serchListView = new SerchListView(this);

        // If the lock database marks the in-call UI package as locked, that entry is removed on
        // every launch.
        if (dataBaseAdapter.islockapp("com.android.incallui")) {
            dataBaseAdapter.remove("com.android.incallui");
        }
        // With applist false, this call only hides the no-apps image and text; the 12 is not read
        // in that case.
        set_app_icon(false, 12);

        initView();
        // A non-empty unlock database means the apps are already stored, so the list is built from
        // it here; otherwise the background scan has to run first.
        if (dtaBaseUnlockapp.getAllapps_lock_unlock(false).size() > 0) {

            for (int up_app = 0; up_app < up_appname.length; up_app++) {
                dtaBaseUnlockapp.getfive_uperapp(up_appname[up_app]);
                // ss and toplistsize both take the list size after each lookup, so toplistsize
                // ends with the size after the fifth name.
                int ss = arrlist_Top.size();
                toplistsize = arrlist_Top.size();
                //arraylist after first app add
                System.out.println("ss" + ss);
            }


            // The gallery and file-manager packages saved by GetInstalledAppList come first.
            // Concatenating with "" turns a null String into the text "null" rather than a null
            // element.
            String[] Storage_app = new String[]{"" + Saveboolean.get_Gallery_pkg(installapplication), "" + Saveboolean.get_filemanager_pkg(installapplication), "com.android.mms", "com.google.android.apps.photos", "com.google.android.apps.plus",
                    "com.samsung.android.video", "com.samsung.video",
                    "com.estrongs.android.pop.pro", "com.asus.filemanager",
                    "com.rhmsoft.fm.hd", "fm.clean", "com.rhmsoft.fm", "eu.lequem.lollipopfileexplorer",
                    "com.htc.filemanager", "com.sony.filemgr", "pl.solidexplorer2",};

            for (int i = 0; i < Storage_app.length; i++) {
                dtaBaseUnlockapp.get_pkgfrompkagename(Storage_app[i]);

                if (i == 17) {
                    Applications ap = new Applications();
                    ap.setName("SPACE");
                    ap.setA_pakagename("");
                    ap.setStatus(0);
                    arrlist_Top.add(ap);
                }
            }


            for (int i = 0; i < otherapps.length; i++) {

                dtaBaseUnlockapp.get_pkgfrompkagename(otherapps[i]);
            }


            // The flag is true here and for the empty-search list, and false only for filtered
            // search results.
            adapter = new All_app_Recycler_Adapter(arrlist_Top, installapplication, recyclerView, true);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(installapplication));

            // Assigns the same list object, so later changes to its contents show in MainActivity
            // too; a later reassignment of arrlist_Top does not.
            MainActivity.arrlist_permanebt = arrlist_Top;

            // Permissions are requested only after the list has been bound.
            assibility_poup();

        } else {
            // The scan loads every launcher label and icon, so it runs off the main thread, and
            // the list is bound in onPostExecute.
            new GetCategoryTask().execute();
        }


        layout = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.linearLayout_search);
        // Replaces the SerchListView created earlier in onCreate; this second instance is the one
        // the search menu item uses.
        serchListView = new SerchListView(this);

        backserch = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.image_search_back);
        sertext = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.editText1);
        cleartext = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.clearSearch);


    }

    /**
     * Runs on the AsyncTask's background thread. It fills arrlist_Top with the pinned apps and
     * placeholders and arrlist with the rest, saves gallery and file-manager packages by label,
     * and adds the package installer. It then sorts both lists by name, ignoring case, and stores
     * them through checkImportance.
     */
    private void GetInstalledAppList() {
        ApplicationInfo ai = null;
        // ACTION_MAIN with CATEGORY_LAUNCHER returns one entry per launcher activity, so a package
        // with two launcher icons appears twice.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> pkgAppsList = installapplication.getPackageManager().queryIntentActivities(mainIntent, 0);
        // A fresh list on each scan stops entries from a previous run from doubling up;
        // arrlist_Top is not reset here.
        arrlist = new ArrayList<Applications>();
        for (int i = 0; i < pkgAppsList.size(); i++) {
            ResolveInfo resolveInfo = pkgAppsList.get(i);
            Drawable icon = resolveInfo.loadIcon(installapplication.getPackageManager());
            String paString = resolveInfo.activityInfo.packageName;


            String setting = resolveInfo.activityInfo.loadLabel(installapplication.getPackageManager()).toString();

            //get iformation
            System.out.println("setting=" + setting + "paString=" + paString);

            // Matching is on the whole displayed label with case ignored, so a label such as
            // "Gallery Pro" does not count.
            if (setting.equalsIgnoreCase("Gallery") || setting.equalsIgnoreCase("Album")) {

                Saveboolean.save_Gallery_pkg(paString, installapplication);
            } else if (setting.equalsIgnoreCase("File Manager") || setting.equalsIgnoreCase("File Explorer") || setting.equalsIgnoreCase("My Files") ||
                    setting.equalsIgnoreCase("Explorer") || setting.equalsIgnoreCase("File Browser") || setting.equalsIgnoreCase("File Commander")) {
                Saveboolean.save_filemanager_pkg(paString, installapplication);
            }

            // Play Store and Settings go to the top list
            if (setting.equalsIgnoreCase("Play Store") || setting.equalsIgnoreCase("Settings")) {

                Applications applis = new Applications();
                applis.setA_pakagename(paString);
                applis.setName(setting);
                applis.setIcon(icon);
                applis.setStatus(1);
                arrlist_Top.add(applis);

            } else {
                Applications applis = new Applications();
                applis.setA_pakagename(paString);
                applis.setName(setting);
                applis.setIcon(icon);
                applis.setStatus(1);
                arrlist.add(applis);
            }

            // For the first resolved app only, a "ds" placeholder with package "SPACE" and that
            // app's icon is inserted at index 0. The app itself was already added above, so it
            // ends up after the placeholder.
            if (i == 0) {
                Applications aps = new Applications();
                aps.setA_pakagename("SPACE");
                aps.setName("ds");
                aps.setIcon(icon);
                aps.setStatus(1);
                arrlist_Top.add(i, aps);

            }

        }


        //For Pakage installer is different
        try {
            // From API level M onward, the installer is looked up under the com.google package
            // first; a missing package throws and falls back to com.android.packageinstaller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ai = installapplication.getPackageManager().getApplicationInfo("com.google.android.packageinstaller", 0);
            } else {

                ai = installapplication.getPackageManager().getApplicationInfo("com.android.packageinstaller", 0);
            }
        } catch (Exception ee) {
            try {
                ai = installapplication.getPackageManager().getApplicationInfo("com.android.packageinstaller", 0);
            } catch (Exception eee) {
                // When neither package exists, pakageinstallererror sorts and stores the lists
                // without an installer entry. ai is still null, so the block below throws at
                // ai.packageName, and its catch ends the method without a second store.
                try {
                    pakageinstallererror();
                } catch (final Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
        try {
            String appname = ai.packageName;
            String setting = ai.loadLabel(installapplication.getPackageManager()).toString();
            Drawable icon = ai.loadIcon(installapplication.getPackageManager());

            // Either installer package name adds the installer plus a "zzz" placeholder (package
            // "com.zzzz.space", installer's icon) to the top list; any other name puts the app in
            // the main list with no placeholder.
            if (appname.equalsIgnoreCase("com.android.packageinstaller")) {
                Applications applis = new Applications();
                applis.setA_pakagename(appname);
                applis.setName(setting);
                applis.setIcon(icon);
                applis.setStatus(1);
                arrlist_Top.add(applis);

                Applications aps = new Applications();
                aps.setA_pakagename("com.zzzz.space");
                aps.setName("zzz");
                aps.setIcon(icon);
                aps.setStatus(1);
                // "zzz" is appended at the end of arrlist_Top, whatever its size, and the sort
                // below keeps it last.
                arrlist_Top.add(aps);


            } else if (appname.equalsIgnoreCase("com.google.android.packageinstaller")) {

                Applications applis = new Applications();
                applis.setA_pakagename(appname);
                applis.setName(setting);
                applis.setIcon(icon);
                applis.setStatus(1);
                arrlist_Top.add(applis);

                Applications aps = new Applications();
                aps.setA_pakagename("com.zzzz.space");
                aps.setName("zzz");
                aps.setIcon(icon);
                aps.setStatus(1);
                arrlist_Top.add(aps);


            } else {
                Applications applis = new Applications();
                applis.setA_pakagename(appname);
                applis.setName(setting);
                applis.setIcon(icon);
                applis.setStatus(1);
                arrlist.add(applis);
            }


            // Worked order: the top names ds, Play Store, Settings, Package installer and zzz sort
            // case-insensitively to ds, Package installer, Play Store, Settings, zzz, which
            // matches up_appname.
            Collections.sort(arrlist, new Comparator<Applications>() {
                @Override
                public int compare(Applications s1, Applications s2) {
                    return s1.getName().compareToIgnoreCase(s2.getName());
                }
            });
            Collections.sort(arrlist_Top, new Comparator<Applications>() {
                @Override
                public int compare(Applications s1, Applications s2) {
                    return s1.getName().compareToIgnoreCase(s2.getName());
                }
            });
            // Runs last so that the database receives both lists in sorted order; its return value
            // is ignored.
            checkImportance();
        } catch (final Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * The refresh listener is the static installapplication, which is this activity.
     */
    private void initView() {
        mWaveSwipeRefreshLayout = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.main_swipe);
        mWaveSwipeRefreshLayout.setColorSchemeColors(Color.WHITE, Color.WHITE);
        mWaveSwipeRefreshLayout.setOnRefreshListener(installapplication);
        mWaveSwipeRefreshLayout.setWaveColor(getResources().getColor(com.zalronia.gallerylock.ninexsoftech.R.color.primary));
    }

    @Override
    public void onRefresh() {
        refresh();
        System.out.println("dddcc");
    }


    /**
     * The Handler is created on the main thread, so 3000 ms later the runnable redraws the field
     * adapter, if there is one, and stops the refresh animation. onResume calls this too, so every
     * resume ends with this delayed redraw.
     */
    private void refresh() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                mWaveSwipeRefreshLayout.setRefreshing(false);
            }
        }, 3000);
    }

    @Override
    public void onResume() {

        // Both conditions are needed: the Settings package lookup runs only while usage-stats
        // access is missing and the static settinglock_unlock flag is set.
        if (!AssibilityServicsDilog.hasUsageStatsPermission(getApplicationContext()) && settinglock_unlock) {
            dtaBaseUnlockapp.getsettingpakage("Settings", installapplication);
        }


        All_app_Recycler_Adapter.updatelokedapplist(installapplication);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refresh();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Records the top-list size, then writes every top-list entry and then every main-list entry
     * to the unlock database with status 1. It always returns false.
     */
    private boolean checkImportance() {


        toplistsize = arrlist_Top.size();

        for (int j = 0; j < arrlist_Top.size(); j++) {
            Applications ap = arrlist_Top.get(j);
            UnlockAppData data = new UnlockAppData();
            data.setA_pakagename(ap.getA_pakagename());
            data.setName(ap.getName());
            data.setIcon(ap.getIcon());
            data.setStatus(1);

            dtaBaseUnlockapp.Unlockapp_insertApp(data);
        }

        for (int i = 0; i < arrlist.size(); i++) {
            Applications ap = arrlist.get(i);
            UnlockAppData data = new UnlockAppData();
            data.setA_pakagename(ap.getA_pakagename());
            data.setName(ap.getName());
            data.setIcon(ap.getIcon());
            data.setStatus(1);
            dtaBaseUnlockapp.Unlockapp_insertApp(data);
        }


        return false;
    }

    AssibilityServicsDilog onbackpress_Add;

    /**
     * Shows at most one dialog per call: the usage-stats dialog while that permission is missing,
     * otherwise the overlay dialog if Utility.chake_overlay returns false.
     */
    private void assibility_poup() {

        if (!AssibilityServicsDilog.hasUsageStatsPermission(getApplicationContext())) {


            onbackpress_Add = new AssibilityServicsDilog(installapplication);

            // requestFeature has to run before the dialog's content is set, which happens on the
            // first show(), so it comes first; the window background is then made fully
            // transparent.
            onbackpress_Add.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            onbackpress_Add.show();
            onbackpress_Add.setCanceledOnTouchOutside(false);
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#00000000"));
            onbackpress_Add.getWindow().setBackgroundDrawable(colorDrawable);


        } else if (!Utility.chake_overlay(installapplication)) {
            openoverDraw();
        }
    }

    /**
     * Same setup as the usage-stats dialog: no title, not dismissed by an outside touch, and a
     * transparent window background.
     */
    public void openoverDraw() {
        PermationDilog permationDilog = new PermationDilog(installapplication);
        permationDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        permationDilog.show();
        permationDilog.setCanceledOnTouchOutside(false);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#00000000"));
        permationDilog.getWindow().setBackgroundDrawable(colorDrawable);

    }

    /**
     * Fallback when no package installer is found: the same two sorts and database store that
     * GetInstalledAppList performs on success, without the installer or zzz entries.
     */
    private void pakageinstallererror() {
        Collections.sort(arrlist, new Comparator<Applications>() {
            @Override
            public int compare(Applications s1, Applications s2) {
                return s1.getName().compareToIgnoreCase(s2.getName());
            }
        });
        Collections.sort(arrlist_Top, new Comparator<Applications>() {
            @Override
            public int compare(Applications s1, Applications s2) {
                return s1.getName().compareToIgnoreCase(s2.getName());
            }
        });

        checkImportance();
    }

    /**
     * Hides the empty-state image and text, then shows them only when applist is true and
     * arraysize is 0; for example, a search with no prefix match calls set_app_icon(true, 0).
     */
    private void set_app_icon(boolean applist, int arraysize) {
        TextView textView = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.infotextlock);
        ImageView img_nofound = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.iconlockunlok);
        img_nofound.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.INVISIBLE);

        if (applist && arraysize == 0) {
            img_nofound.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(getResources().getString(R.string.No_app_are_found));
            img_nofound.setImageResource(R.drawable.noappfound);

        }

    }

    private void actiobar() {


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.actionbar_layout_for_all, null);

        TextView title = v.findViewById(R.id.screen_title);
        ImageView imageView_icon = v.findViewById(R.id.imageView2);

        imageView_icon.setImageResource(R.drawable.imageicon);

        String gallery = getResources().getString(R.string.GalleryApps);

        // A title longer than 12 characters becomes its first 9 characters plus "...", 12
        // characters in all; a title of exactly 12 characters is shown whole.
        if (gallery.length() > 12) {
            String substring = gallery.substring(0, 9) + "...";
            title.setText(substring);
        } else {

            title.setText(gallery);
        }


        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        //status bar chage
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS let
            // setStatusBarColor take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status));
        }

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

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.serchview:
                // serchanimation starts straight away, while the keyboard is forced open and the
                // field focused 400 ms later, so the search layout has begun to appear before
                // focus moves.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        sertext.requestFocus();
                    }
                }, 400);
                serchListView.serchanimation(layout, backserch, sertext, cleartext, "ALLAPP");
                break;

        }
        // Returns true for every item, so no selection is passed on to the superclass handler.
        return true;
    }

    /**
     * Rebinds the RecyclerView for the search text. The literal "khali" shows every app the unlock
     * database returns for false, empty text restores the pinned list, and any other text shows
     * the prefix matches. Each branch creates a local adapter that shadows the field, so refresh
     * and onResume still notify the field's adapter rather than the one shown.
     */
    public void serchlist(String serchtext) {

        if (serchtext.equalsIgnoreCase("khali")) {
            DataBaseUnlockapp dtbase = new DataBaseUnlockapp(getApplicationContext());

            All_app_Recycler_Adapter adapter = new All_app_Recycler_Adapter(dtbase.getAllapps_lock_unlock(false), installapplication, recyclerView, true);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(installapplication));
        } else {
            if (!serchtext.equalsIgnoreCase("")) {

                All_app_Recycler_Adapter adapter = new All_app_Recycler_Adapter(getFilterList(serchtext), installapplication, recyclerView, false);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(installapplication));

                System.out.println("on text chnge text: " + serchtext);
                // aaList was just filled by getFilterList, so its size decides whether the no-apps
                // view appears.
                set_app_icon(true, aaList.size());

            } else {
                All_app_Recycler_Adapter adapter = new All_app_Recycler_Adapter(arrlist_Top, installapplication, recyclerView, true);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(installapplication));
                set_app_icon(true, arrlist_Top.size());

            }
        }
    }


    // Rule,get copy of the actual list
    public ArrayList<Applications> getFilterList(String searchtext) {
        // Searches only arrlist_Top, skips the zzz and ds placeholders, and keeps names that start
        // with the text, with both sides upper-cased. For example, "se" matches "Settings" because
        // SETTINGS starts with SE, but "tings" does not. The result holds the same objects as
        // arrlist_Top.
        int listsize = arrlist_Top.size();
        aaList = new ArrayList<Applications>();
        for (int i = 0; i < listsize; i++) {
            Applications model = arrlist_Top.get(i);
            if (!model.getName().equalsIgnoreCase("zzz") && !model.getName().equalsIgnoreCase("ds")) {

                String itemname = model.getName().toUpperCase();
                String upercaseserchtext = searchtext.toUpperCase();
                System.out.println("S1=" + itemname + " s " + upercaseserchtext);
                if (itemname.startsWith(upercaseserchtext)) {

                    aaList.add(model);
                }

            }
        }
        return aaList;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the progress indicator and its fixed message together, or sets both to GONE so they
     * take no space.
     */
    private void loadingbar(boolean lodingvisbal) {
        AVLoadingIndicatorView progressbar = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.loadingbar);
        TextView infotext = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.getingapp);

        infotext.setText("Getting All application...");

        if (lodingvisbal) {
            progressbar.setVisibility(View.VISIBLE);
            infotext.setVisibility(View.VISIBLE);
        } else {

            progressbar.setVisibility(View.GONE);
            infotext.setVisibility(View.GONE);
        }
    }

    /**
     * Inner task tied to this activity: onPreExecute and onPostExecute run on the main thread
     * around the background scan, which returns no result.
     */
    class GetCategoryTask extends AsyncTask<String, String, String> {
        public GetCategoryTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingbar(true);
        }

        @Override
        protected String doInBackground(String... params) {
            GetInstalledAppList();

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Starts a fresh top list, dropping what GetInstalledAppList collected after it was
            // stored, then repeats onCreate's database lookups to fill the list that is shown.
            arrlist_Top = new ArrayList<Applications>();
            for (int up_app = 0; up_app < up_appname.length; up_app++) {
                dtaBaseUnlockapp.getfive_uperapp(up_appname[up_app]);
                //arraylist after first app add
                int ss = arrlist_Top.size();
                System.out.println("ss" + ss);
            }


            String[] Storage_app = new String[]{"" + Saveboolean.get_Gallery_pkg(installapplication), "" + Saveboolean.get_filemanager_pkg(installapplication),
                    "com.android.mms", "com.google.android.apps.photos", "com.google.android.apps.plus",
                    "com.samsung.android.video", "com.samsung.video",
                    "com.estrongs.android.pop.pro", "com.asus.filemanager",
                    "com.rhmsoft.fm.hd", "fm.clean", "com.rhmsoft.fm", "eu.lequem.lollipopfileexplorer",
                    "com.htc.filemanager", "com.sony.filemgr", "pl.solidexplorer2",};

            for (int i = 0; i < Storage_app.length; i++) {

                dtaBaseUnlockapp.get_pkgfrompkagename(Storage_app[i]);
                if (i == 16) {
                    Applications ap = new Applications();
                    ap.setName("SPACE");
                    ap.setA_pakagename("");
                    ap.setStatus(0);

                    arrlist_Top.add(ap);
                }
            }


            //others chat app add
            for (int i = 0; i < otherapps.length; i++) {
                dtaBaseUnlockapp.get_pkgfrompkagename(otherapps[i]);
            }


            // Binds only after all lookups, then hides the loading bar and checks permissions, as
            // onCreate's database branch does.
            adapter = new All_app_Recycler_Adapter(arrlist_Top, installapplication, recyclerView, true);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(installapplication));

            MainActivity.arrlist_permanebt = arrlist_Top;

            loadingbar(false);

            assibility_poup();

        }
    }

}
