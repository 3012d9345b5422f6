// Stand-in for the mimo SDK's show-monitor view under the template banner's name; the same view as CloseView.
package app.monitor;

import android.view.ViewGroup;

import app.widget.CloseView;

public class ShowMonitorView extends CloseView {
    public ShowMonitorView(ViewGroup parent) {
        super(parent);
    }
}
