/*
 * Runs submitted work on an executor with at most maxConcurrent tasks in flight and at most
 * maxQueued waiting. Each submission becomes a ScheduledTask pushed onto the head of a
 * LinkedDeque. drain starts tasks only while the gate future is done and a slot is free, taking
 * the head for LIFO or the tail for FIFO. A slot is freed when a task's result future completes,
 * which calls onTaskFinished and drains again. The queue and runningCount are touched only under
 * the scheduler's monitor.
 */
package com.google.android.libraries.navigation.internal.wq;

import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.abn.ap_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.abn.bg_2;
import com.google.android.libraries.navigation.internal.abn.bu_2;

import java.util.concurrent.Callable;

/** Utility that allows to schedule tasks up to a configurable limit */
public final class TaskScheduler {
   private static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/wq/e");

   private final int maxConcurrent;
   private final int maxQueued;
   private final QueueOrder order;

   /** Executor the tasks run on */
   public final bg_2 executor;

   private final bb_2<?> gate;
   private final LinkedDeque<ScheduledTask<?>> queue = new LinkedDeque<>();
   private int runningCount;

   /** Thrown when the queue is full */
   public static class QueueFullException extends Exception {}

   /** Callable that returns a future */
   public interface Work<R> {
      bb_2<R> execute(bg_2 executor) throws Exception;
   }

   /** Callable that returns a value */
   public interface CallableWork<R> extends Callable<R> {}

   /** Order in which tasks should be scheduled */
   public enum QueueOrder {
      LIFO,  // Scheduler first the last submitted task
      FIFO,  // Scheduler first the first submitted task
   }

   /** Builder allowing to customize and create the necessary instance */
   public static final class Builder {
      /**
       * Both limits default to Integer.MAX_VALUE, so an unconfigured builder neither caps
       * concurrency nor evicts queued tasks.
       */
      private int maxConcurrent = Integer.MAX_VALUE;
      private int maxQueued = Integer.MAX_VALUE;
      public QueueOrder order = QueueOrder.LIFO;
      public bb_2<?> gate = ap_2.a(Boolean.TRUE);
      public bg_2 executor = null;

      public Builder setMaxConcurrent(int maxConcurrent) {
         av_2.a(this.maxQueued > 0);
         this.maxConcurrent = maxConcurrent;
         return this;
      }

      public Builder setMaxQueued(int maxQueued) {
         av_2.a(true);
         // The queue limit is taken from the argument.
         this.maxQueued = maxQueued;
         return this;
      }

      public TaskScheduler build() {
         TaskScheduler taskScheduler =
               new TaskScheduler(
                     this.maxConcurrent, this.maxQueued, this.order, av_2.a(this.executor), this.gate);
         // start registers the gate listener that drains once the gate completes; without it,
         // queued tasks would wait for a later schedule call.
         taskScheduler.start();
         return taskScheduler;
      }
   }

   private TaskScheduler(
         int maxConcurrent, int maxQueued, QueueOrder order, bg_2 executor, bb_2<?> gate) {
      this.maxConcurrent = maxConcurrent;
      this.maxQueued = maxQueued;
      this.order = order;
      this.executor = executor;
      this.gate = gate;
   }

   private class ScheduledTask<R> implements Runnable {
      public final bu_2<R> result = new bu_2<>();
      private final Work<R> work;
      private final long enqueuedAt;
      private long startTime;
      private final String name;

      private ScheduledTask(String name, Work<R> work, long enqueuedAt) {
         this.work = work;
         this.enqueuedAt = enqueuedAt;
         this.name = name;
      }

      /**
       * Skips the work when result is already complete, for example when it was cancelled before
       * the executor picked the task up. An exception thrown by execute becomes a failed future
       * instead of escaping run.
       */
      private final bb_2<R> runWork() {
         if (this.result.isDone()) {
            return ap_2.a();
         }
         try {
            return this.work.execute(TaskScheduler.this.executor);
         } catch (Exception e) {
            return ap_2.a(e);
         }
      }

