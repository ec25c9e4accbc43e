/*
 * Immutable value that pairs a sequence number with an elapsed time in milliseconds. Its equality
 * is defined through the SequenceParams getters, so it equals any SequenceParams that carries the
 * same two values.
 */
package com.google.android.libraries.navigation.internal.events;

final class SequenceTimeParams extends SequenceParams {
    private final long elapsedTimeMillis;
    private final int sequenceId;

    SequenceTimeParams(int sequenceId, long elapsedTimeMillis) {
        this.sequenceId = sequenceId;
        this.elapsedTimeMillis = elapsedTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SequenceParams) {
            SequenceParams sequenceParams = (SequenceParams) obj;
            return this.sequenceId == sequenceParams.getSequenceId() && this.elapsedTimeMillis == sequenceParams.getElapsedTimeMillis();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long elapsed = this.elapsedTimeMillis;
        // The long time is folded to 32 bits by XOR of its high and low halves; for example, 2^32
        // + 5 gives 1 ^ 5 = 4 before it is mixed with the sequence id.
        return ((this.sequenceId ^ 1000003) * 1000003) ^ ((int) (elapsed ^ (elapsed >>> 32)));
    }

    @Override
    public final int getSequenceId() {
        return this.sequenceId;
    }

    @Override
    public final long getElapsedTimeMillis() {
        return this.elapsedTimeMillis;
    }
}
