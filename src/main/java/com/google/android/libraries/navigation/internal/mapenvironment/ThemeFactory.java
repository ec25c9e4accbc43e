/*
 * Supplies the CallbackEvent of TimingRecord values held by a TimingSource. a() calls
 * provideInstance, which calls a() on the provider and returns the source's getCallbackEvent()
 * result through k_2.b. No module is needed, so create takes only the provider.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.callback.CallbackEvent;
import com.google.android.libraries.navigation.internal.timing.TimingRecord;
import com.google.android.libraries.navigation.internal.timing.TimingSource;

/** A factory for the CallbackEvent of the provided TimingSource. */
public final class ThemeFactory implements g_2 {
  private final a_2<TimingSource> provider;

  private ThemeFactory(a_2<TimingSource> provider) {
    this.provider = provider;
  }

  @Override
  public final Object a() {
    return provideInstance();
  }

  private final CallbackEvent<TimingRecord> provideInstance() {
    // The TimingSource is fetched on each request; whether repeated calls share one event depends
    // on that source.
    return provideTheme(this.provider.a());
  }

  public static ThemeFactory create(a_2<TimingSource> provider) {
    return new ThemeFactory(provider);
  }

  private static CallbackEvent<TimingRecord> provideTheme(
      TimingSource timingSource) {
    return k_2.b(timingSource.getCallbackEvent());
  }
}
