/*
 * Settings screen for the intruder photo feature. Setadpter builds a fixed five-row list that
 * AdpterIntruder renders by position. Row 2's subtitle shows the stored wrong-attempt choice, read
 * from Saveboolean as an index into maptype. A tap on row 2 opens a chooser that saves the new
 * index and rebuilds the list. A tap on row 4 opens HowtoWork after a 50 ms delay. The row order
 * here, the adapter's position checks and onItemClick must all agree.
 */
package com.mivino.IntruderSelfe;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.dalvanex.designdemo.MainActivity;
import com.telterio.settings.RecyclerItemClickListener;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class IntrudurSettings extends AppCompatActivity {

    private RecyclerView recyclerView;
    private AdpterIntruder mAdapter;
    private List<Movie> movieList;
    public static IntrudurSettings intrudurSettings;
    RelativeLayout nativeaddlayout;
    /**
     * Index i holds the label for i+1 attempts, from "1 " plus Time at index 0 to "10 " plus Times
     * at index 9. The stored setting is this index, not the count.
     */
    CharSequence maptype[];
    private RelativeLayout ll;
    View includedLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        intrudurSettings = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intrudersetting);
        KillAllActivity.kill_activity(intrudurSettings);
        recyclerView = findViewById(R.id.recycler_view);
        String timestr = getResources().getString(R.string.Time);
        String timesstr = getResources().getString(R.string.Times);
        // The singular Time string is used only for the first entry; entries two to ten use Times.
        maptype = new CharSequence[]{"1 " + timestr,
                "2 " + timesstr,
                "3 " + timesstr,
                "4 " + timesstr,
                "5 " + timesstr,
                "6 " + timesstr,
                "7 " + timesstr,
                "8 " + timesstr,
                "9 " + timesstr,
                "10 " + timesstr};

        actiobar();
        Setadpter();

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions follow the order of movieList. Rows 1 and 3 act through their own
                // switches in the adapter, and row 0 ignores taps.
                if (position == 2) {

                    Incorrectpoup();

                } else if (position == 4) {

                    // The TimerTask runs once after 50 ms on the timer's background thread and
                    // cancels the timer to end that thread. The activity start is posted back to
                    // the main thread.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            intrudurSettings.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent properties = new Intent(IntrudurSettings.this, HowtoWork.class);
                                    startActivity(properties);
                                    intrudurSettings.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);

                                }
                            });
                        }
                    }, 50);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    private void Setadpter() {
        movieList = new ArrayList<>();
        // Row 0's title and subtitle are literal strings rather than resources.
        Movie movie = new Movie("Intruder Selfe", "Intruder detector is turned ON");
        movieList.add(movie);
        movie = new Movie("" + getResources().getString(R.string.induderselfr), getResources().getString(R.string.unlocking_wrong));
        movieList.add(movie);
        // get_incorrectpass must return 0 to 9; any other value falls outside maptype and the
        // lookup throws.
        movie = new Movie(getResources().getString(R.string.Times_Settings), "" + maptype[Saveboolean.get_incorrectpass(getApplicationContext())]);

        movieList.add(movie);
        movie = new Movie(getResources().getString(R.string.Sound), getResources().getString(R.string.When_takes_auto_photo));

        movieList.add(movie);
        movie = new Movie(getResources().getString(R.string.How_it_work), "");

        movieList.add(movie);
        // A new adapter is built on each call, so after a choice in Incorrectpoup the subtitle
        // shows the new value.
        mAdapter = new AdpterIntruder(movieList, intrudurSettings);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    private void Incorrectpoup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(IntrudurSettings.this);
        builder.setTitle(getResources().getString(R.string.wrongAttempr));
        builder.setItems(maptype, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                MainActivity.full_add(intrudurSettings);
                // Stores the 0-based choice, so picking the label "3 " plus Times saves 2.
                Saveboolean.save_incorrectpass(getApplicationContext(), which);
                Setadpter();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void actiobar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        final LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.screen_title);
        ImageView imageView = mCustomView.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.settingicon);

        // The title comes from the action_settings string in
        // jp.co.recruit_lifestyle.android.widget.R, not the app's own R. It is trimmed the same
        // way as in HowtoWork.
        String name = getResources().getString(jp.co.recruit_lifestyle.android.widget.R.string.action_settings);
        if (name.length() > 12) {
            name = name.substring(0, 9) + "...";
        }
        mTitleTextView.setText(name);


        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mActionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }
}
