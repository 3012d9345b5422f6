// Stand-in for the cleaner SDK's one-line text view: a single-line TextView.
package com.talrevo.dst.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ZMOneTextView extends TextView {
    public ZMOneTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }
}
