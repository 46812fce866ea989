/*
 * Maps attribute names to int resource IDs, one static final field per attribute. Code reads an
 * attribute's value by passing these IDs to a TypedArray from obtainStyledAttributes or to
 * Theme.resolveAttribute; the ID itself carries no color, text or size. Java inlines static final
 * int constants into every class that reads them, so a changed value here reaches only code
 * compiled against it.
 */
package com.callaren.phonelogin;

public final class R$attr {
    /**
     * The only field without a pl_ or pn_ prefix. It sorts first because names are ordered by
     * character code, and the values rise with that order.
     */
    public static final int contentBackground = 2130903361;
    /**
     * Although the name mentions a file path, this is an attribute ID like the others. What kind
     * of value the attribute holds is set where the attribute is declared and read, not by this
     * field.
     */
    public static final int pl_oneKey_login_btn_background_file_path = 2130903964;
    public static final int pl_oneKey_login_btn_text = 2130903965;
    public static final int pl_oneKey_login_btn_text_color = 2130903966;
    public static final int pl_oneKey_phone_auth_color = 2130903967;
    public static final int pl_oneKey_phone_number_color = 2130903968;
    public static final int pl_oneKey_protocol_content_color = 2130903969;
    public static final int pl_oneKey_protocol_selected_icon_file_path = 2130903970;
    public static final int pl_oneKey_protocol_unselect_icon_file_path = 2130903971;
    public static final int pl_oneKey_second_dialog_btn_cancel_background = 2130903972;
    public static final int pl_oneKey_second_dialog_btn_cancel_text = 2130903973;
    public static final int pl_oneKey_second_dialog_btn_cancel_text_color = 2130903974;
    public static final int pl_oneKey_second_dialog_btn_done_background_file_path = 2130903975;
    public static final int pl_oneKey_second_dialog_btn_done_text = 2130903976;
    public static final int pl_oneKey_second_dialog_btn_done_text_color = 2130903977;
    public static final int pl_oneKey_second_dialog_content_color = 2130903978;
    public static final int pl_oneKey_second_dialog_title_color = 2130903979;
    public static final int pl_oneKey_second_dialog_title_text = 2130903980;
    public static final int pl_oneKey_sms_icon = 2130903981;
    public static final int pl_oneKey_sms_login_content_color = 2130903982;
    public static final int pl_oneKey_sms_login_content_text = 2130903983;
    public static final int pl_privacy_protocol_name = 2130903984;
    public static final int pl_protocol_color = 2130903985;
    public static final int pl_user_protocol_name = 2130903986;
    /**
     * Values rise with the names but skip numbers. Here the step from pl_user_protocol_name is 5
     * (2130903986 to 2130903991), so never derive one ID by adding to another; always refer to the
     * field.
     */
    public static final int pn_back_icon = 2130903991;
    public static final int pn_bottom_btn_img = 2130903992;
    public static final int pn_bottom_btn_text = 2130903993;
    public static final int pn_button_bg = 2130903994;
    public static final int pn_button_cancel_bg = 2130903995;
    public static final int pn_button_cancel_text = 2130903996;
    public static final int pn_button_cancel_text_color = 2130903997;
    /**
     * Size attributes such as this one are still only ID lookups. If the attribute holds a
     * dimension, the actual size comes from reading it with TypedArray.getDimension or
     * getDimensionPixelSize.
     */
    public static final int pn_button_cancel_text_size = 2130903998;
    public static final int pn_button_confirm_bg = 2130903999;
    public static final int pn_button_confirm_text = 2130904000;
    public static final int pn_button_confirm_text_color = 2130904001;
    public static final int pn_button_confirm_text_size = 2130904002;
    public static final int pn_button_logo = 2130904003;
    public static final int pn_button_text = 2130904004;
    public static final int pn_button_text_color = 2130904005;
    public static final int pn_button_text_size = 2130904006;
    public static final int pn_clear_input_icon = 2130904007;
    public static final int pn_deal_text_custom_color = 2130904008;
    public static final int pn_deal_text_size = 2130904009;
    public static final int pn_deal_text_url_area_color = 2130904010;
    public static final int pn_input_area_bg = 2130904011;
    public static final int pn_input_text_color = 2130904012;
    public static final int pn_input_text_hint_color = 2130904013;
    public static final int pn_input_text_hint_info = 2130904014;
    public static final int pn_input_text_size = 2130904015;
    public static final int pn_no_sms_title_name = 2130904016;
    public static final int pn_page_logo = 2130904017;
    public static final int pn_phone_prefix_text = 2130904018;
    public static final int pn_phone_prefix_text_color = 2130904019;
    public static final int pn_privacy_policy_text = 2130904020;
    /**
     * The URL text is not stored in this class; only the ID that names the attribute is.
     */
    public static final int pn_privacy_policy_url = 2130904021;
    public static final int pn_sel_img_state = 2130904022;
    public static final int pn_title_color = 2130904023;
    public static final int pn_title_info_color = 2130904024;
    public static final int pn_title_info_text = 2130904025;
    public static final int pn_title_name = 2130904026;
    public static final int pn_title_size = 2130904027;
    public static final int pn_user_agreement_text = 2130904028;
    public static final int pn_user_agreement_url = 2130904029;
    public static final int pn_verify_retry_end_text = 2130904030;
    public static final int pn_verify_retry_text = 2130904031;
    public static final int pn_verify_retry_text_color = 2130904032;
    public static final int pn_verify_retry_text_size = 2130904033;
    /**
     * The retry time is looked up by this ID. Its unit and type are fixed by the attribute's
     * declaration, not by this field.
     */
    public static final int pn_verify_retry_time = 2130904034;
}
