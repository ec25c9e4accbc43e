/*
 * Builds the m_2 consumed by the other providers here. On each a() call it reads all seven wrapped
 * a_2 sources, hands their values to ProviderModule.createMapComponent and passes the result
 * through k_2.b. Because Java evaluates arguments left to right, the seven a() reads always happen
 * in the order the fields are listed. No result is cached, so a new createMapComponent call runs
 * for every request.
 */
package com.google.android.libraries.navigation.internal.inject;

import android.content.Context;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.add.bc_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.recording.d_2;
import com.google.android.libraries.navigation.internal.pj.s_2;
import com.google.android.libraries.navigation.internal.pp.l_2;
import com.google.android.libraries.navigation.internal.pp.m_2;

public final class MapComponentProvider implements g_2 {
   private final a_2<bc_2> optionsProvider;
   /**
    * One of two separate Context sources; both share a type, so only their position in create, the
    * constructor and buildMapComponent keeps them apart.
    */
   private final a_2<Context> contextProvider;
   private final a_2<d_2> storageProvider;
   private final a_2<as_2<com.google.android.libraries.navigation.internal.hu.a_2>> searchProvider;
   /**
    * The second Context source; swapping it with contextProvider anywhere would still compile, so
    * argument order must be kept in step across all three signatures.
    */
   private final a_2<Context> appContextProvider;
   private final a_2<s_2> clockProvider;
   private final a_2<l_2> configProvider;

   private MapComponentProvider(a_2<bc_2> optionsProvider, a_2<Context> contextProvider, a_2<d_2> storageProvider, a_2<as_2<com.google.android.libraries.navigation.internal.hu.a_2>> searchProvider, a_2<Context> appContextProvider, a_2<s_2> clockProvider, a_2<l_2> configProvider) {
      this.optionsProvider = optionsProvider;
      this.contextProvider = contextProvider;
      this.storageProvider = storageProvider;
      this.searchProvider = searchProvider;
      this.appContextProvider = appContextProvider;
      this.clockProvider = clockProvider;
      this.configProvider = configProvider;
   }

   /**
    * Parameters mirror createMapComponent's order one for one, with context before appContext.
    */
   private static m_2 buildMapComponent(bc_2 options, Context context, d_2 storage, as_2<com.google.android.libraries.navigation.internal.hu.a_2> search, Context appContext, s_2 clock, l_2 config) {
      return k_2.b(ProviderModule.createMapComponent(options, context, storage, search, appContext, clock, config));
   }

   /**
    * The constructor is private, so this is the only way to build an instance; all seven a_2
    * arguments are stored as given.
    */
   public static MapComponentProvider create(a_2<bc_2> optionsProvider, a_2<Context> contextProvider, a_2<d_2> storageProvider, a_2<as_2<com.google.android.libraries.navigation.internal.hu.a_2>> searchProvider, a_2<Context> appContextProvider, a_2<s_2> clockProvider, a_2<l_2> configProvider) {
      return new MapComponentProvider(optionsProvider, contextProvider, storageProvider, searchProvider, appContextProvider, clockProvider, configProvider);
   }

   @Override
   public final Object a() {
      return this.provideMapComponent();
   }

   /**
    * Each call pulls a value from every source, even ones whose values have not changed since the
    * previous call.
    */
   private final m_2 provideMapComponent() {
      return buildMapComponent(this.optionsProvider.a(), this.contextProvider.a(), this.storageProvider.a(), this.searchProvider.a(), this.appContextProvider.a(), this.clockProvider.a(), this.configProvider.a());
   }
}
