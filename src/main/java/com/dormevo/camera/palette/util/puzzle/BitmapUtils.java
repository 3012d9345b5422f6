package com.dormevo.camera.palette.util.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Stitches pictures into one collage, top to bottom, all scaled to the narrowest one's width. */
public final class BitmapUtils {
    /** The collage is never wider than this. */
    private static final int MAX_WIDTH = 1080;

    private BitmapUtils() {
    }

    /**
     * Runs on the calling thread and ends in exactly one callback: onSuccess with the collage, or
     * onFail when a picture can't be read or memory runs out.
     */
    public static void puzzleUri(Context context, List<Uri> uris, PuzzleCallback callback) {
        Bitmap collage;
        try {
            if (uris.isEmpty()) throw new IOException("no pictures");
            List<Bitmap> pictures = new ArrayList<>();
            int width = MAX_WIDTH;
            for (Uri uri : uris) {
                Bitmap picture;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    picture = BitmapFactory.decodeStream(in);
                }
                if (picture == null) throw new IOException("can't decode " + uri);
                pictures.add(picture);
                width = Math.min(width, picture.getWidth());
            }
            int height = 0;
            for (Bitmap picture : pictures) height += scaledHeight(picture, width);
            collage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(collage);
            canvas.drawColor(Color.WHITE);
            int top = 0;
            for (Bitmap picture : pictures) {
                int h = scaledHeight(picture, width);
                canvas.drawBitmap(picture, null, new Rect(0, top, width, top + h), null);
                top += h;
            }
        } catch (IOException | RuntimeException e) {
            callback.onFail(e);
            return;
        } catch (OutOfMemoryError e) {
            callback.onFail(new IllegalStateException(e));
            return;
        }
        callback.onSuccess(collage);
    }

    private static int scaledHeight(Bitmap picture, int width) {
        return Math.max(1, Math.round(picture.getHeight() * (float) width / picture.getWidth()));
    }
}
