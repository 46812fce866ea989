/*
 * One class serves several callback interfaces: as a Function it runs a check on a
 * SupportSQLiteDatabase chosen by kind, as an Interpolator it delegates to Transition.g, and as an
 * OAID listener it stores the id in ReportManager. The five static instances cover kinds 0 to 4.
 */
package com.raltevo.simple;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqliteTransactionCheck implements Interpolator, Function, ValueMapper, OaidListener {
    public final static SqliteTransactionCheck YIELD_CHECK = new SqliteTransactionCheck(0);
    public final static SqliteTransactionCheck IN_TRANSACTION_CHECK = new SqliteTransactionCheck(1);
    public final static SqliteTransactionCheck SECOND_YIELD_CHECK = new SqliteTransactionCheck(2);
    public final static SqliteTransactionCheck THIRD_YIELD_CHECK = new SqliteTransactionCheck(3);
    public final static SqliteTransactionCheck FOURTH_YIELD_CHECK = new SqliteTransactionCheck(4);
    /**
     * Selects the database check done by {@link #apply(Object)}.
     */
    public final int kind;

    public SqliteTransactionCheck(final int index) {
        this.kind = index;
    }

    @Override
    public Object apply(Object p0) {
        // Kind 1 returns inTransaction() as a Boolean; kinds 0, 2, 3, 4 and any unknown value such
        // as 7 call yieldIfContendedSafely() and return its boxed result.
        switch (kind) {
          case 4:
            return ((SupportSQLiteDatabase) p0).yieldIfContendedSafely();
          case 1:
            return ((SupportSQLiteDatabase) p0).inTransaction() ? Boolean.TRUE : Boolean.FALSE;
          case 2:
            return ((SupportSQLiteDatabase) p0).yieldIfContendedSafely();
          case 3:
            return ((SupportSQLiteDatabase) p0).yieldIfContendedSafely();
          default:
          case 0:
            return ((SupportSQLiteDatabase) p0).yieldIfContendedSafely();
        }
    }

    @Override
    public float getInterpolation(float time) {
        return Transition.g(time);
    }

    @Override
    public void onGetOaid(String id) {
        // The id is stored before flush so that the flush sees it.
        ReportManager.oaid = id;
        ReportManager.flush();
    }
}
