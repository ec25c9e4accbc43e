/*
 * Keeps a bounded history of recently added values, each wrapped with a reading from the injected
 * clock. add is synchronized, so concurrent callers never see the deque half-updated.
 */
package com.google.android.libraries.navigation.internal.cache5;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Equality;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joda.time.format.ISODateTimeFormat;

public final class RecentCache<T> {
   private final Clock clock;
   /**
    * The capacity is 3 << 2, which is 12. The oldest entry sits at the head and the newest at the
    * tail.
    */
   private final Deque<Timestamped<T>> entries = new ArrayDeque<>(3 << 2);

   RecentCache(Clock clock) {
      // A null clock is rejected here, at construction, rather than on the first add.
      this.clock = Checks.checkNotNull(clock);
   }

   // Keeps the latest twelve values, skipping a value equal to the most recent one.
   public final synchronized void add(T value) {
      // Only the newest entry is compared, so adding A, B, A stores three entries while adding A,
      // A stores one.
      if (this.entries.isEmpty() || !Equality.equal(value, this.entries.getLast().value)) {
         // When the deque is full, the head is evicted first, so a 13th distinct add still leaves
         // 12 entries.
         if (this.entries.size() == 3 << 2) {
            this.entries.removeFirst();
         }

         this.entries.addLast(new Timestamped<>(this.clock.currentTimeMillis(), value));
      }
   }

   static {
      ISODateTimeFormat.dateHourMinuteSecondMillis();
   }
}
