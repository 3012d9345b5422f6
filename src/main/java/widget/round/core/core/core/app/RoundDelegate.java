/*
 * The constructor reads the colour, radius and two flags from the RoundView attributes, then sets
 * a single GradientDrawable as the view's background. Later radius changes update that same
 * drawable, so the view picks them up without its background being set again. The attribute radius
 * is kept apart from any radius set later, so it can be restored.
 */
package widget.round.core.core.core.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.dormevo.camera.palette.R;

/**
 * Reads a round view's attributes and gives the view a filled background with rounded corners.
 */
public class RoundDelegate {
    public boolean halfHeightRadius;
    public boolean square;
    private final int radius;
    private final GradientDrawable background = new GradientDrawable();

    public RoundDelegate(View view, Context context, AttributeSet attributeSet) {
        // The TypedArray is recycled once every value has been copied into a field or the
        // drawable, so nothing reads it after recycle.
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.RoundView);
        background.setColor(a.getColor(R.styleable.RoundView_round_backgroundColor, Color.TRANSPARENT));
        // A missing radius attribute gives 0, which means square corners; the value is already in
        // pixels.
        radius = a.getDimensionPixelSize(R.styleable.RoundView_round_radius, 0);
        halfHeightRadius = a.getBoolean(R.styleable.RoundView_round_halfHeightRadius, false);
        square = a.getBoolean(R.styleable.RoundView_round_square, false);
        a.recycle();
        background.setCornerRadius(radius);
        view.setBackground(background);
    }

    /**
     * Only the drawable changes; the stored attribute radius stays as it is, so resetRadius can
     * return to it.
     */
    public void setRadius(int radius) {
        background.setCornerRadius(radius);
    }

    /** Back to the radius the attributes give. */
    public void resetRadius() {
        setRadius(radius);
    }
}
