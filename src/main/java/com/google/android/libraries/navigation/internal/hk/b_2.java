/*
 * Reads battery state. a(Context) registers with a null receiver for the battery-changed action to
 * get that broadcast's intent, and a(Intent) turns its level and scale extras into a percentage.
 */
package com.google.android.libraries.navigation.internal.hk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import com.didiglobal.driver.core.support.util.hook.ReceiverHook;

public final class b_2 {

  private static final IntentFilter a =
      new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

  public static int a(Intent batteryStatus) {
    int batteryLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
    int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
    // Uses integer math: level 45 on scale 50 gives 45*100/50 = 90. Missing extras give 0*100/1 =
    // 0.
    return batteryLevel * 100 / scale;
  }

  // Reads the sticky battery broadcast without registering a receiver.
  public static Intent a(Context context) {
    return ReceiverHook.registerReceiver(context, null, a);
  }
}
