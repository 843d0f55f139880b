/*
 * Plays one video from the shared Utility.cursorData list full screen, picked by the "videopo"
 * index in the launching intent, and lets the user switch to any other entry from a slide-in list
 * without leaving the screen. Playback state lives in two statics, Utility.current_playing_path
 * and Utility.stopPosition: onPause and the rotate button write them, and onCreate reads them back
 * when the activity is recreated. The tick button mirrors and toggles the video's selection in
 * Videoes_Album_Activity.selectedpossition_video and Show_All_Album_Video's adapter. A lock button
 * hides the top bar and rotate button and blocks Back. BetterVideoPlayer's control toggles keep
 * those overlay views in step.
 */
package com.telterio.video;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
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

import com.jalrera.com.KillAllActivity;
import com.bumptech.glide.Glide;
import com.easyandroidanimations.library.SlideOutAnimation;
import com.halilibo.bettervideoplayer.BetterVideoCallback;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.telterio.allarrylist.Utility;
import com.telterio.model.MediaObject;
import com.telterio.settings.RecyclerItemClickListener;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class VideoPlayer_GalleryVideo extends AppCompatActivity implements BetterVideoCallback {
    public static VideoPlayer_GalleryVideo videoplayer_Activity;
    MediaObject mediaObject;
    Button closebutton;
    RecyclerView recyclerView;
    int value = 0;
    int nextv = 1;
    ImageView lockvideoimageview;
    int privasv = 0;
    TextView Videotitle;
    AllVideoAdpter mAdapter;
    ImageView playwith;
    RelativeLayout uperlayout;
    ImageView backbuton, scrrenrotate, introscren;
    Animation animslidein;
    ImageView selected_tick, selected_tick_bg;
    boolean isscrrenlock = false;

    boolean islandscape = false;

    private com.halilibo.bettervideoplayer.BetterVideoPlayer player;
    ImageView moreoptionVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before anything else because videotutrial_hide_unhide, called a few lines down, and
        // the list adapter's Glide calls both use this static reference.
        videoplayer_Activity = VideoPlayer_GalleryVideo.this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoplayerlayout);
        // hide status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        KillAllActivity.kill_activity(videoplayer_Activity);

        introscren = findViewById(R.id.introscren);
        // The tutorial overlay starts hidden; videotutrial_hide_unhide shows it only on first use.
        introscren.setVisibility(View.GONE);
        videotutrial_hide_unhide();

        selected_tick_bg = findViewById(R.id.selected_tick2);
        selected_tick = findViewById(R.id.selected_tick);
        selected_tick_bg.setVisibility(View.VISIBLE);
        selected_tick.setVisibility(View.VISIBLE);
        lockvideoimageview = findViewById(R.id.lockvideo);
        playwith = findViewById(R.id.playwith);
        moreoptionVideo = findViewById(R.id.morevideoop);
        backbuton = findViewById(R.id.backbutton);
        Videotitle = findViewById(R.id.titlename);

        animslidein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.righttoleft);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, value stays 0 and mediaObject keeps its prior value.
            value = bundle.getInt("videopo");
            mediaObject = Utility.cursorData.get(value);
            setVideotitle(mediaObject.getPath());
        }
        // Needs selected_tick, which is looked up above, so this call cannot move before those
        // findViewById lines.
        chage_tickimage(value);

        show_morevideo();


        // With a single video the list button has nothing to offer; INVISIBLE rather than GONE
        // keeps its place in the layout.
        if (Utility.cursorData.size() > 1)
            moreoptionVideo.setVisibility(View.VISIBLE);
        else
            moreoptionVideo.setVisibility(View.INVISIBLE);

        player = findViewById(R.id.bvp);
        scrrenrotate = findViewById(R.id.screnrotation);

        player.setCallback(this);

        // A fresh start plays the intent's video from the beginning. On recreation, for example
        // after a rotation, the branch below replays the static path and seeks to the position
        // saved by onPause or the rotate button.
        if (savedInstanceState == null) {
            Utility.current_playing_path = mediaObject.getPath();
            player.setSource(Uri.fromFile(new File(mediaObject.getPath())));
        } else {
            // Clears the previous source and captions before the new source is set, the same
            // sequence the list click uses.
            player.reset();
            player.removeCaptions();
            player.setSource(Uri.fromFile(new File(Utility.current_playing_path)));
            player.start();
            player.setInitialPosition(Utility.stopPosition);
        }

        uperlayout = findViewById(R.id.uperlayout);
        player.enableSwipeGestures();
        player.enableSwipeGestures(getWindow());

        // Locking hides the lock icon along with the top bar and rotate button. onToggleControls
        // shows them all again whenever the player's controls appear, which is how the user
        // reaches the unlock tap. isscrrenlock also makes onBackPressed ignore Back.
        lockvideoimageview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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


        // Either way the position is passed to Show_All_Album_Video.add_selectd_iteam_inlist, the
        // tick is redrawn from selectedpossition_video, and the album adapter toggles the same
        // position, so both screens show the same selection state.
        selected_tick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                final int possition = value;

                if (Videoes_Album_Activity.selectedpossition_video.contains(possition)) {
                    Show_All_Album_Video.add_selectd_iteam_inlist(possition);
                    chage_tickimage(possition);
                    Show_All_Album_Video.show_All_Album_Video.mAdapter.toggleSelection(possition);

                } else {
                    Show_All_Album_Video.add_selectd_iteam_inlist(possition);
                    chage_tickimage(possition);
                    Show_All_Album_Video.show_All_Album_Video.mAdapter.toggleSelection(possition);
                }

            }
        });

        playwith.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mediaObject.getPath()));
                    intent.setDataAndType(Uri.parse(mediaObject.getPath()), "video/*");
                    startActivity(intent);
                } catch (NullPointerException | ActivityNotFoundException e) {
                }

            }
        });

        // Flips islandscape and requests the matching orientation. From the initial false state,
        // the first tap sets it true and requests portrait.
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

                // Saved so the recreated activity's restore branch in onCreate can seek back to
                // this point.
                Utility.stopPosition = player.getCurrentPosition();

            }
        });

        moreoptionVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // recyclerView and closebutton were set up by show_morevideo earlier in onCreate,
                // so they exist by the time this runs.
                recyclerView.setAnimation(animslidein);
                animslidein.start();
                closebutton.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                uperlayout.setVisibility(View.INVISIBLE);
                scrrenrotate.setVisibility(View.INVISIBLE);
                lockvideoimageview.setVisibility(View.INVISIBLE);

                // Hiding the player's controls also fires onToggleControls, which keeps the
                // overlay icons hidden while the list is open.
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

        // Pausing first means the saved position matches where playback stopped, and onCreate's
        // restore branch seeks there.
        player.pause();
        Utility.stopPosition = player.getCurrentPosition();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while the screen is locked; unlocking re-enables it.
        if (!isscrrenlock)
            super.onBackPressed();
    }

    private void show_morevideo() {

        recyclerView = findViewById(R.id.recycler_view);


        // The list gets an adapter only when Utility.cursorData, the videos it shows, is non-empty.
        if (Utility.cursorData.size() > 0) {
            mAdapter = new AllVideoAdpter(Utility.cursorData);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }
        // The close button only hides itself and slides the list away; it does not restore the top
        // bar or other icons.
        closebutton = findViewById(R.id.button1);

        closebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                closebutton.setVisibility(View.GONE);
                new SlideOutAnimation(recyclerView).setDirection(2).animate();

            }
        });

        // Picking an entry makes its index the current value, closes the list and plays that file.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(),
                recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                value = position;
                // change tick image as per selected
                chage_tickimage(value);

                closebutton.setVisibility(View.GONE);
                new SlideOutAnimation(recyclerView).setDirection(2).animate();

                // Only the top bar comes back here; the lock and rotate icons reappear when the
                // player's controls are toggled on.
                uperlayout.setVisibility(View.VISIBLE);

                final MediaObject obj = Utility.cursorData.get(position);
                // Play-with and a recreation, such as a rotation, use the picked video too.
                mediaObject = obj;
                getIntent().putExtra("videopo", position);
                // Stored so the restore branch of onCreate replays this video rather than the one
                // the activity was opened with.
                Utility.current_playing_path = obj.getPath();
                player.reset();
                player.removeCaptions();
                player.setSource(Uri.fromFile(new File(Utility.current_playing_path)));
                // Unlike the restore path, no initial position is set, so the newly picked video
                // starts from the beginning.
                player.start();

                setVideotitle(obj.getPath());

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Shows only the last path segment, e.g. "/sdcard/Movies/clip.mp4" is titled "clip.mp4".
     */
    public void setVideotitle(String path) {
        File file = new File(path);
        Videotitle.setText(file.getName());
    }


    @Override
    public void onToggleControls(com.halilibo.bettervideoplayer.BetterVideoPlayer player, boolean isShowing) {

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
     * These callbacks are required by BetterVideoCallback and have no behavior here.
     */
    @Override
    public void onStarted(com.halilibo.bettervideoplayer.BetterVideoPlayer player) {
    }

    @Override
    public void onPaused(com.halilibo.bettervideoplayer.BetterVideoPlayer player) {
    }

    @Override
    public void onPreparing(com.halilibo.bettervideoplayer.BetterVideoPlayer player) {
    }

    @Override
    public void onPrepared(com.halilibo.bettervideoplayer.BetterVideoPlayer player) {
    }

    @Override
    public void onBuffering(int percent) {
    }

    @Override
    public void onCompletion(com.halilibo.bettervideoplayer.BetterVideoPlayer player) {
    }

    @Override
    public void onError(com.halilibo.bettervideoplayer.BetterVideoPlayer player, Exception e) {
    }


    // get video dutration

    private String getvideoDutration(String path) {
        // Formats a file's duration metadata, given in milliseconds, as H:MM:SS.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String time;

        retriever.setDataSource(path);
        time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        // A missing duration makes extractMetadata return null, and parseLong then throws.
        // Example: "3725000" gives 3725 s, so hours 1, 125 s left, minutes 2, seconds 3725 - (3600
        // + 120) = 5, giving "1:02:05".
        long seconds = Long.parseLong(time) / 1000;
        long secondstmp = seconds;
        long hours = seconds / 3600;
        seconds = secondstmp - (hours * 3600);
        long minutes = seconds / 60;
        seconds = secondstmp - ((hours * 3600) + (minutes * 60));

        String videoLength = String.format("%d:%02d:%02d", hours, minutes, seconds);
        return videoLength;
    }

    /**
     * Feeds the slide-in list. Each row shows a file name and a Glide thumbnail loaded from the
     * file Uri, with a loading placeholder until the image arrives. The list it holds is the same
     * Utility.cursorData object the activity indexes, so row positions and data positions match.
     */
    class AllVideoAdpter extends RecyclerView.Adapter<AllVideoAdpter.MyViewHolder> {

        ArrayList<MediaObject> videolist;
        private LayoutInflater l_Inflater;

        public AllVideoAdpter(ArrayList<MediaObject> videolist) {
            this.videolist = videolist;

        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView videoTile;
            ImageView videoIcon;
            TextView videoDutration;

            public MyViewHolder(View view) {
                super(view);
                videoTile = view.findViewById(R.id.Videotitlename);
                videoIcon = view.findViewById(R.id.vieoicon);
                videoDutration = view.findViewById(R.id.videodutration);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // infalte the item Layout
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.morevideo_adpter, parent, false);
            MyViewHolder vh = new MyViewHolder(itemView);
            return vh;
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final String path = videolist.get(position).getPath();
            final String filePath = videolist.get(position).getPath();

            File file = new File(path);
            holder.videoTile.setText(file.getName());

            // Uses the static activity reference as the Glide context, so loads are tied to this
            // activity's lifecycle.
            Glide.with(videoplayer_Activity)

                    .load(Uri.fromFile(new File(filePath)).toString()) // Uri of the video file
                    .placeholder(R.drawable.vloding)
                    .into(holder.videoIcon);
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {

            return videolist.size();
        }


    }

    /**
     * Shows the tutorial overlay only while the VIDEOTETROIAL flag is true. The flag is cleared as
     * soon as the overlay appears, so it shows once. A tap or a 5000 ms delay hides it, whichever
     * comes first.
     */
    private void videotutrial_hide_unhide() {
        if (Saveboolean.getbooleandata(videoplayer_Activity, "VIDEOTETROIAL")) {
            introscren.setVisibility(View.VISIBLE);
            Saveboolean.savebooleandata(videoplayer_Activity, "VIDEOTETROIAL", false);

            introscren.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    introscren.setVisibility(View.GONE);
                    Saveboolean.savebooleandata(videoplayer_Activity, "VIDEOTETROIAL", false);
                }
            });

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    introscren.setVisibility(View.GONE);
                    Saveboolean.savebooleandata(videoplayer_Activity, "VIDEOTETROIAL", false);

                }
            }, 5000);
        } else {
            introscren.setVisibility(View.GONE);
        }
    }

    // change tick image
    public void chage_tickimage(int position) {
        final int possition = position;
        // The int is autoboxed, so contains compares Integer values and checks whether this video
        // index is selected.
        if (Videoes_Album_Activity.selectedpossition_video.contains(possition))
            selected_tick.setImageResource(R.drawable.themtick);
        else
            selected_tick.setImageResource(R.drawable.circel_white);
    }
}
