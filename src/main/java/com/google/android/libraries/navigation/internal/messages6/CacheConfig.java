/*
 * Holds a cache configuration message: seven numeric fields whose starting values are set in the
 * private constructor, plus a dispatch method that the base class ap_2 calls with an operation
 * number. That method returns a new instance, a Builder, the shared default instance or a parser
 * made on first use. The static block creates DEFAULT_INSTANCE and hands it to ap_2.a. Each
 * Builder starts from that instance, and reading it from Builder forces this class to be
 * initialized first.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class CacheConfig extends ap_2<CacheConfig, CacheConfig.Builder> implements cl_2 {
   public static final CacheConfig DEFAULT_INSTANCE;
   private static volatile ct_2<CacheConfig> PARSER;
   public long cacheSizeBytes;
   public double lowWatermark;
   public double highWatermark;
   public double targetRatio;
   public int bitField0_;
   public int maxAgeMillis;
   public long maxBytes;

   /**
    * Starting values: 33554432 is 32 × 1048576 and 3145728 is 3 × 1048576. The three doubles rise
    * from 0.25 to 0.8 to 0.9, and bitField0_ starts at 0.
    */
   private CacheConfig() {
      this.cacheSizeBytes = 33554432L;
      this.lowWatermark = 0.25;
      this.highWatermark = 0.8;
      this.targetRatio = 0.9;
      this.maxAgeMillis = 604800000;
      this.maxBytes = 3145728L;
   }

   /**
    * The switch subtracts one, so method 1 reaches case 0 and method 7 reaches case 6. A method of
    * 0, 8 or any other number throws UnsupportedOperationException. The argument o is never read.
    */
   @Override
   protected final Object a(final int method, final Object o) {
      // Dispatches the base class's numbered operations.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            final Object[] array = {"", "", "", "", "", "", ""};
            return ap_2.a(CacheConfig.DEFAULT_INSTANCE, "", array);
         case 3:
            return new CacheConfig();
         case 4:
            return new Builder();
         case 5:
            return CacheConfig.DEFAULT_INSTANCE;
         case 6:
            // The parser is made only once. After that, the volatile read lets callers skip the
            // lock. The second read inside the lock stops two threads that both saw null from each
            // building one.
            ct_2<CacheConfig> parser = CacheConfig.PARSER;
            if (parser == null) {
               synchronized (CacheConfig.class) {
                  parser = CacheConfig.PARSER;
                  if (parser == null) {
                     parser = (ct_2<CacheConfig>) new ap_2.a_2<>(CacheConfig.DEFAULT_INSTANCE);
                     CacheConfig.PARSER = parser;
                  }
               }
            }
            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ap_2.a(CacheConfig.class, DEFAULT_INSTANCE = new CacheConfig());
   }

   public static final class Builder extends ap_2.b_2<CacheConfig, CacheConfig.Builder> implements cl_2 {
      Builder() {
         super(CacheConfig.DEFAULT_INSTANCE);
      }
   }
}
