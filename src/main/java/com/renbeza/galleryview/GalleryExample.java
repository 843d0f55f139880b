/*
 * Displays hidden images full screen in a pager. The start index and folder name come from intent
 * extras. For ordinary folders the image list is loaded from Hide_and_Unhide_DB; for
 * "other_files_image" a one-item list is built from paths passed in the extras. The same list and
 * pager are handed to the adapter and to the share, delete, unhide, slideshow and details actions,
 * so they all act on the current page. The bars and counter are static so ViewPagerAdapter can
 * toggle and update them; onDestroy clears them only if this instance is still the current one.
 */
package com.renbeza.galleryview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.jalrera.com.KillAllActivity;
import com.cleanwiz.applock.ui.widget.actionview.ActionView;
import com.cleanwiz.applock.ui.widget.actionview.CloseAction;
import com.cleanwiz.applock.ui.widget.actionview.MoreAction;
import com.cleanwiz.applock.ui.widget.actionview.PopListener;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.DetailsImageDilog;
import com.telterio.dilog.ImageDeleteDilog;
import com.telterio.dilog.SlideShowDilog;
import com.telterio.dilog.UnhideDilog;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

import org.apache.commons.io.FileUtils;

public class GalleryExample extends Activity
{

    /**
     * Static handle to the live viewer. The dialogs receive it as their activity, and onDestroy
     * compares against it.
     */
    public static GalleryExample galleryExample;
    HackyViewPager viewPager;
    PagerAdapter adapter;
    String[] rank;
    String[] country;
    String[] population;
    int[] flag;
    int angel = 0;
    Timer swipeTimer;
    /**
     * Static so the adapter's photo-tap handler can toggle the top and bottom bars through
     * hideimagelayout.
     */
    public static RelativeLayout uperlayout, bottomlayout,fulllayour;
    public static boolean isrotate;
    /**
     * Updated by ViewPagerAdapter on each page selection to show a "current/total" count.
     */
    public static TextView totalnumberofimage;
    ImageView backbyttono;
    ImageView shareimagebtn, unhideimagebtn, deleteimagebtn;
    TextView deletetext, sharetext, unhide_textview;
    String fname;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    /**
     * The same list is shared by reference with the adapter and every dialog, so all of them index
     * it by the pager's current item.
     */
    ArrayList<HidendataStore> image_hide_path;
    private ScaleAnimation pop_out;
    private ScaleAnimation pop_in;
    private View popView;
    private View pop_background;
    long duration = 300;
    /**
     * Duration in milliseconds for both the pop-in and pop-out menu animations.
     */
    long durationS = 160;
    float alpha = 0.3f;
    public ActionView actionView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        galleryExample=this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        KillAllActivity.kill_activity(galleryExample);
        // Hides the status bar so the image uses the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        Bundle b = getIntent().getExtras();
        // Zero-based index of the image to open first.
        int position = b.getInt("IM_PO");
          fname = b.getString("FOLDERNAME");
           // Compared case-insensitively. Any other folder name is looked up in the database as an
           // "image" entry.
           if(!fname.equalsIgnoreCase("other_files_image")){
              hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
              image_hide_path = hide_and_Unhide_DB.getAllapps_lock_unlock("image", fname);
           }else {
               // Builds a single-entry list from the hidden path and original path passed in the
               // extras.
               image_hide_path = new ArrayList<>();
               String ImagePathHiden = b.getString("ImagePathHiden");
               String ImagePathOrignal=b.getString("ImagePathOrignal");
               HidendataStore hidendataStore = new HidendataStore();
               hidendataStore.setHiden_folder_path(ImagePathHiden);
               hidendataStore.setImage_orignal_path(ImagePathOrignal);
               image_hide_path.add(hidendataStore);
           }

        viewPager = findViewById(R.id.pager);
         uperlayout=findViewById(R.id.uperlayout);
        bottomlayout=findViewById(R.id.botomlayout);
        fulllayour=findViewById(R.id.fulllayout);

