package com.mivino.IntruderSelfe;

import android.app.Activity;
import android.hardware.Camera;
import android.os.AsyncTask;

import com.telterio.settings.Saveboolean;

/**
 * Takes one photo with the camera CameraUtility opened and hands the JPEG to the callback. The
 * shutter sound plays only when CLICKSOUND is on.
 */
public class TakePicture extends AsyncTask<String, Void, Boolean> {
    Camera.PictureCallback jpegCallback;
    Activity activity;

    public TakePicture(Camera.PictureCallback jpegCallback, Activity activity) {
        this.jpegCallback = jpegCallback;
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return Saveboolean.getbooleandata(activity, "CLICKSOUND");
    }

    @Override
    protected void onPostExecute(Boolean clicksound) {
        Camera camera = CameraUtility.camera;
        if (camera == null) {
            return;
        }
        try {
            camera.enableShutterSound(clicksound);
            // Some devices play the shutter sound only when a shutter callback is given.
            Camera.ShutterCallback shutter = null;
            if (clicksound) {
                shutter = new Camera.ShutterCallback() {
                    @Override
                    public void onShutter() {
                    }
                };
            }
            camera.takePicture(shutter, null, jpegCallback);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
