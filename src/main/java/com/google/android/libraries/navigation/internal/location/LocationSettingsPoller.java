/*
 * Periodically works out the GPS, network and Wi-Fi location status and posts it on the event bus.
 * attach gives the LocationProvider its provider list and checks once whether a location-settings
 * activity is installed. start marks the poller running and submits it to the executor. Each run
 * then publishes the status and reschedules itself 5000 ms later for as long as running stays
 * true. When that activity exists, a partner setting read through a content query can override all
 * three statuses.
 */
package com.google.android.libraries.navigation.internal.location;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.content.ContentResolverWrapper;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.locationevents.LocationEvent2;
import com.google.android.libraries.navigation.internal.locationstatus.LocationProvider;
import com.google.android.libraries.navigation.internal.locationstatus.LocationProviderStatusEvent;
import com.google.android.libraries.navigation.internal.locationstatus.LocationStateHolder;
import com.google.android.libraries.navigation.internal.locationstatus.LocationStatus;
import com.google.android.libraries.navigation.internal.locationstatus.ProviderList;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.TimeUnit;

class LocationSettingsPoller implements Runnable {

  private static final Logger2 LOGGER =
      Logger2.forClassName("com/google/android/libraries/navigation/internal/ei/n");
  private static final Uri PARTNER_SETTINGS_URI = Uri.parse("content://com.google.settings/partner");
  private static final String[] VALUE_PROJECTION = {Settings.NameValueTable.VALUE};
  private static final String[] LOCATION_SETTING_ARGS = {"use_location_for_services"};

  private final Context context;
  private final ScheduledExecutor executor;
  private final LocationProvider provider;
  private final Clock clock;
  private final EventBus2 eventBus;
  /**
   * One holder is shared by every publish. Its three status fields are written while holding its
   * own lock, and this same object is passed to each LocationProviderStatusEvent.
   */
  private final LocationStateHolder state = new LocationStateHolder();

  /**
   * This flag is set only by attach. While it is false, publishStatus skips the partner settings
   * query and takes the provider statuses as they are.
   */
  private boolean settingsActivityResolved;
  /**
   * The flag is volatile because start runs on the caller's thread while run executes on the
   * executor. Once it is false, the next run neither publishes nor reschedules, which ends the
   * loop.
   */
  public volatile boolean running;

  LocationSettingsPoller(
      Context context,
      ScheduledExecutor executor,
      LocationProvider provider,
      Clock clock,
      EventBus2 eventBus) {
    this.context = context.getApplicationContext();
    this.executor = executor;
    this.provider = provider;
    this.clock = clock;
    this.eventBus = eventBus;
  }

  private final void publishStatus() {
    LocationStatus wifiStatus;
    LocationStatus networkStatus;
    LocationStatus gpsStatus;
    // Example: if the settings activity is present and the partner value is anything but "1" (or
    // the query fails), all three statuses become DISABLED_BY_SECURITY, whatever the providers
    // report.
    if (!settingsActivityResolved || isEnabledInPartnerSettings()) {
      gpsStatus = this.provider.getGpsStatus();
      networkStatus = this.provider.getNetworkStatus();
      wifiStatus = this.provider.getWifiStatus();
    } else {
      wifiStatus = LocationStatus.DISABLED_BY_SECURITY;
      networkStatus = wifiStatus;
      gpsStatus = networkStatus;
    }
    LocationStatus enabled = LocationStatus.ENABLED;
    // This is sampled before the holder changes so that a move away from ENABLED can be detected.
    // If ENABLED held before the update but not after, a LocationEvent2 with a null argument is
    // posted ahead of the status event.
    boolean wasEnabled = this.state.hasStatus(enabled);
    synchronized (this.state) {
      this.state.gpsStatus = gpsStatus;
      this.state.networkStatus = networkStatus;
      this.state.wifiStatus = wifiStatus;
    }
    if (wasEnabled && !this.state.hasStatus(enabled)) {
      this.eventBus.post(new LocationEvent2(null));
    }
    this.eventBus.post(new LocationProviderStatusEvent(this.state));
  }

  private boolean isEnabledInPartnerSettings() {
    try {
      Cursor cursor =
          new ContentResolverWrapper(context)
              .query(PARTNER_SETTINGS_URI, VALUE_PROJECTION, "name=?", LOCATION_SETTING_ARGS, null);
      // A null cursor, an empty cursor or any Exception from the query leaves the result false.
      if (cursor != null) {
        boolean enabled = false;
        try {
          if (cursor.moveToNext()) {
            enabled = "1".equals(cursor.getString(0));
          }
        } catch (Throwable t) {
          // If reading fails, the cursor is still closed, any close error is attached as
          // suppressed, and the original throwable is rethrown. An Exception then lands in the
          // outer catch, while an Error escapes this method.
          try {
            cursor.close();
          } catch (Throwable closeError) {
            ThrowableSuppression.addSuppressed(t, closeError);
          }
          throw t;
        }
        cursor.close();
        return enabled;
      }
    } catch (Exception e) {
      // Ignore exception.
    }
    return false;
  }

  private final boolean hasSettingsActivity() {
    // MATCH_DEFAULT_ONLY limits the match to activities that accept the default category. A null
    // result means no such activity is installed.
    return context
            .getPackageManager()
            .resolveActivity(
                new Intent("com.google.android.gsf.GOOGLE_APPS_LOCATION_SETTINGS"),
                PackageManager.MATCH_DEFAULT_ONLY)
        != null;
  }

  /**
   * attach must run before polling for the partner check to take effect, because
   * settingsActivityResolved is computed only here.
   */
  final void attach(ProviderList providerList) {
    provider.setProviderList(providerList);
    settingsActivityResolved = hasSettingsActivity();
  }

  @Override
  public void run() {
    if (running) {
      publishStatus();
      executor.schedule(this, 5000L, TimeUnit.MILLISECONDS);
    }
  }

  final void start() {
    // The guard makes repeated start calls harmless while the poller runs. The first run is
    // submitted at once rather than after the 5000 ms delay.
    if (!running) {
      running = true;
      executor.execute(this);
    }
  }
}
