/*
 * Writes error and warning messages to the Android log, appending the file name and line number of
 * the frame that called into the logger. Each public method checks the private enabled flag before
 * doing anything, so no stack walk or formatting happens while it is false. The caller frame is
 * found by walking the current thread's stack, and buildMessage attaches its location before Log.e
 * or Log.w receives the text.
 */
package utils

import android.util.Log

object AppLog {
    private var enabled: Boolean = false

    // Returns the first stack frame outside this logger that follows its own frames.
    private fun findCallerElement(): StackTraceElement? {
        val stack = Thread.currentThread().stackTrace
        var seenSelf = false
        // Example stack: Thread.getStackTrace, AppLog.findCallerElement, AppLog.logErrorTagged,
        // AppLog.logError, Foo.bar. Frames before the first AppLog frame are skipped, then
        // consecutive AppLog frames, so Foo.bar is returned; null results only when no non-AppLog
        // frame follows.
        for (element in stack) {
            if (!seenSelf) {
                if (element.className == AppLog::class.java.getName()) {
                    seenSelf = true
                }
                continue
            }
            if (element.className != AppLog::class.java.getName()) {
                return element
            }
        }
        return null
    }

    /**
     * Appends the frame's file name and then its line number directly after msg.
     */
    private fun buildMessage(msg: String, element: StackTraceElement): String {
        val line = element.getLineNumber()
        val fileName = element.fileName
        return msg + "" +
                "" + fileName +
                "" + line + ""
    }

    fun logDebug(msg: String) {
        logDebugCaller("", msg)
    }

    fun logDebugCaller(tag: String, msg: String) {
        if (enabled) {
            AppLog.findCallerElement()!!.let { buildMessage(msg.toString(), it) }
        }
    }

    fun logError(msg: String) {
        logErrorTagged("", msg)
    }

    fun logErrorTagged(tag: String, msg: String) {
        if (enabled) {
            AppLog.findCallerElement()!!.let { element ->
                buildMessage(msg.toString(), element)?.let { formatted -> Log.e(tag, formatted) }
            }
        }
    }

    fun logErrorThrowable(msg: String, tr: Throwable) {
        logErrorWithThrowable("", msg, tr)
    }

    fun logErrorWithThrowable(tag: String, msg: String, tr: Throwable) {
        if (enabled) {
            AppLog.findCallerElement()!!.let { element ->
                buildMessage(msg.toString(), element)?.let { formatted -> Log.e(tag, formatted, tr) }
            }
        }
    }

    fun logWarningTagged(tag: String, msg: String) {
        if (enabled) {
            AppLog.findCallerElement()!!.let { element ->
                buildMessage(msg.toString(), element)?.let { formatted -> Log.w(tag, formatted) }
            }
        }
    }

    fun logWarningWithThrowable(tag: String, msg: String, tr: Throwable) {
        if (enabled) {
            AppLog.findCallerElement()!!.let { element ->
                buildMessage(msg.toString(), element)?.let { formatted ->
                    Log.w(
                        tag,
                        formatted,
                        tr
                    )
                }
            }
        }
    }

    /**
     * Prints to standard error rather than the Android log, and silently ignores a null throwable.
     */
    fun printError(tr: Throwable?) {
        if (enabled && tr != null) {
            tr.printStackTrace()
        }
    }
}
