package app.proxy;

import app.listen.OrderSettings;

import com.didiglobal.driver.gsui.ordersettingV2.storage.OrderSettingV2Preference;
import com.didiglobal.driver.listen.NListenModeResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * The driver's order-receiving settings that the online-status and listen-mode answers carry: the
 * receive level type goes to the order settings, the vehicle type and the required levels to the
 * order-setting store where its readers find them; the last listen-mode answer is kept, and a
 * changed listen mode is posted on the app's event bus.
 */
public final class NavSkin {

    private static final NavSkin INSTANCE = new NavSkin();

    private volatile NListenModeResponse listenModeResponse;

    private NavSkin() {
    }

    public static NavSkin getInstance() {
        return INSTANCE;
    }

    public void setReceiveLevelsType(int type) {
        OrderSettings.getInstance().setReceiveLevelsType(type);
    }

    public void setVehicleType(int vehicleType) {
        OrderSettingV2Preference.Companion.getInstance().setVehicleType(vehicleType);
    }

    /** A null clears the stored levels. */
    public void setDriverRequireLevels(String levels) {
        OrderSettingV2Preference.Companion.getInstance().setDriverRequireLevels(levels == null ? "" : levels);
    }

    public void setListenModeResponse(NListenModeResponse response) {
        listenModeResponse = response;
    }

    public void notifyListenModeChanged(NListenModeResponse response) {
        EventBus.getDefault().post(response);
    }
}
