package app.popup;

import android.view.View;

import app.sdk.ads.common.base.activate.PopupInfo;

public interface Popup {

    // Receives the popup's show, click and close events.
    interface Anchor {
        void firstShown();

        void onViewClicked(View v);

        void onPopupClosed();
    }

    /**
     * Both implementations return without showing when no live top activity exists, and accept a
     * null anchor.
     */
    void show(PopupInfo popupInfo, Anchor anchor);

    void dismiss();
}
