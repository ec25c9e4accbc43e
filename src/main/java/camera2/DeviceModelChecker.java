/*
 * Reports whether the device model exactly matches an entry in problemModels, using case-sensitive
 * string equality.
 */
package camera2;

import device.info.AppInfo2;

public class DeviceModelChecker {
    public static final String[] problemModels = {
            "OPPO R9m",
    };
    public static boolean isProblemDevice() {
        String currentModel = AppInfo2.getDeviceModel();
        for (String model : problemModels) {
            if (currentModel.equals(model)) {
                return true;
            }
        }
        return false;
    }

}
