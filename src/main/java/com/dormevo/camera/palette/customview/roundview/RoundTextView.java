package com.dormevo.camera.palette.customview.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import widget.round.core.core.core.app.RoundDelegate;

/**
 * Text view whose background rounding and square sizing come from its RoundDelegate.
 */
public class RoundTextView extends AppCompatTextView {

    public RoundDelegate delegate;

    public RoundTextView(Context context) {
        this(context, (AttributeSet) null);
    }

    public RoundDelegate getDelegate() {
        return this.delegate;
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // Radius follows the current height after each layout, so a height of 33 gives 16 by
        // integer division.
        if (this.delegate.halfHeightRadius) {
            this.delegate.setRadius(getHeight() / 2);
        } else {
            this.delegate.resetRadius();
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        // Squaring only applies once a previous layout has given both sides a positive size.
        if (!this.delegate.square || getWidth() <= 0 || getHeight() <= 0) {
            super.onMeasure(i, i2);
            return;
        }
        // Both sides are forced to EXACTLY at the larger edge, so 80x40 becomes 80x80.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.max(getWidth(), getHeight()), 1073741824);
        super.onMeasure(makeMeasureSpec, makeMeasureSpec);
    }

    public RoundTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The delegate is created after super returns, reading the same attribute set.
        this.delegate = new RoundDelegate(this, context, attributeSet);
    }
}
