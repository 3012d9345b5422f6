package app.popup.activate;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shared view helpers of the popups. */
public final class ActivatePrefs {
    private ActivatePrefs() {
    }

    /** Clicking the view calls the function with it. */
    public static void bindClick(View view, Function1<? super View, Unit> onClick) {
        view.setOnClickListener(onClick::invoke);
    }
}
