/*
 * An abstract LocationListener that ignores status updates and location errors, leaving subclasses
 * to implement only the remaining callbacks.
 */
package map.gesture;

import com.didichuxing.bigdata.dp.locsdk.LocationError;
import com.didichuxing.bigdata.dp.locsdk.LocationListener;

public abstract class LocationListenerAdapter implements LocationListener {

	@Override
	public void onStatusUpdate(String provider, int status, String extras) {
	}

	@Override
	public void onLocationError(int errno, LocationError error) {
	}
}
