/*
 * Maps the state of the system location providers and Wi-Fi into LocationStatus values.
 * setProviderList supplies the ProviderList that all three status methods consult. Until that list
 * is set, each method reports HARDWARE_MISSING. A SecurityException from the list gives UNKNOWN.
 */
package com.google.android.libraries.navigation.internal.location;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;

import com.google.android.libraries.navigation.internal.config.HardwareConfig;
import com.google.android.libraries.navigation.internal.locationstatus.LocationProvider;
import com.google.android.libraries.navigation.internal.locationstatus.LocationStatus;
import com.google.android.libraries.navigation.internal.locationstatus.ProviderList;

import java.lang.reflect.Method;
import java.util.List;

/** Reports the status of Location providers. */
public final class LocationStatusChecker implements LocationProvider {

  private final Context context;
  /**
   * This is read once from HardwareConfig at construction, and only getNetworkStatus consults it.
   */
  private final boolean hardwareAvailable;
  /**
   * The field is volatile so that a list set by setProviderList on one thread is seen by status
   * calls on another.
   */
  private volatile ProviderList providerList;

  LocationStatusChecker(Context context, HardwareConfig hardwareConfig) {
    this.context = context.getApplicationContext();
    this.hardwareAvailable = hardwareConfig.hasLocationHardware();
  }

  @Override
  public final LocationStatus getNetworkStatus() {
    if (!hardwareAvailable) {
      return LocationStatus.HARDWARE_MISSING;
    }
    try {
      // Example: if the list contains the network provider and it is switched off, the result is
      // DISABLED_BY_SETTING. If the list lacks the network provider, the result is
      // HARDWARE_MISSING.
      return (providerList != null && hasProvider(LocationManager.NETWORK_PROVIDER))
          ? (providerList.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
              ? LocationStatus.ENABLED
              : LocationStatus.DISABLED_BY_SETTING)
          : LocationStatus.HARDWARE_MISSING;
    } catch (SecurityException se) {
      return LocationStatus.UNKNOWN;
    }
  }

  @Override
  public final LocationStatus getGpsStatus() {
    try {
      return (providerList != null && hasProvider(LocationManager.GPS_PROVIDER))
          ? (providerList.isProviderEnabled(LocationManager.GPS_PROVIDER)
              ? LocationStatus.ENABLED
              : LocationStatus.DISABLED_BY_SETTING)
          : LocationStatus.HARDWARE_MISSING;
    } catch (SecurityException se) {
      return LocationStatus.UNKNOWN;
    }
  }

  @Override
  public final LocationStatus getWifiStatus() {
    try {
      // Wi-Fi location status is tied to the network provider. A missing or disabled network
      // provider decides the result before Wi-Fi itself is checked.
      if (providerList == null || !hasProvider(LocationManager.NETWORK_PROVIDER)) {
        return LocationStatus.HARDWARE_MISSING;
      }
      if (!providerList.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
        return LocationStatus.DISABLED_BY_SETTING;
      }
    } catch (SecurityException se) {
      return LocationStatus.UNKNOWN;
    }
    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    if (wifiManager == null) {
      return LocationStatus.HARDWARE_MISSING;
    }
    int wifiState = wifiManager.getWifiState();
    // ENABLING counts as ENABLED, so a radio that is switching on is not reported as off.
    if (wifiState == WifiManager.WIFI_STATE_ENABLED || wifiState == WifiManager.WIFI_STATE_ENABLING)
    {
      return LocationStatus.ENABLED;
    }
    // With Wi-Fi off, scanning may still be available; any reflection failure counts as disabled.
    boolean wifiScanningEnabled;
    try {
      Method method = wifiManager.getClass().getDeclaredMethod("isScanAlwaysAvailable");
      Object obj = method.invoke(wifiManager);
      wifiScanningEnabled = obj != null && (boolean) obj;
    } catch (Throwable t) {
      wifiScanningEnabled = false;
    }
    return wifiScanningEnabled ? LocationStatus.ENABLED : LocationStatus.DISABLED_BY_SETTING;
  }

  @Override
  public final void setProviderList(ProviderList providerList) {
    this.providerList = providerList;
  }

  private final boolean hasProvider(String provider) {
    // A null provider list or a null name list counts as not having the provider.
    List<String> providerNames = this.providerList != null ? providerList.getProviders() : null;
    return providerNames != null && providerNames.contains(provider);
  }
}
