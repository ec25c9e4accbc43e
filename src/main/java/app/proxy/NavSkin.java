package app.proxy;

import com.didiglobal.driver.listen.NListenModeResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * The driver's order-receiving settings as the server last gave them: the receive level type, the
 * vehicle type, the required levels and the listen mode.
 */
public final class NavSkin {

    private int receiveLevelsType;
    private int vehicleType;
    private String driverRequireLevels;
    private NListenModeResponse listenModeResponse;

    private static class InstanceHolder {
        private static final NavSkin INSTANCE = new NavSkin();
    }

    private NavSkin() {
    }

    public static NavSkin getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setReceiveLevelsType(int receiveLevelsType) {
        this.receiveLevelsType = receiveLevelsType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setDriverRequireLevels(String driverRequireLevels) {
        this.driverRequireLevels = driverRequireLevels;
    }

    public void setListenModeResponse(NListenModeResponse listenModeResponse) {
        this.listenModeResponse = listenModeResponse;
    }

    /**
     * Posts the listen mode answer to the event bus.
     */
    public void notifyListenModeChanged(NListenModeResponse response) {
        EventBus.getDefault().post(response);
    }
}
