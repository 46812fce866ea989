/*
 * Supplies debug-string helpers and four list filters over CandidateItem, each narrowing a list by
 * one attribute: highest level, flag 0, type 1, or non-negative index. Every filter returns its
 * input list itself when nothing passes, so chaining them never turns a non-empty list empty. The
 * filters keep no state and can run in any order.
 */
package com.raltevo.simple;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public class CandidateFilter {

    public CandidateFilter(int i) {}

    public static final String getSimpleClassName(Object o) {
        return o.getClass().getSimpleName();
    }

    public static final String getHexAddress(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }

    /**
     * A DispatchedContinuation keeps its own toString; any other continuation becomes its toString
     * plus "@" and its identity hash in hex.
     */
    public static final String toDebugString(Continuation<?> continuation) {
        String s;
        if (continuation instanceof DispatchedContinuation) {
            s = continuation.toString();
        } else {
            Object o;
            try {
                Result.Companion companion = Result.Companion;
                // Building the text inside a Result catches a toString that throws instead of
                // letting it escape.
                o = Result.constructor_impl(continuation + "@" + getHexAddress(continuation));
            } catch (Throwable e) {
                Result.Companion companion = Result.Companion;
                o = Result.constructor_impl(ResultKt.createFailure(e));
            }
            // On failure the text falls back to the class name, which needs no toString, plus the
            // same hex hash.
            s = (String) (Result.exceptionOrNull_impl(o) != null
                    ? continuation.getClass().getName() + "@" + getHexAddress(continuation) : o);
        }
        return s;
    }

    /**
     * Keeps only the items of the highest level; returns the input when none remain.
     */
    public List<CandidateItem> filterByLevel(List<CandidateItem> itemList){
        // Starting at 0 means negative levels are logged and skipped like lower ones, so a list
        // holding only negative levels comes back unchanged. Trace with levels 2, 1, 3, 3: 2 is
        // kept, 1 is skipped, the first 3 clears the list, and both 3s are returned.
        int level = 0;
        List<CandidateItem> selected = new ArrayList<>();
        for (CandidateItem item : itemList) {
            final int i = item.level;
            if (i > level) {
                selected.clear();
                level = item.level;
            } else if (i != level) {
                com.huawei.appgallery.serviceverifykit.d.d.b.a_4.c("OptimizationCenter", "condition Low level");
                continue;
            }

            selected.add(item);
        }

        // The fallback hands back the same list object, not a copy, so changing the result also
        // changes the input.
        if (selected.isEmpty()) {
            return itemList;
        }

        return selected;
    }

    /**
     * Keeps the items whose flag is 0; returns the input when none match.
     */
    public List<CandidateItem> filterByFlag(List<CandidateItem> itemList){
        List<CandidateItem> selected = new ArrayList<>();
        for (CandidateItem item : itemList) {
            if (0 == item.flag) {
                selected.add(item);
            }
        }

        if (selected.isEmpty()) {
            return itemList;
        }
        return selected;
    }

    /**
     * Keeps the items whose type is 1; returns the input when none match.
     */
    public List<CandidateItem> filterByTypeOne(List<CandidateItem> itemList) {
        List<CandidateItem> selected = new ArrayList<>();
        for (CandidateItem item : itemList) {
            if (1 == item.type) {
                selected.add(item);
            }
        }

        if (selected.isEmpty()) {
            return itemList;
        }
        return selected;
    }

    /**
     * Keeps the items whose index is not negative; returns the input when none match.
     */
    public List<CandidateItem> filterByValidIndex(List<CandidateItem> itemList) {
        List<CandidateItem> selected = new ArrayList<>();
        for (CandidateItem item : itemList) {
            // -1 < index admits 0 and up, so index 0 is kept and -1 is dropped.
            if (-1 < item.index) {
                selected.add(item);
            }
        }

        if (selected.isEmpty()) {
            return itemList;
        }
        return selected;
    }
}
