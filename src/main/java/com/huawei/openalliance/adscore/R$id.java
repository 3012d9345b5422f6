package com.huawei.openalliance.adscore;

/**
 * Each field holds an Android resource ID for a view id; the values are pinned in
 * res/values/public.xml so they match the compiled resource table.
 */
public final class R$id {

    public static final int hiad_permissions_dialog_content_lv = 2131296673;

    public static final int hiad_permissions_dialog_content_title_tv = 2131296674;
}
