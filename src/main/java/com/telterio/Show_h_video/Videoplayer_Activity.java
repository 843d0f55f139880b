/*
 * onCreate picks the entry from the extra, shows its original name and wires the overlay buttons,
 * the player and the side list. The top bar, lock button and rotate button are one overlay: the
 * player's control toggles and the lock button show or hide it. The file and position to resume
 * from live in Utility.current_playing_path and Utility.stopPosition. onPause and the rotate
 * button write them, and a recreated activity reads them back, so a rotation carries on where it
 * left off. Switching videos from the list goes through the same static path.
 */
package com.telterio.Show_h_video;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.easyandroidanimations.library.SlideOutAnimation;
import com.halilibo.bettervideoplayer.BetterVideoCallback;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.jalrera.com.KillAllActivity;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;
import com.telterio.settings.RecyclerItemClickListener;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Plays a hidden video of the open album: Utility.hide_video_path at extra "videopo", from its
 * hidden copy. The list button switches to another video of the album.
 */
public class Videoplayer_Activity extends AppCompatActivity implements BetterVideoCallback {
    /**
     * Set at the start of onCreate. The list adapter's Glide calls and the intro check use it as
     * their context.
     */
    public static Videoplayer_Activity videoplayer_Activity;
    HidendataStore hidendataStore;
    Button closebutton;
    RecyclerView recyclerView;
    /**
     * Index into Utility.hide_video_path of the video playing. It stays 0 when the intent has no
     * extras, and a list click updates it.
     */
    int value = 0;
    ImageView lockvideoimageview;
    TextView Videotitle;
    HideVideoAdpter mAdapter;
    RelativeLayout uperlayout;
    ImageView backbuton, scrrenrotate, introscren;
    Animation animslidein;
    /**
     * True while the lock button has hidden the overlay. onBackPressed ignores Back during that
     * time.
     */
    boolean isscrrenlock = false;
    boolean islandscape = false;
    private BetterVideoPlayer player;
    ImageView moreoptionVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        videoplayer_Activity = Videoplayer_Activity.this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoplayerlayout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        KillAllActivity.kill_activity(videoplayer_Activity);

        introscren = findViewById(R.id.introscren);
        // Hidden by default. videotutrial_hide_unhide shows it only when the intro flag is still
        // set.
        introscren.setVisibility(View.GONE);
        videotutrial_hide_unhide();

        // Selecting and "play with" belong to the gallery preview; a hidden video has neither.
        findViewById(R.id.selected_tick2).setVisibility(View.GONE);
        findViewById(R.id.selected_tick).setVisibility(View.GONE);
        findViewById(R.id.playwith).setVisibility(View.GONE);

