// Stand-in for Glide's Transformation: turns a loaded image into the one shown.
package com.bumptech.glide.load;

import android.content.Context;

public interface Transformation<T> {
    T transform(Context context, T toTransform, int outWidth, int outHeight);
}
