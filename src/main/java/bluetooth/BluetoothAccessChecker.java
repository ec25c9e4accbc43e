package bluetooth;

import bluetooth.channel.BluetoothAccessHandler;

import app.core.log.DriverLogger;

import flutter.plugin.registry.CameraHelper;

/**
 * 蓝牙可用性检测器
 */
public class BluetoothAccessChecker implements BluetoothAccessHandler {

    CameraHelper bridge = new CameraHelper();

    @Override
    public boolean isAccessible() {
        // Both checks must pass; a supported but disabled adapter counts as not accessible.
        boolean isAble = CameraHelper.isSupported() && CameraHelper.isEnabled();
        DriverLogger.getInstance().infoMessage("BluetoothUniNative accessible: " + isAble);
        return isAble;
    }

    @Override
    public void guideToEnable() {
        // Only asks the user to enable when the check fails, so calling this repeatedly is
        // harmless once enabled.
        if (!isAccessible()) {
            bridge.requestEnable();
        }
    }
}