      private void onComplete() {
         SystemClock.elapsedRealtime();
         TaskScheduler.this.onTaskFinished();
      }

      @Override
      public void run() {
         this.startTime = SystemClock.elapsedRealtime();
         this.result.a(runWork());
         bu_2<R> settableFuture = this.result;
         ScheduledTask scheduledTask = this;
         // The slot is released only when result completes, not when run returns, so work whose
         // future is still pending keeps occupying its slot.
         settableFuture.addListener(() -> scheduledTask.onComplete(), TaskScheduler.this.executor);
      }
   }

   void start() {
      this.gate.addListener(this::resume, this.executor);
   }

   public <R> bb_2<R> schedule(String name, CallableWork<R> callableWork) {
      return schedule(name, new WorkAdapter(callableWork));
   }

   private <R> bb_2<R> schedule(String name, Work<R> work) {
      ScheduledTask<R> scheduledTask =
            new ScheduledTask<>(name, work, SystemClock.elapsedRealtime());
      // The evicted task is failed after enqueue has returned and released the monitor, so
      // completing its future does not happen while the scheduler's lock is held.
      ScheduledTask<?> evicted = enqueue(scheduledTask);
      if (evicted != null) {
         evicted.result.a(new QueueFullException());
      }
      return scheduledTask.result;
   }

   private synchronized ScheduledTask<?> enqueue(ScheduledTask<?> scheduledTask) {
      DequeNode<ScheduledTask<?>> node = this.queue.addFirst(scheduledTask);
      drain();
      // If drain already started the task, its node is detached. Otherwise a cancel listener is
      // added so that a cancelled waiting task leaves the queue.
      if (!this.queue.isUnlinked(node)) {
         removeOnCancel(scheduledTask.result, node);
      }
      // Only tasks still waiting count. Example: maxQueued is 2, all slots are busy and the queue
      // holds B then A (the oldest). Submitting C gives C, B, A, size 3, so A at the tail is
      // evicted. With maxQueued 0 the new task is itself the tail and is evicted.
      if (this.queue.size > this.maxQueued) {
         return this.queue.removeLast();
      }
      return null;
   }

   /**
    * LIFO (ordinal 0) takes the head, which addFirst makes the newest task; FIFO takes the tail,
    * the oldest.
    */
   private ScheduledTask<?> dequeueNext() {
      int ordinal = this.order.ordinal();
      if (ordinal == 0) {
         return this.queue.removeFirst();
      } else if (ordinal == 1) {
         return this.queue.removeLast();
      } else {
         throw new AssertionError(this.order);
      }
   }

   /**
    * Relies on the caller holding the monitor; its only callers are the synchronized enqueue,
    * onTaskFinished and resume. It returns when the gate is not done, the queue is empty or
    * runningCount reaches maxConcurrent.
    */
   private void drain() {
      while (this.gate.isDone() && !this.queue.isEmpty()) {
         int i = this.runningCount;
         if (i < this.maxConcurrent) {
            this.runningCount = i + 1;
            this.executor.execute(dequeueNext());
         } else {
            return;
         }
      }
   }

   final synchronized void onTaskFinished() {
      // Decrement number of running tasks so the queue can be drained
      this.runningCount--;
      drain();
   }

   final synchronized void resume() {
      drain();
   }

   private void removeOnCancel(
         bb_2<?> future, DequeNode<ScheduledTask<?>> node) {
      // The listener runs on the executor after the future completes, and only a cancellation
      // removes the node. remove returns false if the task was already started or evicted.
      future.addListener(
            () -> {
               if (future.isCancelled()) {
                  removeNode(node);
               }
            },
            this.executor);
   }

   private synchronized void removeNode(DequeNode<ScheduledTask<?>> node) {
      this.queue.remove(node);
   }
}
