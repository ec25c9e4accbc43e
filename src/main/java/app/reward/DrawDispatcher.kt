/*
 * Base for dispatchers of draw event data. Each assignment to isEnabled stores the flag and then
 * passes it to onVisibilityChanged.
 */
package app.reward

import android.content.Context

abstract class DrawDispatcher(private val context: Context) {
    var isEnabled: Boolean = true
        set(isEnabled) {
            field = isEnabled
            onVisibilityChanged(isEnabled)
        }

    abstract fun reset()

    /**
     * 分发绘制事件数据
     */
    abstract fun drawDispatchData(isForce: Boolean = false)

    abstract fun onVisibilityChanged(visible: Boolean)
}
