package com.google.android.libraries.navigation.internal.time;

/** Used to keep a cache of the locale and NumberFormat for number formatting. */
final class NumberFormatThreadLocal extends ThreadLocal {
  @Override
  protected final Object initialValue() {
    // Each thread starts with a cache for the default locale.
    return new DurationFormatter.NumberFormatCache();
  }
}
