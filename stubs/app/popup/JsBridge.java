// Stand-in for the mimo SDK's image loader: shows a drawable resource in an ImageView.
package app.popup;

import android.content.Context;
import android.widget.ImageView;

public class JsBridge {
    public int resId;

    public static JsBridge with(Context context) {
        return new JsBridge();
    }

    public JsBridge bind(int resId) {
        this.resId = resId;
        return this;
    }

    public void into(ImageView view) {
        if (view != null && resId != 0) {
            view.setImageResource(resId);
        }
    }
}
