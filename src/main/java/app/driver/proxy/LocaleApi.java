package app.driver.proxy;

/**
 * The country the driver works in, supplied by the registered implementation.
 */
public interface LocaleApi {

    String getCountryCode();

    /** The country's telephone dialling code, such as "+52". */
    String getDialingCode();

    /** The offset of the driver's time zone from UTC. */
    String getUtcOffset();
}
