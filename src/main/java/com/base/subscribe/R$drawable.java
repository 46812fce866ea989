/*
 * Holds one int id for each named drawable entry in a final class of public static final fields,
 * each a compile-time constant that javac copies into the classes that read it. Values increase
 * with the string order of the names, from bg_bt_bind_login at 2131165288 to web_loading_progress
 * at 2131165789, with gaps between some neighbours and none between others. Every value here is
 * above every id in the anim, attr, color and dimen classes, so no number repeats across these
 * classes.
 */
package com.base.subscribe;

public final class R$drawable {
    /**
     * bg_bt_bind_login (2131165288) and bg_bt_vip_script (2131165289) are adjacent, yet the next
     * field, bg_exit_dialog_protocol_area, is 2131165296, seven higher, so callers must name each
     * field rather than offset from another.
     */
    public static final int bg_bt_bind_login = 2131165288;
    public static final int bg_bt_vip_script = 2131165289;
    public static final int bg_exit_dialog_protocol_area = 2131165296;
    public static final int bg_exit_dialog_time_tv = 2131165297;
    public static final int bg_forever_vip_dialog_button = 2131165298;
    public static final int bg_fragment_dialog_window = 2131165299;
    public static final int bg_icon_renewal_left = 2131165303;
    public static final int bg_icon_renewal_right = 2131165304;
    public static final int bg_login_btn = 2131165305;
    public static final int bg_member_notice_gradient = 2131165306;
    /**
     * bg_product_item through bg_sub_mask fill 2131165314 to 2131165320 without a gap, so
     * bg_product_item_normal and bg_product_item_selected differ by exactly one; that closeness
     * comes from sort order, not from any link between them that this code records.
     */
    public static final int bg_product_item = 2131165314;
    public static final int bg_product_item_count_down_time = 2131165315;
    public static final int bg_product_item_hint = 2131165316;
    public static final int bg_product_item_normal = 2131165317;
    public static final int bg_product_item_selected = 2131165318;
    public static final int bg_shape_setting_unread_bg = 2131165319;
    public static final int bg_sub_mask = 2131165320;
    public static final int bg_top_white_radius_8 = 2131165326;
    public static final int bg_vip_privilege_radius_10 = 2131165335;
    public static final int bg_vip_single_timer_close = 2131165337;
    public static final int bg_vip_timer_close = 2131165338;
    public static final int bg_white_radius_10 = 2131165339;
    public static final int bg_white_radius_16 = 2131165340;
    public static final int bg_white_radius_6 = 2131165341;
    public static final int bg_white_top_radius_20 = 2131165342;
    public static final int color_renewal_text_state = 2131165358;
    public static final int dot_background = 2131165385;
    public static final int exit_dialog_bt_subscript = 2131165388;
    public static final int exit_dialog_l_line = 2131165389;
    public static final int exit_dialog_pay_ways_selector = 2131165390;
    public static final int exit_dialog_r_line = 2131165391;
    public static final int exit_dialog_text_tiltle = 2131165392;
    public static final int ic_ali = 2131165416;
    public static final int ic_arrow_right = 2131165417;
    public static final int ic_back_black = 2131165418;
    public static final int ic_close = 2131165433;
    public static final int ic_default_avatar = 2131165434;
    public static final int ic_dialog_close = 2131165436;
    public static final int ic_discount_bg = 2131165439;
    public static final int ic_discounts_excle = 2131165440;
    public static final int ic_down_arrow = 2131165442;
    public static final int ic_exit_dialog_ali = 2131165443;
    public static final int ic_exit_dialog_bottom_bg = 2131165444;
    public static final int ic_exit_dialog_center_bg = 2131165445;
    public static final int ic_exit_dialog_pay_selected = 2131165446;
    public static final int ic_exit_dialog_pay_un_selected = 2131165447;
    public static final int ic_expire_left = 2131165449;
    public static final int ic_expire_right = 2131165450;
    /**
     * Identifiers are used exactly as written here, as with ic_fearure_text_unlock,
     * ic_discounts_excle and exit_dialog_text_tiltle; renaming a field breaks each reference to
     * the old name at compile time, while the value stays the same.
     */
    public static final int ic_fearure_text_unlock = 2131165451;
    public static final int ic_feature_document_trans = 2131165452;
    public static final int ic_feature_photo_trans = 2131165453;
    public static final int ic_feature_syncvoice_trans = 2131165454;
    public static final int ic_feature_voice_trans = 2131165455;
    public static final int ic_launcher = 2131165471;
    public static final int ic_pay_alipay = 2131165483;
    public static final int ic_pay_way_normal = 2131165486;
    public static final int ic_pay_way_selected = 2131165487;
    public static final int ic_pay_wx = 2131165488;
    public static final int ic_point_big = 2131165496;
    public static final int ic_pro_badge = 2131165498;
    /**
     * ic_protocol_normal, ic_protocol_selected and ic_protocol_selector hold 2131165499,
     * 2131165500 and 2131165501; like the other entries they are plain ints, with nothing
     * recording how one relates to another.
     */
    public static final int ic_protocol_normal = 2131165499;
    public static final int ic_protocol_selected = 2131165500;
    public static final int ic_protocol_selector = 2131165501;
    public static final int ic_renewal_help = 2131165503;
    public static final int ic_renewal_manager_arrow = 2131165504;
    public static final int ic_time_split_tag = 2131165511;
    public static final int ic_vip_badge = 2131165521;
    public static final int ic_vip_img = 2131165524;
    public static final int ic_vip_record = 2131165525;
    public static final int icon_back_white = 2131165537;
    public static final int icon_default_user = 2131165540;
    public static final int icon_hua_wei_pay = 2131165543;
    public static final int icon_net_err = 2131165545;
    public static final int icon_vip_single = 2131165585;
    public static final int icon_vip_single_close = 2131165586;
    public static final int icon_vip_single_comment_star = 2131165588;
    public static final int icon_vip_tick = 2131165589;
    /**
     * The eight im_trans_* fields fill 2131165591 to 2131165598 in a single run, and the six
     * shape_r* fields below fill 2131165678 to 2131165683 in the same way.
     */
    public static final int im_trans_all = 2131165591;
    public static final int im_trans_dec = 2131165592;
    public static final int im_trans_no_ad = 2131165593;
    public static final int im_trans_speaking = 2131165594;
    public static final int im_trans_take_photo = 2131165595;
    public static final int im_trans_text = 2131165596;
    public static final int im_trans_voice = 2131165597;
    public static final int im_trans_web = 2131165598;
    /**
     * pay_chanenl_radius_10 (2131165642) and the next field, pay_way_state (2131165655), are 13
     * apart, so fields that are next to each other need not have values that are next to each
     * other.
     */
    public static final int pay_chanenl_radius_10 = 2131165642;
    public static final int pay_way_state = 2131165655;
    public static final int produc_item_bottom_bg = 2131165670;
    public static final int retain_dialog_close = 2131165671;
    public static final int shape_r10_solid_white = 2131165678;
    public static final int shape_r14_solid_blue = 2131165679;
    public static final int shape_r155_solid_blue = 2131165680;
    public static final int shape_r155_solid_grey = 2131165681;
    public static final int shape_r6_solid_white = 2131165682;
    public static final int shape_r8_solid_white = 2131165683;
    public static final int sub_btn_bg = 2131165688;
    public static final int sub_vip_mult_close = 2131165689;
    public static final int sub_vip_script = 2131165690;
    /**
     * web_loading_progress is the last and highest value, 99 above sub_vip_script at 2131165690,
     * and it stays below Integer.MAX_VALUE (2147483647), so every id in the class is a positive
     * int.
     */
    public static final int web_loading_progress = 2131165789;
}
