/*
 * Registers each listener of a set on a Cronet engine in the set's iteration order. It returns
 * that same engine, now typed as CronetEngine.
 */
package com.google.android.libraries.navigation.internal.cronet2;

import java.util.Iterator;
import java.util.Set;

import org.chromium.net.CronetEngine;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.RequestFinishedInfo;

public final class CronetListeners {
   static CronetEngine addListeners(ExperimentalCronetEngine engine, Set<RequestFinishedInfo.Listener> listeners) {
      // An empty set leaves the engine untouched.
      Iterator<RequestFinishedInfo.Listener> iterator = listeners.iterator();

      while(iterator.hasNext()) {
         engine.addRequestFinishedListener(iterator.next());
      }

      return engine;
   }
}
