/*
 * Stateless singleton whose a() always yields false; LabelFactory.create hands it to the callout
 * environment, while the label environment gets the caller's enabledProvider.
 */
package com.google.android.libraries.navigation.internal.labels;

/** A provider that always returns {@code false}. */
public final class FalseSupplier
    implements com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> {

  public static final FalseSupplier INSTANCE = new FalseSupplier();

  private FalseSupplier() {}

  @Override
  public Boolean a() {
    return false;
  }
}
