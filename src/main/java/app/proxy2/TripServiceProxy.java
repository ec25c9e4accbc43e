/*
 * Forwards each TripService call to the implementation ServiceLocator returns when the singleton
 * is first created, held in a final field for the life of the process. With no implementation,
 * every boolean query returns false, getCurrentTripId returns null and the other calls do nothing,
 * so callers get no error telling them the module is absent.
 */
package app.proxy2;

import java.util.List;

import app.callback.CompleteCallback;
import app.callback.ProgressCallback;
import app.callback.StartFinishCallback;
import app.services.ServiceLocator;
import trip.TripInfo;

final public class TripServiceProxy implements TripService {

	/**
	 * Looked up once; a null result here switches every method below to its no-op or default
	 * answer.
	 */
	private final TripService delegate = ServiceLocator.load(TripService.class).get();

	private TripServiceProxy() {
	}

	public static final TripServiceProxy getInstance() {
		return InstanceHolder.INSTANCE;
	}

	@Override
	public final boolean isRunning() {
		return this.delegate != null && this.delegate.isRunning();
	}

	@Override
	public final String getCurrentTripId() {
		return this.delegate != null ? this.delegate.getCurrentTripId() : null;
	}

	@Override
	public final boolean canStartRecording(final int orderStatus) {
		// false both when the module rejects this orderStatus and when no module exists; the two
		// cases look the same to the caller.
		return this.delegate != null && this.delegate.canStartRecording(orderStatus);
	}

	@Override
	public final void stopAndUpload() {
		if (this.delegate != null) {
			this.delegate.stopAndUpload();
		}
	}

	@Override
	public final void uploadRecordings(final List<TripInfo> trips, final StartFinishCallback startFinishCallback) {
		if (this.delegate != null) {
			this.delegate.uploadRecordings(trips, startFinishCallback);
		}
	}

	@Override
	public final boolean isRecording() {
		return this.delegate != null && this.delegate.isRecording();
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
	public final void updateDistance(final String orderId, final int distance) {
		if (this.delegate != null) {
			this.delegate.updateDistance(orderId, distance);
		}
	}

	@Override
	public final void startRecording(final String orderId) {
		if (this.delegate != null) {
			this.delegate.startRecording(orderId);
		}
	}

	/**
	 * Created, together with the lookup, on the first getInstance call; JVM class initialization
	 * makes this happen only once.
	 */
	private static final class InstanceHolder {
		static final TripServiceProxy INSTANCE = new TripServiceProxy();
	}
}
