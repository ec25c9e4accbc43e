/*
 * Shared dispatch step for the location comparators: a subclass chooses which fixes to pass and
 * calls dispatchLocation. dispatchLocation runs the optional filter, records the result as
 * lastLocation and notifies the listener. Each dispatch that reaches the listener re-arms a single
 * timeout on the LocationManager handler. If no dispatch follows within the configured time,
 * lastLocation is cleared and a LocationError with code 1000 is reported.
 */
package app.valvalix;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DLog;
import com.didichuxing.bigdata.dp.locsdk.LocationError;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.LocationListener;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.LocationManager;

import app.locationconfig.ComparatorConfig;
import app.locationfilter.LocationFilter;

public abstract class BaseComparator implements LocComparator {
    protected DIDILocation lastLocation = null;
    protected LocationListener listener;
    protected LocationFilter locationFilter = null;

    protected void dispatchLocation(DIDILocation location) {
        lastLocation = location;
        if (locationFilter != null) {
            lastLocation = locationFilter.filter(location);
        }
        // A fix the filter rejects still overwrites lastLocation with null. Such a fix never
        // reaches the listener and does not re-arm the timeout.
        if (lastLocation == null || listener == null) {
            return;
        }
        listener.onLocationChanged(location, 0L);
        if (LocationManager.getInstance().getHandler() != null) {
            // Removing before posting keeps at most one pending timeout. With a 10000 ms timeout,
            // dispatches at 0 and 4000 ms push the error to 14000 ms.
            LocationManager.getInstance().getHandler().removeCallbacks(timeoutTask);
            LocationManager.getInstance().getHandler().postDelayed(timeoutTask, ComparatorConfig.getInstance().getLocTimeoutMs());
        }
    }

    /**
     * This one Runnable lives as long as the object, which is what lets removeCallbacks find the
     * pending post.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                DLog.d(getTag() + "loc timeout!");
                lastLocation = null;
                LocationError error = new LocationError();
                error.setErrorCode(1000);
                error.setErrorMessage("\u5176\u4ed6\u539f\u56e0\u5f15\u8d77\u7684\u5b9a\u4f4d\u5931\u8d25\u3002");
                listener.onLocationError(error, 0L);
            }
        }
    };
}
