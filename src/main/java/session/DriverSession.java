package session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.didi.map.sdk.proto.driver_gl.TravelMode;
import com.didi.map.sdk.quarovan.MapNavModel;
import com.didi.map.sdk.quarovan.MapType;
import com.didichuxing.driver.sdk.DriverApplication;

import app.driver.proxy.ActivityRouter;
import app.driver.proxy.AppInfo2;
import app.driver.proxy.CountryInfo;
import app.driver.proxy.UserSession;

import login.LoginInterceptor;

import map.nav.EventParamsFactory;

/**
 * The driver's session as the map and navigation code sees it: who is signed in (read from the
 * login's {@link UserSession}), the country, and the navigation state that the app pushes in
 * through {@code map.nav.NavSetter} and the map views (order, travel mode, map type, navigator
 * model, screen orientation). A value that was never pushed is null, or 0 for numbers.
 */
public final class DriverSession {

    private static final DriverSession INSTANCE = new DriverSession();

    private volatile String orderId;
    private volatile String travelId;
    private volatile String countryCode;
    private volatile String regionCode;
    private volatile String language;
    private volatile String phone;
    private volatile String cityCode;
    private volatile String channel;
    private volatile String carType;
    private volatile long timestamp;
    private volatile int travelMode = -1;
    private volatile int displayMode;
    private volatile int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private volatile boolean voiceEnabled;
    private volatile boolean compactMode;
    private volatile boolean linkState;
    private volatile MapType mapType;
    private volatile MapNavModel navModel = MapNavModel.EMPTY;
    private volatile EventParamsFactory routeConfig;
    private volatile int orderStage;
    private volatile int orderStatus;
    private volatile int bizType;
    private volatile String routeId;
    private volatile String navType;
    private volatile String passPointData;

    private DriverSession() {
    }

    public static DriverSession getInstance() {
        return INSTANCE;
    }

    /** Runs {@code listener} each time the driver signs out (the logout's success listeners). */
    public void addListener(Runnable listener) {
        app.login.LoginHub.getSuccessListeners().add(listener::run);
    }

