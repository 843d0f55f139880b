/*
 * Shows a progress dialog for adding images, videos or other files. Its views and counters live in
 * static fields so that the static updatetext can refresh them from any thread through the host
 * activity. The constructor stores the host activity, two counts and a screen tag. onCreate binds
 * the views and draws the starting count, and each updatetext call rewrites the count, percentage
 * and bar. When the two counts become equal, the dialog switches to its finished state and clears
 * handeldismis. Either cancel control reopens the grid screen matching the tag, then closes the
 * host activity and the dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.showhideimage.Show_Hide_image_Gridview;
import com.zalronia.gallerylock.ninexsoftech.R;

public class Copydilog extends Dialog implements OnClickListener {
    /**
     * Static so that updatetext can reach the host activity without an instance. Each new dialog
     * replaces it.
     */
    public static Activity activity;
    public static TextView totalfilecopyText;
    /**
     * Set to true by both cancel paths.
     */
    public static boolean onbackpresshandal = true;
    /**
     * Cleared when the user cancels while handeldismis is still true.
     */
    public static boolean iscopy;
    /**
     * True while the copy runs. updatetext sets it to false once the counts match, and cancel then
     * skips clearing iscopy. Because it is static, its value carries over to later dialogs.
     */
    public static boolean handeldismis = true;
    public static TextView percenatgeText;
    public static TextView cabcektext;
    public static TextView copyedetailstext;
    /**
     * Used only for the text drawn in onCreate; updatetext takes its counts as arguments.
     */
    static int totalfile;
    static int countcopy;
    /**
     * Compared case-insensitively with imageactivity, videoactivity and Otherfilesactivity to pick
     * the message and the grid screen to reopen. Any other value gets neither.
     */
    static String activityname = "";

    static ProgressBar progressBar;
    public Dialog d;
    RelativeLayout cancelbutton;
    RelativeLayout nativeaddlayout;

    ViewPager viewPager;
    View includedLayout;
    private RelativeLayout ll;

    /**
     * The first count appears before the slash and the second after it. For example, (a, 0, 12,
     * tag) starts at 0/12. totalfilecount goes into countcopy and totalcountcopy into totalfile.
     */
    public Copydilog(Activity a, int totalfilecount, int totalcountcopy,
                     String actname) {
        super(a);
        activity = a;
        countcopy = totalfilecount;
        totalfile = totalcountcopy;
        activityname = actname;

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copydilog);

        totalfilecopyText = findViewById(R.id.totalnoofcount);

        percenatgeText = findViewById(R.id.percenatageText);

        progressBar = findViewById(R.id.progressBar);

        cancelbutton = findViewById(R.id.cancellayoyt);
        cabcektext = findViewById(R.id.canceltext);
        copyedetailstext = findViewById(R.id.textView4);
        nativeaddlayout = findViewById(R.id.nativeaddlayout);
        // The native ad area is always hidden here.
        nativeaddlayout.setVisibility(View.GONE);
        cancelbutton.setOnClickListener(this);
        cabcektext.setOnClickListener(this);

        // An unrecognised tag leaves the layout's own message text in place.
        if (activityname.equalsIgnoreCase("imageactivity")) {
            copyedetailstext.setText(activity.getString(R.string.Please_wait_adding_images_V));
        } else if (activityname.equalsIgnoreCase("videoactivity")) {
            copyedetailstext.setText(activity.getResources().getString(R.string.Please_wait_adding_videos_V));
        } else if (activityname.equalsIgnoreCase("Otherfilesactivity")) {
            copyedetailstext.setText(activity.getResources().getString(R.string.Please_wait_adding_files_V));
        }


        progressBar.setProgress(0);
        totalfilecopyText.setText(countcopy + "/" + totalfile);

        // Shows 00% with the bar at 0 until the first updatetext call.
        percenatgeText.setText("00%");

    }

    // Back is ignored while copying
    @Override
    public void onBackPressed() {
    }

    /**
     * The cancel layout and its text run the same steps. When handeldismis is true, iscopy is
     * cleared first; otherwise only navigation happens. In both cases any grid instance held in
     * that screen's static field is finished, a fresh one is started, the host activity finishes
     * and the dialog closes.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancellayoyt:
                onbackpresshandal = true;
                if (handeldismis) {
                    iscopy = false;
                    if (activityname.equalsIgnoreCase("imageactivity")) {

                        // The old grid instance is finished before the new one starts, leaving one
                        // such screen open.
                        if (Show_Hide_image_Gridview.show_Hide_image_Gridview != null)
                            Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
                        Intent i = new Intent(activity, Show_Hide_image_Gridview.class);
                        activity.startActivity(i);
                        activity.finish();

                    } else if (activityname.equalsIgnoreCase("videoactivity")) {


                        if (Show_Hide_Video_Gridview.show_Hide_Video_Gridview != null)
                            Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
                        Intent i = new Intent(activity, Show_Hide_Video_Gridview.class);
                        activity.startActivity(i);
                        activity.finish();

                    } else if (activityname
                            .equalsIgnoreCase("Otherfilesactivity")) {


                        if (Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview != null)
                            Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview.finish();
                        Intent i = new Intent(activity, Show_Hide_OthersFiles_Gridview.class);
                        activity.startActivity(i);
                        activity.finish();

                    }
                    // Dismissed whatever the tag, even when no screen was started.
                    Copydilog.this.dismiss();
                } else {
                    if (activityname.equalsIgnoreCase("imageactivity")) {

                        if (Show_Hide_image_Gridview.show_Hide_image_Gridview != null)
                            Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
                        Intent i = new Intent(activity, Show_Hide_image_Gridview.class);
                        activity.startActivity(i);
                        activity.finish();

                    } else if (activityname.equalsIgnoreCase("videoactivity")) {


                        if (Show_Hide_Video_Gridview.show_Hide_Video_Gridview != null)
                            Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
                        Intent i = new Intent(activity, Show_Hide_Video_Gridview.class);
                        activity.startActivity(i);
                        activity.finish();

                    } else if (activityname
                            .equalsIgnoreCase("Otherfilesactivity")) {


                        if (Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview != null)
                            Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview.finish();
                        Intent i = new Intent(activity, Show_Hide_OthersFiles_Gridview.class);
                        activity.startActivity(i);
                        activity.finish();

                    }
                    Copydilog.this.dismiss();
                }
                break;
            // Same handling as the cancel layout, for taps that land on the text itself.
            case R.id.canceltext:
                onbackpresshandal = true;
                if (handeldismis) {
                    iscopy = false;

                    if (activityname.equalsIgnoreCase("imageactivity")) {

                        if (Show_Hide_image_Gridview.show_Hide_image_Gridview != null)
                            Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
                        Intent i = new Intent(activity, Show_Hide_image_Gridview.class);
                        activity.startActivity(i);
                        activity.finish();

                    } else if (activityname.equalsIgnoreCase("videoactivity")) {


                        if (Show_Hide_Video_Gridview.show_Hide_Video_Gridview != null)
                            Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
                        Intent i = new Intent(activity, Show_Hide_Video_Gridview.class);
                        activity.startActivity(i);
                        activity.finish();

                    } else if (activityname
                            .equalsIgnoreCase("Otherfilesactivity")) {


                        if (Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview != null)
                            Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview.finish();
                        Intent i = new Intent(activity, Show_Hide_OthersFiles_Gridview.class);
                        activity.startActivity(i);
                        activity.finish();

                    }
                    Copydilog.this.dismiss();
                } else {
                    if (activityname.equalsIgnoreCase("imageactivity")) {

                        if (Show_Hide_image_Gridview.show_Hide_image_Gridview != null)
                            Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
                        Intent i = new Intent(activity, Show_Hide_image_Gridview.class);
                        activity.startActivity(i);
                        activity.finish();

                    } else if (activityname.equalsIgnoreCase("videoactivity")) {


                        if (Show_Hide_Video_Gridview.show_Hide_Video_Gridview != null)
                            Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
                        Intent i = new Intent(activity, Show_Hide_Video_Gridview.class);
                        activity.startActivity(i);
                        activity.finish();

                    } else if (activityname
                            .equalsIgnoreCase("Otherfilesactivity")) {


                        if (Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview != null)
                            Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview.finish();
                        Intent i = new Intent(activity, Show_Hide_OthersFiles_Gridview.class);
                        activity.startActivity(i);
                        activity.finish();

                    }
                    Copydilog.this.dismiss();

                }


                break;

            default:
                break;
        }
    }

    /**
     * Can be called from a worker thread because the work is posted to the host activity's UI
     * thread. It does nothing before any dialog has been constructed, and it skips the update
     * until onCreate has bound the views.
     */
    public static void updatetext(final int totalfile, final int totalcopyfile) {

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {

                public void run() {
                    if (totalfilecopyText != null && percenatgeText != null && progressBar != null) {
                        totalfilecopyText.setText(totalcopyfile + "/" + totalfile);


                        // Integer percentage rounded down: 3 of 8 gives 300 / 8 = 37, shown as 37%
                        // with the bar set to 37.
                        int totaln = (totalcopyfile * 100) / totalfile;

                        percenatgeText.setText(totaln + "%");
                        progressBar.setProgress(totaln);

                        // Completion is detected only by exact equality of the two counts.
                        if (totalfile == totalcopyfile) {
                            // From now on the cancel controls no longer clear iscopy, and the
                            // cancel text reads as the Done string.
                            Copydilog.handeldismis = false;
                            cabcektext.setText(activity.getString(R.string.Done_V));
                            // The count line is hidden and the message is replaced with the
                            // success string.
                            totalfilecopyText.setVisibility(View.GONE);
                            copyedetailstext.setText(activity.getResources().getString(R.string.Your_files_was_added_successfully_V));


                        }
                    }
                }
            });
        }

    }


}
