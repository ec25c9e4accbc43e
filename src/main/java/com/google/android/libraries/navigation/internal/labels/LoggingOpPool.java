/*
 * Object pool whose create step builds a new, empty LoggingOp.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.pool.ObjectPool;

final class LoggingOpPool extends ObjectPool<LoggingOp> {
    private static LoggingOp newOp() {
        return new LoggingOp();
    }

    private LoggingOpPool(int capacity, String name) {
        super(capacity, name);
    }

    LoggingOpPool(int capacity, String name, byte marker) {
        // Always passes a capacity of 1200, whatever capacity argument is given.
        this(1200, name);
    }

    @Override
    protected final LoggingOp create() {
        return newOp();
    }
}
