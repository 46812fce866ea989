/*
 * Holds int IDs of string resources that code turns into text with Context.getString or sets
 * through TextView.setText. The text itself depends on the device locale and is not in this class.
 * Values rise with the names in character order, with a jump between the pl_ and str_pl_ groups,
 * so IDs cannot be computed from their neighbors.
 */
package com.callaren.phonelogin;

public final class R$string {
    /**
     * pl_current_language is read like any other string ID. Its text changes with the active
     * resource configuration, not with anything in this class.
     */
    public static final int pl_current_language = 2131820964;
    public static final int pl_login_ali = 2131820965;
    public static final int pl_login_huawei = 2131820966;
    public static final int pl_login_wx = 2131820967;
    public static final int pl_str_agree_and_go = 2131820968;
    public static final int pl_str_login_before_read_privacy = 2131820969;
    public static final int pl_str_login_dialog_info = 2131820970;
    public static final int pl_str_login_hw = 2131820971;
    public static final int pl_str_please_use_following_type_login = 2131820972;
    public static final int str_pl_about_us = 2131821045;
    public static final int str_pl_code_login_title = 2131821046;
    public static final int str_pl_code_verify_info = 2131821047;
    /**
     * If a string such as this one has format placeholders, getString must be called with matching
     * arguments. The ID alone does not show whether it has any.
     */
    public static final int str_pl_code_verify_num_text = 2131821048;
    public static final int str_pl_code_verify_phone_text = 2131821049;
    public static final int str_pl_code_verify_user_info = 2131821050;
    public static final int str_pl_count_down_finish = 2131821051;
    public static final int str_pl_count_time_reset = 2131821052;
    public static final int str_pl_et_phone_code_text = 2131821053;
    public static final int str_pl_get_code_verify_text = 2131821054;
    public static final int str_pl_get_token_fail = 2131821055;
    public static final int str_pl_honor_login_title = 2131821056;
    public static final int str_pl_input_verify_code_text = 2131821057;
    public static final int str_pl_left_protocol_symbol = 2131821058;
    public static final int str_pl_login_fail_and_other_way = 2131821059;
    public static final int str_pl_not_agree_text = 2131821060;
    public static final int str_pl_one_key_login = 2131821061;
    public static final int str_pl_one_key_login_agree = 2131821062;
    public static final int str_pl_one_key_login_cancel = 2131821063;
    public static final int str_pl_phone_env_fail = 2131821064;
    public static final int str_pl_phone_err = 2131821065;
    public static final int str_pl_phone_one_key_login = 2131821066;
    public static final int str_pl_phone_text = 2131821067;
    public static final int str_pl_privacy_policy = 2131821068;
    public static final int str_pl_right_protocol_symbol = 2131821069;
    public static final int str_pl_str_protocol = 2131821070;
    public static final int str_pl_submit_text = 2131821071;
    public static final int str_pl_verify_check_err = 2131821072;
    public static final int str_pl_verify_dialog_title = 2131821073;
    public static final int str_pl_verify_fail = 2131821074;
    public static final int str_pl_verify_suc = 2131821075;
    public static final int str_pl_verify_time_space_short_text = 2131821076;
    /**
     * This is the last entry. str_pn_login_ali sorts after all str_pl_ names because n follows l.
     */
    public static final int str_pn_login_ali = 2131821077;
}
