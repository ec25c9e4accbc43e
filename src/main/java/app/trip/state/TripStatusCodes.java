/*
 * Treats exactly six status codes as active; 64 through 66 and every other value return false.
 */
package app.trip.state;

public class TripStatusCodes {

    public static boolean isActiveStatus(int status) {
        return status == 60
                || status == 61
                || status == 62
                || status == 63
                || status == 67
                || status == 68;
    }
}
