package com.didiglobal.driver.comp.velvebex.spi

import com.didi.velvebex.business.triprecording.TripRecordingManager
import com.didiglobal.driver.comp.velvebex.JarvisConfig
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter
import com.didiglobal.driver.comp.velvebex.SafetyToolkitPrefs
import com.didiglobal.driver.comp.velvebex.record.RecordingStateCache
import com.didiglobal.driver.comp.velvebex.record.TripManualRecordManager
import registry.AutoRegistered
import app.callback.CompleteCallback
import app.callback.ProgressCallback
import app.callback.StartFinishCallback
import trip.TripInfo
import app.proxy2.TripService

@AutoRegistered
class TripRecordingServiceImpl : TripService {
    override fun updateDistance(orderId: String?, distance: Int) {
        // Forwards the order id and distance together with the configured auto-record ratio, so the
        // cache receives the current ratio on every update.
        RecordingStateCache.getInstance().addProgress(orderId, distance, JarvisConfig.getAutoRecordRatio())
    }

    override fun startRecording(orderId: String?) {
        // A null order id is ignored and no recording is started.
        orderId?.let {
            TripRecordingManager.instance.start(it, null)
        }
    }

    override fun isRecording(): Boolean {
        return TripRecordingManager.instance.isRecording
    }

    /**
     * If either the list or the callback is null, nothing is uploaded and the callback is never
     * invoked.
     */
    override fun showItems(orderIds: MutableList<String>?, callback: CompleteCallback?) {
        if (orderIds != null && callback != null) {
            TripManualRecordManager.instance.uploadOrders(orderIds, callback)
        }
    }

    /**
     * Same null rule as showItems: a null list or callback skips the manual recording and gives no
     * callback.
     */
    override fun showDetails(tripIds: MutableList<TripInfo>?, callback: ProgressCallback?) {
        if (tripIds != null && callback != null) {
            TripManualRecordManager.instance.startManualRecord(tripIds, callback)
        }
    }

    /**
     * A null list or callback skips the batch upload, and the caller gets no start or finish
     * callback.
     */
    override fun uploadRecordings(tripIds: MutableList<TripInfo>?, callback: StartFinishCallback?) {
        if (tripIds != null && callback != null) {
            TripManualRecordManager.instance.uploadRecordingsBatch(tripIds, callback)
        }
    }

    override fun stopAndUpload() {
        TripRecordingManager.instance.stopAndUpload()
    }

    /**
     * Reads the stored recording id from preferences rather than asking the recording manager.
     */
    override fun getCurrentTripId(): String {
        return SafetyToolkitPrefs.getInstance().recordingOid
    }

    override fun isRunning(): Boolean {
        return TripManualRecordManager.instance.isRecordEnabled
    }

    /**
     * The order status argument is not used; the result depends only on the toolkit's current status.
     */
    override fun canStartRecording(orderStatus: Int): Boolean {
        return SafetyToolkitCenter.isCurrentStatusStartable()
    }

}
