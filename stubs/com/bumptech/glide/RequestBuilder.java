// Stand-in for Glide's RequestBuilder: decodes a path, File, Uri, resource id, Bitmap or Drawable (large pictures sampled down), applies the options and transformation and sets the result on the ImageView, or the error image when it fails.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.InputStream;

public final class RequestBuilder {
    private static final int MAX_SIDE = 2048;

    private final Context context;
    private Object model;
    private RequestOptions options = new RequestOptions();
    private Transformation<Bitmap> transformation;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    /**
     * Replaces all earlier options, whereas Glide's apply merges the given options into the
     * current ones.
     */
    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public RequestBuilder placeholder(int resourceId) {
        RequestOptions copy = new RequestOptions();
        copy.centerCrop = options.centerCrop;
        copy.error = options.error;
        options = copy.placeholder(resourceId);
        return this;
    }

    public RequestBuilder transform(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return this;
    }

    /**
     * Works at once on the calling thread; Glide loads in the background and sets the image later.
     */
    public void into(ImageView view) {
        // Sets the view's scale type, whereas Glide's centerCrop crops the bitmap itself.
        if (options.centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (options.placeholder != 0) view.setImageResource(options.placeholder);
        if (model instanceof Drawable) {
            view.setImageDrawable((Drawable) model);
            return;
        }
        if (model instanceof Integer && transformation == null) {
            view.setImageResource((Integer) model);
            return;
        }
        Bitmap bitmap = decode();
        if (bitmap == null) {
            if (options.error != 0) view.setImageResource(options.error);
            return;
        }
        if (transformation != null) {
            // Targets the bitmap's own size, not the view's as in Glide.
            bitmap = transformation.transform(context, bitmap, bitmap.getWidth(), bitmap.getHeight());
        }
        view.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
    }

    private Bitmap decode() {
        try {
            if (model instanceof Bitmap) return (Bitmap) model;
            if (model instanceof Integer) return BitmapFactory.decodeResource(context.getResources(), (Integer) model);
            Uri uri;
            if (model instanceof Uri) uri = (Uri) model;
            else if (model instanceof File) uri = Uri.fromFile((File) model);
            else if (model instanceof String && ((String) model).contains("://")) uri = Uri.parse((String) model);
            else if (model instanceof String) uri = Uri.fromFile(new File((String) model));
            else return null;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // Web URLs fail here, as ContentResolver opens no http, and get the error image; Glide
            // downloads them.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options sampled = new BitmapFactory.Options();
            sampled.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sampled.inSampleSize > MAX_SIDE) {
                sampled.inSampleSize *= 2;
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, sampled);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
