/*
 * Decides per device-info field whether it may be collected; returning true allows it.
 */
package device.info;

import com.didichuxing.security.safecollector.DeviceInfoNameEnum;

public interface PermissionChecker2 {

    boolean check(DeviceInfoNameEnum dine);

}