        totalnumberofimage = findViewById(R.id.totalnumberofimage);
        backbyttono = findViewById(R.id.bcb);
        shareimagebtn = findViewById(R.id.sharebtn);
        unhideimagebtn = findViewById(R.id.savebtn);
        deleteimagebtn = findViewById(R.id.frambtn);
        deletetext = findViewById(R.id.deletetext);
        unhide_textview = findViewById(R.id.unhidetext);
        sharetext = findViewById(R.id.shareteext);
        // The adapter also installs its own page transformer and page-change listener on this
        // pager.
        adapter = new ViewPagerAdapter(GalleryExample.this, image_hide_path, viewPager,position);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // The counter is one-based: opening index 0 of 5 shows "1/5".
        totalnumberofimage.setText((position +1)+ "/" + image_hide_path.size());

        backbyttono.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        bottom_button_click();

        poupmenuslcick();
    }


    /**
     * Toggles both bars together based only on the top bar's visibility. INVISIBLE keeps their
     * space in the layout.
     */
    public static void hideimagelayout() {
        if (uperlayout.isShown()) {
            uperlayout.setVisibility(View.INVISIBLE);
            bottomlayout.setVisibility(View.INVISIBLE);
        } else {
            uperlayout.setVisibility(View.VISIBLE);
            bottomlayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Each action has an icon and a label, and both are wired to the same behaviour.
     */
    private void bottom_button_click() {
        shareimagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                     int a=   viewPager.getCurrentItem();
                        System.out.println("dd"+a);
                    // The file shared is the hidden copy of the image currently shown in the
                    // pager.
                    String fpath = image_hide_path.get(viewPager.getCurrentItem()).getHiden_folder_path();
                    // Uses a fixed file name under a dot-folder, so each share overwrites the
                    // previous copy.
                    File dir = new File(Utility.sharepath+ File.separator+".Imageshare/");
                    dir.mkdirs();
                    String outPath = dir.getPath() + "/.shareamage.png";
                 try {

                    // The image is copied first, and the URI sent out points at the copy. If the
                    // copy fails, the share is skipped and a toast is shown instead.
                    FileUtils.copyFile(new File(fpath), new File(outPath));
                    shareBitmap(new File(outPath));

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(GalleryExample.this, "Unable to share image", Toast.LENGTH_SHORT).show();
                }


            }
        });
        sharetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                  int a=   viewPager.getCurrentItem();
                    System.out.println("dd"+a);
                String fpath = image_hide_path.get(viewPager.getCurrentItem()).getHiden_folder_path();
                File dir = new File(Utility.sharepath+ File.separator+".Imageshare/");
                dir.mkdirs();
                String outPath = dir.getPath() + "/.shareamage.png";
                try {

                    FileUtils.copyFile(new File(fpath), new File(outPath));
                    shareBitmap(new File(outPath));

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(GalleryExample.this, "Unable to share image", Toast.LENGTH_SHORT).show();
                }

            }
        });
        deleteimagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                deleteimage_dilog_Call();
            }
        });
        deletetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                deleteimage_dilog_Call();
            }
        });
        unhideimagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unhide_dilog_Call();
            }
        });
        unhide_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unhide_dilog_Call();
            }
        });
    }

    /**
     * The URI comes from FileProvider with the authority string given here, which must match the
     * provider the app declares. Failures are only printed. The result returns under request code
     * 2, and onActivityResult only calls super.
     */
    private void shareBitmap(File file) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.zalronia.gallerylock.ninexsoftech.provider", file));
            shareIntent.setType("image/png");
            startActivityForResult(shareIntent, 2);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        System.out.println();
    }

    @Override
    protected void onPause() {
        super.onPause();
        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Statics are cleared only if they still belong to this instance, so a newer
        // GalleryExample that has already replaced them is left intact.
        if (galleryExample == this) {
            galleryExample = null;
            uperlayout = null;
            bottomlayout = null;
            fulllayour = null;
            totalnumberofimage = null;
        }
    }

    /**
     * Deletes depth-first because a directory can only be removed once it is empty. A path that is
     * not a directory is left untouched, and individual delete results are ignored.
     */
    public static void deleteDirectory(File path) {
        if (path.isDirectory()) {
            String[] children = path.list();
            for (int i = 0; i < children.length; i++) {
                File f = new File(path, children[i]);
                if (f.isDirectory()) {
                    deleteDirectory(f);
                    f.delete();
                } else {
                    f.delete();
                }
            }
            path.delete();
        }
    }

    /**
     * Opens the unhide dialog with the shared list and pager so it can act on the current image.
     */
    private void unhide_dilog_Call() {
        UnhideDilog dialog =  new UnhideDilog(galleryExample,image_hide_path,viewPager);
        // requestFeature has to come before show, since window features must be set before the
        // content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets only the dialog's own layout show.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The delete dialog also receives the folder name from the extras.
     */
    private void deleteimage_dilog_Call() {
        ImageDeleteDilog dialog =  new ImageDeleteDilog(galleryExample,image_hide_path,viewPager,fname);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
    }

    private void slideshow_dilog_Call() {
        SlideShowDilog dialog = new SlideShowDilog(galleryExample,viewPager,image_hide_path);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
    }
    private void imagedetails_dilog_Call() {
        DetailsImageDilog dialog = new DetailsImageDilog(galleryExample,viewPager,image_hide_path);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
    }
    /**
     * Does nothing when the menu is already hidden. Otherwise it restores the More icon, plays the
     * scale-out animation, and hides the dimmed background right away.
     */
    public void closePopView() {
        if (popView.getVisibility() == View.VISIBLE) {
            actionView.setAction(new MoreAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_out);
            pop_background.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Toggles the pop-up menu. The icon switches to Close while the menu is open.
     */
    public void btnClickMore() {
        if (popView.getVisibility() == View.VISIBLE) {
            closePopView();
        } else {
            actionView.setAction(new CloseAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_in);
            pop_background.setVisibility(View.VISIBLE);
        }
    }




    /**
     * set_uperoptionMenu runs first because it assigns popView and the animations that
     * btnClickMore uses.
     */
    private void poupmenuslcick(){
        set_uperoptionMenu();
        actionView = findViewById(R.id.moreoption);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClickMore();
            }
        });
    }

    public void set_uperoptionMenu()
    {
        View root = findViewById(R.id.poupmenulayout);
        popView = root.findViewById(R.id.layout_pop);
        AccelerateInterpolator acc = new AccelerateInterpolator();

        // Pivots at the view's top-right corner (x at 1, y at 0), so the menu grows from and
        // shrinks toward that corner.
        pop_out = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        pop_in = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);

        pop_out.setDuration(durationS);
        pop_out.setInterpolator(acc);
        pop_out.setAnimationListener(new PopListener(popView, 1));

        pop_in.setDuration(durationS);
        pop_in.setInterpolator(acc);
        pop_in.setAnimationListener(new PopListener(popView, 0));

        pop_background = root.findViewById(R.id.pop_background);
        // Tapping the dimmed area outside the menu closes it.
        pop_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopView();
            }
        });
        // The background starts hidden, matching a closed menu.
        pop_background.setVisibility(View.INVISIBLE);



        // The generic menu rows are reused: sharely becomes Slideshow and rately becomes Details
        // after their text and icons are replaced below.
        RelativeLayout sharely = root.findViewById(R.id.sharely);
        RelativeLayout rately = root.findViewById(R.id.rately);
        RelativeLayout likelay=root.findViewById(R.id.likelay);
        RelativeLayout contusly=root.findViewById(R.id.contusly);
        TextView textview1 = root.findViewById(R.id.textView1);
        TextView textview2 = root.findViewById(R.id.textView2);
        ImageView imgageview1 = root.findViewById(R.id.imageView1);
        ImageView imgageview2 = root.findViewById(R.id.imageView2);

        textview1.setText(getResources().getString(R.string.Slideshow_V));
        textview2.setText(getResources().getString(R.string.Details_V));
        imgageview2.setImageResource(R.drawable.imagedetails);
        imgageview1.setImageResource(R.drawable.slideicon);


        // slideshow only makes sense with more than one image
        if(image_hide_path.size()>1){
            sharely.setVisibility(View.VISIBLE);
        }else {
            sharely.setVisibility(View.GONE);
        }

        // These two rows have no use in this viewer, so they are removed.
        likelay.setVisibility(View.GONE);
        contusly.setVisibility(View.GONE);


        sharely.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // The dialog opens first, then the menu animates closed.
                    slideshow_dilog_Call();
                    closePopView();
                }

            }
        });
        rately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                {
                    imagedetails_dilog_Call();
                    closePopView();
                }
            }
        });
    }
}
