/*
 * Times network requests and logs one event per finished request, tagged with package name, app
 * id, source, app version, duration, result code, request type and the kind of network in use.
 * startRequest puts a RequestSession into activeRequests, and the caller later calls onResult on
 * it, which removes it, builds the event message, adds network details and hands it to
 * eventLogger. A NetworkAvailabilityCallback registered at construction keeps networks and
 * lastAvailableMs current, and fillNetworkInfo reads them to tell whether a network was up before
 * the request began. cancelRequest drops sessions without logging, and reset unregisters the
 * callback and finishes every pending session.
 */
package com.google.android.libraries.navigation.internal.requestlog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.collect.eh_2;
import com.google.android.libraries.navigation.internal.collect.fm_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.mapstyle.s_2;
import com.google.android.libraries.navigation.internal.messages2.fb_2;
import com.google.android.libraries.navigation.internal.messages2.l_2;
import com.google.android.libraries.navigation.internal.ml.k_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Accounting of requests. This class records all recent requests and, when one finishes, logs
 * it together with information on the network that was used <br>
 * For each request this class will:
 *
 * <ul>
 *   <li> Measure how long the request took
 *   <li> Indicate over which kind of network the data was downloaded
 *   <li> Log all of this information
 * </ul>
 */
public class CellularRequestManager implements RequestManager {
  private static final g_2 LOGGER = g_2
      .a("com/google/android/libraries/navigation/internal/wm/a");
  private final com.google.android.libraries.navigation.internal.ml.g_2 eventLogger;
  /**
   * Sessions started and not yet finished or cancelled; every access takes this manager's lock.
   */
  public final Set<RequestSession> activeRequests = new HashSet<>();
  public final int appVersion;
  public final s_2.e_2.d_2 source;
  public final String appId;
  public final Context context;
  public final String packageName;
  @Nullable
  private Object networkCallback;
  /**
   * Networks reported available and not yet lost, written by NetworkAvailabilityCallback;
   * fillNetworkInfo queries the one fm_2.a returns from it.
   */
  public final List<Object> networks = new ArrayList<>();
  /**
   * elapsedRealtime of the latest onAvailable, or 0 when no network is known: none seen yet, all
   * lost, or after reset.
   */
  public long lastAvailableMs;

  public CellularRequestManager(
      Context context,
      s_2.e_2.d_2 source,
      String appId,
      k_2 routeCallback) {
    // Delegates with appVersion 0.
    this(context, source, appId, 0, routeCallback);
  }

  public CellularRequestManager(
      Context context,
      s_2.e_2.d_2 source,
      String appId,
      int appVersion,
      k_2 routeCallback) {
    // Builds eventLogger through ml.g_2 from the application context, the string MAPS_API and
    // routeCallback.
    this(
        context,
        source,
        appId,
        appVersion,
        com.google.android.libraries.navigation.internal.ml.g_2
            .b(context.getApplicationContext(), "MAPS_API")
            .a(routeCallback).a());
  }

  private CellularRequestManager(
      Context context,
      s_2.e_2.d_2 source,
      String appId,
      int appVersion,
      com.google.android.libraries.navigation.internal.ml.g_2 eventLogger) {
    this.packageName = context.getPackageName();
    this.appId = appId;
    this.source = source;
    this.appVersion = appVersion;
    // Stores the application context, which later system-service lookups use.
    this.context = context.getApplicationContext();
    this.eventLogger = eventLogger;
    // Runs after every field is set, because the callback writes into networks and lastAvailableMs
    // as soon as networks are reported.
    registerNetworkCallback();
  }

  /**
   * One tracked request; startTime comes from elapsedRealtime at construction, so the measured
   * duration does not depend on wall-clock changes.
   */
  class RequestSession implements ResultListener {
    private final long startTime;
    private int durationMs;
    private final @Nullable UUID requestId;
    public final com.google.android.libraries.navigation.internal.adt.a_2.a_3.a_4 requestType;

