package valmerex

import android.util.Log

// Wrapper around android.util.Log
object ValmeRexLogger {

    /**
     * Log error message to required output stream.
     *
     * @param errorMessage An error message to log.
     */
    fun logError(errorMessage: String) {
        Log.e("ValmeRexLog", errorMessage)
    }

    /**
     * Log error message to required output stream.
     *
     * @param type A tag string to use for the identifying this log.
     * @param errorMessage An error message to log.
     */
    fun logErrorWithTag(type: String, errorMessage: String) {
        Log.e("ValmeRexLog-$type", errorMessage)
    }

    /**
     * Log information to required output stream
     *
     * @param infoMessage String data which contains information need to log.
     */
    fun logInfo(infoMessage: String) {
        Log.i("ValmeRexLog", infoMessage)
    }
}
