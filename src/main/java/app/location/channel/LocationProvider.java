/*
 * Supplies the locale, coordinates, UTC offset, city id and country code for the location channel.
 */
package app.location.channel;

public interface LocationProvider {

    String getLocale();

    double getLongitude();

    double getLatitude();

    long getUtcOffset();

    String getCityId();

    String getCountryCode();
}
