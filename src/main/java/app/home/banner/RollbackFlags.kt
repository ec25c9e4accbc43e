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

    companion object RollbackHelper {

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
        private var dispatchPaused: Boolean = false

        /**
         * 待处理的请求源 (Pending Request Source)
         */
        private var pendingRequestSource: String? = null

        fun setPendingRequestSource(pendingRequestSource: String) {
            this.pendingRequestSource = pendingRequestSource
        }

        fun getPendingRequestSource(): String? = pendingRequestSource

        fun getBocbhRollbackEnabled(): Boolean {
            return bocbhRollbackEnabled
        }

        fun getTrackFlowRollbackEnabled(): Boolean {
            return trackFlowRollbackEnabled
        }

        fun isDispatchPaused(): Boolean {
            return dispatchPaused
        }

        fun setDispatchPaused(paused: Boolean) {
            dispatchPaused = paused
        }

        @JvmStatic
        fun postEventSimple(enabled: Boolean, visible: Boolean, source: String?) {
            postEvent(enabled, visible, source)
        }

        /**
         * While the app scene is still pending, the request source is kept instead of posting.
         */
        @JvmStatic
        fun postEvent(
            enabled: Boolean = false,
            visible: Boolean = false,
            title: String? = null,
            subtitle: String? = null
        ) {
            // Both early branches post with enabled = true whatever enabled was passed in.
            if (!enabled) {
                    EventBus.getDefault().post(
                        BottomSheetState(
                            enabled = true,
                            visible = visible,
                            title = title,
                            subtitle = subtitle
                        )
                    )
                    return
                }

            // Once status is finished the state is posted without checking the scene.
            if (StatusProxy.getInstance().isFinished()) {
                EventBus.getDefault().post(
                    BottomSheetState(
                        enabled = true, visible = visible, title = title, subtitle = subtitle
                    )
                )
                return
            }

            val globalViewModal: DriverAppViewModel? = BaseApplication.getViewModel()
            // In the pending scene nothing is posted; a null title is kept as "empty". Outside
            // pending and unfinished, nothing happens at all.
            if (globalViewModal?.getSceneInfo() is SceneInfo2.Pending) {
                setPendingRequestSource(title ?: "empty")
                return
            }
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
