package com.google.android.libraries.navigation.internal.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.libraries.navigation.internal.permissions.PermissionChecker;

/**
 * Helper class for checking Bluetooth permissions and capabilities, eg. to ensure that the current
 * app has access to Bluetooth APIs.
 */
public final class BluetoothHelper {

  /**
   * Returns null when the device exposes no Bluetooth system service; otherwise returns whatever
   * the manager reports as its adapter.
   */
  public static BluetoothAdapter getBluetoothAdapter(Context context) {
    BluetoothManager bluetoothManager =
        (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    if (bluetoothManager == null) {
      return null;
    }
    return bluetoothManager.getAdapter();
  }

  /** Checks whether the Bluetooth permissions needed on this SDK level have been granted. */
  public static boolean hasBluetoothPermissions(PermissionChecker permissionsChecker) {
    // Before API 31 the legacy BLUETOOTH and BLUETOOTH_ADMIN pair is required; from 31 on, only
    // BLUETOOTH_SCAN is checked.
    if (Build.VERSION.SDK_INT < 31) {
      return permissionsChecker.hasPermission(Manifest.permission.BLUETOOTH)
          && permissionsChecker.hasPermission(Manifest.permission.BLUETOOTH_ADMIN);
    } else {
      return permissionsChecker.hasPermission(Manifest.permission.BLUETOOTH_SCAN);
    }
  }

  /**
   * Reports whether the device declares Bluetooth Low Energy support, independent of granted
   * permissions.
   */
  public static boolean hasBleFeature(Context context) {
    return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
  }
}
