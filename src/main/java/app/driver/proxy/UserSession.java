package app.driver.proxy;

import app.services.ServiceLocator;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

/**
 * Forwards to the DriverInfoApi bound in ServiceLocator, looked up once. With none bound, every
 * getter returns null, as when no one is signed in.
 */
public final class UserSession implements DriverInfoApi {

    private final DriverInfoApi delegate;
    private volatile String minsys;

    private UserSession() {
        this.delegate = ServiceLocator.of(DriverInfoApi.class).getFirst();
    }

    public static UserSession getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public String getUserId() {
        return delegate != null ? delegate.getUserId() : null;
    }

    @Override
    public String getPhone() {
        return delegate != null ? delegate.getPhone() : null;
    }

    @Override
    public String getTicket() {
        return delegate != null ? delegate.getTicket() : null;
    }

    /** The session token that requests carry is the sign-in ticket. */
    public String getToken() {
        return getTicket();
    }

    @Override
    public String getCityId() {
        return delegate != null ? delegate.getCityId() : null;
    }

    @Override
    public String getChannelId() {
        return delegate != null ? delegate.getChannelId() : null;
    }

    /** The back end's Minsys header, kept from its last answer to send back with each request. */
    public String getMinsys() {
        return minsys;
    }

    public void setMinsys(String minsys) {
        this.minsys = minsys;
    }

    /** The signed-in user's uid as a number; 0 with no one signed in. */
    public long getUid() {
        return delegate instanceof AppEnvironment ? ((AppEnvironment) delegate).getUid() : 0L;
    }

    /** The driver's id is the signed-in user's id. */
    public String getDriverId() {
        return getUserId();
    }

    public String getChannel() {
        return getChannelId();
    }

    @Override
    public String getA3Token() {
        return delegate != null ? delegate.getA3Token() : null;
    }

    @Override
    public proxy.ProductInfo getProductInfo() {
        return delegate != null ? delegate.getProductInfo() : null;
    }

    /**
     * The signed-in driver and the car the driver works with (car type, business line), as the
     * sign-in stored them in the driver's settings.
     */
    public DriverProfile getCurrentCar() {
        return delegate instanceof AppEnvironment ? ((AppEnvironment) delegate).driverProfile() : null;
    }

    /**
     * The driver as the chat and the location report show them: the uid, the name and photo the sign-in
     * stored, and the car level of the driver's product (null when not known).
     */
    public ImUserInfo getImUserInfo() {
        DriverInfoPreferences preferences = DriverInfoPreferences.getInstance();
        ImUserInfo info = new ImUserInfo();
        info.uid = ImConfigPreferences.getInstance().getUid2();
        info.nickName = preferences.getString("driver_name", "");
        info.headUrl = preferences.getString("driver_photo_url", "");
        proxy.ProductInfo product = getProductInfo();
        info.carLevel = product != null ? product.carLevel : null;
        return info;
    }

    /** Whether this is a debug build (the application is debuggable). */
    public boolean isDebug() {
        return com.didichuxing.driver.sdk.DriverApplication.getInstance().isDebuggable();
    }

    /** The id of the order the driver is serving, as the order service tells it. */
    public String getOrderId() {
        return OrderFacade.getInstance().getOrderNo();
    }

    private static final class InstanceHolder {
        static final UserSession INSTANCE = new UserSession();
    }
}
