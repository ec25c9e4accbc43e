/*
 * Allocates byte arrays, returning null instead of throwing when memory runs out. The counters are
 * static and shared by all callers. A failure counts only after a GC and retry also fail, and any
 * success resets the count. Once more than 10 consecutive failures pile up, allocate returns null
 * without trying until 3 s have passed since the last one.
 */
package com.didichuxing.mlcp.drtc.utils;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final  class SafeByteAllocator {
    private static AtomicInteger failureCount = new AtomicInteger(0);
    private static AtomicLong lastFailureTime = new AtomicLong(0);

    public static byte[] allocate(final int bufferSize){
        if ( !SafeByteAllocator.canAllocate()){
            return null;
        }

        byte[] buffer = null;
        try {
            buffer = new byte[bufferSize];
            SafeByteAllocator.reset();
        }
        catch (OutOfMemoryError e){
            //firstly try to gc, if it still fails, raise the count
            System.gc();
            try {
                buffer = new byte[bufferSize];
                SafeByteAllocator.reset();
            }
            catch (OutOfMemoryError e1){
                SafeByteAllocator.failureCount.incrementAndGet();
                SafeByteAllocator.lastFailureTime.set(SystemClock.elapsedRealtime());
            }
        }

        return buffer;
    }

    private static void reset(){
        if ( SafeByteAllocator.failureCount.get() != 0){
            SafeByteAllocator.failureCount.set(0);
        }
    }

    private static boolean canAllocate(){
        //Allow up to 10 consecutive failures.
        if ( SafeByteAllocator.failureCount.get() <= 10){
            return true;
        }
        //Try again after 3sec after last failure.
        long lastFailure = SafeByteAllocator.lastFailureTime.get();
        // For example, with 11 failures and the last at elapsed 5000 ms, calls return null until
        // elapsed time passes 8000 ms.
        return ((lastFailure == 0) || SystemClock.elapsedRealtime() - lastFailure > 3000);
    }


}
