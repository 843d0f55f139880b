/*
 * Shows the locked apps stored by DataBaseAdapter in a RecyclerView, with an icon and message in
 * place of the list when it is empty. onCreate sets the layout first, because initView and
 * actiobar look up views in it, then loads the list and builds the adapter. Search text typed into
 * the search bar reaches serchlist_loakapp, which rebuilds the adapter from a fresh database read
 * filtered by name prefix. A swipe-to-refresh gesture only re-notifies the current adapter. The
 * static field lockedApplication lets other classes reach the running instance.
 */
package com.telterio.lockedapps;

import android.content.Context;
import android.graphics.Color;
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

import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.SerchListView;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

public class LockedApplication extends AppCompatActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    SerchListView serchListView;
    public ArrayList<LockedAppData> lockedapp;
    DataBaseAdapter dataBaseAdapter;
    TextView textinco;
    ImageView iconinfo;
    Recycler_View_Adapter adapter;
    ArrayList<LockedAppData> aaList;
    /**
     * Assigned in onCreate, so it always points at the most recently created instance of this
     * activity.
     */
    public static LockedApplication lockedApplication;
    LinearLayout layout;
    ImageView backserch;
    EditText sertext;
    ImageView cleartext;
    String noappsareloked;
    private WaveSwipeRefreshLayout mWaveSwipeRefreshLayout;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.lockapp);
        lockedApplication=this;
        noappsareloked = getResources().getString(R.string.N0_Apps_R_Loked);
        initView();
        actiobar();
        dataBaseAdapter=new DataBaseAdapter( getApplicationContext());
        lockedapp=new ArrayList<>();
        // The list shown is whatever the database holds at creation time. Rows removed later
        // through the adapter are taken out of this same list object.
        lockedapp =dataBaseAdapter.getAllLockedapp();

        textinco= findViewById(R.id.infotextlock);
        iconinfo=findViewById(R.id.iconlockunlok);
        // The empty-state icon and text start hidden and are shown only when the database returns
        // no locked apps.
        iconinfo.setVisibility(View.INVISIBLE);
        textinco.setVisibility(View.INVISIBLE);
        layout= findViewById(R.id.linearLayout_search);
        serchListView=new SerchListView(this);
        backserch=findViewById(R.id.image_search_back);
        sertext=findViewById(R.id.editText1);
        cleartext=findViewById(R.id.clearSearch);
        if (lockedapp.size()==0){
            iconinfo.setVisibility(View.VISIBLE);
            textinco.setVisibility(View.VISIBLE);
            iconinfo.setImageResource(R.drawable.lockedappicon);
            textinco.setText(noappsareloked);
        }
		  RecyclerView  recyclerView = findViewById(R.id.recyclerview);
        // The adapter is given the empty-state views so it can show them itself when its last row
        // is removed.
        adapter = new Recycler_View_Adapter(lockedapp, getApplication() ,recyclerView,iconinfo,textinco);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // Added rows animate over 1000 ms and removed rows over 300 ms. The same values are
        // repeated wherever the adapter is rebuilt.
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(300);
        recyclerView.setItemAnimator(itemAnimator);

    }

    /**
     * Registers this activity as the refresh listener, so a pull gesture calls onRefresh. The wave
     * is drawn in the primary color with a white indicator.
     */
    private void initView() {
        mWaveSwipeRefreshLayout = this.findViewById(R.id.main_swipe);
        mWaveSwipeRefreshLayout.setColorSchemeColors(Color.WHITE, Color.WHITE);

        mWaveSwipeRefreshLayout.setOnRefreshListener(this);

        mWaveSwipeRefreshLayout.setWaveColor(getResources().getColor(R.color.primary));

    }
    /**
     * The menu resource comes from the wave-refresh library's R class, not the app's own.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(
                jp.co.recruit_lifestyle.android.widget.R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
		
    }
	
    /**
     * The home item acts as back. The search item starts SerchListView's bar animation tagged
     * "LOCKEDAPP". About 400 ms later it forces the soft keyboard open and focuses the search
     * field. Every item returns true, so none reach the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.serchview) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    sertext.requestFocus();
                }
            }, 400);
            serchListView.serchanimation(layout,backserch,sertext,cleartext,"LOCKEDAPP");
        }
        return true;
    }
    @Override
    public void onRefresh() {

        refresh();
        System.out.println("dddcc");
    }
    /**
     * Waits 3000 ms, then tells the current adapter its data changed and stops the wave spinner.
     * Nothing is reloaded from the database, so only the in-memory list is redrawn.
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

    /**
     * Reads every locked app from the database again on each call and replaces the lockedapp field
     * with that result. It keeps the apps whose names start with txt, ignoring case. For "ca",
     * "Camera" and "Calculator" match but "Music Camera" does not. The result is also stored in
     * aaList, which serchlist_loakapp reads right after the call.
     */
    public ArrayList<LockedAppData> getFilterList(String txt){

        lockedapp = dataBaseAdapter.getAllLockedapp();
        int len=lockedapp.size();
        aaList = new ArrayList<LockedAppData>();
        for(int i=0; i<len;i++){
            LockedAppData ll=lockedapp.get(i);
            String s1=ll.getName().toUpperCase();
            String s=txt.toUpperCase();
            System.out.println("S1="+s1+" s "+s);
            if(s1.startsWith(s)) {
                aaList.add(ll);

            }
        }
        return aaList;
    }

    /**
     * Non-empty text shows the filtered list, and empty text shows the full database list again.
     * Either way a new adapter, layout manager and animator replace the old ones. The empty-state
     * views are shown or hidden to match the new list size.
     */
    public void serchlist_loakapp(String txt) {
        if(!txt.equalsIgnoreCase("")){
		  RecyclerView recyclerView = findViewById(R.id.recyclerview);
            adapter = new Recycler_View_Adapter(getFilterList(txt), getApplication(), recyclerView, iconinfo, textinco);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setAddDuration(1000);
            itemAnimator.setRemoveDuration(300);
            recyclerView.setItemAnimator(itemAnimator);
            // aaList was just refilled by getFilterList in the adapter construction above, so its
            // size matches the list now on screen.
            if (aaList.size() == 0) {
                iconinfo.setVisibility(View.VISIBLE);
                textinco.setVisibility(View.VISIBLE);
                iconinfo.setImageResource(R.drawable.lockedappicon);
                textinco.setText(noappsareloked);
            } else {
                iconinfo.setVisibility(View.INVISIBLE);
                textinco.setVisibility(View.INVISIBLE);
                iconinfo.setImageResource(R.drawable.lockedappicon);
                textinco.setText(noappsareloked);
            }
        }else{
		   lockedapp = dataBaseAdapter.getAllLockedapp();
		  RecyclerView recyclerView = findViewById(R.id.recyclerview);
            adapter = new Recycler_View_Adapter(lockedapp, getApplication(),recyclerView,iconinfo,textinco);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setAddDuration(1000);
            itemAnimator.setRemoveDuration(300);
            recyclerView.setItemAnimator(itemAnimator);
            if (lockedapp.size()==0){
                iconinfo.setVisibility(View.VISIBLE);
                textinco.setVisibility(View.VISIBLE);
                iconinfo.setImageResource(R.drawable.lockedappicon);
                textinco.setText(noappsareloked);
            }
            else{
                iconinfo.setVisibility(View.INVISIBLE);
                textinco.setVisibility(View.INVISIBLE);
                iconinfo.setImageResource(R.drawable.lockedappicon);
                textinco.setText(noappsareloked);
            }
		}
    }

    /**
     * Hides the soft keyboard that the search action may have forced open. It uses the search
     * field's window token, so sertext must already be found in onCreate.
     */
    @Override
    protected void onPause() {
        super.onPause();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(sertext.getWindowToken(), 0);
    }

    /**
     * Installs the toolbar as the action bar with a custom title view, a back arrow and a status
     * bar color.
     */
    private void actiobar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar=getSupportActionBar();
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.screen_title);
        ImageView iw = mCustomView.findViewById(R.id.imageView2);
        iw.setImageResource(R.drawable.imageicon);
        String scr = getResources().getString(R.string.Lapp);
        // Titles longer than 12 characters are cut to their first 9 plus "...". For example, a
        // 15-character title is shown as 12 characters.
        if (scr.length() > 12) {
            scr = scr.substring(0, 9) + "...";
        }
        mTitleTextView.setText(scr);
        // setDisplayOptions replaces the whole option mask with custom-view-only. The home and up
        // flags are therefore enabled after it, not before.
        getSupportActionBar().setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true); //show back button
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status));
        }


    }
}
