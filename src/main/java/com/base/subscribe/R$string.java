/*
 * Maps each named string entry to a fixed int identifier, giving callers compile-time constants to
 * pass to Android's resource lookup calls, such as getString on a Context or Resources, instead of
 * the text itself. Every field is a public static final int with a literal initializer, so the
 * class holds no state and needs no instance or call order. All values share the upper half
 * 0x7f11, and no two fields share a value, so each identifier picks out exactly one entry. Field
 * order mostly follows numeric order, with one exception noted below.
 */
package com.base.subscribe;

/**
 * Declared final with only static members, so it cannot be extended; nothing here needs an
 * instance, and every access goes through the class name as R$string.field.
 */
public final class R$string {

    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it: a changed value here reaches those callers only after they are rebuilt. The fields can
     * also serve as case labels in a switch.
     */
    public static final int app_name = 0x7f110093;
    /**
     * Values are not contiguous: app_name is 0x7f110093 and the next field is 0x7f1100c6, a
     * difference of 0x33 (51), so no field's value can be computed from its neighbour's.
     */
    public static final int data_empty_error = 0x7f1100c6;
    /**
     * The ten multiple_ fields run without gaps from 0x7f110145 to 0x7f11014e, but the next field
     * jumps to 0x7f110151, so stepping by one from a value in this run is only meaningful inside
     * it.
     */
    public static final int multiple_bottom_info = 0x7f110145;
    public static final int multiple_vip_one_info_1 = 0x7f110146;
    public static final int multiple_vip_one_info_2 = 0x7f110147;
    public static final int multiple_vip_one_info_3 = 0x7f110148;
    public static final int multiple_vip_one_info_4 = 0x7f110149;
    public static final int multiple_vip_one_info_5 = 0x7f11014a;
    public static final int multiple_vip_one_info_6 = 0x7f11014b;
    public static final int multiple_vip_one_info_dec = 0x7f11014c;
    public static final int multiple_vip_one_info_web = 0x7f11014d;
    public static final int multiple_vip_one_title = 0x7f11014e;
    /**
     * network_error here and string_network_error further down hold different values (0x7f110151
     * and 0x7f11025b), so swapping one for the other selects a different entry even though the
     * names look alike.
     */
    public static final int network_error = 0x7f110151;
    /**
     * Like every field in the class, this holds an int identifier, not the text it names; code
     * that needs the string must resolve the identifier through a resource lookup rather than use
     * the number directly.
     */
    public static final int privacy_url = 0x7f1101ad;
    public static final int protocol_url = 0x7f1101ae;
    public static final int str_account_bind_info_title = 0x7f1101be;
    public static final int str_account_bind_title = 0x7f1101bf;
    public static final int str_agree_and_go = 0x7f1101c0;
    public static final int str_ali_pay = 0x7f1101c1;
    public static final int str_auto_renewal = 0x7f1101c3;
    public static final int str_auto_vip_buy_success_go_opened = 0x7f1101c4;
    public static final int str_auto_vip_buy_success_info = 0x7f1101c5;
    public static final int str_auto_vip_buy_success_title = 0x7f1101c6;
    public static final int str_bind_fail = 0x7f1101c7;
    public static final int str_buy_need_know = 0x7f1101c8;
    public static final int str_buy_need_know_one = 0x7f1101c9;
    public static final int str_buy_need_know_three = 0x7f1101ca;
    public static final int str_buy_need_know_two = 0x7f1101cb;
    public static final int str_cancel = 0x7f1101cc;
    public static final int str_cancel_auto_renewal = 0x7f1101cd;
    public static final int str_cancel_auto_renewal_title = 0x7f1101ce;
    /**
     * str_close is 0x7f1101d1 while str_cancel_auto_renewal_title just above is 0x7f1101ce, so the
     * two values in between are held by no field in this class.
     */
    public static final int str_close = 0x7f1101d1;
    public static final int str_close_renewal = 0x7f1101d2;
    public static final int str_continue_bug = 0x7f1101d5;
    public static final int str_dialog_vip_to_bind = 0x7f1101d6;
    public static final int str_exit_dialog_renewal = 0x7f1101d7;
    public static final int str_expire_date = 0x7f1101d8;
    public static final int str_expire_date_format = 0x7f1101d9;
    public static final int str_forever_vip_buy_success_title = 0x7f1101da;
    public static final int str_login_ali = 0x7f1101e1;
    public static final int str_login_dialog_info = 0x7f1101e2;
    public static final int str_login_fail = 0x7f1101e3;
    public static final int str_login_protocol = 0x7f1101e4;
    public static final int str_login_suc = 0x7f1101e5;
    public static final int str_manager_renewal = 0x7f1101e6;
    public static final int str_member_notice = 0x7f1101e7;
    public static final int str_member_notice_bottom = 0x7f1101e8;
    public static final int str_member_notice_bottom_forever = 0x7f1101e9;
    public static final int str_net_err_info = 0x7f1101ea;
    public static final int str_net_err_title = 0x7f1101eb;
    public static final int str_next_renewal_price = 0x7f1101ec;
    public static final int str_next_renewal_time = 0x7f1101ed;
    public static final int str_no_auto_renewal = 0x7f1101ee;
    public static final int str_no_vip = 0x7f1101f0;
    public static final int str_not_login = 0x7f1101f1;
    public static final int str_open_record = 0x7f1101f2;
    public static final int str_pay_way = 0x7f1101f3;
    /**
     * The value jumps from 0x7f1101f3 to 0x7f110216 here, another place where neighbouring fields
     * are far apart in value.
     */
    public static final int str_privacy_policy = 0x7f110216;
    public static final int str_renewal_cancel_failed = 0x7f110217;
    public static final int str_retry = 0x7f11021e;
    public static final int str_string_number = 0x7f110226;
    public static final int str_sub_discount = 0x7f110227;
    public static final int str_sub_money_symbol = 0x7f110228;
    public static final int str_sub_new_user_discount = 0x7f110229;
    public static final int str_sub_price_format = 0x7f11022a;
    public static final int str_sub_price_string_format = 0x7f11022b;
    public static final int str_sub_price_with_period_format = 0x7f11022c;
    public static final int str_sub_title = 0x7f11022d;
    public static final int str_time_sale = 0x7f110230;
    public static final int str_user_protocol = 0x7f110231;
    public static final int str_vip_exit_price_unit_day = 0x7f110232;
    public static final int str_vip_exit_price_unit_forever = 0x7f110233;
    public static final int str_vip_exit_price_unit_month = 0x7f110234;
    public static final int str_vip_exit_price_unit_week = 0x7f110235;
    public static final int str_vip_exit_price_unit_year = 0x7f110236;
    public static final int str_vip_expire_time = 0x7f110237;
    public static final int str_vip_finish_time_info = 0x7f110238;
    public static final int str_vip_forever = 0x7f110239;
    public static final int str_vip_pay_error = 0x7f11023a;
    public static final int str_vip_pay_suc = 0x7f11023b;
    public static final int str_vip_record_member_name = 0x7f11023c;
    public static final int str_vip_record_order_num = 0x7f11023d;
    public static final int str_vip_record_pay_time = 0x7f11023e;
    public static final int str_vip_record_pay_way = 0x7f11023f;
    public static final int str_vip_tak_effect_time = 0x7f110240;
    /**
     * From here through string_watch_video_reward_vip the values run from 0x7f110241 to 0x7f110275
     * in step with the field order, except for string_yuan.
     */
    public static final int string_RMB_symbol = 0x7f110241;
    public static final int string_about_us = 0x7f110242;
    public static final int string_ad_obtain = 0x7f110243;
    public static final int string_ad_obtain_limit = 0x7f110244;
    public static final int string_agree_protrocol = 0x7f110245;
    public static final int string_auto_renewal_notice_msg = 0x7f110246;
    public static final int string_auto_renewal_notice_title = 0x7f110247;
    public static final int string_confirm = 0x7f110248;
    public static final int string_continue_subscribe = 0x7f110249;
    public static final int string_discount_price_after = 0x7f11024a;
    public static final int string_exit_dialog_protocol = 0x7f11024b;
    public static final int string_feature_camera = 0x7f11024c;
    public static final int string_feature_doc = 0x7f11024d;
    public static final int string_feature_simultaneous = 0x7f11024e;
    public static final int string_feature_text = 0x7f11024f;
    public static final int string_feature_voice = 0x7f110250;
    public static final int string_http_error = 0x7f110251;
    public static final int string_json_parse_error = 0x7f110252;
    public static final int string_known = 0x7f110253;
    public static final int string_msg_centre = 0x7f110254;
    public static final int string_msg_centre_auto_reminder = 0x7f110255;
    public static final int string_msg_centre_see_details = 0x7f110256;
    public static final int string_msg_customer = 0x7f110257;
    public static final int string_msg_detail = 0x7f110258;
    public static final int string_net_quest_error = 0x7f110259;
    public static final int string_net_time_out_error = 0x7f11025a;
    public static final int string_network_error = 0x7f11025b;
    public static final int string_no_more_data = 0x7f11025c;
    public static final int string_no_msg = 0x7f11025d;
    public static final int string_no_nickname_str = 0x7f11025e;
    public static final int string_not_yet_vip = 0x7f11025f;
    public static final int string_notification_switch = 0x7f110260;
    public static final int string_original_price = 0x7f110261;
    public static final int string_pay_qurey_user_info_error = 0x7f110262;
    public static final int string_product_original_price = 0x7f110263;
    public static final int string_protocol = 0x7f110264;
    public static final int string_protocol_renewal = 0x7f110265;
    public static final int string_protocol_vip_service = 0x7f110266;
    public static final int string_renewal_hint = 0x7f110267;
    public static final int string_renewal_manager = 0x7f110268;
    public static final int string_sale_price = 0x7f110269;
    public static final int string_service_connect_error = 0x7f11026a;
    public static final int string_setting = 0x7f11026b;
    public static final int string_sub_at_once = 0x7f11026c;
    public static final int string_try_use_price = 0x7f11026d;
    /**
     * string_yuan is declared between string_try_use_price (0x7f11026d) and string_vip_center
     * (0x7f11026e) but holds 0x7f110276, so declaration order and numeric order differ here; code
     * that sorts these values or walks a range of them should not assume they follow the order of
     * the fields.
     */
    public static final int string_yuan = 0x7f110276;
    public static final int string_vip_center = 0x7f11026e;
    public static final int string_vip_expire = 0x7f11026f;
    public static final int string_vip_expired = 0x7f110270;
    public static final int string_vip_feature = 0x7f110271;
    public static final int string_vip_forever = 0x7f110272;
    public static final int string_vip_instruction = 0x7f110273;
    public static final int string_visitor = 0x7f110274;
    public static final int string_watch_video_reward_vip = 0x7f110275;
    /**
     * The sub_ fields continue the numbering from 0x7f110277, right after string_yuan's
     * 0x7f110276, and run up to 0x7f11028c.
     */
    public static final int sub_auto_renew_protocol = 0x7f110277;
    public static final int sub_discount_describe_pirce = 0x7f110278;
    public static final int sub_member_service_protocol = 0x7f110279;
    public static final int sub_not_install_wechat = 0x7f11027a;
    public static final int sub_once_time_info = 0x7f11027b;
    public static final int sub_pay_honor = 0x7f11027c;
    public static final int sub_pay_hua_wei = 0x7f11027d;
    public static final int sub_renewal_manager_title = 0x7f11027e;
    public static final int sub_single_vip_bottom_info = 0x7f11027f;
    public static final int sub_str_vip_pay_cancel = 0x7f110280;
    public static final int sub_vip_item_no_ad = 0x7f110281;
    public static final int sub_vip_item_simultaneous = 0x7f110282;
    public static final int sub_vip_item_unlock = 0x7f110283;
    public static final int sub_vip_item_video = 0x7f110284;
    public static final int sub_vip_item_voice = 0x7f110285;
    public static final int sub_vip_single_article_str = 0x7f110286;
    public static final int sub_vip_single_comment_content = 0x7f110287;
    public static final int sub_vip_single_comment_nickname = 0x7f110288;
    public static final int sub_vip_single_content_str = 0x7f110289;
    public static final int sub_visitor = 0x7f11028a;
    public static final int sub_we_chat_pay = 0x7f11028b;
    public static final int sub_zhi_fu_bao_pay = 0x7f11028c;
    /**
     * text_user is 0x7f11028e, skipping 0x7f11028d, so no field in this class holds that value.
     */
    public static final int text_user = 0x7f11028e;
    /**
     * This is the largest jump in the class, from 0x7f11028e to 0x7f1103fe, a difference of 0x170
     * (368); the last four fields then run consecutively to 0x7f110401, the highest value declared
     * here.
     */
    public static final int vip_renew_url = 0x7f1103fe;
    public static final int vip_service_url = 0x7f1103ff;
    public static final int we_chat_pay = 0x7f110400;
    public static final int zhi_fu_bao_pay = 0x7f110401;
}
