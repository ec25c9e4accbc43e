package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.didichuxing.driver.sdk.DriverApplication;

/**
 * Whether the phone has Bluetooth Low Energy and whether its Bluetooth is on.
 */
public final class BluetoothStateChecker {

    private BluetoothStateChecker() {
    }

    public static boolean isBleSupported() {
        Context context = DriverApplication.getInstance();
        return context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean isBluetoothOn(Context context) {
        if (context == null) {
            return false;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        try {
            return adapter != null && adapter.isEnabled();
        } catch (SecurityException e) {
            // Without the Bluetooth permission the state cannot be read: counted as off.
            return false;
        }
    }
}
