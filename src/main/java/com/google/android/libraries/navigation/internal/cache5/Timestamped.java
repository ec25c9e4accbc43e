/*
 * Wraps a value stored by RecentCache; the constructor takes a clock reading and checks that the
 * value is not null.
 */
package com.google.android.libraries.navigation.internal.cache5;

import com.google.android.libraries.navigation.internal.base.Checks;

final class Timestamped<T> {
   public final T value;

   Timestamped(long timestamp, T value) {
      this.value = Checks.checkNotNull(value);
   }
}
