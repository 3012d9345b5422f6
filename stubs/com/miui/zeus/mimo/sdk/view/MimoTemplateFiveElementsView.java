// Stand-in for the Xiaomi mimo ad SDK: a row showing an app's name, developer, version and its privacy and permission links.
package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MimoTemplateFiveElementsView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(String url);
    }

    public final TextView infoText;
    public final TextView privacyText;
    public final TextView permissionText;
    public OnItemClickListener listener;
    public String privacyUrl;
    public String permissionUrl;

    public MimoTemplateFiveElementsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        infoText = new TextView(context);
        privacyText = new TextView(context);
        permissionText = new TextView(context);
        privacyText.setText("隐私");
        permissionText.setText("权限");
        addView(infoText);
        addView(privacyText);
        addView(permissionText);
        privacyText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(privacyUrl);
                }
            }
        });
        permissionText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(permissionUrl);
                }
            }
        });
    }

    public void setTextColor(int color) {
        infoText.setTextColor(color);
        privacyText.setTextColor(color);
        permissionText.setTextColor(color);
    }

    public void a(String name, String developer, String version, String privacy, String permission,
                  boolean show, boolean shadow) {
        infoText.setText(name + " | " + developer + " | " + version);
        privacyUrl = privacy;
        permissionUrl = permission;
        if (shadow) {
            infoText.setShadowLayer(2f, 0f, 1f, Color.BLACK);
        }
        setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
