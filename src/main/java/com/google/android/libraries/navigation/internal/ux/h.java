package com.google.android.libraries.navigation.internal.ux;

import com.google.android.libraries.navigation.internal.aak.ar_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.abn.bu_2;
import com.google.android.libraries.navigation.internal.messages2.gs_2;
import com.google.android.libraries.navigation.internal.messages2.gt_2;
import com.google.android.libraries.navigation.internal.clientparams.au_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Wraps an RPC call into a blocking call that writes the payload of the response into a file.
 */
class h implements q_2 {
  private static final g_2 a =
      g_2.a("com/google/android/libraries/navigation/internal/ux/h");
  private final com.google.android.libraries.navigation.internal.hy.h d;
  private final com.google.android.libraries.navigation.internal.to.p_2 e;
  private final Executor c;
  private final au_2 b;

  private h(au_2 service, Executor executor,
      com.google.android.libraries.navigation.internal.hy.h config,
      com.google.android.libraries.navigation.internal.to.p_2 prefs) {
    this.b = service;
    this.c = executor;
    this.d = config;
    this.e = prefs;
  }

  /**
   * Creates an instance.
   *
   * @param service The service the RPC is sent through.
   * @param executor The executor passed along with each call.
   * @param config The configuration, read when no preference value is set.
   * @param prefs The preferences, whose value is added to the request if set.
   * @return The new instance.
   */
  static q_2 a(au_2 service,
      Executor executor,
      com.google.android.libraries.navigation.internal.hy.h config,
      com.google.android.libraries.navigation.internal.to.p_2 prefs) {
    return new h(service, executor, config, prefs);
  }

  /**
   * Starts the RPC for the given request.
   *
   * @param request The request to send.
   * @return A pair of the future that receives the response and the handle of the call.
   */
  private final ar_2<bb_2<gt_2>, com.google.android.libraries.navigation.internal.il.c_2> a(
      gs_2 request) {
    // The future is created before the call starts so the callback always has somewhere to deliver
    // the result, even if the call completes at once.
    bu_2<gt_2> result = new bu_2<>();
    com.google.android.libraries.navigation.internal.il.c_2 call =
        b.a(request, new j_2(result), c);
    return ar_2.a(result, call);
  }

  /**
   * Builds the request from the token of the given object, the default locale and, if available,
   * the value from the preferences or else the one from the configuration.
   *
   * @return The request, or null if the object has no token.
   */
  private static gs_2 a(n_2 utterance,
      com.google.android.libraries.navigation.internal.hy.h config,
      com.google.android.libraries.navigation.internal.to.p_2 prefs) {
    com.google.android.libraries.navigation.internal.agt.q_2 token = utterance.a();
    // Without a token there is nothing to request; the fetch is abandoned and the caller reports
    // failure.
    if (token == null) {
      utterance.b();
      return null;
    }
    String locale =
        com.google.android.libraries.navigation.internal.jm.k_2.a(Locale.getDefault());
    // Each field write below first checks whether the builder's message may still be changed and,
    // if not, copies it so the write does not touch a shared instance.
    gs_2.a_2 request = (gs_2.a_2) gs_2.a.o();
    if (!request.b.y()) {
      request.o();
    }
    gs_2 message = (gs_2) request.b;
    // Bit 1 marks the token as set; bits 2 and 4 below mark the locale and the optional value, so
    // each presence bit must match its field.
    message.b |= 1;
    message.c = token;
    if (!request.b.y()) {
      request.o();
    }
    message = (gs_2) request.b;
    locale.getClass();
    message.b |= 2;
    message.d = locale;
    // A preference value takes priority over the configuration; the configuration value is used
    // only when bit 0x200 says it is present.
    if (prefs.d()) {
      String value = prefs.a();
      if (!request.b.y()) {
        request.o();
      }
      message = (gs_2) request.b;
      value.getClass();
      message.b |= 4;
      message.e = value;
    } else if ((config.N().b & 0x200) != 0) {
      String value = config.N().n;
      if (!request.b.y()) {
        request.o();
      }
      message = (gs_2) request.b;
      value.getClass();
      message.b |= 4;
      message.e = value;
    }
    return (gs_2) request.m();
  }

  /**
   * Waits up to two seconds for the response. On timeout the call is notified.
   *
   * @param request The request to send.
   * @param uttId Not used.
   * @return The response, or null if the request fails, times out or is interrupted.
   */
  gt_2 a(gs_2 request, String uttId) {
    ar_2<bb_2<gt_2>, com.google.android.libraries.navigation.internal.il.c_2> pair =
        a(request);
    bb_2<gt_2> future = pair.a;
    com.google.android.libraries.navigation.internal.il.c_2 call = pair.b;
    try {
      // The wait is bounded to two seconds so a stalled call cannot block the worker thread
      // indefinitely.
      return future.get(2L, TimeUnit.SECONDS);
    } catch (TimeoutException e) {
      // Only the timeout path notifies the call, since a completed or failed future needs no
      // notification.
      call.a();
    } catch (InterruptedException e) {
      // The interrupt flag is restored so callers further up can still see the interruption.
      Thread.currentThread().interrupt();
    } catch (ExecutionException e) {
      // The request failed; null is returned below.
    }
    return null;
  }

  @Override
  public boolean a(n_2 utterance, String s) {
    // The string is passed on as the second argument of the blocking call, which ignores it.
    String file = utterance.b();
    gs_2 request =
        a(utterance, d, this.e);
    if (request == null) {
      return false;
    }
    gt_2 response = a(request, file);
    if (response == null) {
      return false;
    }
    // The response must carry a payload.
    if ((response.b & 1) == 0) {
      return false;
    }
    com.google.android.libraries.navigation.internal.agt.q_2 payload = response.c;
    File to = new File(s);
    try {
      // Opening the stream creates or truncates the target file, so a failed write can leave a
      // partial file behind.
      FileOutputStream os = new FileOutputStream(to);
      try {
        payload.a(os);
      } catch (IOException e) {
        return false;
      } finally {
        // The stream is closed on every path; a failure to close is caught below and yields false
        // even after a successful write.
        os.close();
      }
      return true;
    } catch (IOException e) {
      // Opening or closing the file failed.
    }
    return false;
  }
}
