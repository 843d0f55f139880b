// Stand-in for com.androidtutorialpoint.imageview.PhotoViewAttacher: a thin shim over the served
// uk.co.senab.photoview.PhotoViewAttacher; its nested OnPhotoTapListener (onPhotoTap(View, float,
// float)) is the one PhotoView.setOnPhotoTapListener takes.
package com.androidtutorialpoint.imageview;

import android.widget.ImageView;

public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }
}
