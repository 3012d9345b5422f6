package com.dormevo.camera.palette.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/** Asks the media scanner to add a newly written file, so the gallery lists it. */
public final class MediaScannerConnectionUtils {
    private MediaScannerConnectionUtils() {
    }

    public static void refresh(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
