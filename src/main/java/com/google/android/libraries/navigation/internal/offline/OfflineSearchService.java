/*
 * Runs directions requests on a scheduler against the offline backend and reports each outcome to
 * a caller-supplied callback. The public a(...) fixes the name "getDirections", the main backend
 * scheduler and a transform built from the client provider, then hands off to runOperation.
 * runOperation builds request parameters through RequestParamsFactory and schedules a task that
 * calls the transform and parses the returned bytes. It then attaches an OfflineResultCallback and
 * returns a CancellableFuture around the task.
 */
package com.google.android.libraries.navigation.internal.offline;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aak.ci_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.style.ae;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bj_2;
import com.google.android.libraries.navigation.internal.style.cj_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages6.et_2;
import com.google.android.libraries.navigation.internal.el.an;
import com.google.android.libraries.navigation.internal.il.k_2;
import com.google.android.libraries.navigation.internal.il.p_2;
import com.google.android.libraries.navigation.internal.jo.be_2;

import java.util.Objects;
import java.util.concurrent.Executor;

/** Runs directions requests against the offline backend. */
public final class OfflineSearchService
    implements com.google.android.libraries.navigation.internal.gg.b_2 {
  /** Source of request parameters used as metadata for backend calls. */
  private final RequestParamsFactory paramsFactory;

  /** Scheduler for backend calls. */
  private final com.google.android.libraries.navigation.internal.wq.e_2 backend;

  /** Supplier of the backend client. */
  private final cc_2<xy0.e_2> clientProvider;

  /** Records request results and failures. */
  public final com.google.android.libraries.navigation.internal.gi.a_2 metrics;

  OfflineSearchService(
      be_2 common,
      RequestParamsFactory paramsFactory,
      com.google.android.libraries.navigation.internal.wq.e_2 backend,
      com.google.android.libraries.navigation.internal.wq.e_2 backendLowPriority,
      cc_2<Object> ignored,
      cc_2<xy0.e_2> clientProvider,
      com.google.android.libraries.navigation.internal.gi.a_2 metrics) {
    this.paramsFactory = paramsFactory;
    this.backend = backend;
    this.clientProvider = clientProvider;
    this.metrics = metrics;
  }

  /**
   * Convenience wrapper for running backend calls.
   *
   * <p>Posts to the specified scheduler using the provided task name, then invokes the specified
   * backend and parser to decode the response.
   *
   * <p>Finally notifies the callback of the result on the executor.
   *
   * <p>Returns a handle used to cancel the request.
   */
  private <Q extends cj_2, S extends cj_2>
      com.google.android.libraries.navigation.internal.il.c_2 runOperation(
          String name,
          com.google.android.libraries.navigation.internal.wq.e_2 scheduler,
          Q request,
          com.google.android.libraries.navigation.internal.im.b_2 params,
          cc_2<BytesTransform> provider,
          ct_2<S> parser,
          com.google.android.libraries.navigation.internal.il.f<Q, S> callback,
          Executor executor) {

    // params.h is passed to RequestParamsFactory as the details tracker, so its coordinates become
    // the end point in params2.
    com.google.android.libraries.navigation.internal.aeo.a_2.a_3 params2 =
        paramsFactory.createParams(params.h);

    com.google.android.libraries.navigation.internal.il.j_2 builder =
        new com.google.android.libraries.navigation.internal.il.j_2<>();
    // The callback later receives the k_2 built here as the originating request, not the raw
    // request.
    builder.a = request;
    builder.c = params.f;
    builder.e = new com.google.android.libraries.navigation.internal.il.m_2(null);
    com.google.android.libraries.navigation.internal.il.j_2 configured = builder.a(1);
    // params2.e is set only when the locale source allows start coordinates and one was available.
    // When it is null, the default d_2.a is wrapped instead.
    com.google.android.libraries.navigation.internal.ahc.b_2.d_2 startPoint = params2.e;
    configured.d =
        new an(
            startPoint == null
                ? com.google.android.libraries.navigation.internal.ahc.b_2.d_2.a
                : startPoint);
    k_2 request2 = configured.a();

    bb_2<S> task =
        scheduler.a(
            name,
            () -> {
              // Runs on the scheduler. The transform is fetched from the provider inside each
              // task, so a(...) creates a new BackendCallAdapter around the client provider's
              // value at that time.
              byte[] response =
                  provider
                      .a()
                      .transform(params2.m(), request.m());
              // A null response becomes OfflineException(p_2.k), which the callback turns back
              // into a status through p_2.a.
              if (response == null) {
                throw new OfflineException(p_2.k);
              }
              try {
                return parser.a(response, ae.a());
              } catch (bj_2 e) {
                throw new OfflineException(p_2.g.b(e));
              }
            });
    // The callback runs on the caller's executor; the scheduler is passed only so errors can be
    // reported on its executor.
    com.google.android.libraries.navigation.internal.aad.c_2.a(
        task,
        new OfflineResultCallback(this, callback, request2, name, scheduler),
        executor);
    // Cancelling through the returned handle passes false for interruption, so a task that is
    // already running is not interrupted.
    return new CancellableFuture(task);
  }

  @Override
  public com.google.android.libraries.navigation.internal.il.c_2 a(
      et_2.i_2 request,
      com.google.android.libraries.navigation.internal.im.b_2 requestBuilderImpl,
      com.google.android.libraries.navigation.internal.il.f<et_2.i_2, et_2.j_2> callback,
      Executor executor) {
    final com.google.android.libraries.navigation.internal.wq.e_2 scheduler = backend;
    final cc_2<xy0.e_2> provider = clientProvider;
    // Objects.requireNonNull makes a null client fail inside the task with NullPointerException.
    // The callback maps that exception to p_2.i, because it is neither an Error, an
    // OfflineException nor c_2.
    return runOperation(
        "getDirections",
        scheduler,
        request,
        requestBuilderImpl,
        () ->
            new BackendCallAdapter(Objects.requireNonNull(provider.a())),
        (ct_2<et_2.j_2>) et_2.j_2.a.a(ap_2.g_2.g, null),
        callback,
        executor);
  }

  /** Rethrows the throwable on the executor so that it is not swallowed. */
  static void reportError(Throwable throwable, Executor executor) {
    // Throwing inside the executed task moves the failure out of the future chain. ci_2.c runs
    // first, and if it returns, the throwable is wrapped in a RuntimeException and thrown.
    executor.execute(
        () -> {
          ci_2.c(throwable);
          throw new RuntimeException(throwable);
        });
  }
}
