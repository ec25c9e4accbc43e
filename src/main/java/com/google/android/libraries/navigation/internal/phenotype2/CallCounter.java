/*
 * A thread-safe counter that callers bump with increment and read through the public count field.
 */
package com.google.android.libraries.navigation.internal.phenotype2;

import java.util.concurrent.atomic.AtomicInteger;

public final class CallCounter
{
    public final AtomicInteger count;
    
    public CallCounter() {
        this.count = new AtomicInteger();
    }
    
    public final void increment() {
        this.count.incrementAndGet();
    }
}
