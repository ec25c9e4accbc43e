/*
 * On initialize, closes the context if it is a StateDetectActivity. Then, if the stored heat-map
 * config lists map type 1, it switches the heat-map request mode and shows a toast. isMapSupported
 * calls switchMapMode itself, so checking support also changes the mode and posts an event.
 */
package driver.impl;

import android.content.Context;

import com.didi.map.sdk.homepage.util.DriverHeatMapPrefs;
import com.didiglobal.driver.gsui.statedetected.StateDetectActivity;
import com.didiglobal.driver.nmodel.bffdata.DIndexInfoData;

import app.proxy.Initializer;

import app.ui.util.ToastUtil;

import melbeza.DriverPreferences;

import registry.AutoRegistered;

import map.settings.TrafficEnableEvent;

import org.greenrobot.eventbus.EventBus;
import com.didiglobal.driver.R;

@AutoRegistered
public class StateDetectImpl implements Initializer {

    @Override
    public void initialize(Context context) {
        if (context instanceof StateDetectActivity) {
            ((StateDetectActivity) context).finish();
        }

        if (isMapSupported()) {
            ToastUtil.showMessageRes(R.string.state_detect_order_heat_map_on);
        }
    }

    void switchMapMode() {
        // If the request type is not 1, it is set to 1 and TrafficEnableEvent(false, true) is
        // posted. If it is already 1, only TrafficEnableEvent(false, false) is posted.
        if (DriverHeatMapPrefs.obtain().getReqType() != 1) {
            DriverHeatMapPrefs.obtain().setReqType(1);
            EventBus.getDefault().post(new TrafficEnableEvent(false, true));
        } else {
            EventBus.getDefault().post(new TrafficEnableEvent(false, false));
        }
    }

    boolean isMapSupported() {
        final DIndexInfoData.HeatMapInfo heatMapInfo = DriverPreferences.getInstance2().getDIndexHeatMapConfig();
        // A missing config returns false with no side effect. contains(1) checks for the boxed
        // Integer 1.
        if (heatMapInfo != null && heatMapInfo.supportMapList.contains(1)) {
            switchMapMode();
            return true;
        }

        return false;
    }
}
