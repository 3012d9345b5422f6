package com.dormevo.camera.palette.customview.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.LinkedHashMap;

import widget.round.core.core.core.app.RoundDelegate;

/**
 * Constraint layout whose corner radius and optional square sizing are driven by its
 * RoundDelegate.
 */
public final class RoundConstraintLayout extends ConstraintLayout {

    public RoundDelegate delegate;

    public RoundConstraintLayout(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public final RoundDelegate getDelegate() {
        return this.delegate;
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // Radius is set again after every layout so rounded ends follow height changes; a height
        // of 45 gives radius 22 by integer division.
        if (this.delegate.halfHeightRadius) {
            this.delegate.setRadius(getHeight() / 2);
        } else {
            this.delegate.resetRadius();
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        // getWidth and getHeight hold the previous layout's size, so the first measure pass is
        // never squared.
        if (!this.delegate.square || getWidth() <= 0 || getHeight() <= 0) {
            super.onMeasure(i, i2);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        if (width < height) {
            width = height;
        }
        // 1073741824 is MeasureSpec.EXACTLY; both sides get the larger edge, so 120x80 measures as
        // 120x120.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
        super.onMeasure(makeMeasureSpec, makeMeasureSpec);
    }

    public RoundConstraintLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundConstraintLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.delegate = new RoundDelegate(this, context, attributeSet);
        new LinkedHashMap<>();
    }
}
