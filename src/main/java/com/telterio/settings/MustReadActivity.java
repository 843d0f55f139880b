/*
 * Shows a guide screen with a shortened title and a back arrow in the toolbar. The native-ad area
 * in its layout stays hidden. A static field points to the live instance between onCreate and
 * onDestroy, and KillAllActivity is handed the instance when it is created.
 */
package com.telterio.settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrera.com.KillAllActivity;
import com.zalronia.gallerylock.ninexsoftech.R;

public class MustReadActivity extends AppCompatActivity {

    /**
     * onDestroy only clears this field if it still points to the instance being destroyed. A newer
     * instance that has already replaced it is left in place.
     */
    public static MustReadActivity mustReadActivity;
    TextView appversnnametext, eulasmallText, eulalargetext;
    private LinearLayout adView;
    private RelativeLayout nativeBannerAdContainer;
    LinearLayout nativeaddlayout;
    ImageView LodingImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dontuseclean);
        mustReadActivity = this;
        KillAllActivity.kill_activity(this);
        actiobar();
        nativeaddlayout = findViewById(R.id.nativeaddlayout);
        // The ad container is hidden as soon as the layout is set. Nothing in this class shows it
        // again.
        nativeaddlayout.setVisibility(View.GONE);
        LodingImage = findViewById(R.id.nativeadsloding);

    }

    @Override
    protected void onDestroy() {
        if (mustReadActivity == this) {
            mustReadActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Reads versionName from this package's own PackageInfo, asking for no extra flags.
     */
    private String getversionname() {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The up arrow acts as back, and every item is reported as handled.
        return true;
    }

    private void actiobar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.screen_title);
        ImageView imageView = mCustomView.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);
        String s = getResources().getString(R.string.antilostguide_V);
        // Long titles are cut to 9 characters plus "...". A 20-character string shows as 12
        // characters, while one of 12 or fewer appears unchanged.
        if (s.length() > 12) {
            mTitleTextView.setText(s.substring(0, 9) + "...");
        } else {
            mTitleTextView.setText(s);
        }
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // After KitKat, the status bar is made opaque and given the app's status colour.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(MustReadActivity.this.getResources().getColor(R.color.status));
        }
    }
}
