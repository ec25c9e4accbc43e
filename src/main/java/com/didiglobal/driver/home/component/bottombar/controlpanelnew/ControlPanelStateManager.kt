/*
 * Binds each control-panel state to the registered controller that should render it. Callers move
 * between states with transitionTo and feed data through the setters, and each setter reaches a
 * controller only while its state is current. Callers bracket inactive periods with pause and
 * resume; while paused, the state to apply later is kept in pendingState. One shared instance is
 * reached through getInstance. initControllers must run before any controller can be chosen, and
 * again after reset, which empties the list.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew

import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.IStateController
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.IStateController.State
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.controller.startoff.v2.DispatchMultiSceneController
import app.core.log.DriverLogger
import app.omega.DriverStatusManager
import app.home.bottombar.FiveDotController
import home.controlpanel.ControlPanelInitialController
import app.orientation.VisibilityListener
import app.controlpanel.TextRippleControlPanel

/**
 * 状态与 控制器的 绑定管理
 *
 */
class ControlPanelStateManager {

    /**
     * Starts at INITIAL and returns to it on reset; only transitionTo and reset change it.
     */
    var currentState = State.INITIAL
        private set
    /**
     * INITIAL here means nothing is waiting, and resume ignores it, so a transitionTo(INITIAL)
     * made while paused is dropped.
     */
    private var pendingState = currentState

    var statusText: CharSequence = ""
        private set
    private var extraText: CharSequence = ""
    private var startOffEnabled = false

    private var startOffOverride = false

    private val controllers: MutableList<IStateController> = ArrayList()

    /**
     * Among valid controllers registered for the state, picks the one with the lowest priority
     * value; on a tie the earlier-added one stays. Returns null when none match, e.g. before
     * initControllers or after reset.
     */
    private fun findBestController(state: State): IStateController? {
        var bestController: IStateController? = null
        for (controller in controllers) {
            if (controller.state === state && controller.isValid) {
                if (bestController == null || controller.priority < bestController.priority) {
                    bestController = controller
                }
            }
        }
        return bestController
    }

    /**
     * 暂停时只记录待恢复的状态；否则仅当 state 为当前状态时刷新或切换控制器
     * @param state
     */
    private fun updateState(state: State) {
        // When running, calls for any state other than the current one stop here, so
        // updateStatusText reaches a controller only while the state is CONNECTING.
        if (!paused && state != currentState) return
        if (paused) {
            if (pendingState != State.INITIAL && state != pendingState) return
        }
        // While paused, the current state is recorded as pending unless a non-INITIAL
        // state is already pending.
        if (paused) {
            if (pendingState == State.INITIAL) pendingState = currentState
            return
        }
        // Same refresh-or-switch step as refresh(): if another controller now wins for the
        // unchanged state, it replaces the current one.
        val bestController = findBestController(currentState) ?: return
        // 如果控制器没变，只刷新
        if (bestController == currentController) {
            bestController.refresh()
        } else {
            // 切换控制器
            currentController?.requestState(currentState)
            bestController.setState(currentState)
            currentController = bestController
        }
    }

    /**
     * The controller currently shown. It is null until a state first finds one, after reset, and
     * after a transition to a state with no valid controller.
     */
    private var currentController: IStateController? = null
    private var paused = false

    /**
     * 在该方法中初始化各个 Controller
     */
    fun initControllers(controlPanelView: ControlPanelView) {
        // 添加内置的控制器
        controllers.add(ControlPanelInitialController(controlPanelView))
        controllers.add(TextRippleControlPanel(controlPanelView))
        controllers.add(FiveDotController(controlPanelView))
        controllers.add(DispatchMultiSceneController(controlPanelView))
    }

    // 将开启/关闭状态转发给当前控制器
    fun updateStartOff(isGone: Boolean) {
        if (paused) {
            return
        }
        val bestController = findBestController(currentState) ?: return

        // 仅当前控制器实现 VisibilityListener 时转发
        if (bestController == currentController && bestController is VisibilityListener) {
            bestController.onVisibilityChanged(isGone)
        }
    }

    fun pause() {
        // Repeated calls do nothing, so the controller is paused once per pause/resume pair.
        if (paused) {
            return
        }
        paused = true
        currentController?.pause()
    }

    fun refresh() {
        if (paused) {
            return
        }
        val bestController = findBestController(currentState) ?: return

        // 如果控制器没变，只刷新
        if (bestController == currentController) {
            bestController.refresh()
        } else {
            // 切换控制器
            currentController?.requestState(currentState)
            bestController.setState(currentState)
            currentController = bestController
        }
    }

    fun reset() {
        currentState = State.INITIAL //置为初始态
        pendingState = currentState
        paused = false
        // Because currentState is already INITIAL, this call only stores false; no controller is
        // refreshed.
        setStartOffEnabled(false)//强制重置
        currentController?.requestState(currentState)
        currentController = null
        // After this, initControllers must be called again before any state can be shown.
        controllers.clear()
    }

    fun resume() {
        if (!paused) {
            return
        }
        paused = false
        // With no controller to resume, the online status is fetched again instead.
        if (currentController != null) {
            currentController?.resume()
        } else {
            DriverStatusManager.getInstance().fetchOnlineStatus()
            DriverLogger.getInstance().debugMessage("mapopt controlPanel  nowStateController == null 重新请求状态")
        }
        // Applied after paused is cleared, so transitionTo performs the switch instead of parking
        // the state again.
        if (pendingState != State.INITIAL) {
            transitionTo(pendingState)
            pendingState = State.INITIAL
        }
    }


    fun updateStatusText(value: CharSequence) {
        statusText = value
        updateState(State.CONNECTING)
    }

    /**
     * Both start-off setters store their flag and refresh only when START_OFF is the current
     * state; while paused, they may record the current state as pending.
     */
    fun setStartOffEnabled(isStartOff: Boolean) {
        startOffEnabled = isStartOff
        updateState(State.START_OFF)
    }

    fun setStartOffOverride(enabled: Boolean) {
        startOffOverride = enabled
        updateState(State.START_OFF)
    }

    fun transitionTo(state: State) {
        if (paused) {
            // The last call wins; nothing reaches the controllers until resume.
            pendingState = state
            return
        }
        // Re-entering the current state only refreshes or swaps its controller.
        if (state == currentState) {
            updateState(currentState)
            return
        }
        val bestController = findBestController(state)
        // The outgoing controller is given the target state before the new one takes over. If no
        // controller is valid for the target, currentController becomes null.
        currentController?.requestState(state)
        bestController?.setState(currentState)
        currentState = state
        currentController = bestController
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so exactly one instance is created, on first
         * access.
         */
        private val lazyInstance by lazy { ControlPanelStateManager() }
        fun getInstance(): ControlPanelStateManager {
            return lazyInstance
        }
    }
}
