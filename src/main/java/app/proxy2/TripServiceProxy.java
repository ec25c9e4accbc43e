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
	private final TripService delegate = (TripService) ServiceLocator.load(TripService.class).get();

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
	public final boolean isPositionValid(final int sessionId) {
		return this.delegate != null && this.delegate.isPositionValid(sessionId);
	}

	@Override
	public final void reset() {
		if (this.delegate != null) {
			this.delegate.reset();
		}
	}

	/**
	 * Parameter names here do not match the interface; the values are passed through unchanged.
	 */
	@Override
	public final void showTrips(final List<TripInfo> sessionId, final StartFinishCallback startFinishCallback) {
		if (this.delegate != null) {
			this.delegate.showTrips(sessionId, startFinishCallback);
		}
	}

	@Override
	public final boolean isReady() {
		return this.delegate != null && this.delegate.isReady();
	}

	@Override
	public final void showItems(final List<String> sessionId, final CompleteCallback completeCallback) {
		if (this.delegate != null) {
			this.delegate.showItems(sessionId, completeCallback);
		}
	}

	@Override
	public final void showDetails(final List<TripInfo> sessionId, final ProgressCallback progressCallback) {
		if (this.delegate != null) {
			this.delegate.showDetails(sessionId, progressCallback);
		}
	}

	@Override
	public final void setStatus(final String sessionId, final int waitTimeSec) {
		if (this.delegate != null) {
			this.delegate.setStatus(sessionId, waitTimeSec);
		}
	}

	@Override
	public final void setTitle(final String title) {
		if (this.delegate != null) {
			this.delegate.setTitle(title);
		}
	}

	private static final class InstanceHolder {
		/**
		 * Holder idiom gives lazy, thread-safe creation on first getInstance call.
		 */
		static final TripServiceProxy INSTANCE = new TripServiceProxy();
	}
}
