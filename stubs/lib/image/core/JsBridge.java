// Stand-in for the image loader under this name: the Glide stand-in's with(activity).
package lib.image.core;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class JsBridge {
    private JsBridge() {
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }
}
