// Stand-in for the cleaner SDK's falling-particles view: draws the item's particles falling across it.
package com.talrevo.dst.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import feature.boost.falling.FallingItem;

public class ZMFallingView extends View {
    private final List<float[]> particles = new ArrayList<>(); // x, y, size
    private FallingItem item;
    private int speed;

    public ZMFallingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (item == null) return;
        FallingItem.FallingConfig c = item.config;
        Iterator<float[]> it = particles.iterator();
        while (it.hasNext()) {
            float[] p = it.next();
            c.drawable.setBounds((int) p[0], (int) p[1], (int) (p[0] + p[2]), (int) (p[1] + p[2]));
            c.drawable.draw(canvas);
            p[1] += c.reverse ? -speed : speed;
            if (p[1] > getHeight() || p[1] < -p[2]) {
                if (c.loop) p[1] = c.reverse ? getHeight() : -p[2];
                else it.remove();
            }
        }
        if (!particles.isEmpty()) postInvalidateOnAnimation();
    }

    /** Once the view has a size, fills it with the item's particles, which then move speed pixels a frame. */
    public class FallingPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        private final int speed;
        private final FallingItem item;

        public FallingPreDrawListener(int speed, FallingItem item) {
            this.speed = speed;
            this.item = item;
        }

        @Override
        public boolean onPreDraw() {
            if (getWidth() == 0) return true;
            getViewTreeObserver().removeOnPreDrawListener(this);
            FallingItem.FallingConfig c = item.config;
            Random random = new Random();
            for (int i = 0; i < c.count; i++) {
                int min = c.sizeRange == null ? 8 : c.sizeRange[0];
                int max = c.sizeRange == null ? 8 : c.sizeRange[1];
                float size = min + random.nextInt(Math.max(1, max - min + 1));
                float y = c.fill ? random.nextFloat() * getHeight() : -size - random.nextFloat() * getHeight();
                particles.add(new float[]{random.nextFloat() * getWidth(), c.reverse ? getHeight() - y : y, size});
            }
            ZMFallingView.this.item = item;
            ZMFallingView.this.speed = speed;
            invalidate();
            return true;
        }
    }
}
