/*
 * Holds int view IDs that code passes to findViewById to reach views declared in layouts. One ID
 * can be declared in many layouts, and findViewById returns the first match in the hierarchy it
 * searches. The same constant can therefore point at different views depending on which layout was
 * inflated.
 */
package com.callaren.phonelogin;

public final class R$id {
    /**
     * Names are case-sensitive Java identifiers, so LlHwLogin and llGoHwLogin are separate IDs.
     * Capital-letter names sort ahead of lowercase ones, which is why these four come first.
     */
    public static final int LlHwLogin = 2131296263;
    public static final int PnNoSms = 2131296267;
    public static final int PnPhoneInputFrag = 2131296268;
    public static final int PnVerifyInputFrag = 2131296269;
    /**
     * Short generic names such as agree, back, cancel and close are shared by every layout that
     * uses them. A lookup for one must run on the right root view.
     */
    public static final int agree = 2131296342;
    public static final int agreeInfo = 2131296343;
    public static final int back = 2131296390;
    public static final int btnGetPhone = 2131296417;
    public static final int btnGetSubmit = 2131296418;
    public static final int cancel = 2131296453;
    public static final int clTopTitle = 2131296483;
    public static final int close = 2131296498;
    public static final int csBottomRoot = 2131296532;
    public static final int etInputPhone = 2131296616;
    public static final int etInputVerify = 2131296617;
    public static final int flAli = 2131296660;
    public static final int ivAppLaunch = 2131296794;
    public static final int ivClearInput = 2131296796;
    public static final int ivClose = 2131296797;
    public static final int ivGoAliLogin = 2131296798;
    public static final int ivGoHonorLogin = 2131296799;
    public static final int ivGoHwLogin = 2131296800;
    public static final int ivGoWxLogin = 2131296801;
    public static final int ivLoginIcon = 2131296802;
    public static final int ivPlClose = 2131296804;
    public static final int llGoAliLogin = 2131296882;
    public static final int llGoHonorLogin = 2131296883;
    public static final int llGoHwLogin = 2131296884;
    public static final int llGoWxLogin = 2131296885;
    public static final int llInputArea = 2131296886;
    public static final int llInputPhoneArea = 2131296887;
    public static final int llInputVerifyArea = 2131296888;
    public static final int llPLAliPayLogin = 2131296889;
    public static final int llPhoneParent = 2131296890;
    public static final int llPlHonorLogin = 2131296891;
    public static final int llPlHuaWeiLogin = 2131296892;
    public static final int llPlSmsLogin = 2131296893;
    public static final int llPlWX = 2131296894;
    public static final int llVerifyParent = 2131296903;
    public static final int multipleIvAgree = 2131297011;
    /**
     * nav_survey_graph is an entry in the id class, so it is a different number from any entry in
     * R$navigation. Code must use the class that matches the API it calls.
     */
    public static final int nav_survey_graph = 2131297029;
    public static final int pl_nav_host_fragment = 2131297095;
    public static final int place_holder = 2131297096;
    public static final int pn_power_to_target_survey = 2131297100;
    public static final int progress = 2131297132;
    public static final int rootView = 2131297186;
    public static final int toolbar = 2131297360;
    public static final int tvBtnName = 2131297378;
    public static final int tvGoAliLogin = 2131297380;
    public static final int tvGoHonorLogin = 2131297381;
    public static final int tvGoHwLogin = 2131297382;
    public static final int tvGoWxLogin = 2131297384;
    public static final int tvInfo = 2131297386;
    public static final int tvLoginBottomInfo = 2131297387;
    public static final int tvLoginDialogInfo = 2131297388;
    public static final int tvPageName = 2131297395;
    public static final int tvPhoneInfo = 2131297397;
    public static final int tvPlTitle = 2131297398;
    public static final int tvPrefix = 2131297399;
    public static final int tvResetGetVerify = 2131297400;
    public static final int tvTitle = 2131297404;
    public static final int tv_web_title = 2131297545;
    public static final int upload_loading_root = 2131297565;
    public static final int upload_lottie_animate = 2131297566;
    public static final int viewHolder = 2131297590;
    /**
     * This is the last and highest id value. Values here also skip numbers, so never compute one
     * view ID from another.
     */
    public static final int web_content = 2131297657;
}
