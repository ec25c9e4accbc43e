/*
 * Supplies the h<r_2, z_2> that r() returns on an m_2 read from the wrapped a_2, routed through
 * k_2.b. Each a() call reads the a_2 again, since the class holds only the a_2 itself.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.styling.r_2;
import com.google.android.libraries.navigation.internal.styling.z_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.il.h;
import com.google.android.libraries.navigation.internal.pp.m_2;

public final class EventMapProvider implements g_2 {
   private final a_2<m_2> provider;

   private EventMapProvider(a_2<m_2> provider) {
      this.provider = provider;
   }

   /**
    * The generic arguments r_2 and z_2 come straight from the return type of r(); if that type
    * changes, this signature and provideEventMap must change with it.
    */
   private static h<r_2, z_2> fromEventMap(m_2 component) {
      return k_2.b(component.r());
   }

   public static EventMapProvider create(a_2<m_2> provider) {
      return new EventMapProvider(provider);
   }

   @Override
   public final Object a() {
      return this.provideEventMap();
   }

   private final h<r_2, z_2> provideEventMap() {
      return fromEventMap(this.provider.a());
   }
}
