/*
 * Builds the parameter message sent with each offline backend call. The instance method gathers
 * the locale source, a user-info tracker from the current config, the caller's details tracker and
 * the application id, then delegates to a static overload. That overload turns each tracker into
 * coordinates through q() and passes everything to buildParams. buildParams fills the message one
 * field at a time and marks each field it sets with a bit in b.
 */
package com.google.android.libraries.navigation.internal.offline;

import com.google.android.libraries.navigation.internal.aak.at_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.aig.a_2;
import com.google.android.libraries.navigation.internal.el.am_2;
import com.google.android.libraries.navigation.internal.route.l_2;

import java.util.Locale;

/** Builds the request parameters sent with offline backend calls. */
public final class RequestParamsFactory {

  private final a_2<com.google.android.libraries.navigation.internal.eh.a_2> configProvider;

  private final com.google.android.libraries.navigation.internal.hv.a_2 localeSource;

  private final l_2 applicationIdSource;

  public RequestParamsFactory(
      a_2<com.google.android.libraries.navigation.internal.eh.a_2> configProvider,
      com.google.android.libraries.navigation.internal.hv.a_2 localeSource,
      l_2 applicationIdSource) {
    this.configProvider = configProvider;
    this.localeSource = localeSource;
    this.applicationIdSource = applicationIdSource;
  }

  public com.google.android.libraries.navigation.internal.aeo.a_2.a_3 createParams(
      am_2 detailsTracker) {
    // configProvider is read on every call, so the next request picks up a change in config.
    return createParams(
        localeSource,
        configProvider.a().c(),
        detailsTracker,
        applicationIdSource.a());
  }

  public static com.google.android.libraries.navigation.internal.aeo.a_2.a_3 createParams(
      com.google.android.libraries.navigation.internal.hv.a_2 localeSource,
      com.google.android.libraries.navigation.internal.el.m_2 userInfoTracker,
      am_2 detailsTracker,
      String applicationId) {
    // A null tracker gives null coordinates, which buildParams skips, leaving that field and its
    // bit unset.
    return buildParams(
        localeSource,
        userInfoTracker != null ? userInfoTracker.q() : null,
        detailsTracker != null ? detailsTracker.q() : null,
        applicationId);
  }

  private static com.google.android.libraries.navigation.internal.aeo.a_2.a_3 buildParams(
      com.google.android.libraries.navigation.internal.hv.a_2 localeSource,
      com.google.android.libraries.navigation.internal.ahc.b_2.d_2 startCoords,
      com.google.android.libraries.navigation.internal.ahc.b_2.d_2 endCoords,
      String applicationId) {

    ap_2.b_2 rowBuilder =
        (com.google.android.libraries.navigation.internal.aeo.a_2.a_3.a_4)
            com.google.android.libraries.navigation.internal.aeo.a_2.a_3.a.o();
    // The locale comes from the JVM default, not from localeSource; for example, a default of
    // English in the United States gives "en_US".
    String locale = Locale.getDefault().toString();
    // Every write reads rowBuilder.b again after this y()/o() check instead of reusing an earlier
    // reference, so it targets the builder's current message.
    if (!rowBuilder.b.y()) {
      rowBuilder.o();
    }
    com.google.android.libraries.navigation.internal.aeo.a_2.a_3 row =
        (com.google.android.libraries.navigation.internal.aeo.a_2.a_3) rowBuilder.b;
    locale.getClass();
    row.b |= 1;
    row.c = locale;
    String expId = localeSource.a();
    // Bit 2 and field d are written only when at_2.d returns false for expId.
    if (!at_2.d(expId)) {
      if (!rowBuilder.b.y()) {
        rowBuilder.o();
      }
      row = (com.google.android.libraries.navigation.internal.aeo.a_2.a_3) rowBuilder.b;
      expId.getClass();
      row.b |= 2;
      row.d = expId;
    }
    // Start coordinates need localeSource.f() to be true and a non-null value; the end coordinates
    // below need only a non-null value.
    if (localeSource.f()) {
      if (startCoords != null) {
        if (!rowBuilder.b.y()) {
          rowBuilder.o();
        }
        row = (com.google.android.libraries.navigation.internal.aeo.a_2.a_3) rowBuilder.b;
        row.e = startCoords;
        row.b |= 4;
      }
    }
    if (endCoords != null) {
      if (!rowBuilder.b.y()) {
        rowBuilder.o();
      }
      row = (com.google.android.libraries.navigation.internal.aeo.a_2.a_3) rowBuilder.b;
      row.f = endCoords;
      row.b |= 8;
    }
    if (applicationId != null) {
      if (!rowBuilder.b.y()) {
        rowBuilder.o();
      }
      row = (com.google.android.libraries.navigation.internal.aeo.a_2.a_3) rowBuilder.b;
      row.b |= 0x40;
      row.h = applicationId;
    }
    com.google.android.libraries.navigation.internal.agt.q_2 payload =
        com.google.android.libraries.navigation.internal.agt.q_2.a;
    if (!rowBuilder.b.y()) {
      rowBuilder.o();
    }
    row = (com.google.android.libraries.navigation.internal.aeo.a_2.a_3) rowBuilder.b;
    payload.getClass();
    // The payload, flag i and locale are always set, so bits 0x10, 0x80 and 1 are always present.
    // With end coordinates and an application id but no expId or start point, b = 1 | 8 | 0x10 |
    // 0x40 | 0x80 = 0xD9.
    row.b |= 0x10;
    row.g = payload;
    if (!rowBuilder.b.y()) {
      rowBuilder.o();
    }
    row = (com.google.android.libraries.navigation.internal.aeo.a_2.a_3) rowBuilder.b;
    row.b |= 0x80;
    row.i = true;
    return (com.google.android.libraries.navigation.internal.aeo.a_2.a_3) rowBuilder.m();
  }
}
