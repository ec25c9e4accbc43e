package r41

/** Number helpers of the chat's voice messages. */
object MathUtil2 {

    /** The value within 0 and max. */
    @JvmStatic
    fun bound(value: Long, max: Long): Long = value.coerceIn(0L, max)
}
