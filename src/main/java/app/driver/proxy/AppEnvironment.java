package app.driver.proxy;

/**
 * The signed-in driver's session as the driver info provider serves it: the session that
 * DriverInfoApi names, with the driver's profile, sign-in state, tokens and the back end's Minsys
 * value besides.
 */
public interface AppEnvironment extends DriverInfoApi {

    DriverProfile driverProfile();

    String getOrderId();

    boolean isLoggedIn();

    String getToken();

    long getUid();

    String getReserved();

    boolean isMockLocationAllowed();

    String getMinSys();

    void setMinSys(String sys);
}
