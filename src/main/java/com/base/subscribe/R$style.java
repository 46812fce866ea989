/*
 * Assigns each named style entry a fixed int identifier for Android calls that take a style
 * resource; every field is a static compile-time constant, so the class holds no state. The shared
 * upper half 0x7f12 differs from the string identifiers' 0x7f11, so no value here equals one
 * there.
 */
package com.base.subscribe;

public final class R$style {

    public static final int AppDialog = 0x7f120008;
    public static final int AutoRenewalNoticeDialog = 0x7f12000a;
    public static final int CancelRenewalDialog = 0x7f120115;
    public static final int CircleStyle = 0x7f120119;
    public static final int CustomDialog = 0x7f12011a;
    public static final int DialogFragment = 0x7f120120;
    public static final int MemberNoticeDialog = 0x7f120143;
    public static final int RadiusStyle8 = 0x7f120157;
    public static final int SubDialogStyle = 0x7f12018b;
    public static final int SubExitDialog = 0x7f12018c;
    public static final int SubExpireDialog = 0x7f12018d;
    public static final int SubSuccessDialog = 0x7f12018e;
    public static final int SubTheme = 0x7f12018f;
    public static final int Subscribe = 0x7f120190;
    /**
     * The lowercase names follow the capitalized ones, and their values jump from 0x7f120190 to
     * 0x7f120435.
     */
    public static final int common_dialog_anim = 0x7f120435;
    public static final int show_bottom_in_out = 0x7f12043d;
    public static final int text_style_multi_vip_rights = 0x7f12043e;
}