        lockvideoimageview = findViewById(R.id.lockvideo);
        moreoptionVideo = findViewById(R.id.morevideoop);
        backbuton = findViewById(R.id.backbutton);
        Videotitle = findViewById(R.id.titlename);
        animslidein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.righttoleft);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            value = bundle.getInt("videopo");
        }
        // Utility.hide_video_path must hold index value. With no extras, the first entry is used,
        // and an empty list makes get throw.
        hidendataStore = Utility.hide_video_path.get(value);
        setVideotitle(hidendataStore.getImage_orignal_path());

        show_morevideo();

        // The list button is offered only when there is another video to switch to.
        if (Utility.hide_video_path.size() > 1)
            moreoptionVideo.setVisibility(View.VISIBLE);
        else
            moreoptionVideo.setVisibility(View.INVISIBLE);

        player = findViewById(R.id.bvp);
        scrrenrotate = findViewById(R.id.screnrotation);
        player.setCallback(this);

        // A fresh start plays the video of the extra; a recreation (rotation) goes on with
        // Utility.current_playing_path at Utility.stopPosition.
        if (savedInstanceState == null) {
            // Recorded so that a recreation replays this same file rather than looking the extra
            // up again.
            Utility.current_playing_path = hidendataStore.getHiden_folder_path();
            player.setSource(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())));
        } else {
            // reset and removeCaptions clear the player before the new source is set. A list click
            // uses the same sequence but sets no initial position, so its video starts from the
            // beginning.
            player.reset();
            player.removeCaptions();
            player.setSource(Uri.fromFile(new File(Utility.current_playing_path)));
            player.start();
            player.setInitialPosition(Utility.stopPosition);
        }

        uperlayout = findViewById(R.id.uperlayout);
        player.enableSwipeGestures();
        player.enableSwipeGestures(getWindow());

        lockvideoimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locking hides the lock button itself along with the top bar and the rotate
                // button. onToggleControls shows all three again when the player's controls come
                // back, and that is how the user reaches unlock.
                if (!isscrrenlock) {
                    lockvideoimageview.setImageResource(R.drawable.lv);
                    lockvideoimageview.setVisibility(View.INVISIBLE);
                    uperlayout.setVisibility(View.INVISIBLE);
                    scrrenrotate.setVisibility(View.INVISIBLE);
                    isscrrenlock = true;
                } else {
                    lockvideoimageview.setImageResource(R.drawable.ulv);
                    lockvideoimageview.setVisibility(View.VISIBLE);
                    uperlayout.setVisibility(View.VISIBLE);
                    scrrenrotate.setVisibility(View.VISIBLE);
                    isscrrenlock = false;
                }
            }
        });

        scrrenrotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!islandscape) {
                    islandscape = true;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    islandscape = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                // Saved after the orientation request. A recreation caused by the new orientation
                // resumes from this position, and onPause saves it again in any case.
                Utility.stopPosition = player.getCurrentPosition();
            }
        });

        moreoptionVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Slides the list in with the righttoleft animation and hides the overlay and the
                // player's controls so that they do not cover the list.
                recyclerView.setAnimation(animslidein);
                animslidein.start();
                closebutton.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                uperlayout.setVisibility(View.INVISIBLE);
                scrrenrotate.setVisibility(View.INVISIBLE);
                lockvideoimageview.setVisibility(View.INVISIBLE);
                if (player.isControlsShown())
                    player.hideControls();
            }
        });

        backbuton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
        // The position saved here is the one a recreation resumes from.
        Utility.stopPosition = player.getCurrentPosition();
    }

    @Override
    public void onBackPressed() {
        // While the screen is locked, Back does nothing.
        if (!isscrrenlock)
            super.onBackPressed();
    }

    private void show_morevideo() {
        recyclerView = findViewById(R.id.recycler_view);
        // The list shows the same Utility.hide_video_path the activity indexes, so a row position
        // is also an index into that list.
        mAdapter = new HideVideoAdpter(Utility.hide_video_path);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        closebutton = findViewById(R.id.button1);
        closebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                closebutton.setVisibility(View.GONE);
                new SlideOutAnimation(recyclerView).setDirection(2).animate();
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(),
                recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Keeps value in step with the entry now playing.
                value = position;
                closebutton.setVisibility(View.GONE);
                new SlideOutAnimation(recyclerView).setDirection(2).animate();
                // Only the top bar comes back here. The lock and rotate buttons stay hidden until
                // the player's controls are toggled on.
                uperlayout.setVisibility(View.VISIBLE);

                HidendataStore obj = Utility.hide_video_path.get(position);
                // Updated before the source is set, so a later rotation resumes this newly chosen
                // video and not the one from the extra.
                Utility.current_playing_path = obj.getHiden_folder_path();
                player.reset();
                player.removeCaptions();
                player.setSource(Uri.fromFile(new File(Utility.current_playing_path)));
                player.start();
                setVideotitle(obj.getImage_orignal_path());
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Shows the original file name; the hidden copy's name means nothing to the user.
     */
    public void setVideotitle(String path) {
        Videotitle.setText(new File(path).getName());
    }

    @Override
    public void onToggleControls(BetterVideoPlayer player, boolean isShowing) {
        // Mirrors the player's own controls onto the overlay, whether or not the screen lock is
        // on. This is why a locked screen can be unlocked again.
        if (isShowing) {
            lockvideoimageview.setVisibility(View.VISIBLE);
            uperlayout.setVisibility(View.VISIBLE);
            scrrenrotate.setVisibility(View.VISIBLE);
        } else {
            lockvideoimageview.setVisibility(View.INVISIBLE);
            uperlayout.setVisibility(View.INVISIBLE);
            scrrenrotate.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The callbacks from here on belong to BetterVideoCallback and do nothing in this activity.
     */
    @Override
    public void onStarted(BetterVideoPlayer player) {
    }

    @Override
    public void onPaused(BetterVideoPlayer player) {
    }

    @Override
    public void onPreparing(BetterVideoPlayer player) {
    }

    @Override
    public void onPrepared(BetterVideoPlayer player) {
    }

    @Override
    public void onBuffering(int percent) {
    }

    @Override
    public void onCompletion(BetterVideoPlayer player) {
    }

    @Override
    public void onError(BetterVideoPlayer player, Exception e) {
    }

    /**
     * Each row shows the original file name and a Glide thumbnail loaded from the hidden copy's
     * path.
     */
    class HideVideoAdpter extends RecyclerView.Adapter<HideVideoAdpter.MyViewHolder> {
        ArrayList<HidendataStore> videolist;

        public HideVideoAdpter(ArrayList<HidendataStore> videolist) {
            this.videolist = videolist;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView videoTile;
            ImageView videoIcon;

            public MyViewHolder(View view) {
                super(view);
                videoTile = view.findViewById(R.id.Videotitlename);
                videoIcon = view.findViewById(R.id.vieoicon);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.morevideo_adpter, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            HidendataStore store = videolist.get(position);
            holder.videoTile.setText(new File(store.getImage_orignal_path()).getName());
            // The activity's static reference is Glide's context here, so the loads are tied to
            // this activity's lifecycle.
            Glide.with(videoplayer_Activity)
                    .load(Uri.fromFile(new File(store.getHiden_folder_path())).toString())
                    .placeholder(R.drawable.vloding)
                    .into(holder.videoIcon);
        }

        @Override
        public int getItemCount() {
            return videolist.size();
        }
    }

    /**
     * The intro overlay shows at most once, shared with the gallery video preview through the
     * "VIDEOTETROIAL" flag.
     */
    private void videotutrial_hide_unhide() {
        if (Saveboolean.getbooleandata(videoplayer_Activity, "VIDEOTETROIAL")) {
            introscren.setVisibility(View.VISIBLE);
            // The flag is cleared as soon as the overlay shows, so a later open skips it even if
            // this one is dismissed at once.
            Saveboolean.savebooleandata(videoplayer_Activity, "VIDEOTETROIAL", false);
            introscren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    introscren.setVisibility(View.GONE);
                }
            });
            // The overlay goes on a tap or after five seconds, whichever comes first. If it was
            // already tapped away, the delayed runnable only sets GONE again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    introscren.setVisibility(View.GONE);
                }
            }, 5000);
        } else {
            introscren.setVisibility(View.GONE);
        }
    }
}
