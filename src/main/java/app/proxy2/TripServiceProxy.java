package app.proxy2;

import java.util.List;

import app.callback.CompleteCallback;
import app.callback.ProgressCallback;
import app.callback.StartFinishCallback;
import app.services.ServiceLocator;
import trip.TripInfo;

/**
 * Singleton forwarder for TripService; every call is skipped when the locator found no
 * implementation.
 */
final public class TripServiceProxy implements TripService {

	/**
	 * Looked up once at instance creation; never refreshed afterwards.
	 */
	private final TripService delegate = ServiceLocator.load(TripService.class).get();

	private TripServiceProxy() {
	}

	public static final TripServiceProxy getInstance() {
		return InstanceHolder.INSTANCE;
	}

	@Override
	public final boolean isRunning() {
		// Boolean queries report false when no delegate exists.
		return this.delegate != null && this.delegate.isRunning();
	}

	@Override
	public final String getCurrentTripId() {
		// Null when no delegate exists.
		return this.delegate != null ? this.delegate.getCurrentTripId() : null;
	}

	@Override
	public final boolean isPositionValid(final int orderStatus) {
		return this.delegate != null && this.delegate.isPositionValid(orderStatus);
	}

	@Override
	public final void reset() {
		if (this.delegate != null) {
			this.delegate.reset();
		}
	}

	@Override
	public final void showTrips(final List<TripInfo> trips, final StartFinishCallback startFinishCallback) {
		if (this.delegate != null) {
			this.delegate.showTrips(trips, startFinishCallback);
		}
	}

	@Override
	public final boolean isReady() {
		return this.delegate != null && this.delegate.isReady();
	}

	@Override
	public final void showItems(final List<String> orderIds, final CompleteCallback completeCallback) {
		if (this.delegate != null) {
			this.delegate.showItems(orderIds, completeCallback);
		}
	}

	@Override
	public final void showDetails(final List<TripInfo> trips, final ProgressCallback progressCallback) {
		if (this.delegate != null) {
			this.delegate.showDetails(trips, progressCallback);
		}
	}

	@Override
	public final void setStatus(final String orderId, final int distance) {
		if (this.delegate != null) {
			this.delegate.setStatus(orderId, distance);
		}
	}

	@Override
	public final void setTitle(final String orderId) {
		if (this.delegate != null) {
			this.delegate.setTitle(orderId);
		}
	}

	private static final class InstanceHolder {
		/**
		 * Holder idiom gives lazy, thread-safe creation on first getInstance call.
		 */
		static final TripServiceProxy INSTANCE = new TripServiceProxy();
	}
}
