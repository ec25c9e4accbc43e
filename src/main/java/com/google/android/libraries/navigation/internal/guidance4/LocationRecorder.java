/*
 * Converts each location update into one or two LocationRecord messages, then into delta-encoded
 * MarkerState entries queued until drainPending. recordLocation picks the LocationKind from
 * whether the fix is client-snapped and whether it carries a rawLocation. It builds records
 * through createRecord and fillRecord, and passes to appendRecord the ones the simulated, muted
 * and paused settings keep. appendRecord holds, per kind, a builder of absolute values and a
 * NavStatusBuilder, so each entry carries only fields that are new or changed. drainPending
 * returns the queued entries and clears both per-kind maps, but resets neither recordCount nor
 * serializedBytes.
 */
package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.df_2;
import com.google.android.libraries.navigation.internal.style.du_2;
import com.google.android.libraries.navigation.internal.agw.c_2;
import com.google.android.libraries.navigation.internal.aia.a_2;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.location.LocationUpdate;
import com.google.android.libraries.navigation.internal.navevents.LocationKind;
import com.google.android.libraries.navigation.internal.navevents.LocationRecord;
import com.google.android.libraries.navigation.internal.navevents.MarkerState;
import com.google.android.libraries.navigation.internal.navevents.NavSettings;
import com.google.android.libraries.navigation.internal.navevents.NetworkStatus;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Turns location updates into {@link MarkerState} entries, one delta-encoded stream per
 * {@link LocationKind}; see {@link #recordLocation}.
 */
final class LocationRecorder {
  /**
   * Supplies navSettings, whose simulated, muted and paused flags decide which of two records
   * recordLocation keeps; it is also handed to each NavStatusBuilder.
   */
  private final RouteConfig settings;
  /**
   * Used only as an argument to the NavStatusBuilder created for each kind.
   */
  private final Counters rawSink;
  /**
   * Its count is copied into every record as layerIndex.
   */
  private final Counters snappedSink;
  /**
   * Its travelMode is stamped on every record; it is also handed to each NavStatusBuilder.
   */
  private final ProgressSource modeProvider;

  /**
   * Entries built since the last drain, in append order; drainPending replaces this list rather
   * than clearing it, so a returned list receives no further appends.
   */
  private List<MarkerState> pendingEntries;
  // Per-kind status builders.
  private final Map<LocationKind, NavStatusBuilder> segmentWriters;
  // Per-kind absolute values that the next entry of the same kind is delta-encoded against.
  private final Map<LocationKind, MarkerState.Builder> pendingBuilders;
  /**
   * Incremented once per queued entry; no method here resets it.
   */
  public int recordCount;
  public int serializedBytes; // serialized size of the recorded entries
  /**
   * Both per-kind maps start empty, so the first entry of every kind is written with absolute
   * values.
   */
  LocationRecorder(
      RouteConfig settings,
      Counters rawSink,
      Counters snappedSink,
      ProgressSource modeProvider) {
    this.settings = settings;
    this.rawSink = rawSink;
    this.snappedSink = snappedSink;
    this.modeProvider = modeProvider;
    this.segmentWriters = new EnumMap<>(LocationKind.class);
    this.pendingBuilders = new EnumMap<>(LocationKind.class);
    this.pendingEntries = new ArrayList<>();
  }

  /**
   * Returns how many {@link MarkerState}s were recorded since the last {@link #drainPending()}.
   */
  int pendingCount() {
    return pendingEntries.size();
  }

  /**
   * Takes the {@link MarkerState}s recorded since the last drain and resets the per-kind
   * delta state.
   */
  List<MarkerState> drainPending() {
    // The caller gets the list entries were appended to, and a fresh list takes its place for
    // later appends.
    List<MarkerState> drained = pendingEntries;
    pendingEntries = new ArrayList<>();
    // Emptying both maps makes the next entry of each kind a first entry again, with absolute
    // values and a new NavStatusBuilder, so a drained batch does not depend on earlier batches.
    segmentWriters.clear();
    pendingBuilders.clear();
    return drained;
  }

  // Maps the sign of an altitude to its side of the ground.
  private static MarkerState.AltitudeMode altitudeSide(int ft) {
    // Example: 120 gives ABOVE, -35 gives BELOW, 0 gives GROUND; appendRecord stores the magnitude
    // separately.
    return ft > 0
        ? MarkerState.AltitudeMode.ABOVE
        : ft < 0 ? MarkerState.AltitudeMode.BELOW : MarkerState.AltitudeMode.GROUND;
  }

  /**
   * Builds one LocationRecord of the given kind from a fresh builder that fillRecord fills.
   */
  private LocationRecord createRecord(
      LocationKind kind,
      boolean appInForegound,
      long timestampMs,
      LocationUpdate loc) {
    LocationRecord.Builder builder = (LocationRecord.Builder) LocationRecord.DEFAULT_INSTANCE.o();
    fillRecord(builder, kind, appInForegound, timestampMs, loc);
    return (LocationRecord) builder.m();
  }

  /**
   * Only a client-snapped fix that also carries a rawLocation yields two records; every other fix
   * yields one.
   */
  void recordLocation(
      boolean appInForegound,
      long timestampMs,
      LocationUpdate rawFix) {
    LocationUpdate rawLocation = rawFix.rawLocation;
    LocationRecord clientSnapped = null;
    LocationRecord raw = null;
    // Snapped with a raw location: the fix itself becomes CLIENT_SNAPPED and its raw location
    // becomes RAW.
    if (rawFix.isClientSnapped() && rawLocation != null) {
      clientSnapped =
          createRecord(
              LocationKind.CLIENT_SNAPPED, appInForegound, timestampMs, rawFix);
      raw =
          createRecord(
              LocationKind.RAW, appInForegound, timestampMs, rawLocation);
    } else if (rawFix.isClientSnapped()) {
      // Snapped without a raw location: the fix alone, as CLIENT_SNAPPED_ONLY.
      clientSnapped =
          createRecord(
              LocationKind.CLIENT_SNAPPED_ONLY, appInForegound, timestampMs, rawFix);
    } else {
      // Not snapped: a single RAW_ONLY record, built from rawLocation when present and otherwise
      // from the fix itself.
      raw =
          createRecord(
              LocationKind.RAW_ONLY,
              appInForegound,
              timestampMs,
              rawLocation != null ? rawLocation : rawFix);
    }
    // A lone record is always appended; the settings below only choose between two records.
    if (clientSnapped == null && raw != null) {
      appendRecord(raw);
      return;
    }
    if (raw == null && clientSnapped != null) {
      appendRecord(clientSnapped);
      return;
    }
    // Both records exist from here on. Simulated and not muted keeps only the snapped record. Not
    // simulated and not paused keeps only the raw record. Any other combination (simulated and
    // muted, or not simulated and paused) appends raw first, then snapped.
    NavSettings config = settings.navSettings;
    boolean simulated = config.isSimulated;
    if (simulated && !config.isMuted && clientSnapped != null) {
      appendRecord(clientSnapped);
      return;
    }
    if (!simulated && !config.isPaused && raw != null) {
      appendRecord(raw);
      return;
    }
    if (raw != null && clientSnapped != null) {
      appendRecord(raw);
      appendRecord(clientSnapped);
    }
  }

  /**
   * Turns one record into a MarkerState in pendingEntries. On a kind's first entry since
   * construction or the last drain, every field is written absolute. On later entries a field is
   * written only when it differs from state: numeric fields as the difference, flags and modes as
   * the new value. Each written field also updates state to the new absolute value, so adding a
   * kind's numeric deltas to its first entry rebuilds the values. A field left out keeps its
   * presentFields bit clear.
   */
  private void appendRecord(LocationRecord record) {
    // A kind number that forNumber does not know falls back to UNKNOWN.
    LocationKind kind = LocationKind.forNumber(record.kind);
    if (kind == null) {
      kind = LocationKind.UNKNOWN;
    }

    MarkerState.Builder entry = (MarkerState.Builder) MarkerState.DEFAULT_INSTANCE.o();
    // One NavStatusBuilder per kind, created on first use and discarded by drainPending.
    NavStatusBuilder writer =
        segmentWriters.computeIfAbsent(kind, k -> new NavStatusBuilder(settings, modeProvider, rawSink));
    // Numeric fields hold the absolute value on a kind's first entry and the change since the
    // previous entry after that; state keeps the absolute values.
    MarkerState.Builder state =
        pendingBuilders.get(kind);
    // The state builder is stored at once, so only this record of the kind counts as first.
    boolean isFirst = state == null;
    if (state == null) {
      state = (MarkerState.Builder) MarkerState.DEFAULT_INSTANCE.o();
      pendingBuilders.put(kind, state);
    }

    // isSnapped throws for any ordinal above 4, so a record of such a kind fails here.
    boolean isSnapped = isSnapped(kind);

    // The kind is written on every entry.
    int color = kind.number;
    av_2.b((record.presentFields & 1) != 0);
    if (!entry.b.y()) {
      entry.o();
    }

    MarkerState entry2 = (MarkerState) entry.b;

    // color carries the kind number in both entry and state, on every entry.
    entry2.color = color;

    entry2.presentFields |= 1;

    if (!state.b.y()) {
      state.o();
    }

    MarkerState state2 = (MarkerState) state.b;

    state2.color = color;

    state2.presentFields |= 1;

    // Booleans are written on the first entry and whenever they change.
    av_2.b((record.presentFields & 2) != 0);
    boolean isVisible = record.inForeground;
    // The flag is compared against the absolute value kept in state; an unchanged flag is omitted.
    if (isFirst || isVisible != ((MarkerState) state.b).isVisible) {
      if (!entry.b.y()) {
        entry.o();
      }

      MarkerState entry3 = (MarkerState) entry.b;

      entry3.presentFields |= 2;

      entry3.isVisible = isVisible;
      if (!state.b.y()) {
        state.o();
      }

      MarkerState state3 = (MarkerState) state.b;

      state3.presentFields |= 2;

      state3.isVisible = isVisible;
    }

    // A timestamp older than the previous one drops the entry.
    av_2.b((record.presentFields & 4) != 0);
    // A missing timestamp falls back to du_2.a before it is converted to a long.
    du_2 recTs = record.timestamp;
    if (recTs == null) {
      recTs = du_2.a;
    }

    long curMs = c_2.a(recTs);
    if (isFirst) {
      if (!entry.b.y()) {
        entry.o();
      }

      MarkerState entry3 = (MarkerState) entry.b;

      entry3.presentFields |= 4;

      entry3.timestamp = curMs;
      if (!state.b.y()) {
        state.o();
      }

      MarkerState state3 = (MarkerState) state.b;

      state3.presentFields |= 4;

      state3.timestamp = curMs;
    } else {
      // Example: a previous value of 1000 and a current value of 1250 write 250 and store 1250. A
      // current value of 900 gives -100, and the method returns before the entry is queued or
      // counted. An equal value leaves the field out.
      long timestampDelta = curMs - ((MarkerState) state.b).timestamp;
      if (timestampDelta < 0) {
        return;
      }

      if (timestampDelta != 0) {
        if (!entry.b.y()) {
          entry.o();
        }

        MarkerState entry3 = (MarkerState) entry.b;

        entry3.presentFields |= 4;

        entry3.timestamp = timestampDelta;
        if (!state.b.y()) {
          state.o();
        }

        MarkerState state3 = (MarkerState) state.b;

        state3.presentFields |= 4;

        state3.timestamp = curMs;
      }

    }
    // Latitude and longitude in 1e-7 degrees; the longitude delta wraps around the antimeridian.
    av_2.b((record.presentFields & 8) != 0);
    a_2 recLatLng = record.latLng;
    if (recLatLng == null) {
      recLatLng = a_2.a;
    }

    // alpha carries the latitude in 1e-7 degrees: 37.4219999 rounds to 374219999.
    int lat = (int) Math.round(recLatLng.b * 1E7);
    if (isFirst) {
      if (!entry.b.y()) {
        entry.o();
      }

      MarkerState entry3 = (MarkerState) entry.b;

      entry3.presentFields |= 8;

      entry3.alpha = lat;
      if (!state.b.y()) {
        state.o();
      }

      MarkerState state3 = (MarkerState) state.b;

      state3.presentFields |= 8;

      state3.alpha = lat;
    } else {
      // Example: 374219999 after 374220100 writes -101 and stores 374219999.
      int latDelta = lat - ((MarkerState) state.b).alpha;
      if (latDelta != 0) {
        if (!entry.b.y()) {
          entry.o();
        }

        MarkerState entry3 = (MarkerState) entry.b;

        entry3.presentFields |= 8;

        entry3.alpha = latDelta;
        if (!state.b.y()) {
          state.o();
        }

        MarkerState state3 = (MarkerState) state.b;

        state3.presentFields |= 8;

        state3.alpha = lat;
      }

    }
    av_2.b((record.presentFields & 8) != 0);
    recLatLng = record.latLng;
    if (recLatLng == null) {
      recLatLng = a_2.a;
    }

    // rank carries the longitude, scaled the same way as the latitude.
    int lng = (int) Math.round(recLatLng.c * 1E7);
    if (isFirst) {
      if (!entry.b.y()) {
        entry.o();
      }

      MarkerState entry3 = (MarkerState) entry.b;

      entry3.presentFields |= 16;

      entry3.rank = lng;
      if (!state.b.y()) {
        state.o();
      }

      MarkerState state3 = (MarkerState) state.b;

      state3.presentFields |= 16;

      state3.rank = lng;
    } else {
      // The difference is taken in long so that two ints near plus and minus 1800000000 cannot
      // overflow. Example: going from 1799000000 (179.9) to -1799000000 (-179.9) gives
      // -3598000000, which is at most -1800000000, so 3600000000 is added. The entry then holds
      // 2000000, a 0.2 degree step across the antimeridian.
      long lngDelta = (long) lng - ((MarkerState) state.b).rank;
      if (lngDelta > 1800000000L) {
        lngDelta -= 3600000000L;
      } else if (lngDelta <= -1800000000L) {
        lngDelta += 3600000000L;
      }

      if (lngDelta != 0) {
        // When both longitudes lie within plus or minus 180 degrees, the wrapped delta falls in
        // (-1800000000, 1800000000] and fits in an int.
        int lngDelta32 = (int) lngDelta;
        if (!entry.b.y()) {
          entry.o();
        }

        MarkerState entry3 = (MarkerState) entry.b;

        entry3.presentFields |= 16;

        entry3.rank = lngDelta32;
        if (!state.b.y()) {
          state.o();
        }

        MarkerState state3 = (MarkerState) state.b;

        state3.presentFields |= 16;

        state3.rank = lng;
      }

    }
    // Only snapped kinds carry the duration.
    if (isSnapped) {
      // -1 marks a record without duration; fillRecord leaves the duration out exactly when the
      // road snap reports -1, so both paths use the same value.
      long duration = (record.presentFields & 16) != 0
          ? record.duration
          : -1;
      if (isFirst) {
        if (!entry.b.y()) {
          entry.o();
        }

        MarkerState entry3 = (MarkerState) entry.b;

        entry3.presentFields |= 32;

        entry3.duration = duration;
        if (!state.b.y()) {
          state.o();
        }

        MarkerState state3 = (MarkerState) state.b;

        state3.presentFields |= 32;

        state3.duration = duration;
      } else {
        long durationOffset = duration - ((MarkerState) state.b).duration;
        if (durationOffset != 0) {
          if (!entry.b.y()) {
            entry.o();
          }

          MarkerState entry3 = (MarkerState) entry.b;

          entry3.presentFields |= 32;

          entry3.duration = durationOffset;
          if (!state.b.y()) {
            state.o();
          }

          MarkerState state3 = (MarkerState) state.b;

          state3.presentFields |= 32;

          state3.duration = duration;
        }

      }
    }

    // startIndex carries the record's speed in tenths, or -1 when it is absent. Example: 135 then
    // 140 writes 5; losing the speed after 135 writes -1 - 135 = -136.
    int startIdx = (record.presentFields & 32) != 0
        ? record.speed
        : -1;
    if (isFirst) {
      if (!entry.b.y()) {
        entry.o();
      }

      MarkerState entry3 = (MarkerState) entry.b;

      entry3.presentFields |= 64;

      entry3.startIndex = startIdx;
      if (!state.b.y()) {
        state.o();
      }

      MarkerState state3 = (MarkerState) state.b;

      state3.presentFields |= 64;

      state3.startIndex = startIdx;
    } else {
      int startIndexDelta = startIdx - ((MarkerState) state.b).startIndex;
      if (startIndexDelta != 0) {
        if (!entry.b.y()) {
          entry.o();
        }

        MarkerState entry3 = (MarkerState) entry.b;

        entry3.presentFields |= 64;

        entry3.startIndex = startIndexDelta;
        if (!state.b.y()) {
          state.o();
        }

        MarkerState state3 = (MarkerState) state.b;

        state3.presentFields |= 64;

        state3.startIndex = startIdx;
      }

    }
    // endIndex carries speedSource, which fillRecord sets together with the speed, so it changes
    // only when a speed appears or disappears.
    int endIdx = (record.presentFields & 64) != 0
        ? record.speedSource
        : -1;
    if (isFirst) {
      if (!entry.b.y()) {
        entry.o();
      }

      MarkerState entry3 = (MarkerState) entry.b;

      entry3.presentFields |= 128;

      entry3.endIndex = endIdx;
      if (!state.b.y()) {
        state.o();
      }

      MarkerState state3 = (MarkerState) state.b;

      state3.presentFields |= 128;

      state3.endIndex = endIdx;
    } else {
      int endIndexDelta = endIdx - ((MarkerState) state.b).endIndex;
      if (endIndexDelta != 0) {
        if (!entry.b.y()) {
          entry.o();
        }

        MarkerState entry3 = (MarkerState) entry.b;

        entry3.presentFields |= 128;

        entry3.endIndex = endIndexDelta;
        if (!state.b.y()) {
          state.o();
        }

        MarkerState state3 = (MarkerState) state.b;

        state3.presentFields |= 128;

        state3.endIndex = endIdx;
      }

    }
    av_2.b((record.presentFields & 128) != 0);
    // An unknown travel mode number counts as DRIVE, both for the record and for the value held in
    // state; segmentCount stores the absolute mode number, not a delta.
    TravelMode2 traveller = TravelMode2.forNumber(record.travelMode);
    if (traveller == null) {
      traveller = TravelMode2.DRIVE;
    }
    travelModeCheck:
    {
      // The labeled block exits early only when a later entry has the same mode as state; in every
      // other case the mode is written.
      if (!isFirst) {
        TravelMode2 entry32 = TravelMode2.forNumber(((MarkerState) state.b).segmentCount);
        if (traveller == (entry32 == null ? TravelMode2.DRIVE : entry32)) {
          break travelModeCheck;
        }
      }

      if (!entry.b.y()) {
        entry.o();
      }

      MarkerState entry3 = (MarkerState) entry.b;

      entry3.segmentCount = traveller.number;
      entry3.presentFields |= 256;
      if (!state.b.y()) {
        state.o();
      }

      MarkerState state3 = (MarkerState) state.b;

      state3.segmentCount = traveller.number;
      state3.presentFields |= 256;
    }

    // isClosed exists only on snapped kinds; like the other flags, it is written on a first entry
    // or when it changes.
    if (isSnapped) {
      av_2.b((record.presentFields & 256) != 0);
      boolean isClosed = record.isClosed;
      if (isFirst || isClosed != ((MarkerState) state.b).isClosed) {
        if (!entry.b.y()) {
          entry.o();
        }

        MarkerState entry3 = (MarkerState) entry.b;

        entry3.presentFields |= 512;

        entry3.isClosed = isClosed;
        if (!state.b.y()) {
          state.o();
        }

        MarkerState state3 = (MarkerState) state.b;

        state3.presentFields |= 512;

        state3.isClosed = isClosed;
      }

    } else {
      av_2.b((record.presentFields & 256) == 0);
    }

    // minZoom carries the rounded bearing, or -1 when the record has none.
    int minZoom = (record.presentFields & 512) != 0
        ? record.bearing
        : -1;
    if (isFirst) {
      if (!entry.b.y()) {
        entry.o();
      }

      MarkerState entry3 = (MarkerState) entry.b;

      entry3.presentFields |= 1024;

      entry3.minZoom = minZoom;
      if (!state.b.y()) {
        state.o();
      }

      MarkerState state3 = (MarkerState) state.b;

      state3.presentFields |= 1024;

      state3.minZoom = minZoom;
    } else {
      int minZoomDelta = minZoom - ((MarkerState) state.b).minZoom;
      if (minZoomDelta != 0) {
        if (!entry.b.y()) {
          entry.o();
        }

        MarkerState entry3 = (MarkerState) entry.b;

        entry3.presentFields |= 1024;

        entry3.minZoom = minZoomDelta;
        if (!state.b.y()) {
          state.o();
        }

        MarkerState state3 = (MarkerState) state.b;

        state3.presentFields |= 1024;

        state3.minZoom = minZoom;
      }

    }
    // maxZoom carries the accuracy in tenths, or -1 when the record has none.
    int maxZoom = (record.presentFields & 1024) != 0
        ? record.accuracy
        : -1;
    if (isFirst) {
      if (!entry.b.y()) {
        entry.o();
      }

      MarkerState entry3 = (MarkerState) entry.b;

      entry3.presentFields |= 2048;

      entry3.maxZoom = maxZoom;
      if (!state.b.y()) {
        state.o();
      }

      MarkerState state3 = (MarkerState) state.b;

      state3.presentFields |= 2048;

      state3.maxZoom = maxZoom;
    } else {
      int maxZoomDelta = maxZoom - ((MarkerState) state.b).maxZoom;
      if (maxZoomDelta != 0) {
        if (!entry.b.y()) {
          entry.o();
        }

        MarkerState entry3 = (MarkerState) entry.b;

        entry3.presentFields |= 2048;

        entry3.maxZoom = maxZoomDelta;
        if (!state.b.y()) {
          state.o();
        }

        MarkerState state3 = (MarkerState) state.b;

        state3.presentFields |= 2048;

        state3.maxZoom = maxZoom;
      }

    }
    // Altitude is split in two. The local anchorY holds the AltitudeMode of the sign and goes into
    // the anchorX field. The local anchorX holds the magnitude, or -1 when absent, and goes into
    // the anchorY field. Example: -35 then 20 writes BELOW and 35 first, then ABOVE and a
    // magnitude delta of -15.
    MarkerState.AltitudeMode anchorY = altitudeSide(record.altitude);
    int anchorX = (record.presentFields & 2048) != 0 ? Math.abs(record.altitude) : -1;
    if (isFirst) {
      if (!entry.b.y()) {
        entry.o();
      }

      MarkerState entry3 = (MarkerState) entry.b;

      entry3.anchorX = anchorY.number;
      entry3.presentFields |= 4096;
      if (!entry.b.y()) {
        entry.o();
      }

      MarkerState entry4 = (MarkerState) entry.b;

      entry4.presentFields |= 8192;

      entry4.anchorY = anchorX;
      if (!state.b.y()) {
        state.o();
      }

      MarkerState stateEntry = (MarkerState) state.b;

      stateEntry.anchorX = anchorY.number;
      stateEntry.presentFields |= 4096;
      if (!state.b.y()) {
        state.o();
      }

      MarkerState state4 = (MarkerState) state.b;

      state4.presentFields |= 8192;

      state4.anchorY = anchorX;
    } else {
      // A stored mode number that forNumber rejects counts as GROUND. The mode is written only
      // when it changes, independently of the magnitude delta below.
      MarkerState.AltitudeMode prevAnchor =
          MarkerState.AltitudeMode.forNumber(
              ((MarkerState) state.b).anchorX);
      if (anchorY
          != (prevAnchor == null ? MarkerState.AltitudeMode.GROUND : prevAnchor)) {
        if (!entry.b.y()) {
          entry.o();
        }

        MarkerState entry3 = (MarkerState) entry.b;

        entry3.anchorX = anchorY.number;
        entry3.presentFields |= 4096;
        if (!state.b.y()) {
          state.o();
        }

        MarkerState entryEntry = (MarkerState) state.b;

        entryEntry.anchorX = anchorY.number;
        entryEntry.presentFields |= 4096;
      }

      int anchorYOffset = anchorX - ((MarkerState) state.b).anchorY;
      if (anchorYOffset != 0) {
        if (!entry.b.y()) {
          entry.o();
        }

        MarkerState stateEntry = (MarkerState) entry.b;

        stateEntry.presentFields |= 8192;

        stateEntry.anchorY = anchorYOffset;
        if (!state.b.y()) {
          state.o();
        }

        MarkerState entry3 = (MarkerState) state.b;

        entry3.presentFields |= 8192;

        entry3.anchorY = anchorX;
      }

    }
    // tileSize is read under the record's 4096 bit, or -1 when that bit is clear, and is
    // delta-encoded like the other numbers.
    int tileSize = (record.presentFields & 4096) != 0
        ? record.tileSize
        : -1;
    if (isFirst) {
      if (!entry.b.y()) {
        entry.o();
      }

      MarkerState entry3 = (MarkerState) entry.b;

      entry3.presentFields |= 16384;

      entry3.tileSize = tileSize;
      if (!state.b.y()) {
        state.o();
      }

      MarkerState state3 = (MarkerState) state.b;

      state3.presentFields |= 16384;

      state3.tileSize = tileSize;
    } else {
      int tileSizeDelta = tileSize - ((MarkerState) state.b).tileSize;
      if (tileSizeDelta != 0) {
        if (!entry.b.y()) {
          entry.o();
        }

        MarkerState entry3 = (MarkerState) entry.b;

        entry3.presentFields |= 16384;

        entry3.tileSize = tileSizeDelta;
        if (!state.b.y()) {
          state.o();
        }

        MarkerState state3 = (MarkerState) state.b;

        state3.presentFields |= 16384;

        state3.tileSize = tileSize;
      }

    }
    // The label comes from this kind's NavStatusBuilder on every entry. It is neither kept in
    // state nor delta-encoded, and a null result leaves it out.
    NetworkStatus label =
        writer.buildStatus(null, null);
    if (label != null) {
      if (!entry.b.y()) {
        entry.o();
      }

      MarkerState entry3 = (MarkerState) entry.b;

      entry3.label = label;
      entry3.presentFields |= 32768;
    }

    av_2.b(
        (record.presentFields & 16384) != 0);
    int layerIndex = record.layerIndex;
    // layerIndex is written absolute, on a first entry or when it differs from state.
    if (isFirst || layerIndex != ((MarkerState) state.b).layerIndex) {
      if (!entry.b.y()) {
        entry.o();
      }

      MarkerState entry3 = (MarkerState) entry.b;

      entry3.presentFields |= 65536;

      entry3.layerIndex = layerIndex;
      if (!state.b.y()) {
        state.o();
      }

      MarkerState state3 = (MarkerState) state.b;

      state3.presentFields |= 65536;

      state3.layerIndex = layerIndex;
    }

    // Only entries that get this far are queued and added to both counters; the early return for
    // an older timestamp skips all three steps.
    MarkerState curEntry = (MarkerState) (ap_2) entry.m();
    pendingEntries.add(curEntry);
    recordCount++;
    // Serialized size of the entry.
    int entrySize = curEntry.a((df_2) null);
    serializedBytes += entrySize;
  }

  /**
   * Copies the update into a LocationRecord. Foreground flag, timestamp, kind, position, travel
   * mode and snappedSink count are always set. Speed, bearing, accuracy and altitude are set only
   * when the update has them, and the closed flag and duration only for snapped kinds.
   * appendRecord reads each optional field through the same presentFields bit and substitutes -1
   * when the bit is clear.
   */
  private void fillRecord(
      LocationRecord.Builder record,
      LocationKind kind,
      boolean appInForegound,
      long timestampMs,
      LocationUpdate loc) {
    if (!record.b.y()) {
      record.o();
    }

    LocationRecord airec0 = (LocationRecord) record.b;

    airec0.presentFields |= 2;
    airec0.inForeground = appInForegound;

    du_2 du = c_2.a(timestampMs);

    if (!record.b.y()) {
      record.o();
    }

    LocationRecord airec = (LocationRecord) record.b;

    // getClass() throws NullPointerException if c_2.a returned null, before the timestamp is
    // stored.
    du.getClass();

    airec.timestamp = du;

    airec.presentFields |= 4;

    if (!record.b.y()) {
      record.o();
    }

    ((LocationRecord) record.b).kind = kind.number;

    ((LocationRecord) record.b).presentFields |= 1;

    // The position is built as a separate a_2 message from the update's latitude and longitude,
    // then attached to the record.
    a_2.a_3 latLng = (a_2.a_3) a_2.a.o();

    if (!latLng.b.y()) {
      latLng.o();
    }

    ((a_2) latLng.b).b = loc.latitude;

    if (!latLng.b.y()) {
      latLng.o();
    }

    ((a_2) latLng.b).c = loc.longitude;

    if (!record.b.y()) {
      record.o();
    }

    LocationRecord airec1 = (LocationRecord) record.b;

    a_2 builtLatLng = (a_2) latLng.m();

    builtLatLng.getClass();

    airec1.latLng = builtLatLng;

    airec1.presentFields |= 8;
    // Speed is stored in tenths.
    if (loc.hasSpeed() && loc.speed > 0) {
      // Example: 13.46 becomes 134.6 and rounds to 135. A zero or negative speed is left out
      // entirely, together with speedSource, so appendRecord sees -1 for both.
      int speedMs10x = Math.round(loc.speed * 10);
      if (!record.b.y()) {
        record.o();
      }

      LocationRecord airec2 = (LocationRecord) record.b;

      airec2.presentFields |= 32;

      airec2.speed = speedMs10x;
      if (!record.b.y()) {
        record.o();
      }

      ((LocationRecord) record.b).presentFields |= 64;

      ((LocationRecord) record.b).speedSource = 68;
    }

    // Every record gets the provider's current travel mode.
    TravelMode2 travelMode = modeProvider.travelMode;
    if (!record.b.y()) {
      record.o();
    }

    LocationRecord airec2 = (LocationRecord) record.b;

    airec2.travelMode = travelMode.number;

    airec2.presentFields |= 128;

    if (loc.hasBearing()) {
      // Snapped kinds always keep the bearing; other kinds only with an accuracy of at least 3.
      boolean isSnappedKind = isSnapped(kind);
      // This test uses the unscaled accuracy, before the tenths conversion below. A non-snapped
      // update with accuracy 2.5, or with no accuracy at all, loses its bearing.
      if ((isSnappedKind || (loc.hasAccuracy() && loc.accuracy >= 3))) {
        int bearing = Math.round(loc.getBearing());
        if (!record.b.y()) {
          record.o();
        }

        ((LocationRecord) record.b).presentFields |= 512;

        ((LocationRecord) record.b).bearing = bearing;
      }

    }

    if (loc.hasAccuracy()) {
      // Accuracy is stored in tenths.
      int accDeci = Math.round(loc.accuracy * 10);
      // Example: 4.26 becomes 42.6 and rounds to 43.
      if (!record.b.y()) {
        record.o();
      }

      ((LocationRecord) record.b).presentFields |= 1024;

      ((LocationRecord) record.b).accuracy = accDeci;
    }

    if (loc.hasAltitude()) {
      // Rounded to a whole number; appendRecord later splits it into sign and magnitude.
      int altitude = (int) Math.round(loc.altitude);

      if (!record.b.y()) {
        record.o();
      }

      ((LocationRecord) record.b).presentFields |= 2048;

      ((LocationRecord) record.b).altitude = altitude;
    }

    // Every record takes snappedSink's current count; appendRecord writes it only when the value
    // changes.
    int roadIndex = snappedSink.count;
    if (!record.b.y()) {
      record.o();
    }

    ((LocationRecord) record.b).presentFields |= 16384;

    ((LocationRecord) record.b).layerIndex = roadIndex;

    // Snapped kinds always get the closed flag; the duration is added only when the road snap
    // reports a value other than -1.
    if (isSnapped(kind)) {
      boolean isClosed = loc.getRoadSnap().isClosed();

      if (!record.b.y()) {
        record.o();
      }

      ((LocationRecord) record.b).presentFields |= 256;

      ((LocationRecord) record.b).isClosed = isClosed;

      long duration = loc.getRoadSnap().duration;
      if (duration != -1L) {
        if (!record.b.y()) {
          record.o();
        }

        ((LocationRecord) record.b).presentFields |= 16;

        ((LocationRecord) record.b).duration = duration;
      }

    }
  }

  // The first three kinds are not snapped, the next two are; any other kind is rejected.
  private static boolean isSnapped(LocationKind kind) {
    // The decision rests on ordinals, so reordering the LocationKind constants changes the result.
    // The RuntimeException ends fillRecord or appendRecord for that record.
    int ordinal = kind.ordinal();
    if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
      if (ordinal != 3 && ordinal != 4) {
        throw new RuntimeException();
      }
      return true;
    }
    return false;
  }
}
