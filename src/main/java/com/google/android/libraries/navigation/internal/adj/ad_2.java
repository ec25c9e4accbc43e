package com.google.android.libraries.navigation.internal.adj;

/**
 * A Runnable whose run() does nothing, with a shared instance in a.
 */
public final class ad_2 implements Runnable {
   public static final ad_2 a = new ad_2(0);

   private ad_2() {
   }

   public final void run() {
   }

   public ad_2(int i) {
   }
}
