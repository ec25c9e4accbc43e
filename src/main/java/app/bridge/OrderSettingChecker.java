/*
 * Reports validity as whether the order-setting repository's location provider is currently
 * enabled.
 */
package app.bridge;

import app.proxy.Verifiable;
import registry.AutoRegistered;
import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingRepository;

@AutoRegistered
public class OrderSettingChecker implements Verifiable {
    @Override
    public boolean isValid() {
        return OrderSettingRepository.Companion.getInstance().getLocationProvider().isEnabled();
    }
}
