/*
 * Shows the privacy policy, bundled as an HTML asset, in a WebView under a toolbar with a
 * shortened title and a back arrow. The static field points to the live instance until onDestroy.
 */
package com.telterio.settings;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrera.com.KillAllActivity;
import com.zalronia.gallerylock.ninexsoftech.R;

public class PrivacyPolicy extends AppCompatActivity {
    public static PrivacyPolicy privacyPolicy;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        privacyPolicy = this;
        // The instance is assigned and passed to KillAllActivity before super.onCreate, so both
        // happen before any layout exists.
        KillAllActivity.kill_activity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacypolicy);
        actiobar();
        loadHtmlInWeb();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if no newer instance has replaced it.
        if (privacyPolicy == this) {
            privacyPolicy = null;
        }
        super.onDestroy();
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
        String s = getResources().getString(R.string.privacyPolice_Utext);
        // A title over 12 characters becomes its first 9 plus "...". A 14-character title shows as
        // 12, for example.
        if (s.length() > 12) {
            mTitleTextView.setText(s.substring(0, 9) + "...");
        } else {
            mTitleTextView.setText(s);
        }
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // After KitKat, the translucent status flag is replaced by drawing the bar background, so
        // the status colour takes effect.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(PrivacyPolicy.this.getResources().getColor(R.color.status));
        }
    }

    private void loadHtmlInWeb() {
        WebView w = findViewById(R.id.ppolicy);
        w.loadUrl("file:///android_asset/playslidePrivacyPolicy.html");//loading local asset file
    }
}
