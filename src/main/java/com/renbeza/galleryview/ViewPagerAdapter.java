/*
 * Supplies one page per HidendataStore, loading its hidden file with Glide into a zoomable
 * PhotoView with a placeholder. Tapping a photo toggles GalleryExample's bars. Selecting a page
 * updates GalleryExample.totalnumberofimage, so this adapter depends on those statics being set
 * while it runs.
 */
package com.renbeza.galleryview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidtutorialpoint.imageview.PhotoView;
import com.androidtutorialpoint.imageview.PhotoViewAttacher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.allarrylist.HidendataStore;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter
{

    Context context;
    LayoutInflater inflater;
    int angel=0;
    ViewPager viewPager;
    /**
     * Static and overwritten for each page created. Because the pager builds neighbours in
     * advance, it holds the most recently created page, not necessarily the visible one.
     */
    public static PhotoView imgflag;
    ArrayList<HidendataStore> imageshow;
    ArrayList<Bitmap> bitmap;

    public ViewPagerAdapter(Context context, ArrayList<HidendataStore> image_path, ViewPager viewPager, int position)
    {
        this.context = context;
        this.imageshow = image_path;
        this.viewPager=viewPager;
         bitmap = new ArrayList<>();

        // The true argument reverses the drawing order.
        viewPager.setPageTransformer(true,new PageTransformer());



    }
    @Override
    public int getCount() {
        // Reads the shared list live, so entries added or removed by the viewer's dialogs change
        // the count.
        return imageshow.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's root is a RelativeLayout; a different layout root would make this cast fail.
        return view == ((RelativeLayout) object);

    }
    @Override
    public Object instantiateItem(ViewGroup container, final int position)
    {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.viewpager_item, container, false);
        imgflag = itemView.findViewById(R.id.flag);

        HidendataStore bitmap=imageshow.get(position);
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imgflag);
         // Loads from a file URI built from the hidden path; the limage drawable is shown until
         // loading finishes.
         Glide.with(context) .load(Uri.fromFile(new File(bitmap.getHiden_folder_path())).toString())
                .placeholder(R.drawable.limage)
                .into(imageViewTarget);
        ScaleInAnimation scale = new ScaleInAnimation(imgflag); scale.animate();
        imgflag.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1)
            {
                GalleryExample.hideimagelayout();
            }
        });

        // Set again for every page created, and each call replaces the previous listener on the
        // pager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Converts the zero-based index to one-based: selecting index 2 of 7 shows "3/7".
                setimage_number(i+1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        



        ((ViewPager) container).addView(itemView);

        return itemView;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((RelativeLayout) object);

    }
    private void setimage_number(int total){

        // Relies on GalleryExample.totalnumberofimage, which is null once the viewer has been
        // destroyed.
        GalleryExample.totalnumberofimage.setText(total+"/"+imageshow.size());


    }

    public class PageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position < -1) { // [-Infinity,-1)
                System.out.println();
            } else if (position <= 1) {
                System.out.println();
            } else { // (1,+Infinity]
                System.out.println();
            }


        }

    }













}
