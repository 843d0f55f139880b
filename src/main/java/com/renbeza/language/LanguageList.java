/*
 * Shows a screen with a custom toolbar and a list of language names, and hands the list to
 * CardViewDataAdapter. Before the list is built it reads the device's system language into the
 * static systamlanguage, because the adapter copies that value into its code array when it is
 * created. The names here and the adapter's codes are matched only by position, so their order
 * must stay aligned.
 */
package com.renbeza.language;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;

public class LanguageList extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ArrayList<FeddProperties> os_versions;
    private CardViewDataAdapter mAdapter;
    /**
     * Stays empty until getDevicelanguage succeeds. CardViewDataAdapter uses it as the language
     * code for list position 0.
     */
    public static String systamlanguage="";
    String[] versions;
    /**
     * This holds the most recently created instance, and that instance is the Activity given to
     * the adapter.
     */
    public static LanguageList languageList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languageList=this;
        KillAllActivity.kill_activity(this);
       setContentView(R.layout.language_recyleview);
        // There are 14 names, and index i matches the adapter's code at index i. For example,
        // index 2 is German, matching "de", and index 0 is the system-language entry.
        versions=new String[]{getResources().getString(R.string.SyatamLanguage),getResources().getString(R.string.English), getResources().getString(R.string.german), getResources().getString(R.string.Espanlo),
                getResources().getString(R.string.French),getResources().getString(R.string.Portugese),getResources().getString(R.string.Russian),
                getResources().getString(R.string.Italian),getResources().getString(R.string.indonesian),getResources().getString(R.string.Hindi),getResources().getString(R.string.Arabic),getResources().getString(R.string.korean),
                getResources().getString(R.string.chinese),getResources().getString(R.string.Japanese)};
        // getDevicelanguage must run before initContrls, since building the adapter reads
        // systamlanguage.
        actiobar();
        getDevicelanguage();
        initContrls();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home/up arrow is handled, by going back. Every item still returns
        // true and so counts as handled.
        switch (item.getItemId())
        {
            case android.R.id.home:{
                onBackPressed();
            }
        }
        return true;
    }

    private void initContrls()
    {
        recyclerView = findViewById(R.id.recycler_view);

        os_versions=new ArrayList<>();

        // One FeddProperties is made per name, in array order, so a row's index equals its index
        // in versions.
        for (int i=0;i< versions.length;i++) {
            FeddProperties feedProperties = new FeddProperties();
            feedProperties.setTitle(versions[i]);
            os_versions.add(feedProperties);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // create an Object for Adapter
        mAdapter = new CardViewDataAdapter(os_versions,languageList);

// set the adapter object to the Recyclerview

        recyclerView.setAdapter(mAdapter);
    }


    private void actiobar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflator = LayoutInflater.from(LanguageList.this);
        View v = inflator.inflate(R.layout.actionbar_layout_for_all, null);
        TextView action_title=v.findViewById(R.id.screen_title);
        ImageView imageView2=v.findViewById(R.id.imageView2);
        imageView2.setImageResource(R.drawable.languageicon);
        String action_text=getResources().getString(R.string.Lnaguage);
        // Titles longer than 12 characters are cut to their first 9 plus "...", which is 12 in
        // all. A 15-character title becomes its first 9 characters plus "...", while a
        // 12-character title is shown as is.
        if(action_text.length()>12)
        {
            action_text=action_text.substring(0,9);
            action_text=action_text+"...";
            action_title.setText(action_text);
        }
        else
        {
            action_title.setText(action_text);
        }
        // This call replaces all display options with only the custom view, so the home and up
        // flags are turned back on after it.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);


        // That means API 21 and up, where setStatusBarColor exists. The translucent flag is
        // cleared and bar backgrounds are enabled, which the colour needs to show.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }



    /**
     * Reads the locale from the resources of the "android" system package rather than from this
     * activity's own resources. If that package can't be found, systamlanguage keeps its previous
     * value.
     */
    private void getDevicelanguage() {
        PackageManager pm = getPackageManager();
        Resources phoneRes = null;
        try {
            phoneRes = pm.getResourcesForApplication("android");
            Configuration config = phoneRes.getConfiguration();
            systamlanguage=config.locale.getLanguage();
            System.out.println();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
}
