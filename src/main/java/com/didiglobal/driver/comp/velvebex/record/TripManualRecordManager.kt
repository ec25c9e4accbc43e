/*
 * A lazily built singleton that handles manual trip recording. At creation it reads the rollout
 * experiment, initialises RecordClient and attaches one relay duration listener to
 * TripRecordingManager. Callers then register duration listeners by tag, start or stop recording,
 * query recorded orders and start record or upload jobs. Each job uses the batch RecordClient call
 * for more than one item and the single-item call otherwise. A local broadcast receiver,
 * registered only while recording is enabled, refreshes SafetyToolkitCenter when the close-record
 * action arrives.
 */
package com.didiglobal.driver.comp.velvebex.record

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.callback.CompleteCallback
import app.callback.ProgressCallback
import app.callback.StartFinishCallback
import app.driver.proxy.OrderFacade
import triprecord.TripRecordHelper

import com.didi.velvebex.business.triprecording.RecordingCallback
import com.didi.velvebex.business.triprecording.TimeListener
import com.didi.velvebex.business.triprecording.TripRecordingManager
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.comp.velvebex.JarvisConfig
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean

import recorder.RecordClient

import trip.TripInfo

import experiment.ExperimentManager

import recordmodel.RecordParam
import recordmodel.RecordResult

import recording.RecordApi

// 手动录音逻辑统一由此类接管
class TripManualRecordManager private constructor() {

	companion object {

		// 延迟初始化
		@JvmStatic
		val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { TripManualRecordManager() }
	}

	// 是否开启录音
	var isRecordEnabled = false
		/**
		 * Only the init block writes these settings. They keep their defaults unless the toggle
		 * allows and the experiment's enable param is 1.
		 */
		private set

	// 录音过期时长
	var audioExpiredDuration: Long = 604800L
		private set

	// 最大上传数量
	var audioMaxUploadCount: Int = 3
		private set

	// 重试间隔
	var audioRetryInterval: Long = 10000L
		private set

	// 录音占用磁盘空间
	var audioDiskSpace: Long = 532480L
		private set


	// 录音时长回调，tag -> listener
	private var durationListeners: MutableMap<String, TimeListener> = HashMap()

	// 用一个新的listener代理真实创建录音实例时添加的listener，这样列表的增减不影响创建时添加的实例
	private var durationRelay = object : TimeListener {
		// Forwards each duration tick to every listener registered by tag at that moment.
		override fun onTimeChanged(duration: String) {
			durationListeners.forEach { (_, listener) ->
				listener.onTimeChanged(duration)
			}
		}
	}

