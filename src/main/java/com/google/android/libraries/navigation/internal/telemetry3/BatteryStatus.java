/*
 * Builds two proto messages for telemetry. buildStatus fills a SessionStats with the battery usage
 * type, the charging state and the power source, taking the usage and plug type from the battery
 * intent and the charging state from the caller. buildMemoryInfo fills a TimingSettings with
 * maximum, total and free memory read from the MemoryInfo singleton. In both, each field written
 * is paired with a bit ORed into bitField0_, and the message is built only after all fields are
 * set.
 */
package com.google.android.libraries.navigation.internal.telemetry3;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.actions.SessionStats;
import com.google.android.libraries.navigation.internal.actions.TimingSettings;
import com.google.android.libraries.navigation.internal.diagnostics.MemoryProbe;
import com.google.android.libraries.navigation.internal.memory.MemoryInfo;
import com.google.android.libraries.navigation.internal.messages6.ChargingState;
import com.google.android.libraries.navigation.internal.messages6.PowerSource;
import com.google.android.libraries.navigation.internal.power.BatteryUtils;
import com.google.android.libraries.navigation.internal.power.ChargeState;

/**
 * BatteryStatus and Memory information creator.
 */
public class BatteryStatus {

  private static final g_2 logger =
      g_2.a("com/google/android/libraries/navigation/internal/ln/i");

  /**
   * Shared instance; only buildMemoryInfo needs it, since buildStatus is static.
   */
  public static final BatteryStatus instance = new BatteryStatus();


  /**
   * Check to see if the device is charging, and the type of charging.
   *
   * @param context the current application context
   * @param state charging state
   * @return the charging status
   */
  public static SessionStats buildStatus(Context context, ChargeState state) {

    SessionStats.Builder builder =
      (SessionStats.Builder) SessionStats.DEFAULT_INSTANCE.o();

    // May be null, in which case neither the usage type nor, when charging, the power source is
    // written.
    final Intent battery = BatteryUtils.getBatteryIntent(context);
    if (battery != null) {
      final int usage = BatteryUtils.getUsageType(battery);
      if (!builder.b.y()) {
        builder.o();
      }
      SessionStats stats = (SessionStats) builder.b;
      stats.bitField0_ |= 4;
      stats.usageType_ = usage;
    }

    // Every state other than CHARGING takes the discharging branch; a null state throws
    // NullPointerException here.
    if (state.equals(ChargeState.CHARGING)) {
      if (!builder.b.y()) {
        builder.o();
      }
      SessionStats charging = (SessionStats) builder.b;
      charging.chargingState_ = ChargingState.CHARGING.value;
      charging.bitField0_ |= 1;
      if(battery != null){
        PowerSource power = getPluggedType(battery);
        // A charging report whose plug extra is missing or unrecognized is recorded as USB rather
        // than NONE.
        if (power == PowerSource.NONE){
          power = PowerSource.USB;
        }
        if (!builder.b.y()) {
          builder.o();
        }
        SessionStats withPower = (SessionStats) builder.b;
        withPower.powerSource_ = power.value;
        withPower.bitField0_ |= 2;
      }
    } else {
      if (!builder.b.y()) {
        builder.o();
      }
      SessionStats discharging = (SessionStats) builder.b;
      // Discharging always writes both the state and a NONE power source, setting bits 1 and 2
      // even when the battery intent is null.
      discharging.chargingState_ = ChargingState.DISCHARGING.value;
      discharging.bitField0_ |= 1;
      if (!builder.b.y()) {
        builder.o();
      }
      SessionStats withPower = (SessionStats) builder.b;
      withPower.powerSource_ = PowerSource.NONE.value;
      withPower.bitField0_ |= 2;
    }

    return (SessionStats) builder.m();
  }

  public TimingSettings buildMemoryInfo() {
    MemoryInfo memInfo = MemoryInfo.getInstance();
    // Maximum memory is kept as a long, floored at zero and not scaled.
    long max = Math.max(0L, memInfo.maxMemory);
    // Total and free are divided by 1024, rounded, and clamped into 0..Integer.MAX_VALUE so the
    // int cast cannot wrap; for example 1536 becomes 1.5 and rounds to 2.
    int total = (int) Math.max(0L, Math.min(2147483647L, Math.round(memInfo.totalMemory / 1024.0)));
    int free = (int) Math.max(0L, Math.min(2147483647L, Math.round(memInfo.freeMemory / 1024.0)));

    TimingSettings.Builder builder =
        (TimingSettings.Builder) TimingSettings.DEFAULT_INSTANCE.o();
    if (!builder.b.y()) {
      builder.o();
    }
    TimingSettings withMax = (TimingSettings) builder.b;
    withMax.bitField0_ |= 1;
    withMax.timeoutMs_ = max;
    if (!builder.b.y()) {
      builder.o();
    }
    TimingSettings withTotal = (TimingSettings) builder.b;
    withTotal.bitField0_ |= 4;
    withTotal.repeatCount_ = total;
    if (!builder.b.y()) {
      builder.o();
    }
    TimingSettings withFree = (TimingSettings) builder.b;
    withFree.bitField0_ |= 2;
    withFree.delayMs_ = free;

    new MemoryProbe();

    return (TimingSettings) builder.m();
  }

  private static PowerSource getPluggedType(Intent battery) {
    // A missing extra yields -1 and falls to the default, as does any unlisted value, giving NONE.
    final int pluggedType = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
    switch (pluggedType) {
      case BatteryManager.BATTERY_PLUGGED_AC:
        return PowerSource.AC;
      case BatteryManager.BATTERY_PLUGGED_USB:
        return PowerSource.USB;
      case BatteryManager.BATTERY_PLUGGED_WIRELESS:
        return PowerSource.WIRELESS;
      default:
        return PowerSource.NONE;
    }
  }
}
