/*
 * Creates non-daemon NamedTypedThread workers for one thread type. Each thread is named from the
 * type's base name, plus a counter for numbered types. A numbered name longer than 15 characters
 * is cut before the number, so the number stays at the end.
 */
package com.google.android.libraries.navigation.internal.concurrent;

import com.google.android.libraries.navigation.internal.logging.ThreadLogger;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    private final NavigationFeatureFlags threadType;
    /**
     * Starts at 1, so the first numbered thread gets 1; getAndIncrement keeps the numbers distinct
     * across concurrent newThread calls.
     */
    private final AtomicInteger threadCounter = new AtomicInteger(1);
    private final ThreadLogger logger;

    public NamedThreadFactory(
            NavigationFeatureFlags threadType, ThreadLogger logger) {
        this.threadType = threadType;
        this.logger = logger;
    }

    private final String nextThreadName() {
        return threadName(threadType, threadCounter.getAndIncrement());
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread t = new NamedTypedThread(r, threadType, nextThreadName(), logger);
        // Set explicitly, because a new Thread otherwise inherits the daemon status of the thread
        // that creates it.
        t.setDaemon(false);
        return t;
    }

    private static String threadName(NavigationFeatureFlags threadType, int i) {
        String name = threadType.threadName;
        if (threadType.isNumbered()) {
            name = String.format(Locale.US, threadType.getNameFormat(), name, i);
            // If this is longer than 15 characters, delete extra characters before the number
            if (name.length() > 15) {
                String countStr = Integer.toString(i, 10);
                // For example, a 17-character name with i = 12 gives countStr "12". The first 13
                // characters are kept and "12" is appended, giving exactly 15.
                name = name.substring(0, 15 - countStr.length()) + countStr;
            }
        }
        return name;
    }
}
