/*
 * Holds integer resource identifiers for drawables, one public static final int per drawable name,
 * for Android APIs that take a drawable ID, such as Resources.getDrawable(int) or
 * View.setBackgroundResource(int). The class has no methods and no mutable state; callers only
 * read these constants. Each field is a compile-time constant of primitive type, so javac copies
 * its value into every class that reads it, and a changed value reaches those callers only after
 * they are recompiled. The integers must agree with the drawable entries in the packaged resource
 * table, or a lookup fails or returns a different drawable.
 */
package com.huawei.openalliance.adscore;

/**
 * The '$' is part of this class's own name, so Java source refers to it as R$drawable, not
 * R.drawable. Being final with no declared constructor, it has only the implicit public
 * no-argument constructor, and an instance would carry no data because every field is static.
 */
public final class R$drawable {
    /**
     * Values rise strictly down the list, from 2131165190 here to 2131166038 at the end, so every
     * ID in the class is distinct. All are positive ints well below Integer.MAX_VALUE
     * (2147483647), and none is 0, which Android resource calls treat as meaning no resource.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * Neighbouring fields are not always one apart: abc_btn_check_material is 2131165193 but this
     * field is 2131165195, a step of 2. No ID may be computed from a neighbour by adding an
     * offset; each must be read from its own field.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    /**
     * The same step of 2 appears again: abc_btn_radio_material is 2131165199 and this field is
     * 2131165201. Code that walks a range of IDs numerically would hit 2131165200, which no field
     * here names.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    /**
     * These two frame-named fields are consecutive (2131165203 and 2131165204), but that adjacency
     * comes from the resource build and is not a rule code can rely on elsewhere in the list.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    /**
     * This is the last abc_ field at 2131165275, and the next field jumps to 2131165452, a gap of
     * 177. The numeric distance between two fields therefore says nothing about how many fields
     * lie between them.
     */
    public static final int abc_vector_test = 2131165275;
    /**
     * Fields are ordered by name, and that order matches the numeric order throughout. A new field
     * cannot take an arbitrary value: it must carry the ID the resource build assigned to that
     * drawable, or lookups through it resolve to the wrong entry.
     */
    public static final int dialog_bg = 2131165452;
    public static final int hiad_ad_adchoice = 2131165479;
    public static final int hiad_ad_whythisad_i = 2131165480;
    public static final int hiad_allow_install_checkbox_bg = 2131165481;
    public static final int hiad_allow_install_close = 2131165482;
    public static final int hiad_app_allow_install_dialog_bg = 2131165483;
    public static final int hiad_app_allow_install_dialog_btn_bg = 2131165484;
    /**
     * Within this set the IDs step by 2: installing is 2131165485, normal 2131165487 and
     * processing 2131165489. Code that switches between these three states must name each constant
     * rather than derive one from another.
     */
    public static final int hiad_app_down_btn_installing = 2131165485;
    public static final int hiad_app_down_btn_normal = 2131165487;
    public static final int hiad_app_down_btn_processing = 2131165489;
    public static final int hiad_ar_btn_3d_chosen = 2131165491;
    public static final int hiad_ar_btn_3d_unchosen = 2131165492;
    public static final int hiad_ar_btn_ar_chosen = 2131165493;
    public static final int hiad_ar_btn_ar_unchosen = 2131165494;
    public static final int hiad_ar_detail_card = 2131165495;
    public static final int hiad_ar_detail_card_button = 2131165496;
    public static final int hiad_ar_detail_card_button_hm = 2131165497;
    public static final int hiad_bg_ad_label = 2131165501;
    public static final int hiad_bg_ad_label_half = 2131165502;
    public static final int hiad_bg_ad_source = 2131165503;
    public static final int hiad_bg_permission_circle = 2131165504;
    public static final int hiad_bg_reward_mute_button = 2131165505;
    public static final int hiad_box_checked = 2131165507;
    public static final int hiad_box_uncheck = 2131165508;
    public static final int hiad_btn_bg_selector = 2131165509;
    /**
     * The normal and pressed fields are adjacent (2131165512 and 2131165513), but selecting
     * between them in code still means choosing one of the two constants explicitly.
     */
    public static final int hiad_btn_open_normal = 2131165512;
    public static final int hiad_btn_open_pressed = 2131165513;
    public static final int hiad_chevron_right = 2131165515;
    public static final int hiad_click_hint_arc = 2131165525;
    public static final int hiad_click_hint_hand = 2131165526;
    /**
     * hiad_close_btn (2131165527) and hiad_close_button (2131165528) are separate IDs despite
     * their similar names, so using one in place of the other loads a different drawable.
     */
    public static final int hiad_close_btn = 2131165527;
    public static final int hiad_close_button = 2131165528;
    public static final int hiad_default_app_icon = 2131165529;
    public static final int hiad_default_dsp_logo = 2131165530;
    public static final int hiad_default_endcard_bg = 2131165531;
    public static final int hiad_default_popup_bg = 2131165532;
    /**
     * From here names come as a base plus _elderly, _hm and _hm_elderly suffixes, each with its
     * own ID: 2131165534, 2131165535, 2131165536 and 2131165537 for this installing set. Switching
     * variant means picking a different constant, not adjusting one.
     */
    public static final int hiad_extand_app_down_btn_installing = 2131165534;
    public static final int hiad_extand_app_down_btn_installing_elderly = 2131165535;
    public static final int hiad_extand_app_down_btn_installing_hm = 2131165536;
    public static final int hiad_extand_app_down_btn_installing_hm_elderly = 2131165537;
    public static final int hiad_extand_app_down_btn_processing = 2131165538;
    public static final int hiad_extand_app_down_btn_processing_elderly = 2131165539;
    public static final int hiad_extand_app_down_btn_processing_hm = 2131165540;
    public static final int hiad_extand_app_down_btn_processing_hm_elderly = 2131165541;
    public static final int hiad_extand_landing_app_down_btn_normal = 2131165542;
    public static final int hiad_extand_landing_app_down_btn_normal_elderly = 2131165543;
    public static final int hiad_extand_landing_app_down_btn_normal_hm = 2131165544;
    public static final int hiad_extand_landing_app_down_btn_normal_hm_elderly = 2131165545;
    /**
     * The pre_scan pair (2131165546 and 2131165547) has only the base and _elderly forms, unlike
     * the four-way sets above it. Code that builds a choice from all four suffixes would find no
     * _hm field for this base.
     */
    public static final int hiad_extand_landing_app_down_btn_pre_scan = 2131165546;
    public static final int hiad_extand_landing_app_down_btn_pre_scan_elderly = 2131165547;
    public static final int hiad_filled_circle = 2131165553;
    public static final int hiad_hollow_circle = 2131165558;
    public static final int hiad_ic_details_more_normal = 2131165559;
    public static final int hiad_ic_load_fail = 2131165560;
    public static final int hiad_installed_notify_close = 2131165562;
    public static final int hiad_installed_notify_optimize_close = 2131165563;
    public static final int hiad_installed_notify_view_bg = 2131165564;
    public static final int hiad_installed_notify_view_down_btn_normal = 2131165565;
    public static final int hiad_installed_notify_view_optimize_bg = 2131165566;
    public static final int hiad_landing_app_down_btn_normal = 2131165567;
    /**
     * This linked_ base appears with only the _elderly variant, 2131165568 and 2131165569, so it
     * follows the same two-way pattern as the pre_scan pair rather than the four-way one.
     */
    public static final int hiad_linked_app_down_btn_installing = 2131165568;
    public static final int hiad_linked_app_down_btn_installing_elderly = 2131165569;
    public static final int hiad_linked_video_fullscreen = 2131165570;
    public static final int hiad_linked_video_pause = 2131165571;
    public static final int hiad_linked_video_play = 2131165572;
    public static final int hiad_linked_video_refresh = 2131165573;
    public static final int hiad_linked_voice_off = 2131165574;
    public static final int hiad_linked_voice_on = 2131165575;
    public static final int hiad_loading_image = 2131165576;
    public static final int hiad_opendevice_arrow_hm = 2131165577;
    public static final int hiad_play = 2131165579;
    /**
     * These eight ppswebview fields run consecutively from 2131165580 to 2131165587, two states
     * times four suffix forms. Each is still a separate constant for callers to pick by name.
     */
    public static final int hiad_ppswebview_app_down_btn_installing = 2131165580;
    public static final int hiad_ppswebview_app_down_btn_installing_elderly = 2131165581;
    public static final int hiad_ppswebview_app_down_btn_installing_hm = 2131165582;
    public static final int hiad_ppswebview_app_down_btn_installing_hm_elderly = 2131165583;
    public static final int hiad_ppswebview_app_down_btn_processing = 2131165584;
    public static final int hiad_ppswebview_app_down_btn_processing_elderly = 2131165585;
    public static final int hiad_ppswebview_app_down_btn_processing_hm = 2131165586;
    public static final int hiad_ppswebview_app_down_btn_processing_hm_elderly = 2131165587;
    public static final int hiad_scan = 2131165588;
    public static final int hiad_selector_3d_btn = 2131165589;
    public static final int hiad_selector_ar_btn = 2131165590;
    public static final int hiad_switch_close = 2131165598;
    public static final int hiad_switch_open = 2131165599;
    /**
     * hiad_switch_open has _eink and _emui forms at 2131165600 and 2131165601, next to the base at
     * 2131165599. Each is a distinct drawable, so choosing the right one is up to the calling
     * code.
     */
    public static final int hiad_switch_open_eink = 2131165600;
    public static final int hiad_switch_open_emui = 2131165601;
    public static final int hiad_switch_selector = 2131165602;
    public static final int hiad_switch_selector_switchenable_emui = 2131165603;
    public static final int hiad_template_sound = 2131165604;
    public static final int hiad_template_sound_off = 2131165605;
    /**
     * hiad_trial_play_btn (2131165606) and hiad_trial_play_btn2 (2131165607) are two separate
     * entries, not a single drawable with two names.
     */
    public static final int hiad_trial_play_btn = 2131165606;
    public static final int hiad_trial_play_btn2 = 2131165607;
    public static final int hiad_video_buffer_progress = 2131165608;
    public static final int hiad_video_mute = 2131165609;
    public static final int hiad_video_progress_horizontal = 2131165610;
    public static final int hiad_video_progress_horizontal_hm = 2131165611;
    public static final int hiad_video_seekbar_thumb = 2131165612;
    public static final int hiad_video_unmute = 2131165613;
    /**
     * The hw_ and hwbutton_ fields run from 2131165614 to 2131165617 and follow the same rule:
     * values are fixed by the resource build, not chosen here.
     */
    public static final int hw_button_bg_abortdownload = 2131165614;
    public static final int hw_button_bg_download = 2131165615;
    public static final int hw_button_bg_emui10 = 2131165616;
    public static final int hwbutton_text_normal_emui = 2131165617;
    public static final int ic_opendevice_ic_public_arrow_right_emui10 = 2131165626;
    /**
     * The notification_ run starts at 2131165964, a jump of 338 from 2131165626 just above, which
     * again shows that gaps in the numbers carry no meaning for code that uses these fields.
     */
    public static final int notification_action_background = 2131165964;
    public static final int notification_bg = 2131165965;
    public static final int notification_bg_low = 2131165966;
    public static final int notification_bg_low_normal = 2131165967;
    public static final int notification_bg_low_pressed = 2131165968;
    public static final int notification_bg_normal = 2131165969;
    public static final int notification_bg_normal_pressed = 2131165970;
    public static final int notification_icon_background = 2131165971;
    public static final int notification_template_icon_bg = 2131165972;
    public static final int notification_template_icon_low_bg = 2131165973;
    public static final int notification_tile_bg = 2131165974;
    public static final int notify_panel_notification_icon_bg = 2131165975;
    /**
     * The opendevice_ fields run 2131165976 to 2131165979 and sit after the notify_ field, keeping
     * the name order that matches the numeric order.
     */
    public static final int opendevice_ic_public_arrow_right = 2131165976;
    public static final int opendevice_ic_wlan = 2131165977;
    public static final int opendevice_ic_wlan_emui10 = 2131165978;
    public static final int opendevice_item_normal_selector = 2131165979;
    /**
     * tooltip_frame_dark at 2131166035 follows 2131165979 with a gap of 56, and the two tooltip
     * fields are adjacent to each other.
     */
    public static final int tooltip_frame_dark = 2131166035;
    public static final int tooltip_frame_light = 2131166036;
    /**
     * transparent_icon holds the largest value here, 2131166038, two above tooltip_frame_light at
     * 2131166036, so the list ends with the same non-contiguous spacing seen throughout.
     */
    public static final int transparent_icon = 2131166038;
}
