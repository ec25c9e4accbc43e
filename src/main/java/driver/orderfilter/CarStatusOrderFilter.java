/*
 * Decides whether an incoming order must be discarded because of the driver's current car or
 * screen state. matches runs five checks in a fixed order, and the first one that holds wins. That
 * check stores a filter type in mType for getType to return afterwards, so getType is only
 * meaningful after matches has run on the same order. getResult carries nothing.
 */
package driver.orderfilter;

import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;

import app.galmedor.ActiveOrderManager;
import app.driver.proxy.VoiceFacade;
import app.core.log.DriverLogger;
import app.proxy.MapRouteConfig;
import app.proxy.OrderStateManager;

import orderfilter.OrderFilter;

public class CarStatusOrderFilter implements OrderFilter {
    private DriverOrderFilterType mType;

    @Override
    public boolean matches(Object order) {
        // Reset on every call so getType never reports a reason left over from an earlier
        // order.
        mType = null;
        // Offline comes first, so an offline driver who also has an active order is reported as
        // Offline, not OnOrderShowing.
        if (!VoiceFacade.getInstance().isOnline()) {
            DriverLogger.getInstance().logWithDefaultTag("CarStatusFilter Order discard IsOnline is false.");
            // Besides discarding, this branch writes state 0 to OrderStateManager; no other check
            // here changes shared state.
            OrderStateManager.getInstance().setStatus(0);
            mType = DriverOrderFilterType.DriverOrderFilterType_Offline;
            return true;
        }
        if (OrderStateManager.getInstance().isState(1) ) {
            DriverLogger.getInstance().logWithDefaultTag("CarStatusFilter Order discard while is now endoff.");
            mType = DriverOrderFilterType.DriverOrderFilterType_Offline;
            return true;
        }

        if (ActiveOrderManager.getInstance().hasActiveOrder()) {
            DriverLogger.getInstance().logWithDefaultTag("CarStatusFilter Order discard while there is active order.");
            mType = DriverOrderFilterType.DriverOrderFilterType_OnOrderShowing;
            return true;
        }
        if (MapRouteConfig.getInstance().isChangingOrderSettings()) {
            DriverLogger.getInstance().logWithDefaultTag("CarStatusFilter Order discard while change order settings.");
            mType = DriverOrderFilterType.DriverOrderFilterType_OnSettingMode;
            return true;
        }
        // This check and the settings check both report OnSettingMode, so getType alone can't tell
        // them apart.
        if (OrderStateManager.getInstance().isEndOffInterveneShowing()) {
            DriverLogger.getInstance().logWithDefaultTag("CarStatusFilter Order discard when view show endoffintervene.");
            mType = DriverOrderFilterType.DriverOrderFilterType_OnSettingMode;
            return true;
        }

        return false;
    }

    @Override
    public DriverOrderFilterType getType() {
        return mType;
    }

    @Override
    public Object getResult() {
        return null;
    }
}
