package com.google.android.libraries.navigation.internal.config2;

import com.google.android.libraries.navigation.internal.aak.ae;
import com.google.android.libraries.navigation.internal.actions.ar_2;

/** Maps an entry to its id, which is the key used when merging. */
public final class ConfigValueExtractor implements ae {

  public static final ConfigValueExtractor INSTANCE = new ConfigValueExtractor(0);

  private ConfigValueExtractor() {}

  public ConfigValueExtractor(int unused) {}

  @Override
  public final Object a(Object values) {
    // Returns the entry's c field, which serves as the merge id.
    return ((ar_2) values).c;
  }
}
