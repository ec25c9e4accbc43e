/*
 * Injection factory that builds a new RerouteFileStore each time get() is called. It keeps three
 * providers and reads a context, a toast manager and settings from them only when a store is
 * requested. Each store is therefore built from whatever the providers return at that moment.
 * Instances come only from the static create method.
 */
package com.google.android.libraries.navigation.internal.gj;

import android.content.Context;

import com.google.android.libraries.navigation.internal.abn.Settings;
import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.ajg.Provider2;
import com.google.android.libraries.navigation.internal.jm.ToastManager;

public final class RerouteStoreFactory implements Factory {
   private final Provider2<Context> contextProvider;
   private final Provider2<ToastManager> handleProvider;
   private final Provider2<Settings> settingsProvider;

   private RerouteStoreFactory(Provider2<Context> contextProvider, Provider2<ToastManager> handleProvider, Provider2<Settings> settingsProvider){
      this.contextProvider = contextProvider;
      this.handleProvider = handleProvider;
      this.settingsProvider = settingsProvider;
   }

   private static RerouteFileStore newFileStore(Context context, ToastManager toastManager, Settings settings){
      return new RerouteFileStore(context, toastManager, settings);
   }

   public static RerouteStoreFactory create(Provider2<Context> contextProvider, Provider2<ToastManager> handleProvider, Provider2<Settings> settingsProvider){
      return new RerouteStoreFactory(contextProvider, handleProvider, settingsProvider);
   }

   @Override
   public final Object get(){
      return provideStore();
   }

   /**
    * Calls each provider in field order (context, toast manager, settings) and passes the three
    * values to the store constructor.
    */
   private final RerouteFileStore provideStore(){
      return newFileStore(this.contextProvider.get(), this.handleProvider.get(), this.settingsProvider.get());
   }
}
