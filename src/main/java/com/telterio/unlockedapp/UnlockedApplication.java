/*
 * Shows launcher apps stored in a local table of unlocked apps, in a RecyclerView sorted
 * case-insensitively by name. When the table is empty, a background task asks the package manager
 * for launcher activities and splits them into a top list (Play Store, Settings, the package
 * installer and placeholder rows) and a list of the rest. It writes both lists to the database
 * with status 1, then reads the table back to build the adapter. serchlist_unloakapp rebuilds the
 * adapter from search text. Once the list is shown, a dialog asks for usage-stats permission or,
 * if that is granted, for overlay permission.
 */
package com.telterio.unlockedapp;

import android.content.Context;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.dalvanex.designdemo.Applications;
import com.dalvanex.designdemo.SerchListView;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.AssibilityServicsDilog;
import com.telterio.dilog.PermationDilog;
import com.telterio.settings.Saveboolean;
import com.wang.avi.AVLoadingIndicatorView;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

public class UnlockedApplication extends AppCompatActivity  implements WaveSwipeRefreshLayout.OnRefreshListener{

    /**
     * Read in onResume: when true and usage-stats permission is still missing, the database is
     * asked for the "Settings" package.
     */
    public static boolean settinglock_unlock = false;

    /**
     * Rows for Play Store, Settings, the package installer and the placeholder rows. It is static
     * and re-created on each onCreate, so a new instance starts from an empty list.
     */
    public static ArrayList<Applications> arrlist_Top;
    /**
     * Every other launcher app. GetInstalledAppList replaces it with a new list on each scan.
     */
    ArrayList<Applications> arrlist;
    /**
     * Current instance, set in onCreate before any other use. The background scan and the dialogs
     * take their context from it.
     */
    public static UnlockedApplication unlockedApplication;
    DataBaseUnlockapp dataBaseAdapter;
    /**
     * Replaced on every reload from the database, including by getFilterList, which leaves it
     * unsorted.
     */
    public ArrayList<UnlockAppData> unlockapp_list;

    LinearLayout layout;
    SerchListView serchListView;
    ImageView backserch, cleartext;
    EditText sertext;

    /**
     * Last search result. serchlist_unloakapp reads its size right after getFilterList fills it.
     */
    ArrayList<UnlockAppData> aaList;

    private WaveSwipeRefreshLayout mWaveSwipeRefreshLayout;

    Recycler_Unlockedapp_Adapter adapter;

    AssibilityServicsDilog onbackpress_Add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView and every findViewById call below.
        setContentView(R.layout.lockapp);
        unlockedApplication = this;
        KillAllActivity.kill_activity(unlockedApplication);

        arrlist_Top = new ArrayList<>();
        arrlist = new ArrayList<>();

        initView();

        actiobar();
        Utility.startservices(unlockedApplication);
        dataBaseAdapter = new DataBaseUnlockapp(getApplicationContext());

        unlockapp_list = new ArrayList<UnlockAppData>();

        layout = findViewById(R.id.linearLayout_search);
        serchListView = new SerchListView(UnlockedApplication.this);
        backserch = findViewById(R.id.image_search_back);
        sertext = findViewById(R.id.editText1);
        cleartext = findViewById(R.id.clearSearch);

        unlockapp_list = dataBaseAdapter.getAllunlockedapp();

        // When the table reports the in-call UI package, that row is deleted and the table is read
        // again so the row is not listed.
        if(dataBaseAdapter.islockapp("com.android.incallui")){
            dataBaseAdapter.remove("com.android.incallui");
            unlockapp_list.clear();
            unlockapp_list = dataBaseAdapter.getAllunlockedapp();
        }

        // An empty table starts the scan. The task's onPostExecute then builds the list and shows
        // the permission dialog; otherwise both happen here.
        if(unlockapp_list.size() == 0){
            new GetCategoryTask().execute();
        }else{

            // Ignores case, so "camera" comes before "Chrome" because 'a' sorts before 'h'.
            Collections.sort(unlockapp_list, new Comparator<UnlockAppData>() {
                @Override
                public int compare(UnlockAppData o1, UnlockAppData o2) {
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }
            });
            RecyclerView recy_Main = findViewById(R.id.recyclerview);
            adapter = new Recycler_Unlockedapp_Adapter(unlockapp_list,getApplication(),recy_Main);
            recy_Main.setAdapter(adapter);
            recy_Main.setLayoutManager(new LinearLayoutManager(this));

            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            // New rows animate in over 1000 ms and removed rows out over 300 ms.
            itemAnimator.setAddDuration(1000);
            itemAnimator.setRemoveDuration(300);
            recy_Main.setItemAnimator(itemAnimator);
            set_app_icon(true,unlockapp_list.size());

            assibility_poup();
        }

