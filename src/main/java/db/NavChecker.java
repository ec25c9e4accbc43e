package db;

/**
 * Whether the driver is navigating with the navigator built into the app's Google map, as the
 * registry hands it to the rest of the program.
 */
public interface NavChecker {

    boolean isInnerGoogleNav();
}
