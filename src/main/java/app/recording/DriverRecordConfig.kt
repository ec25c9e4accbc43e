/*
 * Supplies recorder settings through RecorderConfig. User identity and token come from
 * UserSession, with an empty string when a value is null. Upload limits and intervals come from
 * TripManualRecordManager, and audio formats and durations come from experiments with fixed
 * fallbacks. It also forwards two recorder events to the tracking adapter and returns null for
 * record key, encryption config, extra header and language.
 */
package app.recording

import android.content.Context
import app.driver.proxy.OrderFacade
import app.driver.proxy.UserInfoFacade
import app.driver.proxy.UserSession
import app.core.log.DriverLogger
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.comp.velvebex.record.TripManualRecordManager
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import encryption.EncryptConfig
import registry.AutoRegistered
import experiment.ExperimentManager
import recorder.RecorderConfig

@AutoRegistered(
    alias = "com.didiglobnal.driver"
)
class DriverRecordConfig : RecorderConfig {

    override fun getScene(): String {
        return "record_in_trip"
    }

    override fun getUserId(): String {
        return UserSession.instance.userId ?: ""
    }

    override fun getRecordType(): Int {
        return 1
    }

    override fun getDriverIdText(): String {
        return UserSession.instance.imUserInfo?.id?.toString() ?: ""
    }

    override fun isTestMode(): Boolean {
        return false
    }

    override fun getUserToken(): String {
        return UserSession.instance.token ?: ""
    }

    override fun getUploadCount(): Int {
        return TripManualRecordManager.getInstanceLazy().audioMaxUploadCount
    }

    override fun getPhone(): String {
        return UserSession.instance.phone ?: ""
    }

    override fun getUploadUrl(): String {
        // The carModel value is prefixed directly to the submit path, with no separator added.
        return "${UserInfoFacade.instance.carModel}gulfstream/csi/v1/service/voice/dSubmitVoiceEvidence"
    }

    override fun isDebug(): Boolean {
        return DriverApplication.getInstance().isDebuggable
    }

    override fun getOrderId(): String {
        return OrderFacade.instance.endAddress ?: ""
    }

    override fun isRecordEnabled(): Boolean {
        return TripManualRecordManager.getInstanceLazy().isRecordEnabled()
    }

    override fun getExpiredDurationMs(): Long {
        // The manager's value is multiplied by 1000; for example 60 becomes 60000.
        return TripManualRecordManager.getInstanceLazy().audioExpiredDuration * 1000
    }

    override fun getAppContext(): Context {
        return DriverApplication.getInstance()
    }

    /**
     * Returns null unless the gd_trip_recorder_switch experiment is enabled. When it is, pcm, amr
     * and amr_rate come from its params, defaulting to 0, through hard casts that throw if a param
     * is not an Int. The values are tracked as an event only when enabled, and logged in both
     * cases.
     */
    override fun getAudioRecordSwitch(): RecorderConfig.AudioParams? {
        val expt = ExperimentManager.get("gd_trip_recorder_switch")
        var audioParams: RecorderConfig.AudioParams? = null
        if (expt.enabled) {
            audioParams = RecorderConfig.AudioParams().apply {
                pcm = expt.params.getParam("pcm", 0) as Int
                amr = expt.params.getParam("amr", 0) as Int
                amrRate = expt.params.getParam("amr_rate", 0) as Int
                //独占开启逻辑，优先级最高
                if (ExperimentManager.get("driver_record_multi_enabled").enabled) {
                    amrRate = 12200
                }
            }
            OmegaSDKAdapter.trackEvent(
                "ibt_gd_trip_recorder_switch_bt",
                HashMap<String, Any>().also {
                    it["pcm"] = audioParams.pcm
                    it["amr"] = audioParams.amr
                    it["amr_rate"] = audioParams.amrRate
                    it["oid"] = OrderFacade.instance.endAddress ?: ""
                }
            )
        }
        DriverLogger.instance.logWithDefaultTag("AudioRecordSwitch allow:${audioParams != null} pcm:${audioParams?.pcm} amr:${audioParams?.amr} amr_rate:${audioParams?.amrRate}")
        return audioParams
    }

    /**
     * Uses the param only when the experiment exists, is enabled and holds an Int; otherwise it
     * uses 300. The result is multiplied by 1000, so the default yields 300000.
     */
    override fun getAudioSegmentDuration(): Int {
        val audioSegmentDurationDefaultValue = 300
        return (ExperimentManager.get(CameraHelper.getExperimentKey())?.takeIf {
            it.enabled
        }?.params?.getParam(
            "audio_segment_duration",
            audioSegmentDurationDefaultValue
        ) as? Int ?: audioSegmentDurationDefaultValue) * 1000
    }

    /**
     * Same lookup as getAudioSegmentDuration with a default of 3, but the value is returned
     * unscaled.
     */
    override fun getAudioMaxUploadCount(): Int {
        val audioMaxUploadCountDefaultValue = 3
        return (ExperimentManager.get(CameraHelper.getExperimentKey())?.takeIf {
            it.enabled
        }?.params?.getParam(
            "audio_max_upload_count",
            audioMaxUploadCountDefaultValue
        ) as? Int ?: audioMaxUploadCountDefaultValue)
    }

    /**
     * Because of the as? Long cast, a param stored as an Int falls back to the default. Either
     * value is multiplied by 1000, so the default yields 1209600000.
     */
    override fun getAudioExpiredDuration(): Long {
        val audioExpiredDurationDefaultValue = 1209600L
        return (ExperimentManager.get(CameraHelper.getExperimentKey())?.takeIf {
            it.enabled
        }?.params?.getParam(
            "audio_expired_duration",
            audioExpiredDurationDefaultValue
        ) as? Long ?: audioExpiredDurationDefaultValue) * 1000
    }

    override fun getRecordSource(): Int {
        return 0
    }

    override fun getRecordKey(): String? {
        return null
    }

    override fun getEncryptConfig(): EncryptConfig? {
        return null
    }

    override fun getExtraHeader(): String? {
        return null
    }

    /**
     * Null or empty keys, and any key other than start_record and end_record, are dropped. params
     * pass through unchanged.
     */
    override fun trackEvent(key: String?, params: Map<String, Any>?) {
        if (key.isNullOrEmpty()) return
        when (key) {
            "start_record" -> {
                OmegaSDKAdapter.trackEvent(
                    "ibt_gd_sdk_record_on_st",
                    params
                )
            }
            "end_record" -> {
                OmegaSDKAdapter.trackEvent(
                    "ibt_gd_sdk_record_off_st",
                    params
                )
            }
        }
    }

    override fun getLanguage(): String? {
        return null
    }

    override fun getRetryIntervalMs(): Long {
        // Passed through from the manager without scaling, unlike getExpiredDurationMs.
        return TripManualRecordManager.getInstanceLazy().audioRetryInterval
    }
}
