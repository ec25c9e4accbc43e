/*
 * Defines a route-preference message: six boolean flags, a bitField0_ int and a list field, items,
 * of RoutePreference values. ap_2 reaches it through the numbered dispatch method, which returns a
 * new instance, a Builder, the shared default or a parser made once under a lock. Case 2 is the
 * only case whose array holds a class object, RoutePreference.class, alongside the other entries.
 * The static block builds DEFAULT_INSTANCE and registers it before any Builder can use it.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;
import com.google.android.libraries.navigation.internal.preferences.RoutePreference;

public final class RoutePreferences extends ap_2<RoutePreferences, RoutePreferences.Builder> implements cl_2 {
   public static final RoutePreferences DEFAULT_INSTANCE;
   private static volatile ct_2<RoutePreferences> PARSER;
   public bk_2<RoutePreference> items;
   public boolean avoidTolls;
   public boolean avoidFerries;
   public boolean avoidHighways;
   public boolean avoidIndoor;
   public boolean avoidUnpaved;
   public boolean avoidCongestion;
   public int bitField0_;

   /**
    * items takes whatever cx_2.a holds when the constructor runs, cast without a check through the
    * raw bk_2 type. The six flags start false and bitField0_ starts at 0.
    */
   private RoutePreferences() {
      this.items = (bk_2<RoutePreference>) (bk_2) cx_2.a;
   }

   /**
    * Case 0 always reports 1 and case 1 ignores arg2, so nothing is checked here. Method numbers
    * outside 1 to 7 throw UnsupportedOperationException.
    */
   @Override
   protected final Object a(final int method, final Object arg2) {
      // Dispatches the base class's numbered operations.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            final Object[] array = {"", "", "", "", "", "", RoutePreference.class, "", ""};
            return ap_2.a(RoutePreferences.DEFAULT_INSTANCE, "", array);
         case 3:
            return new RoutePreferences();
         case 4:
            return new Builder();
         case 5:
            return RoutePreferences.DEFAULT_INSTANCE;
         case 6:
            // The parser is built once. The volatile field lets callers skip the lock afterwards,
            // and the second null check inside the lock keeps two threads from each creating a
            // parser.
            ct_2<RoutePreferences> parser = RoutePreferences.PARSER;
            if (parser == null) {
               synchronized (RoutePreferences.class) {
                  parser = RoutePreferences.PARSER;
                  if (parser == null) {
                     parser = (ct_2<RoutePreferences>) new ap_2.a_2<>(RoutePreferences.DEFAULT_INSTANCE);
                     RoutePreferences.PARSER = parser;
                  }
               }
            }
            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      ap_2.a(RoutePreferences.class, DEFAULT_INSTANCE = new RoutePreferences());
   }

   public static final class Builder extends ap_2.b_2<RoutePreferences, RoutePreferences.Builder> implements cl_2 {
      Builder() {
         super(RoutePreferences.DEFAULT_INSTANCE);
      }
   }
}
