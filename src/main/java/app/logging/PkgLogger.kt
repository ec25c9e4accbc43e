/*
 * Holds a replaceable Logger that log forwards to; until setLogger is called nothing is logged,
 * and passing null installs a Logcat fallback.
 */
package app.logging

import android.util.Log
import com.didichuxing.pkg.download.debug.DebugProperties
import com.didichuxing.pkg.download.log.Logger

object PkgLogger {
    private var logger: (Logger)? = null

    fun setLogger(logger: (Logger)?) {
        this.logger = logger ?: LogcatLogger()
    }

    fun log(msg: String, e: Throwable? = null) {
        logger?.log(msg, e)
    }

    private class LogcatLogger : Logger {
        /**
         * Writes to Logcat only when a throwable is supplied and the app is a debug build;
         * messages without a throwable are not written.
         */
        override fun log(msg: String, e: Throwable?) {
            if (e != null) {
                if (DebugProperties.isApkInDebug()) {
                    Log.e("AlraNexLog", msg, e)
                }
            } else {
                DebugProperties.isApkInDebug()
            }
        }
    }
}
