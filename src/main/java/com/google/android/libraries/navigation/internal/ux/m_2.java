package com.google.android.libraries.navigation.internal.ux;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.clientparams.au_2;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Keeps a queue of requests that a single worker processes: each request is looked up in the file
 * store and, if missing, fetched into a file and saved there.
 */
final class m_2 implements com.google.android.libraries.navigation.internal.uy.b_2 {
  /**
   * Takes requests from the queue, one per run, tries to make each available in the file store,
   * and reschedules itself after every request.
   */
  static class a_2 implements Runnable {
    private final com.google.android.libraries.navigation.internal.uy.b_2.b_3 c;
    private final Executor h;
    private final Executor g;
    private final com.google.android.libraries.navigation.internal.to.p_2 m;
    private final PriorityBlockingQueue<com.google.android.libraries.navigation.internal.uy.c_2> b;
    private final q_2 j;
    private final q_2 k;
    private final x_2 d;
    private final Application a;
    private final u_2 f;
    private final com.google.android.libraries.navigation.internal.hy.h e;
    private final com.google.android.libraries.navigation.internal.uj.b_2 i;
    private final com.google.android.libraries.navigation.internal.if_.a_2 l;

    /**
     * Constructs the worker.
     *
     * @param app The application.
     * @param queue The queue of incoming requests.
     * @param listener Told about the outcome of requests of priority NOW.
     * @param directoryProvider Provides the file to fetch into.
     * @param config The configuration, which decides which fetcher is used.
     * @param storage The file store results are looked up in and saved to.
     * @param ioExecutor The executor the worker runs on.
     * @param mainExecutor The executor the listener is called on.
     * @param scheduler Notified around each fetch.
     * @param fetcher The default fetcher.
     * @param cachedFetcher The fetcher used when the configuration enables it and the request has
     *     a token.
     * @param networkStatus Decides whether fetching is allowed.
     * @param prefs The preferences used to build the lookup options.
     */
    a_2(Application app, PriorityBlockingQueue<com.google.android.libraries.navigation.internal.uy.c_2> queue,
        com.google.android.libraries.navigation.internal.uy.b_2.b_3 listener, x_2 directoryProvider,
        com.google.android.libraries.navigation.internal.hy.h config, u_2 storage, Executor ioExecutor, Executor mainExecutor,
        com.google.android.libraries.navigation.internal.uj.b_2 scheduler, q_2 fetcher,
        q_2 cachedFetcher, com.google.android.libraries.navigation.internal.if_.a_2 networkStatus,
        com.google.android.libraries.navigation.internal.to.p_2 prefs) {
      this.a = app;
      this.b = queue;
      this.c = listener;
      this.d = directoryProvider;
      this.e = config;
      this.f = storage;
      this.g = ioExecutor;
      this.h = mainExecutor;
      this.i = scheduler;
      this.j = fetcher;
      this.k = cachedFetcher;
      this.l = networkStatus;
      this.m = prefs;
    }

    /**
     * Selects the fetcher for a request.
     *
     * @param utterance The object of the request.
     * @return The second fetcher if the configuration enables it and the object has a token, else
     *     the default one.
     */
    private final q_2 a(n_2 utterance) {
      // Both the configuration flag and a token are required, because the second fetcher cannot
      // build a request without a token.
      if (e.N().m && utterance.a() != null) {
        return k;
      }
      return j;
    }

    /**
     * Starts the worker. Must be called once before the worker begins receiving calls.
     */
    final void b() {
      g.execute(this);
    }

    @Override
    public void run() {
      try {
        a();
      } catch (InterruptedException e) {
        com.google.android.libraries.navigation.internal.jm.m_2.b("Interrupted while waiting for an element in the queue.",
            e);
      }
      // The worker reschedules itself after every run, including after an interruption, so the
      // queue keeps being drained one request per task.
      g.execute(this);
    }

    /**
     * Checks whether the file store has a file for the given object.
     *
     * @param utterance The object of the request.
     * @return True if the file store returns a file.
     */
    private final boolean b(n_2 utterance) {
      File result = f.a(m_2.a(e, utterance, m));
      return result != null;
    }

    /**
     * Saves the given file in the file store for the given object.
     *
     * @param utterance The object of the request.
     * @param filename The file to save.
     * @return True if the file store returns a file.
     */
    private boolean b(n_2 utterance, String filename) {
      File file = new File(filename);
      File result = f.a(m_2.a(e, utterance, m), file);
      return result != null;
    }

