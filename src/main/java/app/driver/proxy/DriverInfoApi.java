package app.driver.proxy;

/**
 * The signed-in driver's session, supplied by the registered implementation.
 */
public interface DriverInfoApi {

    String getUserId();

    String getPhone();

    String getTicket();

    String getCityId();

    /** The business line the driver works for, such as "20679". */
    String getChannelId();

    String getA3Token();

    /** The driver's product (business line); null when not known. */
    proxy.ProductInfo getProductInfo();
}
