/*
 * Holds int IDs of layout resources that code passes to setContentView or LayoutInflater.inflate
 * to build a view tree. Names are used exactly as spelled, including pl_layouyt_onekey_login_new.
 */
package com.callaren.phonelogin;

public final class R$layout {
    public static final int activity_pl_note_code = 2131492915;
    public static final int activity_pl_web_client = 2131492916;
    public static final int dialog_login_warn_layout = 2131492960;
    public static final int frag_hw_login = 2131492976;
    public static final int pl_activity_no_sms = 2131493101;
    public static final int pl_dialog_verify_login_layout = 2131493102;
    public static final int pl_frag_input_phone_layout = 2131493103;
    public static final int pl_frag_input_verify_layout = 2131493104;
    public static final int pl_frag_no_sms = 2131493105;
    public static final int pl_layouyt_onekey_login_new = 2131493106;
    public static final int pl_loading_dialog_layout = 2131493107;
}
