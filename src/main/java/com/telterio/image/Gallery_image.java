/*
 * Previews the pictures of Utility.cursorData full screen in a ViewPager and keeps the picked
 * state in step with the album grid. Each page shown sets the header to the picture's file name
 * and draws the tick from All_Album_Image.selectedpossition. A tap on the tick sends the position
 * through Show_All_Album_Image's adapter and lists, then redraws the tick. The page index in value
 * is shared by the page listener and the tick handler.
 */
package com.telterio.image;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.jalrera.com.KillAllActivity;
import com.telterio.allarrylist.Utility;
import com.telterio.model.MediaObject;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen preview of the pictures of the open gallery album (Utility.cursorData), starting at
 * extra "IM_PO". The tick selects or unselects the shown picture in Show_All_Album_Image.
 */
public class Gallery_image extends AppCompatActivity {
    /**
     * Set to the newest instance at the very start of onCreate, before super.onCreate.
     */
    public static Gallery_image gallery_image;

    ViewPager viewPager;
    ImageView selected_tick, backbuton;
    TextView titletext;
    /**
     * Index of the page on screen, which is the index the tick acts on; it stays 0 when the intent
     * has no extras.
     */
    int value = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        gallery_image = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_image);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        KillAllActivity.kill_activity(gallery_image);

        viewPager = findViewById(R.id.pager);
        selected_tick = findViewById(R.id.selected_tick);
        backbuton = findViewById(R.id.backbutton);
        titletext = findViewById(R.id.titlename);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt gives 0 when the key is missing, so the preview then opens on the first
            // picture.
            value = bundle.getInt("IM_PO");
        }

        // The adapter must be set before setCurrentItem, or there is no page to move to.
        viewPager.setAdapter(new ImagePagerAdapter(Utility.cursorData));
        viewPager.setCurrentItem(value);
        // The listener is added only after setCurrentItem, so the start page's title and tick are
        // set here by hand. With IM_PO 3, the title becomes the file name of cursorData.get(3).
        show_page(value);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                value = position;
                show_page(position);
            }
        });

        selected_tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as a tap in the grid: the adapter toggles first, then the header and
                // the selected-position list follow.
                Show_All_Album_Image album = Show_All_Album_Image.show_All_Album_Image;
                album.mAdapter.toggleSelection(value);
                album.setchake_unchake(value);
                Show_All_Album_Image.add_selectd_iteam_inlist(value);
                // The tick is redrawn last, after the calls above have changed the selected
                // positions.
                chage_tickimage(value);
            }
        });

        backbuton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void show_page(int position) {
        // Only the last path segment is shown: "/sdcard/DCIM/a.jpg" gives "a.jpg".
        titletext.setText(new File(Utility.cursorData.get(position).getPath()).getName());
        chage_tickimage(position);
    }

    public void chage_tickimage(int position) {
        // The tick shows themtick when the position is in the list, otherwise the empty white
        // circle.
        if (All_Album_Image.selectedpossition.contains(position))
            selected_tick.setImageResource(R.drawable.themtick);
        else
            selected_tick.setImageResource(R.drawable.circel_white);
    }

    class ImagePagerAdapter extends PagerAdapter {
        ArrayList<MediaObject> images;

        ImagePagerAdapter(ArrayList<MediaObject> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is inflated without attaching and then added by hand. The returned view is
            // the key that isViewFromObject compares by identity.
            View itemView = LayoutInflater.from(Gallery_image.this).inflate(R.layout.viewpager_item, container, false);
            ImageView imageView = itemView.findViewById(R.id.flag);
            GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(imageView);
            // Glide loads the file as a file-URI string and shows limage until the picture is
            // ready.
            Glide.with(Gallery_image.this).load(Uri.fromFile(new File(images.get(position).getPath())).toString())
                    .placeholder(R.drawable.limage).into(target);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page when the ViewPager drops it, so only pages near the current one stay
            // in the container.
            container.removeView((View) object);
        }
    }
}
