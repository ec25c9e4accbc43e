/*
 * Reports Bluetooth as usable only when the permission is granted and Bluetooth is on, logging
 * each check. It asks for Bluetooth only when that check fails.
 */
package bluetooth;

import bluetooth.channel.BluetoothAccessHandler;

import app.core.log.DriverLogger;

import flutter.plugin.registry.BluetoothPermissionHelper;

/**
 * 蓝牙可用性检测器
 */
public class BluetoothAccessChecker implements BluetoothAccessHandler {

    BluetoothPermissionHelper bridge = new BluetoothPermissionHelper();

    @Override
    public boolean isAccessible() {
        // Both checks must pass; granted permissions with Bluetooth off count as not accessible.
        boolean isAble = BluetoothPermissionHelper.isPermissionGranted() && BluetoothPermissionHelper.isBluetoothEnabled();
        DriverLogger.getInstance().infoMessage("BluetoothUniNative accessible: " + isAble);
        return isAble;
    }

    @Override
    public void guideToEnable() {
        // Re-runs the check, so this logs too; nothing is requested when Bluetooth is already
        // accessible.
        if (!isAccessible()) {
            bridge.requestBluetooth();
        }
    }
}
