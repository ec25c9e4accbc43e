/*
 * Tracks which road-graph version is current and hands out one shared request per key. getRequest
 * caches requests through weak references, so a key reuses a live request and gets a rebuilt one
 * after the old one is collected. Version changes arrive through onStateChanged and requests
 * report activity through setActive; both update state under the manager's lock and run listener
 * callbacks after releasing it. While the current key is marked active, ThrottleReset runs are
 * queued with exponential backoff, and refresh updates the lazily built UserInfoApi.
 */
package com.google.android.libraries.navigation.internal.roadgraph;

import com.google.android.libraries.geo.mapcore.api.model.ay_2;
import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aak.cf_2;
import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.styling.aj_2;
import com.google.android.libraries.navigation.internal.styling.u_2;
import com.google.android.libraries.navigation.internal.aig.a_2;
import com.google.android.libraries.navigation.internal.ajc.bg_2;
import com.google.android.libraries.navigation.internal.clientparams.af_2;
import com.google.android.libraries.navigation.internal.cache.bi_2;
import com.google.android.libraries.navigation.internal.cache.bw_2;
import com.google.android.libraries.navigation.internal.providers.aq_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class RoadGraphManager implements RoadGraphActivator, RoadGraphSourceProvider {
   /**
    * Keys whose requests reported activity through setActive(key, true); when it holds the current
    * version, each re-evaluation tries to queue a retry.
    */
   private final Set<Integer> activeKeys = new HashSet<>();
   /**
    * Latest version from onStateChanged; compared with lastState on the next re-evaluation to
    * detect a change.
    */
   private int pendingState;
   /**
    * Version as of the last re-evaluation; getKey returns it, and RoadGraphRequest compares its
    * own key with it to decide whether it is current.
    */
   private int lastState;
   public final bf_2 scheduler;
   /**
    * Requests held weakly by key so this map does not keep them alive; touched only from
    * synchronized getRequest.
    */
   private final bg_2<WeakReference<RoadGraphRequest>> requests;
   private final Runnable onReady;
   public final Runnable callback;
   /**
    * Callbacks held weakly and run after a version change; cleared references are pruned while
    * collecting.
    */
   private final List<WeakReference<Runnable>> listeners;
   /**
    * Delay in ms before the next ThrottleReset; 0 means the next one is queued with no delay and
    * the backoff starts over.
    */
   private long retryDelay;
   /**
    * True while a ThrottleReset is pending, so scheduleRetry queues no second one until
    * ThrottleReset clears it under the manager's lock.
    */
   public boolean scheduled;
   private final bf_2 backgroundScheduler;
   private final ay_2 clock;
   private final com.google.android.libraries.navigation.internal.ob.a_2 coarseClock;
   private final af_2 settings;
   private final bi_2 storageSupplier;
   private final a_2<xy0.a_2> dataProvider;
   private final com.google.android.libraries.navigation.internal.je.d_2 clientSettings;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pj.q_2> sessionProvider;
   private final com.google.android.libraries.navigation.internal.hh.c_2 memoryManager;
   private final com.google.android.libraries.navigation.internal.lv.a_2 metricsRecorder;
   private final com.google.android.libraries.navigation.internal.hl.b_2 bus;
   private final com.google.android.apps.gmm.offline.tilefetcher.a_2 timeSource;
   private final com.google.android.libraries.navigation.internal.hv.a_2 configHolder;
   /**
    * Null until getGraphStore first builds it.
    */
   private UserInfoApi userInfoApi;

   /**
    * Builds the UserInfoApi on the first call and returns the same instance afterwards; both
    * callers hold the manager's lock, so two threads cannot each build one.
    */
   private final UserInfoApi getGraphStore() {
      if (this.userInfoApi == null) {
         this.userInfoApi = new UserInfoApi(this.dataProvider.a(), this.scheduler, this.coarseClock);
      }

      return this.userInfoApi;
   }

   /**
    * Applies pendingState and decides what follows. Callers must hold the manager's lock because
    * this reads and writes shared state, and it returns the callbacks so the caller can run them
    * after releasing the lock.
    */
   private final List<Runnable> collectPendingRunnables() {
      int state = this.pendingState;
      boolean stateChanged = state != this.lastState;
      this.lastState = state;
      // An active current key keeps retrying; otherwise the delay resets so the next retry starts
      // again at zero.
      if (this.activeKeys.contains(state)) {
         this.scheduleRetry();
      } else {
         this.retryDelay = 0L;
      }

      List<Runnable> runnables = new ArrayList<>();
      // Listeners fire only when the version actually changed, so a setActive call with an
      // unchanged version returns an empty list.
      if (stateChanged) {
         Iterator<WeakReference<Runnable>> iterator = this.listeners.iterator();

         while(iterator.hasNext()) {
            WeakReference<Runnable> listener = iterator.next();
            Runnable runnable = listener.get();
            // A collected listener is removed so later passes do not check it again.
            if (runnable == null) {
               iterator.remove();
            } else {
               runnables.add(runnable);
            }
         }
      }

      return runnables;
   }

   /**
    * Queues a ThrottleReset after the current retryDelay, then raises the delay for next time.
    * Example: while the current key stays active, successive resets wait 0, 100, 200 and 400 ms;
    * leaving the active set resets the sequence to 0.
    */
   private final void scheduleRetry() {
      if (!this.scheduled) {
         this.scheduled = true;
         this.scheduler.a(new ThrottleReset(this), this.retryDelay, TimeUnit.MILLISECONDS);
         // Back off exponentially, starting at 100 ms.
         if (this.retryDelay == 0L) {
            this.retryDelay = 100L;
         } else {
            this.retryDelay *= 2L;
         }

      }
   }

   RoadGraphManager(com.google.android.libraries.navigation.internal.je.d_2 clientSettings, a_2<xy0.a_2> readDataProvider, cc_2<xy0.e_2> localSessionProvider, cc_2<xy0.m_2> unused, a_2<Object> unused2, af_2 settings, ay_2 clock, com.google.android.libraries.navigation.internal.hh.c_2 memoryManager, com.google.android.libraries.navigation.internal.lv.a_2 metricsRecorder, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pj.q_2> sessionProvider, Runnable onReady, Runnable callback, com.google.android.libraries.navigation.internal.ob.a_2 coarseClock, com.google.android.libraries.navigation.internal.hv.a_2 configHolder, com.google.android.libraries.navigation.internal.hl.b_2 bus, bf_2 backgroundScheduler, bf_2 scheduler, bi_2 storageSupplier, com.google.android.apps.gmm.offline.tilefetcher.a_2 timeSource) {
      new bg_2<>();
      this.requests = new bg_2<>();
      new HashSet<>();
      // Both versions start equal, so no change is reported until an event brings a different
      // value.
      this.pendingState = this.lastState = RoadGraphDefaults.version;
      this.listeners = new ArrayList<>();
      this.retryDelay = 0L;
      this.scheduled = false;
      this.clientSettings = clientSettings;
      this.dataProvider = readDataProvider;
      this.settings = settings;
      this.clock = clock;
      this.callback = callback;
      this.memoryManager = memoryManager;
      this.metricsRecorder = metricsRecorder;
      this.sessionProvider = sessionProvider;
      this.onReady = onReady;
      this.coarseClock = coarseClock;
      this.configHolder = configHolder;
      this.bus = bus;
      this.backgroundScheduler = backgroundScheduler;
      this.scheduler = scheduler;
      this.storageSupplier = storageSupplier;
      this.timeSource = timeSource;
   }

   /**
    * Returns the live request for key if its weak reference still holds one; otherwise builds a
    * RoadGraphTileProvider and a new request and caches a weak reference to it. Being
    * synchronized, callers asking for the same key while a request is alive all get that one
    * instance.
    */
   @Override
   public final synchronized RoadGraphSource getRequest(int key) {
      WeakReference<RoadGraphRequest> ref = this.requests.c(key);
      RoadGraphRequest request = ref != null ? ref.get() : null;
      if (request != null) {
         return request;
      } else {
         RoadGraphTileProvider base = new RoadGraphTileProvider(this.dataProvider.a(), key, this.getGraphStore(), this.clock, this.configHolder.a());
         // The new request gets a NoOpListener and a null DeviceCapability parent, which makes
         // RoadGraphRequest.loadFromStore skip decoding.
         request = this.createRequest(key, base, new NoOpListener(), null);
         this.requests.a(key, new WeakReference<>(request));
         return request;
      }
   }

   /**
    * Assembles what a RoadGraphRequest needs: a bw_2 around the lookup and base provider, a guard
    * list, and the o_2 options that carry that guard. It then passes the request to memoryManager
    * before returning it.
    */
   private final RoadGraphRequest createRequest(int key, BaseTileProvider base, com.google.android.libraries.navigation.internal.rr.f lookup, DeviceCapability undecoder) {
      bw_2 add = new bw_2(u_2.GMM_ROAD_GRAPH, lookup, base, null, this.scheduler);
      // The guard starts true when base has no response yet; RoadGraphRequest passes the same flag
      // again before each request reaches its superclass.
      com.google.android.libraries.navigation.internal.rl.aa_2 guardList = new com.google.android.libraries.navigation.internal.rl.aa_2(!base.hasResponse(), key);
      dt_2 builder = (eb_2.a_2) new eb_2.a_2<>().a(guardList);
      com.google.android.libraries.navigation.internal.rl.o_2 options = new com.google.android.libraries.navigation.internal.rl.o_2(this.clientSettings, this.backgroundScheduler, this.settings, new com.google.android.libraries.navigation.internal.rl.m_2(com.google.android.libraries.navigation.internal.ri.a_2.a(), new com.google.android.libraries.navigation.internal.rl.t_2(this.sessionProvider), (eb_2) builder.a(), com.google.android.libraries.navigation.internal.hq.a_2.a(cf_2.a(this.configHolder))), com.google.android.libraries.navigation.internal.ih.e_2.a, this.metricsRecorder);
      RoadGraphRequest request = new RoadGraphRequest(key, add, null, base, this, options, guardList, this.clock, this.metricsRecorder, this.sessionProvider, this.onReady, this.coarseClock, this.backgroundScheduler, this.scheduler, this.storageSupplier);
      this.memoryManager.a(request, aq_2.a(null, request.a_));
      return request;
   }

   /**
    * Synchronized with the update paths, so a caller never sees lastState lag behind a
    * pendingState set in the same locked section.
    */
   @Override
   public final synchronized int getKey() {
      return this.lastState;
   }

   /**
    * Subscribes this manager to state events on the bus and hands a RetryStarter to the registry
    * for the background thread pool once startup is fully complete; the starter later leads to
    * refresh after its delay.
    */
   final void register(com.google.android.libraries.navigation.internal.jh.n_2 registry) {
      RoadGraphEventSubscriber.subscribe(this.bus, this);
      Runnable retry = new RetryStarter(this);
      registry.a(retry, com.google.android.libraries.navigation.internal.jo.bg_2.BACKGROUND_THREADPOOL, com.google.android.libraries.navigation.internal.jh.n_2.e_2.ON_STARTUP_FULLY_COMPLETE);
   }

   /**
    * Reads the new version from the event's state. When its options are null it uses aj_2.a, the
    * same source RoadGraphDefaults uses, so such an event reports the default version.
    */
   public final void onStateChanged(com.google.android.libraries.navigation.internal.hy.q_2 provider) {
      List<Runnable> callbacks;
      synchronized(this) {
         com.google.android.libraries.navigation.internal.afj.q_2 state = (com.google.android.libraries.navigation.internal.afj.q_2) provider.a().a();
         aj_2 options = state.f;
         if (options == null) {
            options = aj_2.a;
         }

         this.pendingState = options.c;
         callbacks = this.collectPendingRunnables();
      }

      // Callbacks run after the lock is released, so a listener that calls back into synchronized
      // methods does not run while this update holds the lock.
      Iterator<Runnable> iterator = callbacks.iterator();

      while(iterator.hasNext()) {
         Runnable runnable = iterator.next();
         runnable.run();
      }

   }

   @Override
   public final void setActive(int key, boolean active) {
      List<Runnable> callbacks;
      synchronized(this) {
         if (active) {
            this.activeKeys.add(key);
         } else {
            this.activeKeys.remove(key);
         }

         callbacks = this.collectPendingRunnables();
      }

      Iterator<Runnable> iterator = callbacks.iterator();

      while(iterator.hasNext()) {
         Runnable runnable = iterator.next();
         runnable.run();
      }

   }

   @Override
   public final long getTimeMillis() {
      return this.timeSource.a();
   }

   /**
    * Gets the store under the lock but calls update() after releasing it, so the update runs
    * without holding the manager's lock.
    */
   public final void refresh() {
      UserInfoApi store;
      synchronized(this) {
         store = this.getGraphStore();
      }

      store.update();
   }
}
