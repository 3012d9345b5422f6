/*
 * A Glide bitmap transformation that rounds all four corners of a picture, then paints selected
 * corners square again. The radius is fixed at construction, and setExceptCorner picks the square
 * corners; it is read on each transform call.
 */
package com.dormevo.camera.palette.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Transformation;

/** Rounds a picture's corners by a radius in pixels; corners marked as excepted stay square. */
public class CornerTransform implements Transformation<Bitmap> {
    private final float radius;
    /**
     * All four flags start false, so every corner is rounded until setExceptCorner is called.
     */
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    @Override
    public Bitmap transform(Context context, Bitmap source, int outWidth, int outHeight) {
        int w = source.getWidth(), h = source.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With a CLAMP bitmap shader, any shape drawn with this paint is filled with the source's
        // own pixels at the same coordinates.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The result is the size of the source, not outWidth by outHeight.
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // drawRoundRect never rounds more than half the shorter side, so r is capped the same way;
        // a 100x60 picture with radius 40 gets r = 30, and each square patch exactly covers a
        // rounded-off corner.
        float r = Math.min(radius, Math.min(w, h) / 2f);
        // Drawing the corner square with the shader paint restores the source pixels that the
        // rounding cut off.
        if (exceptLeftTop) canvas.drawRect(0, 0, r, r, paint);
        if (exceptRightTop) canvas.drawRect(w - r, 0, w, r, paint);
        if (exceptLeftBottom) canvas.drawRect(0, h - r, r, h, paint);
        if (exceptRightBottom) canvas.drawRect(w - r, h - r, w, h, paint);
        return out;
    }
}
