/*
 * Holds int IDs of drawable resources, one per field. A field is resolved to a Drawable with
 * ContextCompat.getDrawable, or set directly through methods such as ImageView.setImageResource or
 * View.setBackgroundResource; the number itself is not an image. Values rise with the names but
 * are not consecutive, so an ID cannot be derived from its neighbor.
 */
package com.callaren.phonelogin;

public final class R$drawable {
    /**
     * The selected and unselect IDs form a pair, but nothing here links them. The code that swaps
     * between them is what shows the state.
     */
    public static final int ic_one_key_login_selected = 2131165481;
    public static final int ic_one_key_login_unselect = 2131165482;
    public static final int ic_pl_alipay_login = 2131165490;
    public static final int ic_pl_honor_login = 2131165491;
    public static final int ic_pl_huawei_login = 2131165492;
    public static final int ic_pl_one_key_login_close = 2131165493;
    public static final int ic_pl_sms_login = 2131165494;
    public static final int ic_pl_wx_login = 2131165495;
    public static final int icon_clear_input_img = 2131165539;
    public static final int icon_edit_sel_normal_state = 2131165541;
    public static final int icon_edit_sel_state = 2131165542;
    public static final int icon_hw_login_logo = 2131165544;
    public static final int icon_pl_back_black = 2131165547;
    public static final int icon_pl_back_white = 2131165548;
    public static final int icon_pl_code_verify_ali_img = 2131165549;
    public static final int icon_ts_back_black = 2131165551;
    public static final int pl_bg_write_radius_six = 2131165663;
    public static final int pl_dialog_one_key_page_background = 2131165664;
    public static final int pl_shape_one_key_login_btn_normal = 2131165665;
    public static final int pl_shape_one_key_login_btn_unselect = 2131165666;
    public static final int pl_shape_second_dialog_cancel_bg = 2131165667;
    public static final int pl_shape_second_dialog_done_btn = 2131165668;
    public static final int pl_web_loading_progress = 2131165669;
    public static final int sel_code_verify_state = 2131165672;
    public static final int shape_code_gradient_enable = 2131165673;
    public static final int shape_code_gradient_normal = 2131165674;
    public static final int shape_f5f5f5_radius25 = 2131165675;
    public static final int shape_second_dialog_cancel_bg = 2131165684;
    public static final int shape_second_dialog_done_btn = 2131165685;
    public static final int shape_top_white_radius_16 = 2131165686;
    /**
     * Names are used exactly as they stand, so any code or XML that refers to shapw_white_radius10
     * must spell it this way.
     */
    public static final int shapw_white_radius10 = 2131165687;
    public static final int ts_shape_login_btn_bg = 2131165756;
    public static final int ts_sim_state_bg = 2131165770;
}
