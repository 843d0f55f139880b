package com.mivino.IntruderSelfe;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidtutorialpoint.imageview.PhotoView;
import com.bumptech.glide.Glide;
import com.renbeza.galleryview.HackyViewPager;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;

/**
 * Pages over the intruder photos, each in a zoomable PhotoView. Turning to a page shows, under
 * the photo, which app was being opened and when.
 */
public class ViewPagerAdapter extends PagerAdapter {
    GalleryExample galleryExample;
    String[] imagepath;
    HackyViewPager viewPager;

    public ViewPagerAdapter(GalleryExample galleryExample, String[] imagepath, HackyViewPager viewPager) {
        this.galleryExample = galleryExample;
        this.imagepath = imagepath;
        this.viewPager = viewPager;
        // Set, not added: GalleryExample builds a new adapter after each delete.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setdetails(position);
            }
        });
    }

    private void setdetails(int position) {
        // Rows of galleryExample.Hackpakage line up with the photos by index, newest first.
        GalleryExample.dateandtimeTextView.setText(galleryExample.getResources().getString(R.string.This_Person_snooped_on_your)
                + " " + galleryExample.Hackpakage.get(position)[0] + "\n "
                + GalleryExample.lastmodifardate(new File(imagepath[position]).lastModified()));
    }

    @Override
    public int getCount() {
        return imagepath.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(galleryExample).inflate(R.layout.viewpager_item, container, false);
        PhotoView photoView = itemView.findViewById(R.id.flag);
        Glide.with(galleryExample).load(Uri.fromFile(new File(imagepath[position])).toString())
                .placeholder(R.drawable.lodingim)
                .into(photoView);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
