/*
 * Shows the hidden images of one folder in a grid and lets the user select several of them to
 * unhide, delete or share, or add new ones from an album picker or the camera. onCreate reads the
 * folder keys from the intent, loads that folder's records from Hide_and_Unhide_DB into
 * hideimagepath, and binds them to a Hide_ImageAdapter whose positions index that list. A long
 * press or the edit menu item enters selection mode (islongpress plus the static iseditmode),
 * showing the top and bottom bars; the home button leaves it and clears the selection. Unhide and
 * delete go through the Multiunhideiage dialog, while sharing copies at most ten files in
 * ShareTask and sends their FileProvider URIs in one intent. Static fields expose the current
 * instance, folder name and selection size to static callers such as progress_dilog_Call.
 */
package com.telterio.showhideimage;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.FileMissingDilog;
import com.telterio.dilog.Multiunhideiage;
import com.telterio.dilog.Unhide_progressdilog;
import com.telterio.image.All_Album_Image;
import com.telterio.image.Image_Video_Copy;
import com.telterio.image.UNhide_servics;
import com.telterio.sharedp.TimeAlarm;
import com.renbeza.galleryview.GalleryExample;
import com.zalronia.gallerylock.ninexsoftech.R;

import io.codetail.animation.AnimationHandler;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.io.FileUtils;

public class Show_Hide_image_Gridview extends AppCompatActivity implements Hide_ImageAdapter.ViewHolder.ClickListener {
    /**
     * Folder key used to query Hide_and_Unhide_DB and passed on to the viewer and dialogs; being
     * static, it keeps its previous value when an intent carries no extras.
     */
    public static String name = "";
    /**
     * Folder name as shown in the action bar title, which actiobar truncates.
     */
    public static String folderorignalname = "";
    RecyclerView mRecyclerView;
    /**
     * True while the screen is in selection mode; taps then toggle selection instead of opening
     * the viewer.
     */
    boolean islongpress = false;
    /**
     * Tracks the select-all button state; set when every item is selected, either by that button
     * or by single taps reaching the total.
     */
    boolean allimagesel = false;
    ImageView allImageSlected;
    Hide_ImageAdapter mAdapter;
    DataBaseUnlockapp dataBaseUnlockapp;
    /**
     * Hidden-image records for this folder; an adapter position is used directly as an index into
     * this list, so the list and the adapter must be rebuilt together.
     */
    ArrayList<HidendataStore> hideimagepath;
    /**
     * Filled by ShareTask with one content URI per copied file, then sent with the share intent.
     */
    ArrayList<Uri> imageUriArray;
    RelativeLayout layout2;
    RelativeLayout layout;
    TextView textcountimage;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    ProgressDialog progressDialog;
    /**
     * Progress steps shown so far; reset to 0 before each share so showProgressDialogHorizontal
     * can detect when it reaches the selection size.
     */
    private int progressStatus = 0;
    String FOLDERNAME = "";
    private Handler mHandler = new Handler();
    public static ImageView helpimageview;
    /**
     * Static edit-mode flag set by actionbar_buttonchange just before the adapter is notified.
     */
    public static boolean iseditmode;
    MenuItem editbutton;
    RelativeLayout relativeLayout_top, relativeLayout;
    TextView gallerytext, Cameratext;
    ImageView animation1, animation2;
    FloatingActionButton addbutton;
    Animation ani_upp, ani_dwn;
    String Hide_Images;
    /**
     * Flipped by each tap on the add button; while false, item taps and long presses are ignored,
     * and choosing Camera or Gallery sets it back to true.
     */
    public boolean isclick_image = true;
    /**
     * Selected item count captured when the unhide/delete dialog opens, later passed to the
     * progress dialog as its total.
     */
    public static int selectedfilesize;
    /**
     * Current instance, set in onCreate; used as the context for dialogs and by the static
     * progress_dilog_Call.
     */
    public static Show_Hide_image_Gridview show_Hide_image_Gridview;

