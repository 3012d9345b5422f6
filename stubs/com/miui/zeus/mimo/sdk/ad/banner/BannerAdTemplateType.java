// Stand-in for the Xiaomi mimo ad SDK: the banner template types and the layouts they use.
package com.miui.zeus.mimo.sdk.ad.banner;

import android.graphics.Color;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import app.popup.activate.ActivatePrefs;

public enum BannerAdTemplateType {
    TEMPLATE_1("mimo_banner_template_1", Color.DKGRAY, false),
    TEMPLATE_2("mimo_banner_template_2", Color.WHITE, true);

    public final String layoutName;
    public final int fiveElementsTextColor;
    public final boolean fiveElementsShadow;

    BannerAdTemplateType(String layoutName, int textColor, boolean shadow) {
        this.layoutName = layoutName;
        this.fiveElementsTextColor = textColor;
        this.fiveElementsShadow = shadow;
    }

    // The ad's template type names the enum value; anything else is TEMPLATE_1.
    public static BannerAdTemplateType typeOf(BaseAdInfo info) {
        for (BannerAdTemplateType type : values()) {
            if (type.name().equals(info.getTemplateType())) {
                return type;
            }
        }
        return TEMPLATE_1;
    }

    // The "_elements" layout adds the app's five elements (name, developer, version, privacy, permissions).
    public int getLayoutId(boolean useAppElements) {
        return ActivatePrefs.getLayoutId(useAppElements ? layoutName + "_elements" : layoutName);
    }

    public int getFiveElementsTextColor() {
        return fiveElementsTextColor;
    }

    public boolean isFiveElementsHasShadowLayer() {
        return fiveElementsShadow;
    }
}
