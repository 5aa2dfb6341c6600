package com.quexin.pickmedialib.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the media library's permission helper (not served): answers from the
 * permissions' state, onGranted when all are granted, else onDenied.
 */
public class PermissionHelper {

    public interface Callback {
        void onDenied();

        void onGranted();
    }

    public static void requestPermissions(Context context, String title, Callback callback, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied();
                return;
            }
        }
        callback.onGranted();
    }
}
