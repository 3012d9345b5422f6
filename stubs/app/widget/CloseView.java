// Stand-in for the mimo SDK's show-monitor view: an empty view added beside the banner that reports when it is attached to a window.
package app.widget;

import android.view.View;
import android.view.ViewGroup;

public class CloseView extends View {

    public interface OnShownListener {
        void onShown();
    }

    public OnShownListener listener;

    public CloseView(ViewGroup parent) {
        super(parent.getContext());
    }

    public void setOnShownListener(OnShownListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onShown();
        }
    }
}
