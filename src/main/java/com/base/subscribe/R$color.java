/*
 * Assigns each named color entry a distinct int id as a compile-time constant. The values increase
 * in the string sort order of the names, from black at 2131034146 to white at 2131034956. The code
 * checks no meaning in a name; the int value serves only as a key.
 */
package com.base.subscribe;

public final class R$color {
    /**
     * black (2131034146) and color_black (2131034321) are separate fields with different values,
     * as are white and color_white, so swapping one name for the other in a caller changes which
     * entry it refers to.
     */
    public static final int black = 2131034146;
    /**
     * color_2782FF (2131034180) and color_FF2782FF (2131034262) also differ, as do
     * color_F8F8F8/color_FFF8F8F8 and color_EDEDED/color_FFEDEDED, so names that look alike are
     * not interchangeable.
     */
    public static final int color_2782FF = 2131034180;
    public static final int color_2A5EFF = 2131034182;
    public static final int color_3C3C4C = 2131034190;
    public static final int color_545465 = 2131034195;
    public static final int color_589EFF = 2131034196;
    public static final int color_6E8FFF = 2131034200;
    public static final int color_7B36FC = 2131034205;
    public static final int color_99000000 = 2131034214;
    public static final int color_A28AFF = 2131034219;
    public static final int color_BED9FF = 2131034222;
    public static final int color_D8628B = 2131034227;
    public static final int color_E02020 = 2131034228;
    public static final int color_E5E5E5 = 2131034229;
    public static final int color_EDEDED = 2131034233;
    public static final int color_F82581 = 2131034242;
    public static final int color_F8974A = 2131034243;
    public static final int color_F8F8F8 = 2131034244;
    public static final int color_FCF9F4 = 2131034249;
    public static final int color_FCFCFC = 2131034250;
    public static final int color_FDFDFD = 2131034253;
    public static final int color_FF041127 = 2131034257;
    public static final int color_FF0660FC = 2131034258;
    public static final int color_FF0B092A = 2131034259;
    public static final int color_FF1776FF = 2131034260;
    public static final int color_FF1A1A1A = 2131034261;
    public static final int color_FF2782FF = 2131034262;
    public static final int color_FF2E2E3E = 2131034263;
    public static final int color_FF303231 = 2131034264;
    public static final int color_FF333333 = 2131034265;
    public static final int color_FF4A2F09 = 2131034269;
    public static final int color_FF4D4D4D = 2131034270;
    public static final int color_FF52504E = 2131034271;
    public static final int color_FF63647B = 2131034272;
    public static final int color_FF764C36 = 2131034277;
    public static final int color_FF777777 = 2131034278;
    public static final int color_FF7B88F4 = 2131034279;
    public static final int color_FF7E7975 = 2131034280;
    public static final int color_FF808080 = 2131034281;
    public static final int color_FF855936 = 2131034282;
    public static final int color_FFAFAFAF = 2131034286;
    public static final int color_FFB3B3B3 = 2131034287;
    public static final int color_FFC2C2C2 = 2131034288;
    public static final int color_FFE5605B = 2131034289;
    public static final int color_FFE9EAEC = 2131034292;
    public static final int color_FFEAEAEA = 2131034293;
    public static final int color_FFEB8451 = 2131034294;
    public static final int color_FFECEEFD = 2131034295;
    public static final int color_FFED722C = 2131034296;
    public static final int color_FFEDEDED = 2131034297;
    public static final int color_FFEF4544 = 2131034298;
    public static final int color_FFF0F0F0 = 2131034299;
    public static final int color_FFF3DCBD = 2131034301;
    public static final int color_FFF44C4D = 2131034302;
    public static final int color_FFF4F5F7 = 2131034303;
    public static final int color_FFF5F5F5 = 2131034305;
    public static final int color_FFF8F8F8 = 2131034308;
    public static final int color_FFFAEDDB = 2131034309;
    public static final int color_FFFBF3EA = 2131034310;
    public static final int color_FFFE9448 = 2131034311;
    public static final int color_FFFF343D = 2131034314;
    public static final int color_FFFF6E6F = 2131034315;
    public static final int color_FFFF8262 = 2131034316;
    public static final int color_FFFFA36D = 2131034317;
    /**
     * Sorting is by character code, so every uppercase color_ suffix comes before color_black and
     * color_white, which gives these two the higher values 2131034321 and 2131034336.
     */
    public static final int color_black = 2131034321;
    public static final int color_white = 2131034336;
    public static final int dot_color = 2131034391;
    public static final int dot_select_color = 2131034392;
    public static final int line_grey_CE = 2131034423;
    public static final int line_grey_E6 = 2131034424;
    public static final int line_grey_EC = 2131034425;
    public static final int page_background = 2131034894;
    public static final int pager_background = 2131034895;
    public static final int sub_color_30_000000 = 2131034923;
    public static final int sub_color_E6EDFF = 2131034924;
    public static final int sub_color_FAFCFF = 2131034925;
    public static final int sub_color_FF343D = 2131034926;
    /**
     * The class stores only an int for each name: sub_item_multiple_price_selector is held exactly
     * like the plain entries around it, so nothing here tells different kinds of entry apart.
     */
    public static final int sub_item_multiple_price_selector = 2131034927;
    public static final int sub_web_progress_color = 2131034928;
    public static final int text_grey_66 = 2131034938;
    public static final int text_grey_99 = 2131034939;
    public static final int text_grey_B3 = 2131034940;
    /**
     * transparent (2131034943) and white (2131034956) close the list; no value in the class is
     * zero, so none can be confused with the default value of an int field.
     */
    public static final int transparent = 2131034943;
    public static final int white = 2131034956;
}
