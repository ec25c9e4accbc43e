/*
 * Supplies the trip attributes that TripContext forwards; TripContext falls back to defaults while
 * no TripInfo is set.
 */
package app.trip;

public interface TripInfo {

    String getTripId();

    String getOriginId();

    String getTripType();

    String getBizType();

    String getTerminalId();

    int getUtcOffset();

    String getTripCountry();

    String getPlatformType();
}
