package com.google.android.libraries.navigation.internal.adj;

public final class b_2 extends com.google.android.libraries.navigation.internal.qe.v_2 {
   /**
    * Volatile so that a write from one thread is seen by readers on others.
    */
   public volatile boolean j = true;
}
