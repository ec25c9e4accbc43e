/*
 * Deletes every row of the tbl_order_track_n table through the shared TrackNCleaner.
 */
package ordertrack;

import com.didichuxing.driver.sdk.DriverApplication;

public final class TrackCleaner {

    public static void clearAll() {

        TrackNCleaner.getInstance(DriverApplication.getInstance()).deleteAll();
    }

}
