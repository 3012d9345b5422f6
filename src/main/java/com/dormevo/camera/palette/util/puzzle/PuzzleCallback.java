package com.dormevo.camera.palette.util.puzzle;

import android.graphics.Bitmap;

/**
 * Receives the stitched collage. By default a failure is thrown on, so a stitch run inside a
 * background task fails that task.
 */
public abstract class PuzzleCallback {
    public void onSuccess(Bitmap bitmap) {
    }

    public void onFail(Exception e) {
        throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
    }
}