    /**
     * Built lazily on the first add-button tap and reused afterwards; the Camera and Gallery
     * handlers call it, so they rely on that tap having happened first.
     */
    AnimationHandler animationHandler = null;
    private URI mImageUri;
    /**
     * Camera output file made by createImageFile and read back in onActivityResult once the
     * capture returns.
     */
    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hide_image_gridview);
        show_Hide_image_Gridview = this;
        // The screen always starts outside edit mode, even if an earlier instance left the static
        // flag set.
        iseditmode = false;
        KillAllActivity.kill_activity(this);
        ani_upp = AnimationUtils.loadAnimation(Show_Hide_image_Gridview.this, R.anim.anim_up);
        ani_dwn = AnimationUtils.loadAnimation(Show_Hide_image_Gridview.this, R.anim.anim_down_v);
        helpimageview = findViewById(R.id.helpimageview);
        helpimageview.setVisibility(View.INVISIBLE);
        imageUriArray = new ArrayList<>();
        // Both folder keys come from the launching intent; actiobar reads folderorignalname, so
        // this must run before that call.
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            name = bd.getString("FOLDERNAME");
            folderorignalname = bd.getString("FOLDERORIGNALNAME");
        }
        Hide_Images = getResources().getString(R.string.Select_Images_V);
        // Stores an empty position list, which saveIntListPrefs writes as an empty string.
        ArrayList<Integer> posi = new ArrayList<Integer>(0);
        saveIntListPrefs("positionsave", posi);
        dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
        dataBaseUnlockapp.clear_allunlockapp();
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
        // Must load before setGridRecyclerView binds the adapter to this list, and before
        // NoImageIconshoe and the options menu check its size.
        hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("image", name);
        relativeLayout = findViewById(R.id.botomlayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        // Builds the adapter and grid; every selection listener below reads mAdapter.
        setGridRecyclerView();
        mRecyclerView.setHasFixedSize(true);
        // Looks up the add-menu views that the AnimationHandler is later built from.
        get_layout_all_id();
        actiobar();
        addbutton = findViewById(R.id.addbutton_new);
        // Shows the add button after a short delay, since the screen starts outside selection
        // mode.
        floating_button_animation(true);

        final ImageView savebtn = findViewById(R.id.savebtn);
        final ImageView frambtn = findViewById(R.id.frambtn);
        final ImageView sharebtn = findViewById(R.id.sharebtn);
        final TextView deletetext = findViewById(R.id.deletetext);
        final TextView unhidetext = findViewById(R.id.unhidetext);
        final TextView shareteext = findViewById(R.id.shareteext);
        // The save icon and the unhide label both open the unhide dialog (isDelete false); with
        // nothing selected a toast asks for a selection instead.
        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    delete_dilog_Call(false);
                } else {
                    Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.Please_Select_image_to_unhide_V), Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        unhidetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    delete_dilog_Call(false);
                } else {
                    Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.Please_Select_image_to_unhide_V), Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        // The delete icon and label open the same dialog with isDelete true.
        frambtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    delete_dilog_Call(true);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_delete_V), Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        deletetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    delete_dilog_Call(true);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_delete_V), Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        // Sharing is limited to 10 selected items; each run starts with an empty URI list, no
        // progress dialog and a zero step count, so the progress dialog is created fresh.
        sharebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    if (mAdapter.getSelectedItems().size() <= 10) {
                        imageUriArray = new ArrayList<>();
                        progressDialog = null;
                        progressStatus=0;
                        new ShareTask(getApplicationContext()).execute();
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.can_not_send_more_then_10_image_V), Toast.LENGTH_LONG)
                                .show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_share_V), Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
        // Same share path as the share icon.
        shareteext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    if (mAdapter.getSelectedItems().size() <= 10) {
                        imageUriArray = new ArrayList<>();
                        progressDialog = null;
                        progressStatus=0;
                        new ShareTask(getApplicationContext()).execute();
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.can_not_send_more_then_10_image_V), Toast.LENGTH_LONG)
                                .show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_share_V), Toast.LENGTH_LONG)
                            .show();
                }
            }
        });

        // Toggles isclick_image and plays the add-menu animation, building the AnimationHandler
        // only once from the views found in get_layout_all_id.
        addbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isclick_image) {
                    isclick_image = false;
                } else {
                    isclick_image = true;
                }
                if (animationHandler == null) {
                    animationHandler = new AnimationHandler(Show_Hide_image_Gridview.this, addbutton, animation2, animation1, Cameratext, gallerytext, layout, layout2);
                }
                animationHandler.showanimation();
            }
        });
        // Also assigns relativeLayout_top, allImageSlected and textcountimage, which the selection
        // code uses.
        image_selected_layout();
        NoImageIconshoe();
    }

    public void setLinearRecyclerView() {
        mAdapter = new Hide_ImageAdapter(show_Hide_image_Gridview, hideimagepath, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Creates a new adapter over the current hideimagepath, so any earlier selection is dropped;
     * the column count comes from TabClass.fiveRowandcolum().
     */
    public void setGridRecyclerView() {
        mAdapter = new Hide_ImageAdapter(show_Hide_image_Gridview, hideimagepath, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(Show_Hide_image_Gridview.this, TabClass.fiveRowandcolum());
        mRecyclerView.setLayoutManager(mGridLayoutManager);
    }

    /**
     * The edit item is kept in a field so actionbar_buttonchange can show and hide it; it starts
     * hidden when the folder has no images.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.edit, menu);
        editbutton = menu.findItem(R.id.editbtn);
        if (hideimagepath.size() == 0) {
            editbutton.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Edit enters selection mode with nothing selected, so with 12 images the count reads "(0/12)"
     * after the label. Home either goes back or, in selection mode, clears the selection, hides
     * both bars and restores the add button and back arrow.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.editbtn:
                if (!islongpress) {
                    islongpress = true;
                    allImageSlected.setImageResource(R.drawable.corcleck);
                    set_visible_invisible_checkbg(false);
                    relativeLayout.setVisibility(View.VISIBLE);
                    relativeLayout_top.setVisibility(View.VISIBLE);
                    relativeLayout.startAnimation(ani_upp);
                    textcountimage.setText(Hide_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");
                    floating_button_animation(false);
                    actionbar_buttonchange(false);
                }
                return true;

            case android.R.id.home:
                if (!islongpress) {
                    onBackPressed();
                } else {
                    islongpress = false;
                    // Clearing through selecetallimage(false) also resets the count text.
                    selecetallimage(false);
                    relativeLayout.setVisibility(View.GONE);
                    relativeLayout_top.setVisibility(View.GONE);
                    relativeLayout.startAnimation(ani_dwn);
                    actionbar_buttonchange(true);
                    floating_button_animation(true);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * true restores normal mode (back arrow, edit item visible), false switches to selection mode
     * (clear icon, edit item hidden); both notify the adapter so every row is rebound after
     * iseditmode changes.
     */
    private void actionbar_buttonchange(boolean b) {
        if (b) {
            getSupportActionBar().setHomeAsUpIndicator(com.google.android.material.R.drawable.abc_ic_ab_back_material);
            editbutton.setVisible(true);
            iseditmode = false;
            mAdapter.notifyDataSetChanged();
        } else {
            getSupportActionBar().setHomeAsUpIndicator(androidx.appcompat.R.drawable.abc_ic_clear_material);
            editbutton.setVisible(false);
            iseditmode = true;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Installs the toolbar with a custom title view holding the icon and folder name, and colors
     * the status bar on versions above KitKat.
     */
    private void actiobar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        View view = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView screen_title = view.findViewById(R.id.screen_title);

        /******************pass image********************************************/
        ImageView imageView2 = view.findViewById(R.id.imageView2);
        imageView2.setImageResource(R.drawable.imageicon);
        String foldernamemanag = Show_Hide_image_Gridview.folderorignalname;
        // Names over 12 characters are cut to their first 9 plus "...", so "Summer Holidays" (15)
        // becomes "Summer Ho..." while a 12-character name is shown whole.
        if (foldernamemanag.length() > 12)
            foldernamemanag = foldernamemanag.substring(0, 9) + "...";
        screen_title.setText(foldernamemanag);

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(view);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            // finally change the color

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    /**
     * Ignored while the add menu is open. In selection mode the tap toggles the item and refreshes
     * the counters; otherwise the viewer opens at that position and this activity finishes, unless
     * the hidden file is gone from disk, in which case FileMissingDilog is shown.
     */
    @Override
    public void onItemClicked(int position) {
        if (isclick_image) {
            if (islongpress) {
                toggleSelection(position);
                setchake_unchake(position);
            } else {
                HidendataStore hidendataStore = hideimagepath.get(position);
                File file = new File(hidendataStore.getHiden_folder_path());
                if (file.exists()) {
                    Intent intent = new Intent(this, GalleryExample.class);
                    intent.putExtra("IM_PO", position);
                    intent.putExtra("FOLDERNAME", name);
                    startActivity(intent);
                    finish();
                } else {
                    MissingFile(hidendataStore.getHiden_folder_path());
                }
            }
        }
    }


    /**
     * The first long press enters selection mode and selects the pressed item; later long presses
     * change nothing, yet the event is still reported as consumed.
     */
    @Override
    public boolean onItemLongClicked(int position) {
        if (isclick_image) {
            if (!islongpress) {
                relativeLayout.setVisibility(View.VISIBLE);
                relativeLayout.startAnimation(ani_upp);
                relativeLayout_top.setVisibility(View.VISIBLE);
                floating_button_animation(false);
                islongpress = true;
                toggleSelection(position);
                setchake_unchake(position);
                actionbar_buttonchange(false);
            }
        }
        return true;
    }

    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);

    }

    /**
     * Writes the list as comma-terminated text, so [3, 7] becomes "3,7," and an empty list becomes
     * ""; commit writes synchronously.
     */
    public void saveIntListPrefs(String key, List<Integer> list) {
        String data = "";
        for (Integer i : list) data += i + ",";
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        settings.edit().putString(key, data).commit();
    }

    /**
     * Reverses saveIntListPrefs: StringTokenizer skips the trailing separator, so "3,7," yields
     * [3, 7] and a missing key yields an empty list.
     */
    public ArrayList<Integer> readIntArrayPrefs(String key) {
        SharedPreferences settings;
        String text;
        settings = getPreferences(MODE_PRIVATE);
        text = settings.getString(key, "");
        StringTokenizer stringTokenizer = new StringTokenizer(text, ",");
        ArrayList<Integer> posi = new ArrayList<>();
        while (stringTokenizer.hasMoreTokens())
            posi.add(Integer.parseInt(stringTokenizer.nextToken()));
        return posi;
    }

    /**
     * Selecting all clears the selection first so each toggle turns an item on rather than off;
     * the count text and adapter are refreshed inside the loop, after each item.
     */
    private void selecetallimage(boolean allImageSelect) {
        if (allImageSelect) {
            mAdapter.clear_all_Selection();
            for (int i = 0; i < hideimagepath.size(); i++) {
                mAdapter.toggleall_iteamSelection(i);
                textcountimage.setText(Hide_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mAdapter.clear_all_Selection();
            mAdapter.notifyDataSetChanged();
            textcountimage.setText(Hide_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");
        }
    }


    /**
     * Syncs the select-all icon with whether the selected count equals the list size (5 of 5 shows
     * the checked icon), then updates the "(selected/total)" text.
     */
    private void setchake_unchake(int position) {
        if (mAdapter.getSelectedItemCount() == hideimagepath.size()) {
            allimagesel = true;
            allImageSlected.setImageResource(R.drawable.ck);
            set_visible_invisible_checkbg(true);
        } else {
            allimagesel = false;
            allImageSlected.setImageResource(R.drawable.corcleck);
            set_visible_invisible_checkbg(false);
        }
        if (mAdapter.isSelected(position)) {
            textcountimage.setText(Hide_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");
        } else {
            textcountimage.setText(Hide_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");
        }
    }

    private void set_visible_invisible_checkbg(boolean b) {
    }

    /**
     * Stores the selection size before the dialog opens; requestFeature comes before show()
     * because window features cannot be requested once the content is set.
     */
    private void delete_dilog_Call(boolean isDelete) {
        selectedfilesize = mAdapter.getSelectedItemCount();
        Multiunhideiage cd = new Multiunhideiage(show_Hide_image_Gridview, mAdapter, isDelete, name);
        cd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        cd.show();
        cd.setCanceledOnTouchOutside(false);
        cd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Back works only while Unhide_progressdilog.onbackpresshandal is true; progress_dilog_Call
     * clears it when the unhide progress dialog opens, so back is ignored from then until it is
     * set again.
     */
    @Override
    public void onBackPressed() {
        if (Unhide_progressdilog.onbackpresshandal) {
            super.onBackPressed();
        }
    }

    /**
     * Schedules the TimeAlarm broadcast, then sends all prepared URIs in one ACTION_SEND_MULTIPLE
     * intent typed image/jpeg; any failure, such as no app accepting the intent, is only logged.
     */
    private void share(ArrayList<Uri> imageShareUriArray) {
        try {
            startAt10();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
            shareIntent.setType("image/jpeg");
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageShareUriArray);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(shareIntent);

        } catch (Exception s) {
            s.printStackTrace();
        }

    }

    /**
     * Rebinds all rows each time the activity returns to the foreground.
     */
    @Override
    protected void onResume() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }


    /**
     * Deletes a directory's contents depth-first and then the directory itself; a path that is a
     * plain file or does not exist is left untouched.
     */
    public static void deleteDirectory(File path) {
        if (path.isDirectory()) {
            String[] files = path.list();
            for (int i = 0; i < files.length; i++) {
                File files2 = new File(path, files[i]);
                if (files2.isDirectory()) {
                    deleteDirectory(files2);
                    files2.delete();
                } else {
                    files2.delete();
                }
            }
            path.delete();
        }
    }

    /**
     * The first call creates the dialog with max set to size and shows progressStatus (0); each
     * later call adds one. With 3 selected items, ShareTask's three UI posts give 0, 1 and 2, and
     * onPostExecute's call gives 3, which equals size and dismisses the dialog.
     */
    private void showProgressDialogHorizontal(String progressdilogvalue, int size) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(show_Hide_image_Gridview);
            progressDialog.setTitle(getResources().getString(R.string.Please_Wait_V));
            progressDialog.setMessage(getResources().getString(R.string.Video_prepare_to_share_V));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setMax(size);
            progressDialog.show();
            progressDialog.setProgress(progressStatus);
        } else {
            progressDialog.setProgress(++progressStatus);
        }
        if (progressStatus == size) {
            progressDialog.dismiss();
        }

    }

    /**
     * Sets a one-time RTC alarm one hour (60 * 60 * 1000 ms) from now that broadcasts to
     * TimeAlarm; RTC does not wake a sleeping device. The same request code and intent give the
     * same PendingIntent each time, so a new call replaces the pending alarm rather than adding
     * another.
     */
    public void startAt10() {
        Intent AutoUnlock = new Intent(this, TimeAlarm.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                this.getApplicationContext(), 234324243, AutoUnlock, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        manager.set(AlarmManager.RTC, System.currentTimeMillis() + 60 * 60 * 1000, pendingIntent);

    }

    /**
     * Static entry that opens the unhide progress dialog on the current instance, using
     * UNhide_servics.filecopycount and selectedfilesize as its values; does nothing until an
     * instance exists.
     */
    public static void progress_dilog_Call(String activityforward) {
        if (show_Hide_image_Gridview != null) {
            Unhide_progressdilog cd = new Unhide_progressdilog(show_Hide_image_Gridview, UNhide_servics.filecopycount, selectedfilesize, "imageactivity", activityforward);
            // Disables back on this screen while the dialog is up; see onBackPressed.
            Unhide_progressdilog.onbackpresshandal = false;
            cd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            cd.show();
            cd.setCanceledOnTouchOutside(false);
            cd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    /**
     * Stops the unhide service when the screen is destroyed; stopService matches on the component,
     * so the extra does not affect which service is stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Intent i = new Intent(this, UNhide_servics.class);
        i.putExtra("ACTIVITY", "image");
        stopService(i);
    }

    /**
     * Copies the selected files off the main thread, reading the adapter selection and
     * hideimagepath from the activity on each iteration and posting one progress step per item.
     */
    class ShareTask extends AsyncTask<String, Void, String> {
        private final Context context;

        public ShareTask(Context context) {
            this.context = context;
        }

        /**
         * Copies each selected hidden file into the ".Imageshare" folder under Utility.sharepath,
         * prefixing the file name with a dot, the share time and the item index. For example, an
         * original path ending in "IMG_1.jpg" becomes ".Imageshare/.<time>_0_IMG_1.jpg", so two
         * originals with the same name get their own copies.
         */
        @Override
        protected String doInBackground(String... params) {
            for (int i = 0; i < mAdapter.getSelectedItemCount(); i++) {

                try {
                    final List selectedItems = mAdapter.getSelectedItems();
                    // Selected items are adapter positions used as indices into hideimagepath; the
                    // hidden copy is the source, and the original path only supplies the file
                    // name.
                    String hidenpath = hideimagepath.get((Integer) selectedItems.get(i)).getHiden_folder_path();
                    String shareimage_orignalpath = hideimagepath.get((Integer) selectedItems.get(i)).getImage_orignal_path();
                    // Shared copies go to a hidden ".Imageshare" folder under Utility.sharepath,
                    // created on first use.
                    File oldFileshare = new File(Utility.sharepath + File.separator + ".Imageshare/");
                    if (!oldFileshare.exists()) {
                        oldFileshare.mkdirs();
                    }
                    String imagesharepath = oldFileshare.getPath() + File.separator + ".";

                    File newimagesharepath = new File(imagesharepath + System.currentTimeMillis() + "_" + i + "_" + new File(shareimage_orignalpath).getName());
                    // The dialog can only be touched on the UI thread, so each progress step is
                    // posted there.
                    Show_Hide_image_Gridview.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showProgressDialogHorizontal("mnull", mAdapter.getSelectedItemCount());
                        }
                    });
                    // An IOException here skips the copy, and the URI is not added, but that item
                    // still counts toward progress. Any other exception ends the loop with null,
                    // and onPostExecute then closes the progress dialog without sharing.
                    try {
                        if (!newimagesharepath.exists()) {
                            FileUtils.copyFile(new File(hidenpath), newimagesharepath);
                        }
                        // FileProvider turns the copy into a content URI under the app's provider
                        // authority so the receiving app can read it.
                        Uri uri = FileProvider.getUriForFile(context, "com.zalronia.gallerylock.ninexsoftech.provider", newimagesharepath);
                        imageUriArray.add(uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    return null;
                }
            }
            return "ok";
        }

        /**
         * On failure, dismiss the dialog and toast; on success, share and then take the last
         * progress step, which brings the count to the selection size and closes the dialog.
         */
        @Override
        protected void onPostExecute(String s) {
            if (s == null) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(getApplicationContext(), "Images could not be prepared for sharing", Toast.LENGTH_LONG).show();
                return;
            }
            share(imageUriArray);
            showProgressDialogHorizontal("ok", mAdapter.getSelectedItemCount());
        }
    }

    /**
     * Wires the select-all button, which flips allimagesel, swaps its icon and applies
     * selecetallimage with the new state.
     */
    private void image_selected_layout() {
        relativeLayout_top = findViewById(R.id.toplayout);
        allImageSlected = findViewById(R.id.chakebutton);
        textcountimage = findViewById(R.id.textcountimage);
        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!allimagesel) {
                    allimagesel = true;
                    allImageSlected.setImageResource(R.drawable.ck);
                    relativeLayout.setVisibility(View.VISIBLE);
                } else {
                    allimagesel = false;
                    allImageSlected.setImageResource(R.drawable.corcleck);
                }
                selecetallimage(allimagesel);
            }
        });
    }

    /**
     * true hides the add button at once and fades it back in after 200 ms; false fades it out and
     * hides it after 200 ms, both through mHandler on the main thread.
     */
    private void floating_button_animation(boolean fadein) {
        if (fadein) {
            addbutton.hide();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation myFadeOutAnimation = AnimationUtils.loadAnimation(show_Hide_image_Gridview, R.anim.floationbuttonanimation);
                    addbutton.startAnimation(myFadeOutAnimation);
                    addbutton.show();
                    addbutton.setClickable(true);
                    addbutton.setVisibility(View.VISIBLE);
                }
            }, 200);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation myFadeOutAnimation = AnimationUtils.loadAnimation(show_Hide_image_Gridview, R.anim.floationb_animation_hide);
                    addbutton.startAnimation(myFadeOutAnimation);
                    addbutton.setClickable(false);
                    addbutton.setVisibility(View.GONE);
                    addbutton.hide();
                }
            }, 200);
        }

    }

    /**
     * Turns on the empty-state icon and text when the folder has no hidden images.
     */
    private void NoImageIconshoe() {
        ImageView noimage = findViewById(R.id.noim_novideo_icon);
        TextView notext = findViewById(R.id.no_im_v_text);
        if (hideimagepath.size() == 0) {
            noimage.setVisibility(View.VISIBLE);
            notext.setVisibility(View.VISIBLE);
            notext.setText(getResources().getString(R.string.No_Images_available_V));

        }
    }

    /**
     * Finds the add-menu views inside choiseoptionlayout: animation1 opens the album picker and
     * animation2 starts the camera.
     */
    private void get_layout_all_id() {
        View contentView = findViewById(R.id.choiseoptionlayout);
        layout = contentView.findViewById(R.id.linearLayout_search);
        layout2 = contentView.findViewById(R.id.linearLayout_search2);
        animation1 = contentView.findViewById(R.id.animation);
        animation2 = contentView.findViewById(R.id.animation2);
        Cameratext = contentView.findViewById(R.id.Cameratext);
        gallerytext = contentView.findViewById(R.id.Gallerytext);

        Cameratext.setText(getResources().getString(R.string.Camera_V));
        animation1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both choices reset isclick_image and replay the menu animation before leaving
                // this screen.
                isclick_image = true;
                animationHandler.showanimation();
                Intent newactivity = new Intent(Show_Hide_image_Gridview.this, All_Album_Image.class);
                startActivity(newactivity);

            }
        });
        animation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isclick_image = true;
                animationHandler.showanimation();
                try {
                    // The camera writes straight into a new DCIM/Camera file passed as a
                    // FileProvider URI, and request code 1 is matched in onActivityResult; if the
                    // file cannot be created the camera is not started.
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(Show_Hide_image_Gridview.this,
                            "com.zalronia.gallerylock.ninexsoftech.provider", createImageFile()));
                    startActivityForResult(takePictureIntent, 1);
                } catch (IOException ex) {
                    // the photo file could not be created
                }
            }
        });

    }

    /**
     * Names the file from the current time as yyyyMMdd_HHmmss plus "_", to which createTempFile
     * adds a unique number and ".jpg"; the result is kept in the field so onActivityResult can
     * find it.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + "_";
        File storageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM), "Camera");
        file = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return file;
    }

    /**
     * After a successful capture, hides the photo into this folder, reloads the folder's records
     * and rebuilds the grid adapter over the new list; errors are only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                Image_Video_Copy image_video_copy=new Image_Video_Copy();
                image_video_copy.Hide_Image(file.getAbsolutePath(), show_Hide_image_Gridview, name);
                hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("image", name);
                setGridRecyclerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows FileMissingDilog for a record whose hidden file is gone, with the same window setup
     * order as the other dialogs.
     */
    private void MissingFile(String imagepath) {
        FileMissingDilog cd = new FileMissingDilog(show_Hide_image_Gridview,imagepath,true);
        cd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        cd.show();
        cd.setCanceledOnTouchOutside(false);
        cd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
