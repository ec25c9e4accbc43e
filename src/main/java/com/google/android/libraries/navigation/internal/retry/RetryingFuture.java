/*
 * Runs an asynchronous callable with retries. Each call to retry returns a future, and attempts
 * are chained so that a new attempt starts only after the previous one fails, while a success sets
 * the shared result and ends later retries. A packed atomic long counts the outstanding retry
 * futures and carries a generation. When all of them are cancelled, the generation rises, and
 * startTrial refuses or cancels trials from older generations. currentTrial holds the attempt in
 * flight and pendingResult holds the tail of the chain.
 */
package com.google.android.libraries.navigation.internal.retry;

import com.google.android.libraries.navigation.internal.concurrent.AsyncCallable;
import com.google.android.libraries.navigation.internal.concurrent.CatchingFutures;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.concurrent.SerialExecutors;
import com.google.android.libraries.navigation.internal.concurrent.SettableFuture;
import com.google.android.libraries.navigation.internal.util.Wrappers;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class RetryingFuture<T> {
    public final CallableHolder<T> input;
    public final SettableFuture<T> result;
    private final Executor executor;

    /**
     * Both halves start at Integer.MIN_VALUE, so MIN_VALUE in the low half means no retry future
     * holds a reference.
     */
    private final AtomicLong packedCount = new AtomicLong(pack(Integer.MIN_VALUE, Integer.MIN_VALUE));
    public final AtomicReference<Trial<T>> currentTrial = new AtomicReference<>(null);
    private final AtomicReference<ListenableFuture<T>> pendingResult = new AtomicReference<>(null);

    public RetryingFuture(AsyncCallable<T> callable, Executor listenerExecutor) {
        this.executor = SerialExecutors.newSequentialExecutor(DirectExecutor.INSTANCE);
        this.result = new SettableFuture<>();
        this.input = new CallableHolder<>(callable, listenerExecutor);
        // Once result completes, the holder clears its callable and executor.
        this.result.addListener(this.input, DirectExecutor.INSTANCE);
    }

    // High 32 bits hold the generation, low 32 bits the reference count.
    private static long pack(int generation, int count) {
        // Masking keeps the sign bits of count from overwriting the generation; for example,
        // pack(5, -1) gives 0x00000005FFFFFFFF.
        return ((long)generation << 32) | ((long)count & 0xFFFFFFFFL);
    }

    /**
     * Adds one reference and returns the current generation. The compare-and-set repeats if
     * another thread changed the value in between. The first call moves the count from MIN_VALUE
     * to MIN_VALUE + 1 and returns MIN_VALUE.
     */
    private int nextGeneration() {
        long packed;
        int gen;
        do {
            packed = packedCount.get();
            gen = (int)(packed >>> 32);
        } while (!packedCount.compareAndSet(packed, pack(gen, (int)packed + 1)));
        return gen;
    }

    public final ListenableFuture<T> retry() {
        // Once a value is set, every later caller gets that same result and no attempt is made.
        if (result.isDone()) {
            return result;
        }

        int generation = nextGeneration();
        SettableFuture<T> newPending = new SettableFuture<>();
        // Swapping in the new tail first makes each retry wait on the link chained by the retry
        // before it.
        ListenableFuture<T> oldPending = pendingResult.getAndSet(newPending);
        // chain either starts a trial now or only after the previous link fails; a successful
        // previous link passes its value through.
        newPending.setFuture(chain(oldPending, generation));
        RetryTrial<T> trial = new RetryTrial<>(this, generation);
        // A failed link forwards its failure to this caller's future. On success the value is
        // stored in result first, which makes the holder drop the callable and makes later retries
        // return early.
        newPending.addListener(() -> {
            T res;
            try {
                res = FutureUtils.getDone(newPending);
            } catch (Throwable t) {
                trial.setFuture(newPending);
                return;
            }
            result.set(res);
            trial.setFuture(result);
        }, DirectExecutor.INSTANCE);
        return trial;
    }

    private ListenableFuture<T> chain(ListenableFuture<T> before, int generation) {
        if (before == null) {
            // With no earlier attempt to wait for, the trial starts directly on the calling
            // thread.
            return FutureUtils.submitAsync(Wrappers.wrapCallable((AsyncCallable<T>) () -> RetryingFuture.this.startTrial(generation)), DirectExecutor.INSTANCE);
        }
        return (ListenableFuture<T>)CatchingFutures.catchingAsync(before, Throwable.class, Wrappers.wrapFallback(new RetryFallback(this, generation)), executor);
    }

    final ListenableFuture<T> startTrial(int generation) {
        // If the generation has moved past this one, every retry future of that generation was
        // cancelled, so nothing starts.
        if ((int)(packedCount.get() >>> 32) > generation) {
            return FutureUtils.immediateCancelledFuture();
        }

        Trial<T> trial = new Trial<>(generation);
        Trial<T> old;
        do {
            old = currentTrial.get();
            // Never replaces a trial of a newer generation; the loop retries if another thread
            // swapped the slot in the meantime.
            if (old != null && Trial.generationOf(old) > generation) {
                return FutureUtils.immediateCancelledFuture();
            }
        } while (!currentTrial.compareAndSet(old, trial));

        // Checked again after publishing, because release may have advanced the generation and
        // swept currentTrial before this trial was installed.
        if ((int)(packedCount.get() >>> 32) > generation) {
            trial.cancel(true);
            currentTrial.compareAndSet(trial, null);
            return trial;
        }

        CallableHolder<T> input = this.input;
        AsyncCallable<T> call = input.callable;
        Executor exec = input.executor;
        // Null fields mean result is already done, so the trial mirrors it instead of calling
        // again.
        if (call == null || exec == null) {
            trial.setFuture(result);
        } else {
            trial.setFuture(FutureUtils.submitAsync(Wrappers.wrapCallable(call), exec));
        }
        return trial;
    }

    // Drops one reference; when the last one goes, the generation advances.
    final boolean release() {
        boolean becameZero;
        while (true) {
            long packed = this.packedCount.get();
            int count = (int)packed;
            int gen = (int)(packed >>> 32);

            // MIN_VALUE means no reference is held, so releasing would push the count below its
            // baseline.
            if (count == Integer.MIN_VALUE) {
                throw new AssertionError("Refcount is: " + packed);
            }
            // -2147483647 is MIN_VALUE + 1, the last reference. For example, one retry and then
            // one cancel takes the count from MIN + 1 back to MIN and moves the generation from g
            // to g + 1.
            becameZero = count == -2147483647;
            if (becameZero) gen++;

            if (this.packedCount.compareAndSet(packed, pack(gen, count - 1))) break;
        }
        return becameZero;
    }
}
