/*
 * Names four dialog animation ids as int constants whose values run consecutively, from 2130771997
 * to 2130772000.
 */
package com.base.subscribe;

public final class R$anim {
    public static final int dialog_bottom_slide_in = 2130771997;
    public static final int dialog_bottom_slide_out = 2130771998;
    public static final int dialog_zoom_in = 2130771999;
    public static final int dialog_zoom_out = 2130772000;
}
