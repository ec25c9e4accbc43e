/*
 * A road-graph tile request for one version key, built on the rq.p_2 superclass. a(key, listener)
 * takes the superclass path only when the key is current and the provider was not online at
 * construction; otherwise it calls the three-argument overload with false. An OK response is
 * stored in the tile provider, and the key is marked inactive at that point. It is marked active
 * again when a request ends with status p_2.l, which feeds the manager's retry logic.
 */
package com.google.android.libraries.navigation.internal.roadgraph;

import com.google.android.libraries.geo.mapcore.api.model.au_2;
import com.google.android.libraries.geo.mapcore.api.model.ay_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.spatialindex.by_2;
import com.google.android.libraries.navigation.internal.spatialindex.cb_2;
import com.google.android.libraries.navigation.internal.spatialindex.cd_2;
import com.google.android.libraries.navigation.internal.cache.bi_2;
import com.google.android.libraries.navigation.internal.cache.bk_2;
import com.google.android.libraries.navigation.internal.cache.ca_2;

import java.io.IOException;

public final class RoadGraphRequest extends com.google.android.libraries.navigation.internal.rq.p_2 implements RoadGraphDefaults, RoadGraphSource {
   /**
    * Taken from base.isOnline() at construction; when true, isCurrent is always false.
    */
   private final boolean pinned;
   private final DeviceCapability parent;
   private final RoadGraphActivator activation;
   private final com.google.android.libraries.navigation.internal.rl.aa_2 guard;
   private final int key;
   private final BaseTileProvider tileStore;

   RoadGraphRequest(int key, com.google.android.libraries.navigation.internal.rr.n_2 decoder, DeviceCapability parent, BaseTileProvider base, RoadGraphActivator activator, com.google.android.libraries.navigation.internal.rl.o_2 options, com.google.android.libraries.navigation.internal.rl.aa_2 guardList, ay_2 clock, com.google.android.libraries.navigation.internal.lv.a_2 recorder, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pj.q_2> sessionProvider, Runnable count, com.google.android.libraries.navigation.internal.ob.a_2 ticker, bf_2 digester, bf_2 prefetcher, bi_2 writer) {
      super((new au_2(clock)).a(RoadGraphDefaults.type), cd_2.a, decoder, new UnsupportedRoadGraphFactory(), null, options, clock, recorder, sessionProvider, count, ticker, digester, prefetcher, key, writer, new ca_2(ticker, RoadGraphDefaults.type));
      this.key = key;
      this.parent = parent;
      this.tileStore = base;
      this.activation = activator;
      this.pinned = base.isOnline();
      this.guard = guardList;
   }

   /**
    * True only when not pinned, the key differs from RoadGraphDefaults.version, and it equals the
    * activator's current key. Example: with version 7, a request for key 7 is never current, while
    * one for key 9 becomes current once the manager's lastState is 9.
    */
   private final boolean isCurrent() {
      if (this.pinned) {
         return false;
      } else {
         return this.key != RoadGraphDefaults.version && this.key == this.activation.getKey();
      }
   }

   @Override
   public final int a(float distance) {
      return 0;
   }

   @Override
   public final void a(cb_2 key) {
      // Delegates with a null listener.
      this.a(key, null);
   }

   @Override
   public final void a(cb_2 key, com.google.android.libraries.navigation.internal.rr.i_2 listener) {
      if (this.isCurrent()) {
         super.a(key, listener);
      } else {
         this.a(key, listener, false);
      }

   }

   /**
    * Marks the key inactive first, then stores any data in the tile provider. Decoding happens
    * only when request.k() is false and a parent exists; requests built by RoadGraphManager have a
    * null parent, so they return null here.
    */
   private final by_2 loadFromStore(bk_2 request, byte[] data, com.google.android.libraries.navigation.internal.jm.b_2 parent) {
      this.activation.setActive(this.key, false);
      cb_2 key = request.b();
      // Null data leaves the provider untouched.
      if (data != null) {
         this.tileStore.putTileData(com.google.android.libraries.navigation.internal.ey.g_2.b_2.a, data, parent);
      }

      if (!request.k() && this.parent != null) {
         by_2 result = this.tileStore.decodeTile(key);
         if (result != null) {
            throw new NoSuchMethodError();
         }
         return result;
      } else {
         return null;
      }
   }

   @Override
   protected final by_2 a(bk_2 request, com.google.android.libraries.navigation.internal.rl.y_2 response, com.google.android.libraries.navigation.internal.jm.b_2 parent) throws IOException {
      // Any status other than STATUS_OK yields null without touching the provider or the
      // activator.
      if (response.b != com.google.android.libraries.navigation.internal.afj.x_2.b_2.STATUS_OK) {
         return null;
      } else {
         byte[] data = response.a.d.j();
         return this.loadFromStore(request, data, parent);
      }
   }

   @Override
   protected final by_2 a(com.google.android.libraries.navigation.internal.rr.f lookup, cb_2 key) {
      // Returns null when the lookup lacks the key, rather than asking it for the tile.
      return lookup.d(key) ? lookup.b(key) : null;
   }

   @Override
   protected final void a(bk_2 request) {
      // Updates the guard with whether the provider still lacks a response before the superclass
      // handles the request.
      this.guard.a(!this.tileStore.hasResponse());
      super.a(request);
   }

   @Override
   protected final void a(bk_2 request, com.google.android.libraries.navigation.internal.il.p_2 status) {
      // After the superclass handles the status, status l marks this key active, so if it is the
      // manager's current key, retries start.
      super.a(request, status);
      if (status.equals(com.google.android.libraries.navigation.internal.il.p_2.l)) {
         this.activation.setActive(this.key, true);
      }

   }
}
