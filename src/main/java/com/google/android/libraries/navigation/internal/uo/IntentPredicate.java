package com.google.android.libraries.navigation.internal.uo;

import android.content.Intent;

/**
 * A simple predicate over intents. The {@code accepts} method accepts an Intent, and returns
 * true if that Intent is acceptable.
 */
public interface IntentPredicate {
  /**
   * Returns true if the intent is acceptable; the meaning of acceptable is left to each
   * implementation.
   */
  boolean accepts(Intent intent);
}
