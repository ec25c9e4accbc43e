/*
 * Allocates byte arrays for audio buffers and returns null instead of throwing when memory runs
 * out, after one retry that follows a System.gc() request. Two static atomic values, shared by
 * every caller, hold the count of failed allocations and the elapsed-realtime time of the last
 * failure. Once more than ten failures have built up, canAllocate refuses requests until more than
 * 3000 ms have passed since the last failure. Any successful allocation resets the count to zero.
 */
package app.audio3;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 音频缓冲区分配
 */
public final class AudioBufferPool {

    private static AtomicInteger failureCount = new AtomicInteger(0);
    private static AtomicLong lastFailureTime = new AtomicLong(0);

    /**
     * 从缓冲池中申请缓冲空间
     *
     * @param bufferSize 缓冲大小
     */
    @Nullable
    public static byte[] allocateBuffer(int bufferSize) {
        if (!canAllocate()) {
            return null; // 达到了内存分配失败次数，系统暂停3秒分配行为
        }
        try {
            byte[] result = new byte[bufferSize];
            resetFailureCount();
            return result;
        } catch (OutOfMemoryError e) {
            System.gc();
            try {
                byte[] result = new byte[bufferSize];
                resetFailureCount();
                return result;
            } catch (OutOfMemoryError e1) {
                failureCount.incrementAndGet();
                lastFailureTime.set(SystemClock.elapsedRealtime());
            }
        }
        return null;
    }

    private static void resetFailureCount() {
        if (failureCount.get() == 0) {
            return;
        }
        failureCount.set(0);
    }

    // 达到了内存分配失败次数，系统暂停3秒分配行为
    private static boolean canAllocate() {
        int currentFailureCount = failureCount.get();
        // Throttling starts only at eleven failures; for example, a count of 11 with the last
        // failure 2000 ms ago returns false.
        if (currentFailureCount <= 10) {
            return true;
        }
        long lastTime = lastFailureTime.get();
        if (lastTime == 0 || SystemClock.elapsedRealtime() - lastTime > 3000) {
            return true;
        }
        return false;
    }
}
