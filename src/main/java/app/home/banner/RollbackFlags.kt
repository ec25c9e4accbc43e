package app.home.banner

import app.proxy.StatusProxy
import app.stub.BottomSheetState
import com.didichuxing.driver.app.BaseApplication
import com.didichuxing.driver.app.DriverAppViewModel
import com.didichuxing.driver.app.SceneInfo2
import experiment.ExperimentManager
import org.greenrobot.eventbus.EventBus

/**
 * Process-wide rollback toggles and pending-request state; values are plain vars with no
 * synchronisation.
 */
class RollbackFlags {

    companion object helper {

        /**
         * Rollback switch "ibt_gd_rollback_bocbh_api_request"
         */
        private var bocbhRollbackEnabled: Boolean = false

        /**
         * Rollback switch "ibt_gd_rollback_track_flow_2002"
         */
        private var trackFlowRollbackEnabled: Boolean = false

        /**
         * Only stored and read here; postEvent never checks it.
         */
        var isDispatchPaused: Boolean = false

        /**
         * 待处理的请求源 (Pending Request Source)
         */
        private var pendingRequestSource: String? = null

        fun setPendingRequestSource(pendingRequestSource: String) {
            this.pendingRequestSource = pendingRequestSource
        }

        fun getPendingRequestSource(): String? = pendingRequestSource

        fun isBocbhRollbackEnabled(): Boolean {
            return bocbhRollbackEnabled
        }

        fun isTrackFlowRollbackEnabled(): Boolean {
            return trackFlowRollbackEnabled
        }

        @JvmStatic
        fun postEventSimple(enabled: Boolean, visible: Boolean, source: String?) {
            postEvent(enabled, visible, source)
        }

        /**
         * While a broadcast order is up, the request source is kept instead of posting.
         * The sheet reads the state's subtitle as the request source and its title as the push
         * parameters.
         */
        @JvmStatic
        fun postEvent(
            enabled: Boolean = false,
            visible: Boolean = false,
            requestSource: String? = null,
            pushParams: String? = null
        ) {
            // Both early branches post with enabled = true whatever enabled was passed in.
            if (!enabled) {
                    EventBus.getDefault().post(
                        BottomSheetState(
                            enabled = true,
                            visible = visible,
                            title = pushParams,
                            subtitle = requestSource
                        )
                    )
                    return
                }

            // Once status is finished the state is posted without checking the scene.
            if (StatusProxy.getInstance().isFinished()) {
                EventBus.getDefault().post(
                    BottomSheetState(
                        enabled = true, visible = visible, title = pushParams, subtitle = requestSource
                    )
                )
                return
            }

            val globalViewModal: DriverAppViewModel? = BaseApplication.getViewModel()
            // While a broadcast order is up nothing is posted; a null source is kept as "empty".
            // Outside that scene and unfinished, the state is posted.
            if (globalViewModal?.currentScene is SceneInfo2.SolteTixScene) {
                setPendingRequestSource(requestSource ?: "empty")
                return
            }
            EventBus.getDefault().post(
                BottomSheetState(
                    enabled = true, visible = visible, title = pushParams, subtitle = requestSource
                )
            )
        }

        fun clearPendingRequestSource() {
            pendingRequestSource = null
        }

        /**
         * Load Rollback Flags
         */
        fun loadRollbackFlags() {
            // Missing toggles count as disabled; call this before reading the getters, which
            // return false until then.
            val bocbhToggle = ExperimentManager.getToggle("ibt_gd_rollback_bocbh_api_request", false)
            bocbhRollbackEnabled = bocbhToggle?.isEnabled() ?: false

            val trackFlowToggle = ExperimentManager.getToggle("ibt_gd_rollback_track_flow_2002", false)
            trackFlowRollbackEnabled = trackFlowToggle?.isEnabled() ?: false
        }
    }
}
