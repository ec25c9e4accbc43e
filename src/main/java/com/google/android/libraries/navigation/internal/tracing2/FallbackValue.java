/*
 * Creates an EventParamsFactory with a fixed number, and its b() always yields null, so callers
 * reading b() get no Integer and must handle null.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.events.EventParamsFactory;

public final class FallbackValue extends EventParamsFactory {
  public FallbackValue() {
    super(2065731759);
  }
  
  @Override
  public final Integer b() {
    return null;
  }
}
