package com.telterio.theam;

import android.graphics.Bitmap;

/**
 * One theme cell: its picture and a title.
 */
public class Item {
    private Bitmap image;
    private String title;

    public Item(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }
}
