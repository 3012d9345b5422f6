package com.huawei.openalliance.adscore;

/**
 * Each field holds an Android resource ID for a layout resource; the values are pinned in
 * res/values/public.xml so they match the compiled resource table.
 */
public final class R$layout {

    public static final int hiad_adscore_permission_dialog_cotent = 2131492993;

    public static final int hiad_loading_dialog_content = 2131492994;
}
