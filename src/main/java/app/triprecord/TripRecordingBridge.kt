/*
 * Implements RecordApi by delegating to the trip recording managers and to platform APIs. It gives
 * callers order ids, per-order duration updates, permission and storage status, and start, stop
 * and navigation actions. Listener registration wraps each callback sender in a private adapter
 * that forwards duration strings unchanged, and unregistering by order id removes it. The list,
 * register and unregister calls ignore null arguments, while start and stop pass a null sender
 * straight to the manager.
 */
package app.triprecord

import android.content.pm.PackageManager
import android.os.Environment
import android.os.StatFs
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.driver.proxy.ActivityRouter
import app.driver.proxy.VoiceFacade
import app.router.RouterFacade
import com.didi.velvebex.business.triprecording.TimeListener
import com.didi.velvebex.business.triprecording.TripRecordingManager
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter
import com.didiglobal.driver.comp.velvebex.record.TripManualRecordManager
import com.didiglobal.driver.core.support.permission.DriverNormalPermissionManager
import recording.RecordApi
import recorddata.PermissionState
import java.util.UUID

class TripRecordingBridge : RecordApi {
    override fun getAllRecordOrder(listCallbackSender: RecordApi.ListCallbackSender?) {
        listCallbackSender?.let {
            TripManualRecordManager.instance.fetchOrderIds(it)
        }
    }

    override fun registerRecordListener(orderId: String?, callbackSender: RecordApi.StringCallbackSender?) {
        // Both the order id and the sender are required; if either is null, nothing is registered.
        if (orderId == null || callbackSender == null) return
        TripManualRecordManager.instance.registerDurationListener(orderId, DurationListenerAdapter(callbackSender))
    }

    override fun unregisterRecordListener(orderId: String?) {
        orderId?.let {
            TripManualRecordManager.instance.unregisterDurationListener(it)
        }
    }

    override fun getPermissionState(): PermissionState {
        val hasPermission = ContextCompat.checkSelfPermission(DriverApplication.getInstance().applicationContext, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
        val path = Environment.getExternalStorageDirectory()

        val stat = StatFs(path.path)
        // Free space in bytes is block size times available blocks. For example, 4096-byte blocks
        // with 1000 free give 4,096,000 bytes and a remain of 4000 after the division. Memory
        // counts as granted only if that number exceeds the manager's audioDiskSpace.
        val bytesLong = stat.blockSizeLong * stat.availableBlocksLong
        val remain = bytesLong / 1024
        val state = remain > 0 && remain > TripManualRecordManager.instance.audioDiskSpace

        return PermissionState.fromMap(
            mapOf(
                "isGrantedRecord" to hasPermission,
                "isGrantedMemory" to state
            )
        )
    }

    override fun getOrderStateForRecordEnabled(): List<Long> {
        return mutableListOf<Long>().apply {
            // A null anywhere along the chain yields an empty list; each Int entry is widened to
            // Long.
            SafetyToolkitCenter.detail?.setting?.orderStateForRecordEnabled?.forEach {
                this.add(it.toLong())
            }
        }
    }

    override fun isAllowManualRecord(): Boolean {
        return TripManualRecordManager.instance.isRecordEnabled
    }

    override fun isRecording(): Boolean {
        return TripRecordingManager.instance.isRecording
    }

    override fun backToHome() {
        RouterFacade.getRouter("/main/homePageActivity").open()
        // In VoiceFacade's names isPlaying is the online state and stop is the go-online request,
        // so an offline driver goes online on the way home.
        if (!VoiceFacade.getInstance().isPlaying) {
            VoiceFacade.getInstance().stop()
        }
    }

    override fun grantRecordPermission() {
        val activity = BaseRawActivity.getTopActivity()
        // Without a top activity no request is made, and the onGranted override does nothing with
        // a grant.
        activity?.let {
            val permission = DriverNormalPermissionManager(activity, object : DriverNormalPermissionManager.PermissionCallbackAdapter() {
                override fun onGranted() {
                    // do nothing
                }
            }, arrayOf("android.permission.RECORD_AUDIO"))
            permission.requestPermissions()
        }
    }

    override fun shouldShowRecordPermissionRationale(): Boolean {
        // Uses ActivityRouter's current activity, while grantRecordPermission uses
        // BaseRawActivity's top activity.
        return ActivityCompat.shouldShowRequestPermissionRationale(ActivityRouter.getInstance().currentActivity, "android.permission.RECORD_AUDIO")
    }

    override fun stopRecord(booleanCallbackSender: RecordApi.BooleanCallbackSender?) {
        TripManualRecordManager.instance.stopRecording(booleanCallbackSender)
    }

    override fun startRecord(flagCallbackSender: RecordApi.FlagCallbackSender?) {
        // Each start passes a fresh random UUID string to the manager.
        TripManualRecordManager.instance.startRecordingWithCallback(UUID.randomUUID().toString(), flagCallbackSender)
    }

    private class DurationListenerAdapter(private val mListener: RecordApi.StringCallbackSender) : TimeListener {
        override fun onTimeChanged(duration: String) {
            mListener.onEvent(duration)
        }
    }
}