	// 注册结束录音广播
	private var receiverRegistered = false
	/**
	 * receiverRegistered tracks whether this receiver is registered, so registering or
	 * unregistering twice is skipped.
	 */
	private val mCloseManualRecordReceiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			// Only the close-manual-record action triggers a refresh; other intents are ignored.
			if ("action_close_manual_record_event" == intent.action) {
				SafetyToolkitCenter.fetchAndDispatch(null)
			}
		}
	}

	// 录音动作的额外回调，tag -> listener
	private var pendingCallbacks: MutableMap<String, RecordApi.FlagCallbackSender?> = HashMap()


	/**
	 * Even with the experiment enabled, isRecordEnabled also needs JarvisConfig.isBubblesEnabled()
	 * to be true.
	 */
	init {
		ExperimentManager.getToggle("global_driver_audio_recording_toggle_v2", false)?.let {
			if (it.allow()) {
				it.experiment?.let { experiment ->
					if (experiment.getParam("enable", 0) == 1) {
						isRecordEnabled = JarvisConfig.isBubblesEnabled()
						audioExpiredDuration = experiment.getParam("audio_expired_duration", 604800)
						audioMaxUploadCount = experiment.getParam("audio_max_upload_count", 3)
						audioDiskSpace = experiment.getParam("audio_disk_space", 532480)
					}
				}
			}
		}
		// 初始化录音客户端
		RecordClient.getInstance().init(TripRecordingManager.instance.getTripService()?.id.orEmpty())
		// The relay is attached once here, so adding or removing duration listeners never touches
		// TripRecordingManager.
		TripRecordingManager.instance.addTimeListener(durationRelay)
	}


	/**
	 * 注册结束录音广播
	 */
	@Synchronized
	fun registerCloseReceiver() {
		// This method and unregisterCloseReceiver are synchronized, which keeps the flag in step
		// with the actual registration. Nothing is registered while recording is disabled.
		if (!isRecordEnabled || receiverRegistered) {
			return
		}
		val intentFilter = IntentFilter()
		intentFilter.addAction("action_close_manual_record_event")
		LocalBroadcastManager.getInstance(DriverApplication.getInstance().applicationContext)
				.registerReceiver(mCloseManualRecordReceiver, intentFilter)
		receiverRegistered = true
	}

	/**
	 * 反注册结束录音广播
	 */
	@Synchronized
	fun unregisterCloseReceiver() {
		if (!isRecordEnabled || !receiverRegistered) {
			return
		}
		LocalBroadcastManager.getInstance(DriverApplication.getInstance().applicationContext)
				.unregisterReceiver(mCloseManualRecordReceiver)
		receiverRegistered = false
	}

	/**
	 * 注册录音时间变化监听
	 */
	fun registerDurationListener(tag: String, durationListener: TimeListener) {
		// Registering again under the same tag replaces the earlier listener.
		durationListeners[tag] = durationListener
	}

	/**
	 * 反注册录音时间变化监听
	 */
	fun unregisterDurationListener(tag: String) {
		durationListeners.remove(tag)
	}


	/**
	 * 获取录音的订单号列表
	 */
	fun fetchOrderIds(callback: RecordApi.ListCallbackSender) {
		// Each RecordResult contributes its orderIds value. On failure the callback still fires,
		// with an empty list.
		RecordClient.getInstance().queryRecords(object : RecordClient.ListCallback {
			override fun onSuccess(list: List<RecordResult>?) {
				val orderIds = mutableListOf<String>()
				list?.forEach {
					orderIds.add(it.orderIds)
				}
				callback.onEvent(orderIds)
			}

			override fun onFailure() {
				callback.onEvent(arrayListOf<String>())
			}
		})
	}

	/**
	 * 手动录音中
	 */
	val recordStatusCode: Int?
		get() {
			// Returns 40 whenever TripRecordingManager reports recording and null otherwise,
			// however the recording was started.
			if (TripRecordingManager.instance.isRecording) {
				return 40
			}
			return null
		}

	/**
	 * 开启手动录音
	 */
	fun startRecordingWithCallback(tag: String, callback: RecordApi.FlagCallbackSender?) {
		// The sender is stored before starting so the first state callback can answer it. Because
		// remove() takes it out, it gets at most one reply: true for start or resume, false for
		// pause, stop or error. A second call with the same tag replaces it.
		pendingCallbacks[tag] = callback
		TripRecordingManager.instance.start(OrderFacade.getInstance().currentOid, object : RecordingCallback {
			override fun onStart() {
				pendingCallbacks.remove(tag)?.onEvent(true)
			}

			override fun onResume() {
				pendingCallbacks.remove(tag)?.onEvent(true)
			}

			override fun onPause() {
				pendingCallbacks.remove(tag)?.onEvent(false)
			}

			override fun onStop() {
				pendingCallbacks.remove(tag)?.onEvent(false)
			}

			override fun onError(i: Int) {
				pendingCallbacks.remove(tag)?.onEvent(false)
			}
		})
	}

	/**
	 * 关闭手动录音
	 */
	fun stopRecording(callback: RecordApi.BooleanCallbackSender?) {
		// Reports true right after asking the manager to stop, without waiting for the stop to
		// finish.
		TripRecordingManager.instance.stop()
		callback?.onEvent(true)
	}

	/**
	 * 上传指定订单录音
	 */
	fun uploadOrders(orders: MutableList<String>, listener: CompleteCallback) {
		// Needs at least one order. Two or more orders use the batch upload; exactly one goes to
		// uploadOrder as orders[0].
		if (orders.size > 1) {
			RecordClient.getInstance().uploadOrders(orders, object : RecordClient.SingleCallback {
				override fun onSuccess() {
					listener.onComplete()
				}

				override fun onFailure(error: String?) {
					listener.onError(error)
				}
			})
		} else {
			RecordClient.getInstance().uploadOrder(orders[0], object : RecordClient.SingleCallback {
				override fun onSuccess() {
					listener.onComplete()
				}

				override fun onFailure(error: String?) {
					listener.onError(error)
				}
			})
		}
	}

	/**
	 * 开始手动录音
	 */
	fun startManualRecord(recordParamList: MutableList<TripInfo>, listener: ProgressCallback) {
		// An empty list does nothing, and the listener is not called.
		if (recordParamList.isNotEmpty()) {
			val list = toRecordParams(recordParamList)

			if (list.size > 1) {
				RecordClient.getInstance().startRecords(list, object : RecordClient.ListCallback {
					override fun onSuccess(results: MutableList<RecordResult>?) {
						// A success with no results reports progress 2, and a failure reports 1.
						// Otherwise only the first result's currentSize and totalSize are passed
						// on.
						if (results.isNullOrEmpty()) {
							listener.onProgress(2)
						} else {
							listener.onBytesTransferred(results[0].currentSize, results[0].totalSize)
						}
					}

					override fun onFailure() {
						listener.onProgress(1)
					}
				})
			} else {
				RecordClient.getInstance().startRecord(list[0], object : RecordClient.ListCallback {
					override fun onSuccess(results: MutableList<RecordResult>?) {
						if (results.isNullOrEmpty()) {
							listener.onProgress(2)
						} else {
							listener.onBytesTransferred(results[0].currentSize, results[0].totalSize)
						}
					}

					override fun onFailure() {
						listener.onProgress(1)
					}
				})
			}
		}
	}

	/**
	 * 开启录音上传
	 */
	fun uploadRecordingsBatch(recordParamList: MutableList<TripInfo>, listener: StartFinishCallback) {
		// As in startManualRecord, an empty list is ignored; the path given to onFinish is
		// dropped.
		if (recordParamList.isNotEmpty()) {
			val list = toRecordParams(recordParamList)
			if (list.size > 1) {
				RecordClient.getInstance().uploadRecords(list, object : RecordClient.UploadCallback {
					override fun onFinish(path: String?) {
						listener.onFinish()
					}

					override fun onStart() {
						listener.onStart()
					}
				})
			} else {
				RecordClient.getInstance().uploadRecord(list[0], object : RecordClient.UploadCallback {
					override fun onFinish(path: String?) {
						listener.onFinish()
					}

					override fun onStart() {
						listener.onStart()
					}
				})
			}

		}
	}


	/**
	 * 订单状态和录音设置允许且当前未在录音时开启录音
	 */
	fun handleRecordSetting(result: SFDetailBean) {
		// Example: states [A, B] with current car type B, audio recording open, a non-empty oid
		// and no active recording starts a recording. Any failed check leaves things unchanged.
		if (isOrderStateRecordEnabled(result)) {
			val isRecOpen = result.setting?.isAudioRecOpen == true
			if (isRecOpen && (!result.oid.isNullOrEmpty() && !TripRecordingManager.instance.isRecording)) {
				TripRecordHelper.startRecording()
			}
		}
	}


	private fun isOrderStateRecordEnabled(result: SFDetailBean): Boolean {
		val orderStates = result.setting?.orderStateForRecordEnabled
		val carType = OrderFacade.getInstance().carType
		// A missing setting or state list counts as not enabled.
		return orderStates?.contains(carType) ?: false
	}

	// 转换成技术解决方案内部Params对象
	private fun toRecordParams(list: MutableList<TripInfo>): MutableList<RecordParam> {
		val recordParams = mutableListOf<RecordParam>()
		// Copies only orderId, startTime and endTime into each RecordParam, keeping the input
		// order.
		list.forEach {
			val param = RecordParam()
			param.setOrderId(it.orderId)
			param.setStartTime(it.startTime)
			param.setEndTime(it.endTime)
			recordParams.add(param)
		}
		return recordParams
	}

}
