package com.didi.beatles.im.utils;

import java.util.concurrent.atomic.AtomicLong;

/** Ids for messages made on this device: each larger than the one before, starting from the clock. */
public final class IMIdGenerator {
    private static final IMIdGenerator INSTANCE = new IMIdGenerator();

    private final AtomicLong last = new AtomicLong(System.currentTimeMillis());

    private IMIdGenerator() {
    }

    public static IMIdGenerator getInstance() {
        return INSTANCE;
    }

    public long nextId() {
        return last.incrementAndGet();
    }
}
