/*
 * Stand-in for the face verification SDK (a camera check, not available here): every check
 * answers at once that face verification can't run on this device, unless a test's own call set
 * the next check's result.
 */
package face

import com.didichuxing.diface.DiFaceParam

/** Starts the face check of a session and hands its result to the caller. */
object FaceVerifyLauncher {

    /** The result code of a check that could not run. */
    const val CODE_UNAVAILABLE = 102

    /** A face check's result: its code (below 100 when the face was verified) and message. */
    class VerifyResult(private val code: Int, private val message: String?) {
        fun getCode(): Int = code
        fun getMessage(): String? = message

        /** What the check hands back besides its code (nothing when it could not run). */
        fun getData(): Map<String, Any?> = emptyMap()
    }

    /** The next check's result, set only by a test's own call; used once. */
    @JvmStatic
    var nextResult: VerifyResult? = null

    @JvmStatic
    fun startVerify(param: DiFaceParam, callback: (VerifyResult?) -> Unit) {
        val result = nextResult ?: VerifyResult(CODE_UNAVAILABLE, "Face verification is not available on this device")
        nextResult = null
        callback(result)
    }
}
