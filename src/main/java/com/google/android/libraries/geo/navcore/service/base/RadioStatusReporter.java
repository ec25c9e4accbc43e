/*
 * Reports which radios the device has as a single integer metric. On each radio event it reads the
 * current location state from the Clock supplied by the data provider. A radio counts as present
 * unless its status is HARDWARE_MISSING, and the RADIO_STATE counter is reset to the matching
 * RadioState code. Any UNKNOWN status yields UNKNOWN instead.
 */
package com.google.android.libraries.geo.navcore.service.base;

import com.google.android.libraries.navigation.internal.metrics2.IntMetric;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.metrics.ProviderKeys;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.radios.Clock;
import com.google.android.libraries.navigation.internal.radios.LocationStateHolder;
import com.google.android.libraries.navigation.internal.radios.LocationStatus;
import com.google.android.libraries.navigation.internal.session.RadioEvent;
import com.google.android.libraries.navigation.internal.session.RadioListener;

/** Marks the metrics based on the current radio list. */
public final class RadioStatusReporter implements RadioListener {
  private final IntMetric statusSink;
  private final DataProvider<Clock> statusProvider;

  private static final Logger2 logger =
      Logger2.getLogger("com/google/android/libraries/geo/navcore/service/base/o");

  RadioStatusReporter(final DataProvider<Clock> statusProvider, final MetricsSession loggerContext) {
    this.statusProvider = statusProvider;
    // The counter is looked up once here and reused for every event.
    this.statusSink = (IntMetric) loggerContext.getCounter(ProviderKeys.RADIO_STATE);
  }

  /**
   * The code values are what the metric records, so renumbering them changes the reported data.
   */
  public enum RadioState {
    CELLULAR_GPS_WIFI(0),
    CELLULAR_GPS(1),
    CELLULAR_WIFI(2),
    GPS_WIFI(3),
    CELLULAR(4),
    GPS(5),
    WIFI(6),
    NO_RADIOS(7),
    UNKNOWN(8);

    public final int code;

    private RadioState(final int code) {
      this.code = code;
    }
  }

  /**
   * A decision tree over all eight present/absent combinations that never returns UNKNOWN; for
   * example, cellular absent with GPS and Wi-Fi present gives GPS_WIFI, code 3.
   */
  private static RadioState radioStateOf(
      final boolean cellularPresent, final boolean wifiPresent, final boolean gpsPresent) {
    if (!cellularPresent) {
      if (!gpsPresent) {
        if (wifiPresent) {
          return RadioState.WIFI;
        }
        return RadioState.NO_RADIOS;
      }
      if (!wifiPresent) {
        return RadioState.GPS;
      }
      return RadioState.GPS_WIFI;
    }
    // Cellular present.
    if (!gpsPresent) {
      if (wifiPresent) {
        return RadioState.CELLULAR_WIFI;
      }
      return RadioState.CELLULAR;
    }
    if (!wifiPresent) {
      return RadioState.CELLULAR_GPS;
    }
    return RadioState.CELLULAR_GPS_WIFI;
  }

  @Override
  public void onRadioEvent(final RadioEvent event) {
    // The Clock is fetched from the provider on every event rather than held in a field.
    final LocationStateHolder currentState = statusProvider.get().getLocationState();
    // UNKNOWN is checked first, so a partial reading is never mapped to a radio combination; for
    // example, GPS UNKNOWN reports code 8 whatever the other two radios show.
    if (currentState.cellularStatus == LocationStatus.UNKNOWN
        || currentState.wifiStatus == LocationStatus.UNKNOWN
        || currentState.gpsStatus == LocationStatus.UNKNOWN) {
      statusSink.reset(RadioState.UNKNOWN.code);
      return;
    }

    statusSink.reset(
        radioStateOf(
                currentState.cellularStatus != LocationStatus.HARDWARE_MISSING,
                currentState.wifiStatus != LocationStatus.HARDWARE_MISSING,
                currentState.gpsStatus != LocationStatus.HARDWARE_MISSING)
            .code);
  }

  /**
   * Changes to the enabled flag leave the metric untouched.
   */
  @Override
  public void onEnabledChanged(final boolean enabled) {
    // nop
  }
}
