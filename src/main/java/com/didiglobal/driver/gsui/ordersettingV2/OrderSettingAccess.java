/*
 * Fulfils the order-setting contract for other modules by forwarding each call to shared
 * singletons: OrderSettingRepository and its location provider for the listen mode and
 * require-level name, OrderSettingV2Preference for the stored vehicle type, and ListenModeManager
 * and AssignMenuHelper for the enabled state, the listen button broadcast and response handling.
 * It keeps no state of its own, so its getters report whatever those singletons currently hold.
 */
package com.didiglobal.driver.gsui.ordersettingV2;

import app.listen.ListenModeManager;
import app.listen.AssignMenuHelper;

import com.didiglobal.driver.gsui.ordersettingV2.storage.OrderSettingV2Preference;
import com.garvidor.didi.tnet.NBaseResponse;

import app.proxy.OrderSettingContract;

import registry.AutoRegistered;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 暴露订单设置 相关接口
 */
@AutoRegistered
public final class OrderSettingAccess implements OrderSettingContract {

    @NotNull
    @Override
    public String getSettingName() {
        // The setting name is the location provider's require-levels string.
        return OrderSettingRepository.Companion.getInstance().getLocationProvider().getRequireLevels();
    }


    @Override
    public int getSettingType() {
        return OrderSettingRepository.Companion.getInstance().getLocationProvider().getListenMode();
    }

    @Override
    public boolean isOrderSettingEnabled() {
        return ListenModeManager.getInstance().isEnabled();
    }

    @Override
    public void clearOrderSettingCache() {
        AssignMenuHelper.show();
    }

    @Override
    public void refreshOrderSettings() {
        ListenModeManager.getInstance().broadcastListenBtnUpdate();
    }

    @Override
    public void saveOrderSettingResponse(@Nullable NBaseResponse response) {
        ListenModeManager.getInstance().applyAddressInfo(response);
    }

    @Override
    public void saveOrderSettingV2Response(@Nullable NBaseResponse res) {
        ListenModeManager.getInstance().saveDefaultValues(res);
    }

    @Override
    public void setOrderSettingType(int type) {
        OrderSettingRepository.Companion.getInstance().updateListenLevel(type);
    }

    @Override
    public void setOrderSettingPref(int pref) {
        // The value is stored as the vehicle type and read back by getOrderSettingPref.
        OrderSettingV2Preference.Companion.getInstance().setVehicleType(pref);
    }

    @Override
    public int getOrderSettingPref() {
        return  OrderSettingV2Preference.Companion.getInstance().getVehicleType();
    }

    @Override
    public void setOrderSettingName(@Nullable String listenLevelName) {
        // Null is replaced by an empty string, so the repository never receives null here.
        if(listenLevelName == null){
            listenLevelName = "";
        }
        OrderSettingRepository.Companion.getInstance().updateRequireLevels(listenLevelName);
    }
}
