/*
 * Adapts a Provider2 of PaintSessionHandle to the Factory interface. Each get() asks the provider
 * for an instance, casts it, passes it through Providers2.checkNotNull, and returns it typed as
 * ThirdRpcService. Whether instances are shared depends on the provider.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

public final class PaintSessionHandleFactory implements Factory {

  public static ThirdRpcService fromInstance(Object t) {
    // The cast throws ClassCastException for any object that is not a PaintSessionHandle.
    return Providers2.checkNotNull((PaintSessionHandle) t);
  }

  private final Provider2<PaintSessionHandle> provider;

  private PaintSessionHandleFactory(Provider2<PaintSessionHandle> provider) {
    this.provider = provider;
  }

  /** Creates a new factory. */
  public static PaintSessionHandleFactory create(Provider2<PaintSessionHandle> provider) {
    return new PaintSessionHandleFactory(provider);
  }

  private ThirdRpcService provide() {
    return fromInstance(this.provider.get());
  }

  @Override
  public Object get() {
    return provide();
  }
}
