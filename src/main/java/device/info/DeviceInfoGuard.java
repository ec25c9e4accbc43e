/*
 * Gates each device-info field through an optional PermissionChecker2. With no checker set, or if
 * the checker throws an Exception, every field is allowed.
 */
package device.info;

import com.didichuxing.security.safecollector.DeviceInfoNameEnum;

public class DeviceInfoGuard {
    private static PermissionChecker2 checker;

    public static boolean isAllowed(DeviceInfoNameEnum dine) {
        try {
            if (checker != null)
                return checker.check(dine);
        } catch (Exception ignored) {}

        return true;
    }

}
