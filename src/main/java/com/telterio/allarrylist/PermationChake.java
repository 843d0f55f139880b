/*
 * Checks and requests Android runtime permissions for an activity: storage and camera, phone
 * calls, and accounts. The request methods pass the caller's request code to
 * ActivityCompat.requestPermissions, so the user's answer arrives later in that activity's
 * onRequestPermissionsResult under the same code. The is... methods read the current grant state
 * through ContextCompat.checkSelfPermission and can be called at any time. Storage handling splits
 * at Android R: from R on, write access is judged by all-files access rather than by a runtime
 * permission.
 */
package com.telterio.allarrylist;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermationChake {

    /**
     * Asks for read storage and camera in one dialog. Below Android R, write storage is added to
     * the same request. This matches isWriteStorageAllowed, which from R on checks all-files
     * access instead of that permission.
     */
    public void requestAllPermationPermission(Activity activity, int RequestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
            }
            // The grant array delivered to onRequestPermissionsResult follows this order: read
            // storage first, then camera.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, RequestCode);

        } else {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, RequestCode);

        }
    }

    /**
     * Returns true only when every listed permission is granted. On every version only read
     * storage and camera are checked.
     */
    public boolean isAllPermationAllowed(Context context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isReadStorageAllowed(Context context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);

        //If permission is granted returning true
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * From R on this returns Environment.isExternalStorageManager(), the all-files access the user
     * switches on in system settings, which requestAllPermationPermission does not ask for. Below
     * R it checks the WRITE_EXTERNAL_STORAGE runtime grant.
     */
    public boolean isWriteStorageAllowed(Context context) {
        boolean permation;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permation = Environment.isExternalStorageManager();
        } else {
            int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permation = result == PackageManager.PERMISSION_GRANTED;

        }
        return permation;
    }
//==========================call permission=========

    public void requestCellphone(Activity activity, int RequestCode) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.PROCESS_OUTGOING_CALLS);
        }
        // Both call permissions go in one request under the caller's code, and their grants come
        // back in this order.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS}, RequestCode);

    }

    //account permation
    //=======account==========================
    public boolean isAccount(Context context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests GET_ACCOUNTS alone, and isAccount reads that same grant back.
     */
    public void requestAccount(Activity activity, int RequestCode) {
        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.GET_ACCOUNTS);
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.GET_ACCOUNTS}, RequestCode);
    }

    //Camera permation
    public boolean isCameraAllowed(Context context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        //If permission is granted returning true
        return result == PackageManager.PERMISSION_GRANTED;
    }

}
