// Stand-in for the image loader under this obfuscated name: with(activity).load(path).into(view) of the Glide stand-in.
package u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u8836u9c45u9f15;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class u9b1au9b1au9dd9u8c9cu7c72 {
    private final Activity activity;
    private RequestBuilder request;

    private u9b1au9b1au9dd9u8c9cu7c72(Activity activity) {
        this.activity = activity;
    }

    public static u9b1au9b1au9dd9u8c9cu7c72 龘鱅籲糴貜鱅(Activity activity) {
        return new u9b1au9b1au9dd9u8c9cu7c72(activity);
    }

    public u9b1au9b1au9dd9u8c9cu7c72 蠶爩竈糴鬚籲鬚(String path) {
        request = Glide.with(activity).load(path);
        return this;
    }

    public void 鬚竈齇竈矡糴(ImageView view) {
        request.into(view);
    }
}
