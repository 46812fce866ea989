/*
 * Shared singleton incomplete-state value whose string form is the label Active.
 */
package com.raltevo.simple;

public final class ActiveState implements IncompleteState {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public String toString()
    {
        return "Active";
    }
}
