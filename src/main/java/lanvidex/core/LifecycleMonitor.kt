/*
 * Registers a PkgLifecycleObserver on the process lifecycle, on the main thread, and keeps a list
 * of Listener objects that addListener appends to.
 */
package lanvidex.core

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.didichuxing.pkg.download.core.PkgLifecycleObserver

object LifecycleMonitor {
    val listeners: MutableList<Listener> = mutableListOf()
    var foregroundState = 0

    fun init() {
        if (isMainThread()) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(PkgLifecycleObserver())
        } else {
            // Every off-main-thread call posts the same task again, so repeated init calls add one
            // observer per call.
            Handler(Looper.getMainLooper()).post(AddObserverTask) // 使用单例任务添加观察者
        }
    }

    private fun isMainThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }

    // 单例 Runnable，用于添加观察者
    private object AddObserverTask : Runnable {
        override fun run() {
            ProcessLifecycleOwner.get().lifecycle.addObserver(PkgLifecycleObserver())
        }
    }

    fun addListener(listener: Listener) {
        // The same listener added twice is stored twice.
        listeners.add(listener)
    }

    interface Listener {
        fun onForeground()
        fun onBackground()
    }
}
