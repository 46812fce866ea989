/*
 * Its Function behavior is picked by mode. Modes 0 and 2 run simpleQueryForLong on a
 * SupportSQLiteStatement and return the result as a Long. Mode 1 calls yieldIfContendedSafely on a
 * SupportSQLiteDatabase and returns the result as a Boolean. As an Interpolator it returns
 * Transition.d applied to the input fraction.
 */
package com.raltevo.simple;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SqliteFunction implements Function, Interpolator {
    public static final SqliteFunction QUERY_FOR_LONG = new SqliteFunction(0);
    public static final SqliteFunction YIELD_CONTENDED = new SqliteFunction(1);
    public static final SqliteFunction QUERY_FOR_LONG_ALT = new SqliteFunction(2);

    /**
     * Fixed at construction; it selects the branch in apply.
     */
    public final int mode;

    public SqliteFunction(int i) {
        this.mode = i;
    }

    @Override
    public Object apply(Object obj) {
        // Any mode other than 0 or 1 falls to the default branch, so 2, and also an unknown value
        // such as 7, behaves like 0.
        switch (mode) {
            case 0:
                // The primitive long is boxed into a Long for the Object return type.
                return ((SupportSQLiteStatement) obj).simpleQueryForLong();
            case 1:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).yieldIfContendedSafely());
            default:
                return ((SupportSQLiteStatement) obj).simpleQueryForLong();
        }
    }

    @Override
    public float getInterpolation(float f) {
        return Transition.d(f);
    }
}
