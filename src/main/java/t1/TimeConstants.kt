package t1

/** The chat's voice message limits. */
object TimeConstants {
    /** The longest voice message, in milliseconds. */
    const val MAX_DURATION = 60_000L
}
