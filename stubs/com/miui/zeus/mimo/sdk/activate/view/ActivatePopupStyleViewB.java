// Stand-in for the Xiaomi mimo ad SDK: popup view style B with a title, an app icon, a cancel and an open button.
package com.miui.zeus.mimo.sdk.activate.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActivatePopupStyleViewB extends LinearLayout {
    public final TextView titleView;
    public final ImageView iconView;
    public final Button cancelButton;
    public final Button openButton;

    public ActivatePopupStyleViewB(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFFFFFFF);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(96, 96));
        titleView = new TextView(context);
        titleView.setTextColor(0xFF222222);
        cancelButton = new Button(context);
        cancelButton.setText("取消");
        openButton = new Button(context);
        openButton.setText("打开");
        addView(titleView);
        addView(cancelButton);
        addView(openButton);
    }

    public static ActivatePopupStyleViewB a(Activity activity) {
        return new ActivatePopupStyleViewB(activity);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setImage(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    public void setClickCancelBtn(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setClickOpenBtn(View.OnClickListener listener) {
        openButton.setOnClickListener(listener);
    }
}
