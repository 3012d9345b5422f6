package com.talrevo.dst;

/**
 * The layouts, ids and mipmaps of this package's screens. Each value is pinned to the same name in
 * the app's res/values/public.xml; drawables stay in the top-level class R$drawable.
 */
public final class R {
    public static final class layout {
        public static final int xo_out_activity_home = 0x7f0c0900;
        public static final int xy_out_activity_iu_reson = 0x7f0c0901;
    }
    public static final class id {
        public static final int ll_content1 = 0x7f090900;
        public static final int tv_des = 0x7f090901;
        public static final int iv_close1 = 0x7f090902;
        public static final int ll_2 = 0x7f090903;
        public static final int tv_two_one_tip = 0x7f090904;
        public static final int tv_desc1 = 0x7f090905;
        public static final int iv_close2 = 0x7f090906;
        public static final int ll_yh_3 = 0x7f090907;
        public static final int tv_three_desc = 0x7f090908;
        public static final int fall_view = 0x7f090909;
        public static final int radar = 0x7f09090a;
        public static final int iv_close = 0x7f09090b;
        public static final int imgRadarBg = 0x7f09090c;
        public static final int ll_su = 0x7f09090d;
        public static final int clear_view = 0x7f09090e;
        public static final int tv_u_app = 0x7f09090f;
        public static final int rl_app = 0x7f090910;
        public static final int img_app_icon = 0x7f090911;
        public static final int img_dialog_success_close = 0x7f090912;
        public static final int iu_reson_fy_content = 0x7f090913;
        public static final int tv_clean_percent = 0x7f090914;
        public static final int tv_io_desc = 0x7f090915;
        public static final int img_clear_trash_fan = 0x7f090916;
        public static final int img_clear_trash_fan_bg = 0x7f090917;
    }
    public static final class mipmap {
        public static final int xo_out_home_gif_clean_success_ic = 0x7f0e0900;
        public static final int xo_out_home_icon_rocket_airflow = 0x7f0e0901;
    }
}
