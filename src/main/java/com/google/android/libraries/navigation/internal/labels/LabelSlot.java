package com.google.android.libraries.navigation.internal.labels;

/**
 * Slot for LabelStateListener and style index pairs in the label placement pipeline.
 *
 * <p>Acts as a mutable holder that is reused to avoid repeated allocation in label processing.
 */
final class LabelSlot {
    public LabelStateListener op;
    public int styleIndex;

    // Resets the slot to empty and returns itself.
    final LabelSlot clear() {
        // Nulling op stops a slot kept for reuse from holding the listener.
        this.op = null;
        this.styleIndex = 0;
        return this;
    }

    // Sets the slot's values and returns itself.
    final LabelSlot set(LabelStateListener op, int index) {
        // Returns this, so a slot taken from a pool can be filled in one expression.
        this.op = op;
        this.styleIndex = index;
        return this;
    }
}
