package com.google.android.apps.gmm.location.navigation;

import static com.google.android.libraries.navigation.internal.jo.bg_2.LOCATION_DISPATCHER;

import android.hardware.GeomagneticField;

import com.google.android.libraries.navigation.internal.location.telemetry.c_2;
import com.google.android.libraries.navigation.internal.style.ae;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bj_2;
import com.google.android.libraries.navigation.internal.aje.cm_2;
import com.google.android.libraries.navigation.internal.ej.b_2;
import com.google.android.libraries.navigation.internal.sensing.aa_2;
import com.google.android.libraries.navigation.internal.appservices.ac_2;

/** Sends location data to the navigation C++ code. */
public final class InertialsReporter {
  /** Tracks time of last state report. */
  private long lastStateReportTime = 0;

  /** Last computed horizontal geomagnetic field strength. */
  private float horizontalFieldStrength;

  /** Timestamp associated with {@link #horizontalFieldStrength}. */
  private long geomagneticTimestamp;

  /** Where to send the observations of each result. */
  private b0_2 listener;

  /**
   * This set persists across results and is passed to every r1_2.f call.
   */
  private final cm_2<String> stringSet = new cm_2<String>();

  private final InertialsMonitorJni jniMonitor;
  private final com.google.android.libraries.navigation.internal.ob.a_2 clock;

  /** Used to emit the location result */
  private final com.google.android.libraries.navigation.internal.hl.b_2 eventDispatcher;

  /** Used to send INS state requests */
  private final com.google.android.libraries.navigation.internal.mc.d_2 requestDispatcher;

  /** Receives result statistics. May be null. */
  private final com.google.android.libraries.navigation.internal.lv.a_2 statsSink;

  private final com.google.android.libraries.navigation.internal.hy.h navState;

  // Reports a location fix to the monitor and parses its result. Must be called on
  // the location dispatcher thread.
  //
  private b_2 buildLocationResult(
      long timestamp,
      com.google.android.libraries.navigation.internal.el.p_2 location,
      float geomagneticStrength) {
    // Every entry point that reaches the monitor runs this same check first, so the monitor is
    // only called from one thread.
    LOCATION_DISPATCHER.a(true);
    if (jniMonitor == null || !jniMonitor.g()) return null;
    com.google.android.libraries.geo.mapcore.api.model.z_2 loc = location.i();
    String provider =
        com.google.android.libraries.navigation.internal.aak.al_2.a(location.a, "unknown");
    // Absent optional fields are sent as NaN rather than 0. The geomagnetic strength stays 0 until
    // onLocationChanged first computes it.
    byte[] result =
        jniMonitor.f(
            timestamp,
            location.a(),
            provider,
            loc.a,
            loc.b,
            location.j() ? location.d : Float.NaN,
            location.r() ? location.i : Float.NaN,
            location.s() ? location.j : Float.NaN,
            location.l() ? location.g : Float.NaN,
            location.m() ? location.h : Float.NaN,
            geomagneticStrength);
    return parseResult(result);
  }

  // Reports sensor data to the monitor and parses its result. Must be called on the
  // location dispatcher thread.
  //
  private b_2 buildSensorResult(long timestamp, aa_2 imu) {
    LOCATION_DISPATCHER.a(true);
    if (jniMonitor == null || !jniMonitor.g()) return null;
    // The argument order must match the monitor's signature. Note that imu.p comes before imu.n
    // and imu.o.
    byte[] response =
        jniMonitor.e(
            timestamp,
            imu.a,
            imu.b,
            imu.c,
            imu.d,
            imu.e,
            imu.f,
            imu.g,
            imu.h,
            imu.i,
            imu.j,
            imu.k,
            imu.l,
            imu.m,
            imu.p,
            imu.n,
            imu.o);
    return parseResult(response);
  }

