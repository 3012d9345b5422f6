package com.dormevo.camera.palette.util;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

/** Builds a text from pieces and puts it into a TextView. */
public final class SpanUtils {
    private final TextView view;
    private final SpannableStringBuilder text = new SpannableStringBuilder();

    private SpanUtils(TextView view) {
        this.view = view;
    }

    public static SpanUtils with(TextView view) {
        return new SpanUtils(view);
    }

    public SpanUtils append(CharSequence piece) {
        text.append(piece);
        return this;
    }

    /** Sets the text built so far on the view and returns it. */
    public SpannableStringBuilder create() {
        view.setText(text);
        return text;
    }
}
