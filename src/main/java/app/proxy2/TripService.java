/*
 * Contract for the trip recording module as reached through TripServiceProxy. It covers running
 * and recording state, the current trip id, starting recording for an order, stopping and
 * uploading, uploading or showing given trips with callbacks, and updating an order's distance.
 */
package app.proxy2;

import androidx.annotation.Nullable;

import java.util.List;

import app.callback.CompleteCallback;
import app.callback.ProgressCallback;
import app.callback.StartFinishCallback;
import trip.TripInfo;

public interface TripService {

	boolean isRunning();

	String getCurrentTripId();

	boolean canStartRecording(int orderStatus);

	void stopAndUpload();

	void uploadRecordings(@Nullable final List<TripInfo> trips, @Nullable final StartFinishCallback startFinishCallback);

	void updateDistance(@Nullable final String orderId, final int distance);

	void startRecording(final String orderId);

	/**
	 * @param orderIds         展示目标的列表
	 * @param completeCallback 结束回调
	 */
	void showItems(@Nullable final List<String> orderIds, @Nullable final CompleteCallback completeCallback);

	void showDetails(@Nullable final List<TripInfo> trips, @Nullable final ProgressCallback progressCallback);

	boolean isRecording();
}