    /**
     * Opens the sign-in page: the app's start, which leads to it when no one is signed in (from a
     * context that is no page, in a new task).
     */
    public void openLogin(Context context) {
        Intent intent = ActivityRouter.getInstance().getLaunchIntent(context);
        if (intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Sets the hook that the sign-in SDK asks before it opens its own sign-in page (the Flutter
     * sign-in page, when the engine is up).
     */
    public void setInterceptor(LoginInterceptor interceptor) {
        loginsdk.DriverSession.getRegistry().setPageInterceptor(interceptor);
    }

    /** Runs {@code task} later on the main thread, after the work now under way. */
    public void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    // ---- the signed-in driver (login) ----

    public String getDriverId() {
        return UserSession.getInstance().getUserId();
    }

    public String getUserId() {
        return getDriverId();
    }

    public String getUid() {
        return getDriverId();
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getDriverId()) && !TextUtils.isEmpty(getTicket());
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /** The phone pushed by NavSetter.setTrafficSource, else the login's phone. */
    public String getPhone() {
        String pushed = phone;
        return pushed != null ? pushed : UserSession.getInstance().getPhone();
    }

    public String getPhoneNum() {
        return getPhone();
    }

    public String getPhoneNumber() {
        return getPhone();
    }

    public String getDriverPhone() {
        return getPhone();
    }

    public String getPhoneNb() {
        return getPhone();
    }

    public String getTicket() {
        return UserSession.getInstance().getTicket();
    }

    public String getDriverTicket() {
        return getTicket();
    }

    public String getToken() {
        return getTicket();
    }

    /** The city pushed by NavSetter.setCityCode, else the login's city. */
    public String getCityId() {
        String pushed = cityCode;
        return pushed != null ? pushed : UserSession.getInstance().getCityId();
    }

    // ---- country, language, app ----

    /** The country pushed by NavSetter.setEndName (its callers hand it the country code). */
    public String getCountryCode() {
        String pushed = countryCode;
        return pushed != null ? pushed : CountryInfo.getInstance().getCountryCode();
    }

    public String getCountry() {
        return getCountryCode();
    }

    public String getCurrentCountryCode() {
        return getCountryCode();
    }

    public String getCountryId() {
        return getCountryCode();
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getLanguage() {
        return language;
    }

    public String getAppVersion() {
        try {
            DriverApplication app = DriverApplication.getInstance();
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    /** The app's extra info from its configuration, sent with traffic reports. */
    public String getExtraInfo() {
        return AppInfo2.getInstance().getExtraInfo();
    }

    /** The address search server: the setting sug_server_url (this machine here). */
    public String getSugServerUrl() {
        DriverApplication app = DriverApplication.getInstance();
        return app == null ? null : app.getString(com.didiglobal.driver.R.string.sug_server_url);
    }

    public String getClientVersion() {
        return getAppVersion();
    }

    public String getDidiVersion() {
        return getAppVersion();
    }

    // ---- the current order ----

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTravelId() {
        return travelId;
    }

    public String getTraverId() {
        return travelId;
    }

    /** The current order's pass points as the order gives them; null or empty for an order with none. */
    public String getPassPointData() {
        return passPointData;
    }

    public int getOrderStage() {
        return orderStage;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getBizType() {
        return bizType;
    }

    public String getBizId() {
        return String.valueOf(bizType);
    }

    /** On Huawei maps there is no Google navigation for the replacement to stand in for. */
    public boolean isNavReplaceDisabled() {
        return mapType == MapType.huawei;
    }

    public int getProductId() {
        return bizType;
    }

    public String getRouteId() {
        return routeId;
    }

    /** The order's travel mode, pushed by NavSetter.setVoiceMode; null when no order has one. */
    public TravelMode getTravelMode() {
        int mode = travelMode;
        for (TravelMode value : TravelMode.values()) {
            if (value.getValue() == mode) {
                return value;
            }
        }
        return null;
    }

    public long getTimestamp() {
        return timestamp;
    }

    // ---- map and navigator ----

    public MapType getMapType() {
        return mapType;
    }

    public void setMapType(MapType mapType) {
        this.mapType = mapType;
    }

    public MapNavModel getNavModel() {
        return navModel;
    }

    public void setNavModel(MapNavModel navModel) {
        this.navModel = navModel;
    }

    /** The navigator type of the running navigation, as its map view's MapSession last set it. */
    public String getNavType() {
        return navType;
    }

    public void setNavType(String navType) {
        this.navType = navType;
    }

    public boolean isLandscape() {
        int o = screenOrientation;
        return o == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || o == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || o == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || o == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
    }

    public void setScreenOrientation(int orientation) {
        this.screenOrientation = orientation;
    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    public void setLinkState(boolean online) {
        this.linkState = online;
    }

    /** The scene the map shows, as setDisplayMode set it (the product's id). */
    public int getSceneType() {
        return displayMode;
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    public void setVoiceEnabled(boolean enabled) {
        this.voiceEnabled = enabled;
    }

    /** Its callers hand it the order's travel mode (or -1/-2 with no order). */
    public void setVoiceMode(int travelMode) {
        this.travelMode = travelMode;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setEventParamsFactory(EventParamsFactory routeConfig) {
        this.routeConfig = routeConfig;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** Its callers hand it the country code. */
    public void setEndName(String countryCode) {
        this.countryCode = countryCode;
    }

    /** Its callers hand it the region. */
    public void setViaName(String region) {
        this.regionCode = region;
    }

    /** Its callers hand it the map channel. */
    public void setStartName(String channel) {
        this.channel = channel;
    }

    /** Its callers hand it the language. */
    public void setPlateNumber(String language) {
        this.language = language;
    }

    /** Its callers hand it the driver's phone. */
    public void setTrafficSource(String phone) {
        this.phone = phone;
    }

    /** Its callers hand it the order's travel id. */
    public void setSearchKeyword(String travelId) {
        this.travelId = travelId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public String toString() {
        return "DriverSession{driver=" + getDriverId() + ", order=" + orderId + ", country=" + getCountryCode()
                + ", mapType=" + mapType + ", navModel=" + navModel + ", travelMode=" + travelMode
                + ", landscape=" + isLandscape() + ", compact=" + compactMode + ", online=" + linkState + "}";
    }
}