  // Parses a response from the inertials monitor.
  private b_2 parseResult(byte[] result) {
    // A null response gives no result and skips the listener, stats and event dispatch below.
    if (result == null) {
      return null;
    }

    com.google.android.libraries.navigation.internal.aeu.j_2 results;
    try {
      ae registry = ae.a();
      results =
          ap_2.a(com.google.android.libraries.navigation.internal.aeu.j_2.a, result, registry);
    } catch (bj_2 e) {
      com.google.android.libraries.navigation.internal.jm.m_2.b(
          "Failed to parse InertialsMonitorResultProto %s", new Object[] {e});
      return null;
    }

    // The field is read once, so a concurrent setListener cannot swap it partway through the loop.
    b0_2 resultListener = listener;
    // Bit 2 marks the details as present. A null details message falls back to the default
    // instance.
    if (resultListener != null && (results.b & 2) != 0) {
      com.google.android.libraries.navigation.internal.aeu.v_2 details = results.f;
      for (com.google.android.libraries.navigation.internal.aeu.u_2 event :
          (details == null ? com.google.android.libraries.navigation.internal.aeu.v_2.a : details)
              .b) {
        resultListener.a(event);
      }
    }
    // statsSink may be null. Event dispatch on the next line runs for every parsed response.
    if (statsSink != null) {
      r1_2.g(statsSink, results.d);
    }
    r1_2.f(eventDispatcher, results.e, stringSet, clock.c());

    // The side effects above have already happened, so a response without bit 1 still delivers
    // events and stats but yields no state.
    if ((results.b & 1) == 0) {
      return null;
    }

    c_2 header = results.c;
    if (header == null) {
      header = c_2.a;
    }
    int present = header.b;
    // All five header fields (bits 0x1 to 0x10) must be present. A partial header yields null.
    if (!((present & 1) != 0
        && (present & 2) != 0
        && (present & 4) != 0
        && (present & 8) != 0
        && (present & 0x10) != 0)) {
      return null;
    }

    // The builder copies its message before the first write.
    ap_2.b_2 builder =
        (com.google.android.libraries.navigation.internal.el.c_2.a_2)
            com.google.android.libraries.navigation.internal.el.c_2.a.o();
    // This runs before every write because o() may replace builder.b. State is re-read after each
    // call so that no write lands on a stale message.
    if (!builder.b.y()) {
      builder.o();
    }
    com.google.android.libraries.navigation.internal.el.c_2 state =
        (com.google.android.libraries.navigation.internal.el.c_2) builder.b;
    state.b |= 1;
    state.c = header.c;
    if (!builder.b.y()) {
      builder.o();
    }
    state = (com.google.android.libraries.navigation.internal.el.c_2) builder.b;
    state.b |= 2;
    state.d = header.d;
    if (!builder.b.y()) {
      builder.o();
    }
    state = (com.google.android.libraries.navigation.internal.el.c_2) builder.b;
    state.b |= 4;
    state.e = header.e;
    if (!builder.b.y()) {
      builder.o();
    }
    state = (com.google.android.libraries.navigation.internal.el.c_2) builder.b;
    state.b |= 8;
    state.f = header.f;
    if (!builder.b.y()) {
      builder.o();
    }
    state = (com.google.android.libraries.navigation.internal.el.c_2) builder.b;
    state.b |= 0x10;
    state.g = header.g;
    // The pose (bit 0x20) is optional. It is copied only when present, and a null pose falls back
    // to the default instance.
    if ((header.b & 0x20) != 0) {
      com.google.android.libraries.navigation.internal.aeu.aa_2 pose = header.h;
      if (pose == null) {
        pose = com.google.android.libraries.navigation.internal.aeu.aa_2.a;
      }
      ap_2.b_2 viewportBuilder =
          (com.google.android.libraries.navigation.internal.aia.b_2.a_2)
              com.google.android.libraries.navigation.internal.aia.b_2.a.o();
      if (!viewportBuilder.b.y()) {
        viewportBuilder.o();
      }
      ((com.google.android.libraries.navigation.internal.aia.b_2) viewportBuilder.b).b = pose.c;
      if (!viewportBuilder.b.y()) {
        viewportBuilder.o();
      }
      ((com.google.android.libraries.navigation.internal.aia.b_2) viewportBuilder.b).c = pose.d;
      if (!viewportBuilder.b.y()) {
        viewportBuilder.o();
      }
      ((com.google.android.libraries.navigation.internal.aia.b_2) viewportBuilder.b).d = pose.e;
      if (!viewportBuilder.b.y()) {
        viewportBuilder.o();
      }
      ((com.google.android.libraries.navigation.internal.aia.b_2) viewportBuilder.b).e = pose.f;
      com.google.android.libraries.navigation.internal.aia.b_2 viewport =
          (com.google.android.libraries.navigation.internal.aia.b_2) viewportBuilder.m();
      if (!builder.b.y()) {
        builder.o();
      }
      state = (com.google.android.libraries.navigation.internal.el.c_2) builder.b;
      state.h = viewport;
      state.b |= 0x20;
    }
    return new b_2((com.google.android.libraries.navigation.internal.el.c_2) builder.m(), false);
  }

  // Reports a sample to the monitor and parses its result.
  //
  private b_2 buildCachedResult(
      com.google.android.libraries.navigation.internal.es.m_2 elapsedTime) {
    LOCATION_DISPATCHER.a(true);
    if (jniMonitor == null || !jniMonitor.g()) return null;
    byte[] result = jniMonitor.d(elapsedTime.a, elapsedTime.b);
    return parseResult(result);
  }

  /** Returns the current state of the inertials navigator. */
  public n1_2 getInertialState() {
    // Every failure path below returns the default n1_2.a, so this never returns null.
    LOCATION_DISPATCHER.a(true);
    if (jniMonitor == null) return n1_2.a;
    if (!jniMonitor.g()) return n1_2.a;
    byte[] state = jniMonitor.h();
    if (state == null) {
      return n1_2.a;
    }
    try {
      ae registry = ae.a();
      return ap_2.b(ap_2.b(n1_2.a, state, 0, state.length, registry));
    } catch (bj_2 e) {
      com.google.android.libraries.navigation.internal.jm.m_2.b(
          "Failed to parse InertialState %s", new Object[] {e});
      return n1_2.a;
    }
  }

