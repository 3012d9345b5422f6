// Stand-in for the mimo SDK's touch-recording frame: keeps where the last touch went down and up.
package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class EventRecordFrameLayout extends FrameLayout {
    private final float[] touch = new float[4];

    public EventRecordFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touch[0] = event.getX();
            touch[1] = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            touch[2] = event.getX();
            touch[3] = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    // Down x, down y, up x, up y of the last touch.
    public float[] getViewEventInfo() {
        return touch.clone();
    }
}
