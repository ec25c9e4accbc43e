package com.google.android.libraries.navigation.internal.visualelements;

import java.util.EnumMap;

/**
 * Implementers provide a set of keys and values to be attached to log entries. Examples are
 * {@link VeKey#LAST_VE_INTERACTION_KEY} for the last interaction and {@link
 * VeKey#LAST_VE_PAGE_KEY} for the last page.
 */
public interface KeyValueSource {

  /**
   * Provides a mapping of {@link VeKey} to a corresponding value.
   *
   * @return a mapping of {@link VeKey} to a corresponding value
   */
  EnumMap<VeKey, String> getKeyValues();
}
