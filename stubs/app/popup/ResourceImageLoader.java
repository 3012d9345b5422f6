// Stand-in for the mimo SDK's image loader: shows a drawable resource in an ImageView.
package app.popup;

import android.content.Context;
import android.widget.ImageView;

public class ResourceImageLoader {
    public int resId;

    public static ResourceImageLoader with(Context context) {
        return new ResourceImageLoader();
    }

    public ResourceImageLoader bind(int resId) {
        this.resId = resId;
        return this;
    }

    public void into(ImageView view) {
        if (view != null && resId != 0) {
            view.setImageResource(resId);
        }
    }
}
