/*
 * Builds a new CacheHandle on each get(), pulling a MetricsSession and a CacheSettings Setting
 * from the two providers passed to create(). Nothing is kept between calls: every get() asks both
 * providers again and constructs a fresh handle.
 */
package com.google.android.libraries.navigation.internal.cache5;

import com.google.android.libraries.navigation.internal.config.Setting;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;

public final class CacheProvider implements Factory {
   /**
    * Supplies the settings. It is the second argument to create() and to the CacheHandle
    * constructor.
    */
   private final Provider2<Setting<CacheSettings>> reporterProvider;
   private final Provider2<MetricsSession> sourceProvider;

   /**
    * The constructor is private, so create() is the only way to obtain an instance.
    */
   private CacheProvider(Provider2<MetricsSession> sourceProvider, Provider2<Setting<CacheSettings>> reporterProvider) {
      this.sourceProvider = sourceProvider;
      this.reporterProvider = reporterProvider;
   }

   private static CacheHandle newInstance(MetricsSession session, Setting<CacheSettings> settings) {
      return new CacheHandle(session, settings);
   }

   public static CacheProvider create(Provider2<MetricsSession> sourceProvider, Provider2<Setting<CacheSettings>> reporterProvider) {
      return new CacheProvider(sourceProvider, reporterProvider);
   }

   @Override
   public final Object get() {
      return this.createInstance();
   }

   private final CacheHandle createInstance() {
      // Java evaluates arguments left to right, so the session provider is always asked before the
      // settings provider. This order matters if either provider has side effects.
      return newInstance(this.sourceProvider.get(), this.reporterProvider.get());
   }
}
