/*
 * ConstraintLayout whose rounding is handled by a RoundDelegate built from its XML attributes.
 * After every layout it sets the delegate radius to half the height or calls resetRadius, and with
 * the delegate's square flag on it remeasures as a square from its last laid-out size.
 */
package com.dormevo.camera.palette.customview.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.LinkedHashMap;

import widget.round.core.core.core.app.RoundDelegate;

public final class RoundConstraintLayout extends ConstraintLayout {

    /**
     * Set in the three-argument constructor, which the other two constructors chain into.
     */
    public RoundDelegate delegate;

    public RoundConstraintLayout(Context context) {
        this(context, null, 0);
    }

    public final RoundDelegate getDelegate() {
        return this.delegate;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.delegate.halfHeightRadius) {
            // Integer division, so an 81-pixel-high view gets a radius of 40.
            this.delegate.setRadius(getHeight() / 2);
        } else {
            this.delegate.resetRadius();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getWidth and getHeight hold the last laid-out size, so before the first layout both are
        // 0 and normal measurement applies.
        if (!this.delegate.square || getWidth() <= 0 || getHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        if (width < height) {
            width = height;
        }
        // Both sides get the larger edge, EXACTLY, so 120x80 measures as 120x120.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        super.onMeasure(makeMeasureSpec, makeMeasureSpec);
    }

    public RoundConstraintLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundConstraintLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.delegate = new RoundDelegate(this, context, attributeSet);
        new LinkedHashMap<>();
    }
}