    /**
     * Adds a request to the queue. If another queued request has the same key, every queued
     * request that ranks below the new one and whose value does not exceed that other request's is
     * removed.
     *
     * @param request The request object.
     */
    final void a(com.google.android.libraries.navigation.internal.uy.c_2 request) {
      // The new request is added before the snapshot is taken, so the scan below sees it and skips
      // it by identity.
      b.add(request);
      // A snapshot is scanned so removing entries from the live queue does not disturb iteration.
      com.google.android.libraries.navigation.internal.uy.c_2[] requests = av_2.a(b.toArray(m_2.b));
      for (int j = 0; j < requests.length; j++) {
        if (requests[j] == request) continue;
        if (!requests[j].a.equals(request.a)) continue;
        com.google.android.libraries.navigation.internal.uy.c_2 match = requests[j];
        // Only the first other request with the same key is used as the reference; the inner scan
        // covers every queued request, not just ones with that key.
        for (int i = 0; i < requests.length; i++) {
          // Example: if the match has value 5, queued requests that rank below the new one with
          // value 5 or less are dropped, while those with value 6 stay.
          if (requests[i].b.compareTo(request.b) < 0
              && requests[i].c <= match.c) {
            b.remove(requests[i]);
          }
        }
        break;
      }
    }

    /**
     * Takes the next request and looks it up in the file store. If it is missing, fetches it into a
     * new file and saves that file in the store. For requests of priority NOW, the listener is told
     * the outcome on the listener's executor.
     *
     * @throws InterruptedException If the wait for the queue is interrupted.
     */
    void a() throws InterruptedException {
      // take blocks until a request is available, so the null check only guards against an unusual
      // queue implementation.
      com.google.android.libraries.navigation.internal.uy.c_2 request = b.take();
      if (request == null) {
        return;
      }
      n_2 utterance = request.a;
      // The fetch target is chosen before the lookup, even when the store already has the file.
      String fileLocation = d.a().getAbsolutePath();
      boolean succeeded = b(utterance);
      boolean attempted = false;
      if (!succeeded) {
        attempted = a(utterance, fileLocation);
      }
      // A fetched file counts only if the store also accepts it; a cached hit skips both the fetch
      // and the save.
      succeeded = succeeded || (attempted && b(utterance, fileLocation));
      if (request.b == com.google.android.libraries.navigation.internal.uy.b_2.a_2.NOW) {
        // A final copy is needed because the lambda cannot capture the reassigned local.
        boolean finalSucceeded = succeeded;
        h.execute(
            () -> c.a(utterance, finalSucceeded));
      }
    }

    /**
     * Fetches into the given file with the selected fetcher, if fetching is allowed.
     *
     * @param utterance The object of the request.
     * @param filename The file to write into.
     * @return True if the fetch succeeded, and false otherwise.
     */
    boolean a(n_2 utterance, String filename) {
      boolean available = c();
      if (available) {
        // The scheduler is notified before and after the fetch, and the fetch is bracketed by
        // calls carrying the object's identifier.
        i.g();
        i.f();
        q_2 fetcher = a(utterance);
        i.d(utterance.b());
        boolean result = fetcher.a(utterance, filename);
        i.c(utterance.b());
        return result;
      }
      return false;
    }

    /**
     * Determines whether fetching is allowed by the network status.
     *
     * @return True unless the network status object returns true.
     */
    private boolean c() {
      // The network status returning true blocks fetching; fetching is allowed otherwise.
      return !l.a();
    }
  }

  private final com.google.android.libraries.navigation.internal.uj.b_2 g;
  private final com.google.android.libraries.navigation.internal.to.p_2 h_3;
  private final m_2.a_2 f;
  private final u_2 e;
  private final PriorityBlockingQueue<com.google.android.libraries.navigation.internal.uy.c_2> i;
  private final Application c;
  public static final g_2 a =
      g_2.a("com/google/android/libraries/navigation/internal/ux/m");
  private final com.google.android.libraries.navigation.internal.hy.h d;
  /**
   * A shared empty array serves as the type template for toArray, so no new array is allocated
   * just for that.
   */
  public static final com.google.android.libraries.navigation.internal.uy.c_2[] b =
      new com.google.android.libraries.navigation.internal.uy.c_2[0];

