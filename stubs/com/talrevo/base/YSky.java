// Stand-in for the ad SDK's facade: no ad is ever shown, config requests finish at once, reports go nowhere.
package com.talrevo.base;

import android.content.Context;

import com.talrevo.base.mode.YBean;
import com.talrevo.base.yok.YOkCallBack;

public final class YSky {
    public static final String XT_NATIVE = "native";
    public static final String XT_INTERSTITIAL = "interstitial";
    public static final String XT_REWARDVIDEO = "reward_video";
    public static final String XT_FULLVIDEO = "full_video";

    private YSky() {
    }

    /** Decodes nothing: returns its input. */
    public static String decode(String text) {
        return text;
    }

    /** The ad position for a type; the stand-in has one per name and no settings behind it. */
    public static YBean findXBeanByPositionId(String positionId) {
        return new YBean(positionId);
    }

    public static boolean getYIsShow() {
        return false;
    }

    public static boolean isYTagApp() {
        return false;
    }

    /** The SDK's marker flag: off unless the setting "ysky.marker" is true. */
    public static boolean isYMarker() {
        return Boolean.getBoolean("ysky.marker");
    }

    public static boolean isYBjFileExistx() {
        return false;
    }

    public static void writeYBjFilex(Context context) {
    }

    public static void reqYFirstSerConfig(YOkCallBack callBack, boolean isAndroid12) {
        callBack.finish();
    }

    public static void reportAgreementClick() {
    }

    public static void deviceYActive() {
    }

    /** The SDK's wallpaper widget: there is no wallpaper SDK here, so nothing is shown. */
    public static void showYWallWgX1(android.app.Activity activity, boolean auto) {
    }
}
