/*
 * Holds int IDs for animation resources; each is what APIs such as
 * Activity.overridePendingTransition expect, not an animation object itself.
 */
package com.callaren.phonelogin;

public final class R$anim {
    public static final int pl_dialog_zoom_in = 2130772016;
    public static final int pl_dialog_zoom_out = 2130772017;
    public static final int pn_slide_in_left = 2130772018;
    public static final int pn_slide_in_right = 2130772019;
    public static final int pn_slide_out_left = 2130772020;
    public static final int pn_slide_out_right = 2130772021;
}
