package com.raltevo.simple

/**
 * The pager a banner indicator follows (PagerPositionHelper).
 */
interface PageSyncTarget {

    /**
     * The real item shown, 0 until the pager has items.
     */
    fun getCurrentPosition(): Int
}
