/*
 * Tile factory handed to RoadGraphRequest's superclass that supports neither operation. The header
 * check throws UnsupportedOperationException. The decode method does not throw: it reports a new
 * UnsupportedOperationException to jm.m_2.a and returns a result built from UNEXPECTED_EXCEPTION.
 */
package com.google.android.libraries.navigation.internal.roadgraph;

import com.google.android.libraries.geo.mapcore.api.model.az_2;
import com.google.android.libraries.navigation.internal.styling.u_2;
import com.google.android.libraries.navigation.internal.spatialindex.cb_2;
import com.google.android.libraries.navigation.internal.spatialindex.cg_2;
import com.google.android.libraries.navigation.internal.spatialindex.ch_2;

final class UnsupportedRoadGraphFactory implements com.google.android.libraries.navigation.internal.rr.g_2 {
   @Override
   public final boolean a(byte[] header) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final ch_2 a(com.google.android.libraries.navigation.internal.ey.g_2.b_2 options, u_2 layerId, cb_2 key, byte[] data, az_2 type) {
      UnsupportedOperationException exception = new UnsupportedOperationException();
      // Records the current stack in the exception before it is reported.
      exception.fillInStackTrace();
      com.google.android.libraries.navigation.internal.jm.m_2.a(exception);
      return ch_2.a(cg_2.UNEXPECTED_EXCEPTION);
   }
}
