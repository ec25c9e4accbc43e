/*
 * Formats each message as "[ Fusion ] tag : message" and hands it to the optional listener in
 * logSink, so nothing is output while no listener is set.
 */
package app.meldazo

/**
 * [Fusion] Log wrapper class.
 */
object MeldaZo {

    private var logSink: LogListener? = null

    /**
     * 打印日志
     */
    @JvmStatic
    fun log(message: String) = write("", message)

    /**
     * 带标签的日志
     */
    @JvmStatic
    fun logWithTag(tag: String, message: String) = write(tag, message)

    private fun write(tag: String, message: String) {
        val sb = StringBuilder()
        sb.append("[ Fusion ] ")
        // An untagged call from log still writes the separator, giving "[ Fusion ]  : message".
        sb.append(tag).append(" : ")
        sb.append(message)
        logSink?.onLog(sb.toString())
        sb.clear()
    }

}
