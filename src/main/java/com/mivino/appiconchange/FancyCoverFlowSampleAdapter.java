package com.mivino.appiconchange;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Items of the icon carousel: one square icon per entry. The entry's name is the item's content
 * description; AppIconChange shows the selected name in its own text view.
 */
public class FancyCoverFlowSampleAdapter extends BaseAdapter {
    private final String[] names;
    private final int[] images;
    private final Activity activity;
    private final int size;

    /**
     * @param width screen width in pixels; each icon is a third of it, so the neighbours of the
     *              centre icon stay in view.
     */
    public FancyCoverFlowSampleAdapter(String[] names, int[] images, Activity activity, int width) {
        this.names = names;
        this.images = images;
        this.activity = activity;
        this.size = width / 3;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Gallery casts its children's layout params to Gallery.LayoutParams.
            imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
        }
        imageView.setImageResource(images[position]);
        imageView.setContentDescription(names[position]);
        return imageView;
    }
}
