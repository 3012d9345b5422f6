// Stand-in for the Xiaomi mimo ad SDK: the two styles of the "open the installed app" popup.
package com.miui.zeus.mimo.sdk.activate;

public enum ActivatePopupStyleType {
    POPUP_A, POPUP_B
}
