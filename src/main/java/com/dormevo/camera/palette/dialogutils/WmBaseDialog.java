/*
 * Gives subclasses a template: show() does the window setup once around init() and plays the enter
 * animation, and dismiss() holds the real close until the exit animation ends. The ready,
 * initializing and closedInInit flags let a dismiss() made from inside init() cancel that first
 * show instead of closing a window that never appeared.
 */
package com.dormevo.camera.palette.dialogutils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the app's dialogs: on the first show it inflates getContentViewId(), makes the window
 * setWidthScale() of the screen width wide and calls init(); enter and exit animations are
 * optional (null plays none). A dialog that dismisses itself inside init() is not shown.
 */
public abstract class WmBaseDialog extends Dialog {
    private final Context mcontext;
    /**
     * Set after the first setup, so later show() calls go straight to showing.
     */
    private boolean ready;
    private boolean initializing;
    private boolean closedInInit;

    public WmBaseDialog(Context context) {
        super(context);
        this.mcontext = context;
    }

    public abstract int getContentViewId();

    public abstract float setWidthScale();

    public abstract void init();

    public abstract AnimatorSet setEnterAnim();

    public abstract AnimatorSet setExitAnim();

    public final Context getMcontext() {
        return mcontext;
    }

    @Override
    public void show() {
        if (!ready) {
            // requestWindowFeature must come before setContentView, or the platform throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(getContentViewId());
            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // For example, a 1080-pixel-wide screen and a scale of 0.8 give an 864-pixel window.
            int width = (int) (mcontext.getResources().getDisplayMetrics().widthPixels * setWidthScale());
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            initializing = true;
            // The finally clears initializing even if init() throws, so later dismiss() calls
            // close normally.
            try {
                init();
            } finally {
                initializing = false;
            }
            // Set even when init() closed the dialog, so a later show() displays it without
            // running init() again.
            ready = true;
            if (closedInInit) {
                closedInInit = false;
                return;
            }
        }
        super.show();
        AnimatorSet enter = setEnterAnim();
        if (enter != null) {
            enter.start();
        }
    }

    @Override
    public void dismiss() {
        if (initializing) {
            closedInInit = true;
            return;
        }
        // Only a showing dialog plays the exit animation; otherwise, or with none, the close
        // happens at once.
        AnimatorSet exit = isShowing() ? setExitAnim() : null;
        if (exit == null) {
            super.dismiss();
            return;
        }
        exit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The real close waits for the animation's end, so the window stays on screen
                // while it plays.
                WmBaseDialog.super.dismiss();
            }
        });
        exit.start();
    }
}
