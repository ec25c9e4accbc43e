/*
 * Asks for microphone permission on the current top activity and, once it is granted, makes sure a
 * trip recording is running for the given order. Whether the recording was already active or has
 * just started, it refreshes SafetyToolkitCenter and posts an EmptyState event on the default
 * EventBus, so listeners get the same signal in both cases.
 */
package com.didiglobal.driver.comp.velvebex.record

import android.Manifest

import com.didi.velvebex.business.triprecording.RecordingCallback
import com.didi.velvebex.business.triprecording.TripRecordingManager
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter
import com.didiglobal.driver.core.support.permission.DriverNormalPermissionManager

import org.greenrobot.eventbus.EventBus

import textutil.EmptyState

object AudioRecordLauncher {
	@JvmStatic
	fun startAudioRecording(oid: String) {
		// With no top activity nothing happens: there is no permission prompt and no recording.
		BaseRawActivity.getTopActivity()?.let {
			DriverNormalPermissionManager(it, object : DriverNormalPermissionManager.PermissionCallbackAdapter() {
				override fun onGranted() {
					val recordingManager = TripRecordingManager.instance
					if (recordingManager.isRecording) {
						SafetyToolkitCenter.fetchAndDispatch()
						EventBus.getDefault().post(EmptyState())
					} else {
						recordingManager.start(oid, object : RecordingCallback {
							override fun onStart() {
								SafetyToolkitCenter.fetchAndDispatch()
								EventBus.getDefault().post(EmptyState())
							}

							override fun onResume() {
							}

							override fun onPause() {
							}

							override fun onStop() {
							}

							override fun onError(i: Int) {
							}
						})
					}
				}
			}, arrayOf(Manifest.permission.RECORD_AUDIO)).requestPermissions()
		}
	}
}
