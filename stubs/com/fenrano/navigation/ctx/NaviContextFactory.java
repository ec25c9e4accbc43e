/*
 * Stand-in for the navigation engine's context factory (the engine is not rebuilt): a plain
 * context that keeps what it is told (an option change is told to its listener by key).
 */
package com.fenrano.navigation.ctx;

import android.content.Context;

import com.didi.map.sdk.proto.driver_gl.TravelMode;
import com.fenrano.navigation.base.ctx.INaviContext;
import com.fenrano.navigation.base.ctx.INaviOption;
import com.fenrano.navigation.base.ctx.INaviOptionExt;
import com.fenrano.navigation.base.ctx.IOrderInfo;
import com.fenrano.navigation.base.ctx.IUserInfo;
import com.fenrano.navigation.base.location.IOrderPassPoint;

import java.math.BigInteger;
import java.util.List;

public final class NaviContextFactory {

    private NaviContextFactory() {
    }

    public static INaviContext createNaviContext(Context context) {
        return new PlainContext(context == null ? null : context.getApplicationContext());
    }

    private static final class PlainContext implements INaviContext {
        private final Context context;
        private final IUserInfo user = new User();
        private final IOrderInfo order = new Order();
        private final INaviOption option = new Option();

        PlainContext(Context context) {
            this.context = context;
        }

        @Override public Context getAndroidContext() { return context; }
        @Override public IUserInfo getUserInfo() { return user; }
        @Override public IOrderInfo getOrderInfo() { return order; }
        @Override public INaviOption getNaviOption() { return option; }
    }

    private static final class User implements IUserInfo {
        private String userId, countryId, didiVersion, imei, os, ticket, phone, mapType;
        private int bizType;
        private boolean bluetooth;

        @Override public String getUserId() { return userId; }
        @Override public void setUserId(String v) { userId = v; }
        @Override public String getCountryId() { return countryId; }
        @Override public void setCountryId(String v) { countryId = v; }
        @Override public int getBizType() { return bizType; }
        @Override public void setBizType(int v) { bizType = v; }
        @Override public String getDidiVersion() { return didiVersion; }
        @Override public void setDidiVersion(String v) { didiVersion = v; }
        @Override public String getImei() { return imei; }
        @Override public void setImei(String v) { imei = v; }
        @Override public String getOs() { return os; }
        @Override public void setOs(String v) { os = v; }
        @Override public String getTicket() { return ticket; }
        @Override public void setTicket(String v) { ticket = v; }
        @Override public String getPhone() { return phone; }
        @Override public void setPhone(String v) { phone = v; }
        @Override public String getMapType() { return mapType; }
        @Override public void setMapType(String v) { mapType = v; }
        @Override public boolean getBluetoothstatus() { return bluetooth; }
        @Override public void setBluetoothstatus(boolean v) { bluetooth = v; }
    }

    private static final class Order implements IOrderInfo {
        private String orderId, traverId;
        private int stage;
        private TravelMode travelMode;
        private List<IOrderPassPoint> passPoints;
        private BigInteger timestamp;

        @Override public String getOrderId() { return orderId; }
        @Override public void setOrderId(String v) { orderId = v; }
        @Override public int getOrderStage() { return stage; }
        @Override public void setOrderStage(int v) { stage = v; }
        @Override public String getTraverId() { return traverId; }
        @Override public void setTraverId(String v) { traverId = v; }
        @Override public TravelMode getTravelMode() { return travelMode; }
        @Override public void setTravelMode(TravelMode v) { travelMode = v; }
        @Override public List<IOrderPassPoint> getOrderPassPoints() { return passPoints; }
        @Override public void setOrderPassPoints(List<IOrderPassPoint> v) { passPoints = v; }
        @Override public BigInteger getOdPointsTimestamp() { return timestamp; }
        @Override public void setOdPointsTimestamp(BigInteger v) { timestamp = v; }
    }

    private static final class Option implements INaviOptionExt {
        private int scene, language, passNavMode, locLevel, zIndex;
        private boolean hovGray, revision, fullNav, bubbleVisible = true;
        private OptionChangedListener listener;

        @Override public void setOptionChangedListener(OptionChangedListener l) { listener = l; }

        @Override public int getScene() { return scene; }
        @Override public void setScene(int v) { scene = v; }
        @Override public int getLanguage() { return language; }
        @Override public void setLanguage(int v) { language = v; }
        @Override public int getPassNavMode() { return passNavMode; }
        @Override public void setPassNavMode(int v) { passNavMode = v; }
        @Override public int getNaviLocLevel() { return locLevel; }
        @Override public void setNaviLocLevel(int v) { locLevel = v; }
        @Override public int getVehicleZIndex() { return zIndex; }
        @Override public void setVehicleZIndex(int v) { zIndex = v; }
        @Override public boolean isLaneHovGrayEnable() { return hovGray; }
        @Override public void setLaneHovGrayEnable(boolean v) { hovGray = v; }
        @Override public boolean isHawaiiUiRevision() { return revision; }
        @Override public void setHawaiiUiRevision(boolean v) { revision = v; }
        @Override public boolean isFullNavMode() { return fullNav; }
        @Override public void setFullNavMode(boolean v) { fullNav = v; }
        @Override public boolean isMainRouteBubbleVisible() { return bubbleVisible; }
        @Override public void setMainRouteBubbleVisible(boolean v) {
            bubbleVisible = v;
            if (listener != null) {
                listener.onChanged("main_route_bubble", String.valueOf(v));
            }
        }
    }
}
