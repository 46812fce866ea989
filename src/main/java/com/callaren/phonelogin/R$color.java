/*
 * Holds int IDs of color resources. The hex-like part of each name is only a label: the field
 * value is a resource ID, and the actual color comes from ContextCompat.getColor or
 * Resources.getColor called with this ID. Passing the ID itself where a color int is expected
 * gives a wrong color.
 */
package com.callaren.phonelogin;

public final class R$color {
    public static final int color_009EFF = 2131034169;
    public static final int color_2782FF = 2131034180;
    public static final int color_2a79ff = 2131034185;
    public static final int color_80009eff = 2131034207;
    public static final int color_802a79ff = 2131034209;
    public static final int color_808080 = 2131034210;
    public static final int color_999999 = 2131034215;
    /**
     * Names sort by character code, so uppercase hex names such as this one come before lowercase
     * ones like color_b3000000. The values still rise in that same order.
     */
    public static final int color_EDEDED = 2131034233;
    public static final int color_F0F0F0 = 2131034234;
    public static final int color_F5F5F5 = 2131034239;
    public static final int color_b3000000 = 2131034319;
    public static final int color_b3b3b3 = 2131034320;
    public static final int color_code_verify_state = 2131034322;
    public static final int color_d8d8d8 = 2131034323;
    public static final int color_e61b5a = 2131034324;
    public static final int color_pl_2782FF = 2131034325;
    public static final int color_pl_80009EFF = 2131034326;
    public static final int color_pl_802A79FF = 2131034327;
    public static final int color_pl_808080 = 2131034328;
    public static final int color_pl_F0F0F0 = 2131034329;
    public static final int color_pl_FF009EFF = 2131034330;
    public static final int color_pl_FF2A79FF = 2131034331;
    public static final int color_pl_FFF5C21D = 2131034332;
    public static final int color_pl_black = 2131034333;
    public static final int color_pl_transparent = 2131034334;
    public static final int color_pl_white = 2131034335;
}
