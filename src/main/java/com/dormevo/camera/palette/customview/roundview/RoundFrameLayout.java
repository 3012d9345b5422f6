/*
 * FrameLayout with the same rounding behaviour: a RoundDelegate read from its attributes, a radius
 * set to half the height after each layout (or reset), and square measurement when the delegate's
 * square flag is set.
 */
package com.dormevo.camera.palette.customview.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import widget.round.core.core.core.app.RoundDelegate;

public class RoundFrameLayout extends FrameLayout {

    public RoundDelegate delegate;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundDelegate getDelegate() {
        return this.delegate;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.delegate.halfHeightRadius) {
            this.delegate.setRadius(getHeight() / 2);
        } else {
            this.delegate.resetRadius();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!this.delegate.square || getWidth() <= 0 || getHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Both specs use the larger of the last laid-out width and height, so a 200x150 view
        // measures 200x200; this branch is only reached once a layout has given both sides a
        // positive size.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.max(getWidth(), getHeight()), View.MeasureSpec.EXACTLY);
        super.onMeasure(makeMeasureSpec, makeMeasureSpec);
    }

    public RoundFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.delegate = new RoundDelegate(this, context, attributeSet);
    }
}
