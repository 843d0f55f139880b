/*
 * Help screen: it inflates the helphowto layout, hides the nativeaddlay container, and installs a
 * toolbar with a custom title view showing imageicon and the Help string. The home arrow returns
 * through onBackPressed.
 */
package com.mivino.IntruderSelfe;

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

public class HowtoWork extends AppCompatActivity {
    LinearLayout nativeaddlay;
    public static HowtoWork howtoWork;
    private RelativeLayout ll;
    View includedLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        howtoWork = this;
        KillAllActivity.kill_activity(howtoWork);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helphowto);
        nativeaddlay = findViewById(R.id.nativeaddlay);
        nativeaddlay.setVisibility(View.INVISIBLE);
        actiobar();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so no menu selection reaches the superclass handler.
        return true;
    }

    private void actiobar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        final LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.screen_title);
        ImageView imageView = mCustomView.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);
        String name = getResources().getString(R.string.Help);
        // A title longer than 12 characters is cut to its first 9 characters plus "...". For
        // example, a 15-character string becomes 12 characters.
        if (name.length() > 12) {
            name = name.substring(0, 9) + "...";
        }
        mTitleTextView.setText(name);

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mActionBar.setDisplayHomeAsUpEnabled(true);
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // window paint the status bar with the colour given next.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }
}
