/*
 * Reads the rotation a JPEG's EXIF orientation tag calls for and turns a bitmap by a given angle,
 * for use one after the other on a photo.
 */
package com.dormevo.camera.palette.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/** The rotation a photo's EXIF data asks for, and turning a picture by it. */
public final class UploadingImageUtils {
    private UploadingImageUtils() {
    }

    /** 0, 90, 180 or 270; 0 when the file has no readable orientation. */
    public static int readPictureDegree(String path) {
        try {
            // A missing tag defaults to ORIENTATION_NORMAL and so ends as 0.
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Normal, undefined and mirrored orientations all land here, so mirrored photos
                // get no rotation.
                default:
                    return 0;
            }
        } catch (IOException e) {
            // Thrown when the file can't be opened or read.
            return 0;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // A new bitmap is built, and with filtering on the turned picture is smoothed; at 90 or
        // 270 the sides swap, so 4000x3000 becomes 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
