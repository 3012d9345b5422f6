/*
 * AppCompatTextView that keeps a RoundDelegate created from its XML attributes, sets the delegate
 * radius to half its height after each layout or resets it, and measures as a square of its larger
 * laid-out side when the delegate's square flag is on.
 */
package com.dormevo.camera.palette.customview.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import widget.round.core.core.core.app.RoundDelegate;

public class RoundTextView extends AppCompatTextView {

    public RoundDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundDelegate getDelegate() {
        return this.delegate;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Read on every layout, so the radius follows height changes; a 48-pixel-high view gets
        // 24.
        if (this.delegate.halfHeightRadius) {
            this.delegate.setRadius(getHeight() / 2);
        } else {
            this.delegate.resetRadius();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before the first layout getWidth and getHeight are 0, so the text view measures
        // normally.
        if (!this.delegate.square || getWidth() <= 0 || getHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.max(getWidth(), getHeight()), View.MeasureSpec.EXACTLY);
        super.onMeasure(makeMeasureSpec, makeMeasureSpec);
    }

    public RoundTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.delegate = new RoundDelegate(this, context, attributeSet);
    }
}
