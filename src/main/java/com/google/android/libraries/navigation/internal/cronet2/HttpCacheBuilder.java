/*
 * Builds CacheOptions through chained setters whose values autoBuild gathers. build() then
 * validates rules that span several settings before it returns the options.
 */
package com.google.android.libraries.navigation.internal.cronet2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Checks;

public abstract class HttpCacheBuilder {
   HttpCacheBuilder() {
   }

   public abstract HttpCacheBuilder setBrotliEnabled(boolean enabled);

   public abstract HttpCacheBuilder setCertificateCacheEnabled(boolean enabled);

   public abstract HttpCacheBuilder setContext(Context context);

   public abstract HttpCacheBuilder setDiskCacheSize(int size);

   public abstract HttpCacheBuilder setEngineProvider(ExperimentalEngineProvider provider);

   @Deprecated
   public abstract HttpCacheBuilder setConnectionLimit(int limit);

   public abstract HttpCacheBuilder setHttpCacheEnabled(boolean enabled);

   public abstract HttpCacheBuilder setPoolSize(int size);

   public abstract HttpCacheBuilder setQuicEnabled(boolean enabled);

   public abstract HttpCacheBuilder setStoragePath(String path);

   public abstract HttpCacheBuilder setUserAgent(String userAgent);

   abstract CacheOptions autoBuild();

   public final CacheOptions build() {
      // Validation reads the built options, so only the final value of each setting counts.
      CacheOptions options = this.autoBuild();
      if (options.isHttpCacheEnabled()) {
         // The HTTP cache needs both the certificate cache and a disk cache size strictly above
         // 1000. With the defaults() size of 1000 the second check fails, while 1001 passes.
         Checks.checkArgument(options.isCertificateCacheEnabled(), "Cannot enable HTTP cache without certificate cache");
         Checks.checkArgument(options.getDiskCacheSize() > 1000, "HTTP cache requires increased disk cache size.");
      }

      if (options.isCertificateCacheEnabled()) {
         boolean hasStoragePath;
         // The certificate cache, whether enabled directly or because the HTTP cache requires it,
         // needs a non-null storage path. No other property of the path is checked.
         if (options.getStoragePath() != null) {
            hasStoragePath = true;
         } else {
            hasStoragePath = false;
         }

         Checks.checkArgument(hasStoragePath, "Must specify cache storage path.");
      }

      return options;
   }
}
