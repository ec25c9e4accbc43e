/*
 * Provider with a priority a() and a type b(), both of which f.a(o_2) writes into the event.
 */
package com.google.android.libraries.navigation.internal.ml;

public abstract class o_2 {
   public abstract int a();
   public abstract com.google.android.libraries.navigation.internal.aib.b_2.a_2.a_3 b();
}
