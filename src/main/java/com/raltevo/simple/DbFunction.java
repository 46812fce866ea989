/*
 * One class serves three shared instances, selected by kind. As a Function, kind 0 asks whether
 * the database is locked by the calling thread, and any other kind runs a statement as a
 * one-string query. As an insets listener, every instance hands the work to
 * PlNoSmsFrag.onApplyInsets.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callaren.phonelogin.page.fragment.PlNoSmsFrag;

public final class DbFunction implements Function, OnApplyWindowInsetsListener {
    public static final DbFunction IS_DB_LOCKED = new DbFunction(0);
    public static final DbFunction SIMPLE_QUERY = new DbFunction(1);
    public static final DbFunction INSETS = new DbFunction(2);

    public final int kind;

    public DbFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // Kind 0 needs a SupportSQLiteDatabase. Every other kind, including INSETS' 2, casts the
        // input to SupportSQLiteStatement, so a wrong input type throws ClassCastException.
        switch (kind) {
            case 0 -> {
                return ((SupportSQLiteDatabase) input).isDbLockedByCurrentThread();
            }
            default -> {
                // Returns the first column of the first result row as a string.
                return ((SupportSQLiteStatement) input).simpleQueryForString();
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Ignores kind, so every instance behaves the same here.
        return PlNoSmsFrag.onApplyInsets(v, insets);
    }
}
