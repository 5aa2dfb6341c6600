package com.quexin.pickmedialib.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Stand-in for the media library's gallery helper (not served).
 */
public class MediaUtils {

    /** Tells the media scanner, and so the gallery, of the file. */
    public static void notifyGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