    public RequestSession(
        com.google.android.libraries.navigation.internal.adt.a_2.a_3.a_4 requestType,
        @Nullable UUID requestId) {
      this.requestType = requestType;
      this.requestId = requestId;
      startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onResult(int resultCode) {
      // Sessions cancelled or already reported are no longer in the set, so each session logs at
      // most once and cancelled ones never log. Removal locks the manager because activeRequests
      // is a plain HashSet shared with startRequest and cancelRequest.
      synchronized (CellularRequestManager.this) {
        if (!activeRequests.remove(this)) {
          return;
        }
      }

      // Milliseconds since construction, truncated to int; for example, a start of 10,000 and a
      // current time of 12,345 give 2345.
      durationMs = (int) (SystemClock.elapsedRealtime() - startTime);

      // Each field below is set the same way: call builder.o() if builder.b.y() is false, re-read
      // builder.b, then store the value and OR its bit into message.b.
      s_2.e_2.a_2 builder = (s_2.e_2.a_2) s_2.e_2.a.o();

      if (!builder.b.y()) {
        builder.o();
      }
      s_2.e_2 message = (s_2.e_2) builder.b;
      // getClass() throws NullPointerException on a null packageName before anything is stored.
      packageName.getClass();
      message.b |= 8;
      message.f = packageName;

      if (!builder.b.y()) {
        builder.o();
      }
      message = (s_2.e_2) builder.b;
      appId.getClass();
      message.b |= 2;
      message.d = appId;

      if (!builder.b.y()) {
        builder.o();
      }
      message = (s_2.e_2) builder.b;
      message.q = source.c;
      message.b |= 1 << 18;

      if (!builder.b.y()) {
        builder.o();
      }
      message = (s_2.e_2) builder.b;
      message.b |= 1 << 17;
      message.p = appVersion;

      if (!builder.b.y()) {
        builder.o();
      }
      message = (s_2.e_2) builder.b;
      message.b |= 1 << 15;
      message.n = durationMs;

      if (!builder.b.y()) {
        builder.o();
      }
      message = (s_2.e_2) builder.b;
      message.b |= 1 << 16;
      message.o = resultCode;

      if (!builder.b.y()) {
        builder.o();
      }
      message = (s_2.e_2) builder.b;
      message.m = requestType.ej;
      message.b |= 1 << 13;

      // The id is written only when one was given; the one-argument startRequest passes null.
      if (requestId != null) {
        String requestIdText = requestId.toString();
        if (!builder.b.y()) {
          builder.o();
        }
        message = (s_2.e_2) builder.b;
        requestIdText.getClass();
        message.b |= 1 << 22;
        message.t = requestIdText;
      }
      // Network details are added after the common fields and before the message is built.
      fillNetworkInfo(builder);

      logEvent((s_2.e_2) builder.m());

      fb_2 networkType = fb_2.a(((s_2.e_2) builder.b).r);
      if (networkType == null) {
        networkType = fb_2.OTHER_NETWORK;
      }
      l_2 cellType = l_2.a(((s_2.e_2) builder.b).s);
      if (cellType == null) {
        cellType = l_2.OTHER_CELL_NETWORK;
      }
    }

    /**
     * Marks the event DISCONNECTED unless a network became available before this request started.
     * Otherwise it sets WIFI or CELL from that network's capabilities, and for cellular it also
     * adds the cell subtype. If the capabilities are null or the transport is neither Wi-Fi nor
     * cellular, the network field stays unset.
     */
    private void fillNetworkInfo(s_2.e_2.a_2 builder) {
      long availableSince = lastAvailableMs;
      // A value of 0 means no network is known, and a value after startTime means the network
      // appeared during the request; for example, a start of 5,000 with availability since 6,000
      // is logged as disconnected.
      if (availableSince == 0 || availableSince > startTime) {
        fb_2 disconnected = fb_2.DISCONNECTED;
        if (!builder.b.y()) {
          builder.o();
        }
        s_2.e_2 message = (s_2.e_2) builder.b;
        message.r = disconnected.g;
        message.b |= 1 << 19;
        return;
      }

      ConnectivityManager conn = (ConnectivityManager) context
          .getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkCapabilities networkCapabilities =
          conn.getNetworkCapabilities((Network) fm_2.a(networks));
      if (networkCapabilities == null) {
        return;
      }
      // Wi-Fi is checked first, so a network reporting both transports is logged as WIFI.
      if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
        fb_2 wifi = fb_2.WIFI;
        if (!builder.b.y()) {
          builder.o();
        }
        s_2.e_2 message = (s_2.e_2) builder.b;
        message.r = wifi.g;
        message.b |= 1 << 19;
      } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
        fb_2 cell = fb_2.CELL;
        if (!builder.b.y()) {
          builder.o();
        }
        s_2.e_2 message = (s_2.e_2) builder.b;
        message.r = cell.g;
        message.b |= 1 << 19;
        // The cellular subtype is read from the NetworkInfo of the same tracked network; a null
        // NetworkInfo leaves the cell type unset.
        NetworkInfo networkInfo = conn.getNetworkInfo((Network) fm_2.a(networks));
        if (networkInfo != null) {
          fillCellType(builder, networkInfo.getSubtype());
        }
      }
    }

