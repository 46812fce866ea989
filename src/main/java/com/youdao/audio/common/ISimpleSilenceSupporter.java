/*
 * Lets the silence detector ask a chunk for its peak index; NO_PEEK (-1) means silent.
 */
package com.youdao.audio.common;

public interface ISimpleSilenceSupporter {
    int NO_PEEK = -1;

    /**
     * @return 峰值序号，没有峰值时返回 NO_PEEK
     */
    int peakIndex();
}
