/*
 * Holds a process-wide on/off flag driven by SwitchCallback events: onDisabled clears it,
 * onEnabled sets it, and isEnabled reads it.
 */
package app.state

import callback.SwitchCallback
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 开关状态管理
 */
open class SwitchState : SwitchCallback {
    /**
     * Starts enabled; the tag arguments and ticks are ignored.
     */
    private var enabled = AtomicBoolean(true)

    companion object {
        private val instance = SwitchState()

        @JvmStatic
        fun getInstance() = instance
    }

    override fun onDisabled(tag: String?) {
        enabled.set(false)
    }

    override fun onTick(remainTime: Long) {}

    override fun onEnabled(tag: String?) {
        enabled.set(true)
    }

    fun isEnabled(): Boolean {
        return enabled.get()
    }
}
