/*
 * RelativeLayout with delegate-driven rounding: after each layout the radius follows half the
 * height unless resetRadius is chosen, and the delegate's square flag makes it remeasure as a
 * square.
 */
package com.dormevo.camera.palette.customview.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import widget.round.core.core.core.app.RoundDelegate;

public class RoundRelativeLayout extends RelativeLayout {

    public RoundDelegate delegate;

    public RoundRelativeLayout(Context context) {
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
        // A first measurement runs with the parent's specs before the square check, and the
        // non-square branch then measures again with those same specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!this.delegate.square || getWidth() <= 0 || getHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // A 90x140 view gets EXACTLY 140 on both axes.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.max(getWidth(), getHeight()), View.MeasureSpec.EXACTLY);
        super.onMeasure(makeMeasureSpec, makeMeasureSpec);
    }

    public RoundRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.delegate = new RoundDelegate(this, context, attributeSet);
    }
}
