/*
 * Supplies the builder that makes the j_2 connection client. The overridden a receives a context,
 * a looper, client settings, an options object and two callbacks, and passes everything except the
 * options to a private helper that constructs the j_2 directly.
 */
package com.google.android.libraries.navigation.internal.flags2;

import android.content.Context;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.api.i_2;
import com.google.android.libraries.navigation.internal.nr.j_2;

/**
 * PhenotypeApi keeps one shared instance as CLIENT_BUILDER, typed a_2<j_2, g_2>, so its API object
 * is built around this class.
 */
final class ClientFactory extends com.google.android.libraries.navigation.internal.mp.a_2 {
   // -- constructors --

   ClientFactory() {
      super();
   }

   // -- static private methods --

   private static j_2 createConnection(Context context, Looper looper, com.google.android.libraries.navigation.internal.mt.r_2 clientSettings, com.google.android.libraries.navigation.internal.mp.s_2 connectionCallbacks, com.google.android.libraries.navigation.internal.mp.v_2 onConnectionFailedListener) { return new j_2(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
   }

   // -- public methods --

   @Override
   public final i_2 a(Context context, Looper looper, com.google.android.libraries.navigation.internal.mt.r_2 clientSettings, Object options, com.google.android.libraries.navigation.internal.mp.s_2 connectionCallbacks, com.google.android.libraries.navigation.internal.mp.v_2 onConnectionFailedListener) { return createConnection(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
   }
}
