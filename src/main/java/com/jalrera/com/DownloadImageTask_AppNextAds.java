/*
 * Downloads one image URL on a background thread and decodes it into a Bitmap. Back on the main
 * thread it shows the Bitmap, stores it in the first empty static Bitmap slot of AppCheckServices,
 * and hides the progress bar.
 */
package com.jalrera.com;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.renbeza.serviceslock.AppCheckServices;

import java.io.InputStream;
import java.net.URL;

public class DownloadImageTask_AppNextAds extends AsyncTask<String,Void,Bitmap> {
    ProgressBar mProgressBar;
    ImageView bmImage;

    public DownloadImageTask_AppNextAds(ImageView bmImage, ProgressBar mProgressBar) {
        this.bmImage = bmImage;
        this.mProgressBar = mProgressBar;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        // Only the first URL is used, and any others passed to execute are ignored.
        String urlDisplay = urls[0];
        Bitmap mIcon11 = null;
        try (InputStream in = new URL(urlDisplay).openStream()) {
            mIcon11 = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
        return mIcon11;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (bmImage != null) {
            bmImage.setImageBitmap(result);
        }
        // Fills appicon first and then appmage; once both are set, later results are not stored. A
        // failed download still puts null into an empty slot.
        if (AppCheckServices.appicon == null) {
            AppCheckServices.appicon = result;
        } else if (AppCheckServices.appmage == null) {
            AppCheckServices.appmage = result;
        }
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
