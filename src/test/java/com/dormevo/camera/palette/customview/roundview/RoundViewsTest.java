/*
 * Builds two round views from hand-made attribute sets, lays them out at exact sizes and checks
 * the rounded background each creates and the size it measures to. Each test lays out twice
 * because, as the comment in the first test says, the square size only applies to the measure
 * after the first layout.
 */
package com.dormevo.camera.palette.customview.roundview;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;

import com.dormevo.camera.palette.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Round views as a layout declares them: attributes in, a rounded background and square size out. */
@RunWith(RobolectricTestRunner.class)
public class RoundViewsTest {
    /**
     * forceLayout makes a second call with the same specs run onMeasure again; without it the view
     * would reuse its last measured size and the repeat would prove nothing.
     */
    private static void layOut(View view, int width, int height) {
        view.forceLayout();
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Test
    public void halfHeightRadiusAndSquareMeasure() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.round_backgroundColor, "#FF1E88E5")
                .addAttribute(R.attr.round_halfHeightRadius, "true")
                .addAttribute(R.attr.round_square, "true")
                .build();
        RoundTextView view = new RoundTextView(RuntimeEnvironment.getApplication(), attrs);
        layOut(view, 120, 45);
        GradientDrawable background = (GradientDrawable) view.getBackground();
        // Half of 45 px comes out as 22, not 22.5, so the radius is a whole number of pixels.
        assertEquals(22f, background.getCornerRadius(), 0f);
        assertEquals(0xFF1E88E5, background.getColor().getDefaultColor());

        // Once laid out, the next measure takes the larger side for both.
        layOut(view, 120, 45);
        // 120 by 45 becomes 120 by 120, even though both specs are EXACTLY.
        assertEquals(120, view.getMeasuredWidth());
        assertEquals(120, view.getMeasuredHeight());
    }

    @Test
    public void fixedRadiusWithoutHalfHeight() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.round_radius, "6px")
                .build();
        RoundFrameLayout view = new RoundFrameLayout(RuntimeEnvironment.getApplication(), attrs);
        layOut(view, 80, 40);
        layOut(view, 80, 40);
        // Without halfHeightRadius the radius is the attribute's 6 px and does not follow the 40
        // px height.
        assertEquals(6f, ((GradientDrawable) view.getBackground()).getCornerRadius(), 0f);
        // With no round_square attribute the height stays at its exact 40 instead of growing to
        // the 80 width.
        assertEquals(40, view.getMeasuredHeight());
    }
}