    /**
     * Subtypes missing from cellTypeByNetworkType leave the cell-type field unset; for example,
     * NETWORK_TYPE_LTE maps to l_2.LTE, while an unlisted subtype writes nothing.
     */
    private void fillCellType(s_2.e_2.a_2 builder, int networkSubtype) {
      if (!cellTypeByNetworkType.containsKey(networkSubtype)) {
        return;
      }
      l_2 cellType = cellTypeByNetworkType.get(networkSubtype);
      if (!builder.b.y()) {
        builder.o();
      }
      s_2.e_2 message = (s_2.e_2) builder.b;
      message.s = cellType.k;
      message.b |= 1 << 20;
    }
  }

  /**
   * Maps TelephonyManager network-type constants to l_2 cell types; each manager builds it once as
   * a field initializer, before the constructor body runs.
   */
  public final ef_2<Integer, l_2> cellTypeByNetworkType =
      new eh_2<Integer, l_2>()
          .a(TelephonyManager.NETWORK_TYPE_EDGE, l_2.EDGE)
          .a(TelephonyManager.NETWORK_TYPE_CDMA, l_2.CDMA)
          .a(TelephonyManager.NETWORK_TYPE_IDEN, l_2.IDEN)
          .a(TelephonyManager.NETWORK_TYPE_HSDPA, l_2.HSDPA)
          .a(TelephonyManager.NETWORK_TYPE_HSUPA, l_2.HSUPA)
          .a(TelephonyManager.NETWORK_TYPE_HSPA, l_2.HSPA)
          .a(TelephonyManager.NETWORK_TYPE_HSPAP, l_2.HSPAP)
          .a(TelephonyManager.NETWORK_TYPE_EHRPD, l_2.EHRPD)
          .a(TelephonyManager.NETWORK_TYPE_LTE, l_2.LTE)
          .c();

  @Override
  public final synchronized ResultListener startRequest(
      com.google.android.libraries.navigation.internal.adt.a_2.a_3.a_4 requestType) {
    // Starts a session with no request id.
    return startRequest(requestType, null);
  }

  @Override
  public final synchronized ResultListener startRequest(
      com.google.android.libraries.navigation.internal.adt.a_2.a_3.a_4 requestType,
      @Nullable UUID requestId) {
    RequestSession requestSession =
        new RequestSession(requestType, requestId);
    // The session stays here until onResult, cancelRequest or reset removes it; only sessions
    // still present when onResult runs are logged.
    activeRequests.add(requestSession);
    return requestSession;
  }

  @Override
  public final void cancelRequest(
      com.google.android.libraries.navigation.internal.adt.a_2.a_3.a_4 requestType) {
    // Removes every pending session whose requestType is the same reference, so their later
    // onResult calls return without logging.
    synchronized (this) {
      Iterator<RequestSession> rs = activeRequests.iterator();
      while (rs.hasNext()) {
        if (rs.next().requestType == requestType) {
          rs.remove();
        }
      }
    }
  }

  /**
   * Hands a built message to eventLogger and calls e() on the result.
   */
  public void logEvent(s_2.e_2 msg) {
    eventLogger.a(msg).e();
  }

  @Override
  public final void logRequest(
      com.google.android.libraries.navigation.internal.adt.a_2.a_3.a_4 requestType,
      int statusCode,
      int apiLevel) {
    // Logs one event at once without a session or timing: statusCode is stored in n under bit
    // 1<<15, o is set to 0, and no request id or network details are added.
    s_2.e_2.a_2 builder = (s_2.e_2.a_2) s_2.e_2.a.o();

    if (!builder.b.y()) {
      builder.o();
    }
    s_2.e_2 message = (s_2.e_2) builder.b;
    packageName.getClass();
    message.b |= 8;
    message.f = packageName;

    if (!builder.b.y()) {
      builder.o();
    }
    message = (s_2.e_2) builder.b;
    appId.getClass();
    message.b |= 2;
    message.d = appId;

    if (!builder.b.y()) {
      builder.o();
    }
    message = (s_2.e_2) builder.b;
    message.q = source.c;
    message.b |= 1 << 18;

    if (!builder.b.y()) {
      builder.o();
    }
    message = (s_2.e_2) builder.b;
    message.b |= 1 << 17;
    message.p = appVersion;

    if (!builder.b.y()) {
      builder.o();
    }
    message = (s_2.e_2) builder.b;
    message.b |= 1 << 15;
    message.n = statusCode;

    if (!builder.b.y()) {
      builder.o();
    }
    message = (s_2.e_2) builder.b;
    message.b |= 1 << 16;
    message.o = 0;

    if (!builder.b.y()) {
      builder.o();
    }
    message = (s_2.e_2) builder.b;
    message.m = requestType.ej;
    message.b |= 1 << 13;

    logEvent((s_2.e_2) builder.m());
  }

  @Override
  public final void reset() {
    // Runs only when a callback is registered: it unregisters the callback and forgets known
    // networks, so a later ensureCallbackRegistered starts fresh.
    if (networkCallback != null) {
      ConnectivityManager conn = (ConnectivityManager) context
          .getSystemService(Context.CONNECTIVITY_SERVICE);
      conn.unregisterNetworkCallback(
          (ConnectivityManager.NetworkCallback) networkCallback);
      networkCallback = null;
      networks.clear();
      lastAvailableMs = 0;
    }
    List<RequestSession> finishSessions;
    synchronized (this) {
      // Copies the set under the lock, because each onResult removes its own session from
      // activeRequests, and iterating the live set would then throw
      // ConcurrentModificationException.
      finishSessions = new ArrayList<>(activeRequests);
    }
    for (RequestSession session : finishSessions) {
      // Each pending session is logged with result code 100.
      session.onResult(100);
    }
    synchronized (this) {
      // Also clears sessions started between the copy and now, which are dropped without logging.
      activeRequests.clear();
    }
  }

  @Override
  public final void ensureCallbackRegistered() {
    // Registers again after reset; does nothing if a callback is already registered.
    registerNetworkCallback();
  }

  /**
   * Asks for callbacks about networks that have internet capability.
   */
  private void registerNetworkCallback() {
    if (networkCallback == null) {
      networkCallback = new NetworkAvailabilityCallback(this);
      NetworkRequest req =
          new NetworkRequest.Builder()
              .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
              .build();
      ConnectivityManager conn = (ConnectivityManager) context
          .getSystemService(Context.CONNECTIVITY_SERVICE);
      conn.registerNetworkCallback(req, (ConnectivityManager.NetworkCallback) networkCallback);
    }
  }
}
