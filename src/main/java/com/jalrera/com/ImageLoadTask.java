/*
 * Downloads an image from a URL on a background thread, decodes it into a Drawable and hands it to
 * the subclass's onRecived on the UI thread.
 */
package com.jalrera.com;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public abstract class ImageLoadTask extends AsyncTask<Void, Void, Drawable> {

    private String url;

    public ImageLoadTask(String url) {
        this.url = url;
    }

    @Override
    protected Drawable doInBackground(Void... params) {
        Drawable drawable = null;
        try {
            URL urlConnection = new URL(url);
            URLConnection connection = urlConnection.openConnection();
            // The cast assumes the connection's content is an InputStream, and the finally below
            // closes that stream even when reading fails.
            InputStream input = (InputStream) connection.getContent();
            try {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];

            int n = -1;

            // Buffers the whole response in memory in 4 KB chunks, so a 10,000-byte image takes
            // three reads of 4096, 4096 and 1808 bytes.
            while ((n = input.read(buffer)) != -1) {
                baos.write(buffer, 0, n);
            }

            byte[] array = baos.toByteArray();

            Bitmap bm = BitmapFactory.decodeByteArray(array, 0, array.length);
            drawable = new BitmapDrawable(bm);

            baos.close();
            } finally {
                input.close();
            }

        } catch (OutOfMemoryError  e) {
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when the URL is malformed, the read fails or memory runs out while buffering or
        // decoding.
        return drawable;
    }

    @Override
    protected void onPostExecute(Drawable image) {
        super.onPostExecute(image);
        try {
            // Runs on the UI thread, and anything onRecived throws, including OutOfMemoryError, is
            // caught and dropped here.
            onRecived(image);
        } catch (Exception | OutOfMemoryError e) {
        }
    }


    public abstract void onRecived(Drawable drawable);
}
