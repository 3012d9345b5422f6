// Stand-in for Glide: image loading into an ImageView, done at once on the calling thread by decoding the file, uri or resource.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
