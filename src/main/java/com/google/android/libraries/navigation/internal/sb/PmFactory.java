/*
 * Supplies PmHolder objects on demand: each get() call asks the stored provider for a Tag2 value
 * and wraps it in a new PmHolder.
 */
package com.google.android.libraries.navigation.internal.sb;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.ajg.Provider2;
import com.google.android.libraries.navigation.internal.marker4.Tag2;

public final class PmFactory implements Factory {
  private final Provider2<Tag2> provider;

  private PmFactory(Provider2<Tag2> provider) {
    this.provider = provider;
  }

  private static PmHolder wrap(Tag2 pmConfig) {
    return new PmHolder(pmConfig);
  }

  /**
   * This is the only entry point, because the constructor is private.
   */
  public static PmFactory create(Provider2<Tag2> provider) {
    return new PmFactory(provider);
  }

  @Override
  public final Object get() {
    return newHolder();
  }

  /**
   * The provider is queried on every invocation, and no result is kept between calls.
   */
  private final PmHolder newHolder() {
    return wrap(this.provider.get());
  }
}
