// Stand-in for the cleaner SDK's image loader (Glide role): with no source given, the view gets the placeholder.
package core.media.base;

import android.content.Context;
import android.widget.ImageView;

public final class JsBridge {
    private int placeholder;

    private JsBridge() {
    }

    public static JsBridge getHelper(Context context) {
        return new JsBridge();
    }

    public JsBridge requestFor(Class<?> type) {
        return this;
    }

    public JsBridge withConfig(AdDownloadHelper config) {
        return this;
    }

    public JsBridge withPlaceholder(int resId) {
        placeholder = resId;
        return this;
    }

    public void into(ImageView view) {
        view.setImageResource(placeholder);
    }
}
