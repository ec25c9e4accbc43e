/*
 * Describes network engine settings such as cache sizes, connection limit, storage path, user
 * agent and protocol flags. defaults() returns a builder that is already preset, so callers
 * override only what differs.
 */
package com.google.android.libraries.navigation.internal.cronet2;

import android.content.Context;

import org.chromium.net.CronetEngine;

public abstract class CacheOptions {
   CacheOptions() {
   }

   public abstract Context getContext();

   public abstract int getDiskCacheSize();

   public abstract CronetEngine.Builder.LibraryLoader getLibraryLoader();

   public abstract int getConnectionLimit();

   /**
    * A limit of 0, as set by defaults(), or any negative value makes this false.
    */
   final boolean hasConnectionLimit() {
      return this.getConnectionLimit() > 0;
   }

   public abstract int getPoolSize();

   public abstract String getStoragePath();

   public abstract String getUserAgent();

   public abstract ExperimentalEngineProvider getEngineProvider();

   public abstract boolean isBrotliEnabled();

   public abstract boolean isCertificateCacheEnabled();

   public abstract boolean isHttpCacheEnabled();

   public abstract boolean isPublicKeyPinning();

   public abstract boolean isQuicEnabled();

   public static HttpCacheBuilder defaults() {
      // A disk cache size of 1000 fails build()'s HTTP-cache check, so enabling the HTTP cache
      // also needs a larger size.
      return (new CacheOptionsBuilderImpl()).setPublicKeyPinning(true).setQuicEnabled(false).setHttpCacheEnabled(false).setCertificateCacheEnabled(false).setBrotliEnabled(false).setDiskCacheSize(1000).setConnectionLimit(0).setPoolSize(20);
   }
}