  /**
   * Creates an InertialsReporter instance with a new monitor JNI instance.
   *
   * @param clock Time source
   * @param eventDispatcher Event sink for navigation results
   * @param requestDispatcher Used to send INS state requests
   * @param statsSink Receives result statistics, may be null
   * @param navState INS state provider
   */
  public InertialsReporter(
      com.google.android.libraries.navigation.internal.ob.a_2 clock,
      com.google.android.libraries.navigation.internal.hl.b_2 eventDispatcher,
      com.google.android.libraries.navigation.internal.mc.d_2 requestDispatcher,
      com.google.android.libraries.navigation.internal.lv.a_2 statsSink,
      com.google.android.libraries.navigation.internal.hy.h navState) {
    this.clock = clock;
    this.eventDispatcher = eventDispatcher;
    this.requestDispatcher = requestDispatcher;
    this.statsSink = statsSink;
    this.navState = navState;
    this.jniMonitor = new InertialsMonitorJni();
  }

  /** Sets the listener that receives the observations of each result. */
  public void setListener(b0_2 listener) {
    LOCATION_DISPATCHER.a(true);
    this.listener = listener;
  }

  /** Passes the given state, or the default state if null, to the monitor. */
  public void saveInertialState(n1_2 config) {
    LOCATION_DISPATCHER.a(true);
    if (jniMonitor != null) {
      // A null config is sent as the serialized default state.
      byte[] data = config != null ? config.m() : n1_2.a.m();
      jniMonitor.c(data, navState.a().a.bc);
    }

    // This resets the periodic report timer even when there is no monitor, which delays the next
    // onSensorSample report by 120 s.
    lastStateReportTime = clock.c();
  }

  /** Must be called on the location dispatcher thread. */
  public void onLocationChanged(com.google.android.libraries.navigation.internal.el.p_2 location) {
    LOCATION_DISPATCHER.a(true);

    if (location.f().b) {
      // Update the geomagnetic field the first time a location is received, and any time the old
      // field is more than 5 minutes old.
      if (location.a() - geomagneticTimestamp > 300000L) {
        // Altitude is passed as 0 m.
        GeomagneticField field =
            new GeomagneticField(
                (float) location.b,
                (float) location.c,
                0,
                clock.b());
        // Ages are measured against location time, not the clock. A geomagneticTimestamp of 0
        // forces a refresh on the first qualifying fix.
        geomagneticTimestamp = location.a();
        // getHorizontalStrength() returns nanotesla, so dividing by 1000 gives microtesla. For
        // example, 20000 nT becomes 20.0.
        horizontalFieldStrength = field.getHorizontalStrength() / 1000f;
      }
    }

    b_2 result =
        jniMonitor != null
            ? buildLocationResult(clock.c(), location, horizontalFieldStrength)
            : null;
    if (result != null && eventDispatcher != null) {
      eventDispatcher.a(result);
    }
  }

  /** Reports a location update to the monitor. */
  public void onSensorUpdate(com.google.android.libraries.navigation.internal.el.s_2 update) {
    com.google.android.libraries.navigation.internal.el.n_2 location =
        (com.google.android.libraries.navigation.internal.el.n_2) update.b();
    if (location == null) {
      return;
    }

    if (jniMonitor != null) {
      // Absent fields are sent as NaN, and a missing B() value is sent as positive infinity.
      jniMonitor.b(
          location.j(),
          location.b,
          location.c,
          location.s() ? location.e : Double.NaN,
          location.B() ? location.i() : Double.POSITIVE_INFINITY,
          location.m().g,
          !location.m().c());
    }
  }

  /** Dispatch a result in response to a sensor update. */
  public void onSensorSample(aa_2 batch) {
    long now = clock.c();
    // This uses the same timestamp as the throttle check below. buildSensorResult and
    // getInertialState both check the location dispatcher thread, so this method must run on it
    // too.
    b_2 result = jniMonitor != null ? buildSensorResult(now, batch) : null;
    if (result != null && eventDispatcher != null) {
      eventDispatcher.a(result);
    }
    // This sends at most one state report every 120000 ms (2 min) while requestDispatcher.c() is
    // true. Because lastStateReportTime starts at 0, the first sample sends one immediately.
    if (requestDispatcher.c() && (now - lastStateReportTime) > 120 * 1000) {
      lastStateReportTime = now;
      requestDispatcher.a(
          new ac_2(
              "com.google.android.apps.gmm.location.navigation.InertialState",
              getInertialState(),
              true));
    }
  }

  /** Reports a sample to the monitor. */
  public void onRequest(com.google.android.libraries.navigation.internal.es.m_2 sample) {
    if (jniMonitor != null) {
      // The result is discarded, but parseResult still notifies the listener, sends stats and
      // dispatches events.
      buildCachedResult(sample);
    }
  }

  /** Must be called on the location dispatcher thread. */
  public void stop() {
    LOCATION_DISPATCHER.a(true);
    if (jniMonitor != null) {
      jniMonitor.a();
    }
  }

  /** Unsupported operation. */
  public void onUnsupportedEvent(com.google.android.libraries.navigation.internal.es.v_2 event) {
    // This always throws.
    throw new NoSuchMethodError();
  }
}
