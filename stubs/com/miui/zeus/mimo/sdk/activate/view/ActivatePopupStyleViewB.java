// Stand-in for the Xiaomi mimo ad SDK: popup view style B, style A's title, cancel and open button in a row after an app icon.
package com.miui.zeus.mimo.sdk.activate.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ActivatePopupStyleViewB extends ActivatePopupStyleViewA {
    public final ImageView iconView;

    public ActivatePopupStyleViewB(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // The title takes what the icon and the two buttons leave of the row.
        titleView.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        iconView = new ImageView(context);
        addView(iconView, 0, new LayoutParams(96, 96));
    }

    public static ActivatePopupStyleViewB a(Activity activity) {
        return new ActivatePopupStyleViewB(activity);
    }

    public void setImage(Drawable icon) {
        iconView.setImageDrawable(icon);
    }
}
