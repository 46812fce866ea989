/*
 * Mutable holder of float, long, int and boolean settings for a BubbleSeekBar, plus the bar
 * itself. The constructor stores only the bar, so every other field starts at zero or false until
 * set.
 */
package com.raltevo.simple;

import com.raltevo.simple.widget.BubbleSeekBar;

public class BubbleSeekBarConfig {

    public float floatValue1, floatValue2, floatValue3;

    public long longValue1, longValue2;

    public int intValue1, intValue2, intValue3, intValue4, intValue5, intValue6, intValue7, intValue8, intValue9, intValue10, intValue11, intValue12, intValue13, intValue14, intValue15, intValue16, intValue17;

    public boolean flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, flag9, flag10, flag11, flag12;

    public BubbleSeekBar seekBar;


    public BubbleSeekBarConfig(BubbleSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
