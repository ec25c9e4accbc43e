package app.driver.proxy;

/**
 * The signed-in driver's session, supplied by the registered implementation.
 */
public interface DriverInfoApi {

    String getUserId();

    String getPhone();

    String getTicket();

    String getCityId();
}
