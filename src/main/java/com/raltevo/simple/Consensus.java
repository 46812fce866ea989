/*
 * Lets concurrent callers settle on a single outcome. Each caller may run propose, but only the
 * first result stored by compare-and-set from UNDECIDED becomes the decision. Every call then
 * passes that same decision to onDecided and returns it.
 */
package com.raltevo.simple;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class Consensus<T> extends AtomicOperation {
    public static final AtomicReferenceFieldUpdater CONSENSUS_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Consensus.class, Object.class, "_consensus");
    /**
     * Starts as UNDECIDED and changes only once, through the updater's compare-and-set.
     */
    private volatile Object _consensus = ConsensusState.UNDECIDED;

    public abstract void onDecided(T t, Object obj);

    public abstract Object propose(T t);

    @Override
    public final Object decide(Object obj) {
        Object obj2 = this._consensus;
        Object undecided = ConsensusState.UNDECIDED;
        if (obj2 == undecided) {
            // Several threads can reach this line at the same time; the proposals of all but one
            // are discarded.
            Object propose = propose((T) obj);
            Object obj3 = this._consensus;
            // Only the first stored proposal wins; later callers take the stored decision.
            if (obj3 != undecided) {
                propose = obj3;
            } else if (!CONSENSUS_UPDATER.compareAndSet(this, undecided, propose)) {
                // A failed compare-and-set means another thread stored its proposal first, so that
                // value is read back.
                propose = this._consensus;
            }
            obj2 = propose;
        }
        onDecided((T) obj, obj2);
        return obj2;
    }
}
