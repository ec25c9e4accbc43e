/*
 * Receives the meter library's callbacks and turns them into app-side effects. On a meter update
 * it first binds the current meter's id to the order, but only when that order is in meter sync
 * mode. It then logs the meter's items as JSON-like text, adding location, user, plate, meter
 * type, connection type and app version, if the meter is connected and in one of three states.
 * Connection lifecycle callbacks are forwarded to MeterConnectEvents, connect and Bluetooth-open
 * requests are posted on EventBus, and server time comes from TimeUtils.
 */
package com.didiglobal.driver.meter;

import com.didichuxing.driver.sdk.DriverApplication;

import app.driver.proxy.LocationFacade;
import app.driver.proxy.OrderFacade;
import app.driver.proxy.UserSession;

import driver.support.ActivityStateChecker;
import driver.support.TimeUtils;

import event.OpenBtRequestEvent;

import meterlog.Logger2;

import metercallback.MeterCallbackHandler;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import meterdevice.BaseMeter;
import meterdevice.DeviceInfo2;

public class MeterCallback implements MeterCallbackHandler {

    @Override
    public void onMeterUpdate() {
        updateOrderMeterInfo();
        uploadMeterItems();
    }

    /**
     * 更新订单的计价器信息
     */
    private void updateOrderMeterInfo() {
        String orderId = OrderFacade.getInstance().getOrderNo();
        // Outside sync mode the order is never bound, and a null current meter also skips binding.
        if (!MeterHelper.isMeterSyncModeInServing(orderId)) {
            return;
        }
        BaseMeter meter =  DeviceInfo2.getInstance().getCurrentMeter();
        if (meter != null) {
            MeterHelper.bindMeterId(orderId, meter.getMeterId());
        }
    }

    /**
     * 上传计价器项目信息
     */
    private void uploadMeterItems() {
        BaseMeter meter = DeviceInfo2.getInstance().getCurrentMeter();
        if (meter == null) {
            return;
        }
        if (!meter.isConnected()) {
            return;
        }
        // Only meter states 1001, 1003 and 1004 produce a log line; a missing or disconnected
        // meter returns before the state is read.
        if (meter.getState() == 1001 || meter.getState() == 1003 ||
                meter.getState() == 1004) {
            logMeterItems(meter.getMeterItems());
        }
    }

    /**
     * The extra keys are put into the given map, so any meter item with the same key is replaced
     * by the added value.
     */
    private void logMeterItems(Map<String, String> map) {

        if (map == null || map.isEmpty()) {
            return;
        }
        // 获取经纬度
        double lat = LocationFacade.getInstance().getLatitude();
        double lng = LocationFacade.getInstance().getLongitude();
        map.put("latitude", String.valueOf(lat));
        map.put("longitude", String.valueOf(lng));
        // 获取uid
        map.put("uid", UserSession.getInstance().getUserId());
        // 车牌号
        map.put("plate_no", MeterHelper.getCarNumber());
        map.put("meter_type", MeterHelper.getMeterType());
        // connection type
        map.put("con_type",  getConnectionType());
        // app version
        map.put("appversion", ActivityStateChecker.getVersionName(DriverApplication.getInstance()));

        // Each entry becomes "key":"value" followed by a comma, in the map's iteration order;
        // entries a=1 and b=2 give {"a":"1","b":"2"}.
        StringBuffer sb = new StringBuffer("{");

        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append("\"").append(entry.getKey()).append("\"")
                    .append(":")
                    .append("\"").append(entry.getValue()).append("\"")
                    .append(",");
        }
        // Trims the comma left by the last entry; the map is non-empty here, so exactly one
        // trailing comma exists.
        if (sb.lastIndexOf(",") == sb.length() - 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("}");

        // In sync mode the real order number is logged with order_type 1; otherwise order_type
        // stays 0 and a synthetic key replaces the order id.
        int orderType = 0;
        String orderId = OrderFacade.getInstance().getOrderNo();
        if (MeterHelper.isMeterSyncModeInServing(orderId)) {
            orderType = 1;
        } else {
            orderId = buildOrderKey();
        }

        Logger2.logInfo("MLib_MeterCallBackImpl", String.format("order_id=%s, order_type=%s, meter_item=%s", orderId, orderType, sb.toString()));
    }

    private static String buildOrderKey() {

        // FK_ followed by the user id and the device order sequence; user 42 with sequence 7 gives
        // FK_42_7.
        return String.format("FK_%s_%d", UserSession.getInstance().getUserId(), DeviceInfo2.getInstance().getOrderSequence());
    }

    private String getConnectionType() {
        // Any type other than 1, 2 or 3 maps to an empty string, which is still written under
        // con_type.
        switch (DeviceInfo2.getInstance().getConnectionType()) {
            case 1:
                return "ClassicBT_LT27";
            case 2:
                return "BLE_BTIF";
            case 3:
                return "BEACON";
            default:
                return "";
        }
    }

    @Override
    public long getServerTime() {
        return TimeUtils.getServerTime();
    }

    @Override
    public void onManualDisconnect(String reason) {
        MeterConnectEvents.reportManualDisconnect(reason);
    }

    @Override
    public void onActualConnectStart() {
        MeterConnectEvents.reportActualConnectStart();
    }

    @Override
    public void onDisconnect() {
        MeterConnectEvents.reportDisconnect();
    }

    @Override
    public void onConnectRequest() {
        // Does not connect here; it posts a FromSource event tagged from_request_open_bt for
        // subscribers on the default EventBus.
        EventBus.getDefault().post(new FromSource("from_request_open_bt"));
    }

    @Override
    public void onOpenBtRequest() {
        EventBus.getDefault().post(new OpenBtRequestEvent());
    }
}