  /** Stores the configuration, preferences and the worker objects. */
  private m_2(Application app, u_2 fileStore,
      com.google.android.libraries.navigation.internal.hy.h config, com.google.android.libraries.navigation.internal.uj.b_2 scheduler,
      PriorityBlockingQueue<com.google.android.libraries.navigation.internal.uy.c_2> requestQueue, m_2.a_2 worker,
      com.google.android.libraries.navigation.internal.to.p_2 prefs) {
    this.c = app;
    this.e = fileStore;
    this.d = config;
    this.g = scheduler;
    this.i = requestQueue;
    this.f = worker;
    this.h_3 = prefs;
  }

  /**
   * Creates a new instance along with its worker, wires them up, and starts the worker.
   *
   * @param fetchExecutor Provides the executor the worker runs on.
   * @param ioExecutor The executor passed to the RPC fetcher.
   * @param mainExecutor The executor the listener is called on.
   * @param listener Told about the outcome of requests of priority NOW.
   * @param directoryProvider Provides the file to fetch into.
   * @param fileStore The file store results are looked up in and saved to.
   * @return The new instance.
   */
  static m_2 a(Application application,
      com.google.android.libraries.navigation.internal.aig.a_2<Executor> fetchExecutor, Executor ioExecutor,
      Executor mainExecutor, com.google.android.libraries.navigation.internal.uy.b_2.b_3 listener,
      x_2 directoryProvider, u_2 fileStore,
      com.google.android.libraries.navigation.internal.to.p_2 prefs, com.google.android.libraries.navigation.internal.hy.h config,
      com.google.android.libraries.navigation.internal.hl.b_2 eventBus, com.google.android.libraries.navigation.internal.uj.b_2 scheduler,
      com.google.android.libraries.navigation.internal.if_.a_2 networkStatus, au_2 service,
      com.google.android.libraries.navigation.internal.va.a_2 logControl) {

    PriorityBlockingQueue<com.google.android.libraries.navigation.internal.uy.c_2> requestQueue = new PriorityBlockingQueue<>();
    // The worker runs on the provided executor, while ioExecutor goes only to the RPC fetcher.
    Executor fetchedExecutor = a(fetchExecutor, ioExecutor);
    m_2.a_2 worker = new m_2.a_2(application, requestQueue, listener,
        directoryProvider, config, fileStore, fetchedExecutor, mainExecutor, scheduler,
        i_2.a(config, eventBus, prefs, logControl),
        h.a(service, ioExecutor, config, prefs), networkStatus,
        prefs);
    m_2 manager = new m_2(application, fileStore, config, scheduler,
        requestQueue, worker, prefs);
    // The worker is started before the manager is returned, so requests added right away are
    // processed.
    worker.b();
    return manager;
  }

  /**
   * Builds the lookup options for the given object: the default locale, a value from the
   * configuration, the network source and, if set, the value from the preferences.
   */
  static p_2 a(com.google.android.libraries.navigation.internal.hy.h config,
      n_2 utterance, com.google.android.libraries.navigation.internal.to.p_2 prefs) {
    // The lookup options must be built the same way for lookup and save, or saved files would not
    // be found again.
    int priority = config.N().e;
    s_2 builder = new s_2();
    builder.a = utterance;
    builder.b = Locale.getDefault();
    builder.e = priority;
    builder.c = r_2.NETWORK;
    if (prefs.d()) {
      builder.d = prefs.a();
    }
    return builder.a();
  }

  /**
   * Looks up the file for the given object in the file store.
   *
   * @param utterance The object to look up.
   * @return What the file store returns.
   */
  @Override
  public final File a(n_2 utterance) {
    p_2 opts = a(d, utterance, h_3);
    return e.a(opts);
  }

  /** Returns the executor from the provider; the second argument is not used. */
  private static Executor a(com.google.android.libraries.navigation.internal.aig.a_2<Executor> fetchExecutor, Executor ioExecutor) {
    return fetchExecutor.a();
  }

  /**
   * Drops all queued requests.
   */
  @Override
  public final void a() {
    i.size();
    // Clearing affects only queued requests; one the worker has already taken still completes.
    i.clear();
  }

  @Override
  public final void a(boolean wake) {
    // The scheduler is always notified; the second notification happens only when wake is true.
    g.j();
    if (wake) {
      g.i();
    }
  }

  /**
   * Passes a request to the worker's queue.
   *
   * @param request The request.
   */
  @Override
  public final void a(com.google.android.libraries.navigation.internal.uy.c_2 request) {
    // The request is handed to the worker directly, so the dedup rules of its add method apply.
    f.a(av_2.a(request));
  }

  /** Not implemented. */
  @Override
  public final void a(Locale locale) {
    throw new UnsupportedOperationException("Not implemented");
  }
}
