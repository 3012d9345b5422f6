// Stand-in for the cleaner SDK's counting text view: counts from 0 up to a number, with a postfix.
package com.talrevo.dst.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ZMShiftyTextview extends TextView {
    private int duration = 1000;
    private String postfix = "";

    public ZMShiftyTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPostfixString(String postfix) {
        this.postfix = postfix;
    }

    /** Starts counting up to number; the postfix is read on each step. */
    public void setNumberString(String number) {
        ValueAnimator counter = ValueAnimator.ofInt(0, Integer.parseInt(number));
        counter.setDuration(duration);
        counter.addUpdateListener(a -> setText(a.getAnimatedValue() + postfix));
        counter.start();
    }
}
