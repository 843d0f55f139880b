package com.mivino.IntruderSelfe;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

/**
 * Opens the front camera for a lock screen and gives it to that screen's Preview. TakePicture
 * shoots with the camera opened here.
 */
public class CameraUtility {
    static Camera camera;

    /**
     * Does nothing on a device without a front camera or when the camera cannot be opened.
     */
    public static void setCamera(Activity activity, Preview preview) {
        if (camera != null) {
            // Only one client may hold the camera; an earlier lock screen's is let go.
            try {
                camera.release();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            camera = null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int frontId = -1;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontId = i;
                break;
            }
        }
        if (frontId < 0) {
            return;
        }
        try {
            camera = Camera.open(frontId);
            // The JPEG comes out upright for the screen's current rotation.
            Camera.Parameters parameters = camera.getParameters();
            parameters.setRotation((info.orientation + degrees(activity)) % 360);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            e.printStackTrace();
            if (camera != null) {
                camera.release();
                camera = null;
            }
            return;
        }
        preview.setCamera(camera);
    }

    private static int degrees(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
