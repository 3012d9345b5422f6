// Stand-in for the cleaner SDK's radar layout: rings that widen and fade behind its children while running.
package com.talrevo.dst.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ZMRadarLayout3 extends RelativeLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator sweep;

    public ZMRadarLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
    }

    /** Starts the rings once; a second call keeps the running ones. */
    public void start() {
        if (sweep != null) return;
        sweep = ValueAnimator.ofFloat(0f, 1f);
        sweep.setDuration(1500);
        sweep.setRepeatCount(ValueAnimator.INFINITE);
        sweep.addUpdateListener(a -> invalidate());
        sweep.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sweep == null) return;
        float f = sweep.getAnimatedFraction();
        paint.setAlpha((int) (255 * (1f - f)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, f * Math.min(getWidth(), getHeight()) / 2f, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sweep != null) sweep.cancel();
    }
}