        // In the scan branch the list is still empty here, so the no-app image shows together with
        // the loading bar until onPostExecute updates it.
        set_app_icon(true,unlockapp_list.size());
    }
    /**
     * The activity itself handles the pull-to-refresh gesture, shown as white indicators on a wave
     * in the primary colour.
     */
    private void initView() {
        mWaveSwipeRefreshLayout = findViewById(R.id.main_swipe);
        mWaveSwipeRefreshLayout.setColorSchemeColors(Color.WHITE, Color.WHITE);
        mWaveSwipeRefreshLayout.setOnRefreshListener(this);
        mWaveSwipeRefreshLayout.setWaveColor(getResources().getColor(R.color.primary));
    }


    /**
     * The menu comes from the swipe library's resources. onOptionsItemSelected matches its search
     * item by R.id.serchview.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(jp.co.recruit_lifestyle.android.widget.R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // The home arrow is enabled in actiobar. Tapping it behaves like Back.
            case android.R.id.home:
                onBackPressed(); return true;

            case R.id.serchview :

                // The keyboard toggle and the focus request are posted 400 ms later, while
                // serchanimation, called right after posting, runs at once.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        sertext.requestFocus();
                    }
                }, 400);

                serchListView.serchanimation(layout,backserch,sertext,cleartext,"UNLOCKAPP");

            return true;
        }
        // Every item, handled or not, reports true, so the superclass is never consulted.
        return true;
    }



    @Override
    public void onRefresh() {
        refresh();
        System.out.println("dddcc");
    }

    /**
     * Waits 3000 ms, then redraws the current adapter without re-reading the database and stops
     * the refresh spinner. The null check covers the case where no adapter has been built yet.
     */
    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {

                if(adapter != null){

                    adapter.notifyDataSetChanged();
                }

                mWaveSwipeRefreshLayout.setRefreshing(false);
            }
        }, 3000);
    }


    /**
     * Re-reads the table on each call and keeps rows whose upper-cased name starts with the
     * upper-cased text. For example, "ch" matches "Chrome" but not "Launcher Chat". Results keep
     * database order, not name order.
     */
    public ArrayList<UnlockAppData> getFilterList(String st){

        unlockapp_list = dataBaseAdapter.getAllunlockedapp();

        int size = unlockapp_list.size();

        aaList = new ArrayList<UnlockAppData>();

        for(int i=0; i<size; i++){

            UnlockAppData data = unlockapp_list.get(i);

            String S1 = data.getName().toUpperCase();
            String S =  st.toUpperCase();

            System.out.println("S1="+S1+" s "+S);

            if(S1.startsWith(S)){
                aaList.add(data);
            }

        }
        return aaList;
    }

    /**
     * Empty text restores the full sorted list; other text shows prefix matches. Each call creates
     * a new adapter, layout manager and animator.
     */
    public void serchlist_unloakapp(String st){

        if(!st.equalsIgnoreCase("")){

            RecyclerView recy_Main = findViewById(R.id.recyclerview);
            adapter = new Recycler_Unlockedapp_Adapter(getFilterList(st),getApplication(),recy_Main);
            recy_Main.setAdapter(adapter);
            recy_Main.setLayoutManager(new LinearLayoutManager(this));

            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setAddDuration(1000);
            itemAnimator.setRemoveDuration(300);
            recy_Main.setItemAnimator(itemAnimator);
            set_app_icon(true,aaList.size());


        }else{

            // The table is re-read because getFilterList may have left unlockapp_list unsorted.
            unlockapp_list = dataBaseAdapter.getAllunlockedapp();

            Collections.sort(unlockapp_list, new Comparator<UnlockAppData>() {
                @Override
                public int compare(UnlockAppData o1, UnlockAppData o2) {

                    return o1.getName().compareToIgnoreCase(o2.getName());
                }
            });

            RecyclerView recy_Main = findViewById(R.id.recyclerview);
            adapter = new Recycler_Unlockedapp_Adapter(unlockapp_list,getApplication(),recy_Main);
            recy_Main.setAdapter(adapter);
            recy_Main.setLayoutManager(new LinearLayoutManager(this));

            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setAddDuration(1000);
            itemAnimator.setRemoveDuration(300);
            recy_Main.setItemAnimator(itemAnimator);
            set_app_icon(true,unlockapp_list.size());
        }
    }


    /**
     * Hides any keyboard opened for the search field when the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(sertext.getWindowToken(), 0);
    }

    /**
     * Replaces the toolbar content with a custom view holding an icon and a title, and enables the
     * up arrow.
     */
    private void actiobar() {

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        LayoutInflater inflater = LayoutInflater.from(this);
        View actionBarView = inflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView screen_title = actionBarView.findViewById(R.id.screen_title);
        ImageView iconimage = actionBarView.findViewById(R.id.imageView2);
        iconimage.setImageResource(R.drawable.imageicon);
        String title = getResources().getString(R.string.Uapp);
        // Titles longer than 12 characters keep their first 9 characters plus "...". A
        // 15-character title becomes 12 characters; a title of 12 or fewer is unchanged.
        if (title.length() > 12) {
            title = title.substring(0, 9) + "...";
        }
        screen_title.setText(title);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(actionBarView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBar.setDisplayHomeAsUpEnabled(true);

        // On versions above KitKat, the status bar is drawn by the window in the status colour.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(this.getResources().getColor(R.color.status));
        }
    }

    /**
     * Hides the empty-state icon and text, then shows them with the no-app message only when start
     * is true and the count is 0.
     */
    private void set_app_icon(boolean start,int sizeicon){

        TextView lockappinfo = findViewById(R.id.infotextlock);
        ImageView lockapp = findViewById(R.id.iconlockunlok);
        lockapp.setVisibility(View.INVISIBLE);
        lockappinfo.setVisibility(View.INVISIBLE);
        if(start && sizeicon == 0){
            lockapp.setVisibility(View.VISIBLE);
            lockappinfo.setVisibility(View.VISIBLE);
            lockappinfo.setText(getResources().getString(R.string.No_app_are_found));
            lockapp.setImageResource(R.drawable.noappfound);
        }
    }

    /**
     * Inserts every row from the top list, then every row from the other list, each with status 1.
     * The placeholder rows are inserted too. The method returns false whatever happens.
     */
    private boolean checkImportance() {
        for (int i=0; i < arrlist_Top.size(); i++) {

            Applications dataa = arrlist_Top.get(i);

            UnlockAppData data   = new UnlockAppData();
            data.setA_pakagename(dataa.getA_pakagename());
            data.setName(dataa.getName());
            data.setIcon(dataa.getIcon());
            data.setStatus(1);

            dataBaseAdapter.Unlockapp_insertApp(data);
        }
        for (int i=0; i < arrlist.size(); i++) {

            Applications dataa = arrlist.get(i);

            UnlockAppData data   = new UnlockAppData();
            data.setA_pakagename(dataa.getA_pakagename());
            data.setName(dataa.getName());
            data.setIcon(dataa.getIcon());
            data.setStatus(1);

            dataBaseAdapter.Unlockapp_insertApp(data);
        }

        return false;
    }

    /**
     * Shows at most one dialog: the usage-stats dialog when that permission is missing, otherwise
     * the overlay dialog when Utility.chake_overlay fails.
     */
    private void assibility_poup(){

        if (!AssibilityServicsDilog.hasUsageStatsPermission(getApplicationContext())) {

            onbackpress_Add = new AssibilityServicsDilog(unlockedApplication);

            // A window feature must be requested before show() creates the dialog content, so this
            // call comes first.
            onbackpress_Add.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            onbackpress_Add.show();
            // Taps outside the dialog do not dismiss it.
            onbackpress_Add.setCanceledOnTouchOutside(false);
            // A fully transparent window background, so only the dialog's own layout is visible.
            ColorDrawable dialogColor = new ColorDrawable(Color.parseColor("#00000000"));
            onbackpress_Add.getWindow().setBackgroundDrawable(dialogColor);
        }else{

            if(!Utility.chake_overlay(unlockedApplication)){

                openoverDraw();
            }
        }
    }

    /**
     * The local variable hides the field of the same name, so the field keeps referring to the
     * usage-stats dialog, if any.
     */
    public void openoverDraw(){

        PermationDilog  onbackpress_Add = new PermationDilog(unlockedApplication);

        onbackpress_Add.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        onbackpress_Add.show();
        onbackpress_Add.setCanceledOnTouchOutside(false);
        ColorDrawable dialogColor = new ColorDrawable(Color.parseColor("#00000000"));
        onbackpress_Add.getWindow().setBackgroundDrawable(dialogColor);
    }

    /**
     * Used when no package-installer entry can be found. It sorts both lists and stores them
     * without any installer row.
     */
    private void pakageinstallererror(){

        Collections.sort(arrlist, new Comparator<Applications>() {
            @Override
            public int compare(Applications o1, Applications o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });

        Collections.sort(arrlist_Top, new Comparator<Applications>() {
            @Override
            public int compare(Applications o1, Applications o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });

        checkImportance();
    }

    /**
     * Runs on the task's worker thread. Each launcher activity's label decides both where its row
     * goes and whether its package is saved as the gallery or file-manager app.
     */
    private void GetInstalledAppList() {


        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // One entry per launcher activity, so a package with two launcher activities gives two
        // rows.
        List<ResolveInfo> pkgAppsList = unlockedApplication.getPackageManager().queryIntentActivities(mainIntent, 0);

        arrlist = new ArrayList<Applications>();


        for (int i = 0; i < pkgAppsList.size(); i++) {
            ResolveInfo info = pkgAppsList.get(i);


            Drawable img = info.loadIcon(unlockedApplication.getPackageManager());

            String paString = info.activityInfo.packageName;

            String setting = info.activityInfo.loadLabel(unlockedApplication.getPackageManager()).toString();

            System.out.println("setting="+setting+"paString="+paString);
            // Matches the whole label, ignoring case. "Gallery" and "Album" are saved as the
            // gallery package; the file-manager labels below are saved separately.
            if(setting.equalsIgnoreCase("Gallery") || setting.equalsIgnoreCase("Album")){

                Saveboolean.save_Gallery_pkg(paString,unlockedApplication);
            }
            else if(setting.equalsIgnoreCase("File Manager") || setting.equalsIgnoreCase("File Explorer") || setting.equalsIgnoreCase("My Files")
                    || setting.equalsIgnoreCase("Explorer") || setting.equalsIgnoreCase("File Browser") || setting.equalsIgnoreCase("File Commander")){

                Saveboolean.save_filemanager_pkg(paString,unlockedApplication);
            }
            // This check is separate from the one above, so gallery and file-manager apps still
            // get a row in arrlist.
            if(setting.equalsIgnoreCase("Play Store") || setting.equalsIgnoreCase("Settings")){

                Applications appPojo = new Applications();
                appPojo.setA_pakagename(paString);
                appPojo.setName(setting);
                appPojo.setIcon(img);
                appPojo.setStatus(1);

                arrlist_Top.add(appPojo);
            }else {

                Applications appPojo = new Applications();
                appPojo.setA_pakagename(paString);
                appPojo.setName(setting);
                appPojo.setIcon(img);
                appPojo.setStatus(1);

                arrlist.add(appPojo);
            }

            // On the first pass, a "SPACE" row named "ds" is put at the head of the top list,
            // reusing the first app's icon.
            if (i == 0){

                Applications appPojo = new Applications();
                appPojo.setA_pakagename("SPACE");
                appPojo.setName("ds");
                appPojo.setIcon(img);
                appPojo.setStatus(1);

                arrlist_Top.add(i, appPojo);

            }

        }

        ApplicationInfo pakagename = null;
        try {
            // Up to Lollipop MR1 the installer is looked up as com.android.packageinstaller, later
            // as com.google.android.packageinstaller. On failure the older name is tried. If that
            // also fails, pakageinstallererror stores the lists, and the method returns only when
            // that call throws.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {

                pakagename = unlockedApplication.getPackageManager().getApplicationInfo("com.android.packageinstaller", 0);
            } else {

                pakagename = unlockedApplication.getPackageManager().getApplicationInfo("com.google.android.packageinstaller", 0);
            }

        } catch (Exception e) {

            try{
                pakagename = unlockedApplication.getPackageManager().getApplicationInfo("com.android.packageinstaller", 0);
            }catch (Exception e1){
                try{
                    pakageinstallererror();
                }catch (Exception e2){
                    e2.printStackTrace();
                    return;
                }
            }
        }

        try {

            String paString = pakagename.packageName;

            String setting = pakagename.loadLabel(unlockedApplication.getPackageManager()).toString();

            Drawable img = pakagename.loadIcon(unlockedApplication.getPackageManager());

            // The installer row and a "com.zzzz.space" row named "zzz" go to the top list; any
            // other package goes to the main list.
            if (paString.equalsIgnoreCase("com.android.packageinstaller") || paString.equalsIgnoreCase("com.google.android.packageinstaller")) {

                Applications appPojo = new Applications();
                appPojo.setA_pakagename(paString);
                appPojo.setName(setting);
                appPojo.setIcon(img);
                appPojo.setStatus(1);

                arrlist_Top.add(appPojo);

                appPojo = new Applications();
                appPojo.setA_pakagename("com.zzzz.space");
                appPojo.setName("zzz");
                appPojo.setIcon(img);
                appPojo.setStatus(1);

                // Index 4 follows the "SPACE" row, the installer just added, and the Play Store and
                // Settings matches. With fewer entries, the row is appended at the end instead.
                arrlist_Top.add(Math.min(4, arrlist_Top.size()), appPojo);
            }else {

                Applications appPojo = new Applications();
                appPojo.setA_pakagename(paString);
                appPojo.setName(setting);
                appPojo.setIcon(img);
                appPojo.setStatus(1);

                arrlist.add(appPojo);
            }

            // The name sort also reorders the placeholder rows by "ds" and "zzz", so the insertion
            // index used above does not decide the final order.
            Collections.sort(arrlist, new Comparator<Applications>() {
                @Override
                public int compare(Applications o1, Applications o2) {
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }
            });

            Collections.sort(arrlist_Top, new Comparator<Applications>() {
                @Override
                public int compare(Applications o1, Applications o2) {
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }
            });

            // Writes both lists to the database, which onPostExecute then reads back.
            checkImportance();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onResume() {

        // The check runs before super.onResume.
        if (!AssibilityServicsDilog.hasUsageStatsPermission(getApplicationContext())) {

            if(settinglock_unlock){
                dataBaseAdapter.getsettingpakage("Settings",unlockedApplication);
            }
        }
        super.onResume();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the status text, then shows the spinner and text, or removes both from the layout with
     * GONE.
     */
    private void loadingbar(boolean show){

        AVLoadingIndicatorView loadingbar = findViewById(R.id.loadingbar);
        TextView getingapp = findViewById(R.id.getingapp);
        getingapp.setText("Getting All application...");

        if(show){
            loadingbar.setVisibility(View.VISIBLE);
            getingapp.setVisibility(View.VISIBLE);
        }else{
            loadingbar.setVisibility(View.GONE);
            getingapp.setVisibility(View.GONE);
        }
    }

    /**
     * Inner task: onPreExecute and onPostExecute run on the UI thread and doInBackground on a
     * worker thread, all sharing the activity's fields.
     */
    class GetCategoryTask extends AsyncTask<String, String, String> {

        public GetCategoryTask() {
            super();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingbar(true);
        }


        @Override
        protected String doInBackground(String... params) {

            // The scan and the database inserts stay off the UI thread. The result is unused and
            // null.
            GetInstalledAppList();
            return null;
        }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);

            // Reading back from the table means the list holds what checkImportance inserted,
            // placeholder rows included.
            unlockapp_list = dataBaseAdapter.getAllunlockedapp();
            set_app_icon(true,unlockapp_list.size());

            Collections.sort(unlockapp_list, new Comparator<UnlockAppData>() {
                @Override
                public int compare(UnlockAppData o1, UnlockAppData o2) {
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }
            });
            RecyclerView recy_Main = findViewById(R.id.recyclerview);
            adapter = new Recycler_Unlockedapp_Adapter(unlockapp_list,getApplication(),recy_Main);
            recy_Main.setAdapter(adapter);
            recy_Main.setLayoutManager(new LinearLayoutManager(unlockedApplication));

            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setAddDuration(1000);
            itemAnimator.setRemoveDuration(300);
            recy_Main.setItemAnimator(itemAnimator);

            loadingbar(false);

            // The permission dialog appears only after the list and its adapter are in place.
            assibility_poup();
        }
    }
}
