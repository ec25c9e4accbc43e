package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.hh.ObjectPool;

/**
 * Pool for LabelSlot instances.
 */
final class LabelSlotPool extends ObjectPool {
    private static LabelSlot newSlot() {
        return new LabelSlot();
    }

    LabelSlotPool(int capacity, String name) {
        super(capacity, name);
    }

    // Creates a new LabelSlot for the pool.
    @Override
    protected final Object create() {
        // Each call allocates a new slot with a null listener and style index 0.
        return newSlot();
    }
}
