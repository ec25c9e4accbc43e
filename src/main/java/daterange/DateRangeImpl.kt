package daterange

/**
 * A range of days a date may be picked in: from [start] to [end], both in milliseconds. The
 * callers read them as h() and j().
 */
class DateRangeImpl(private val start: Long, private val end: Long) {

    fun h(): Long = start

    fun j(): Long = end
}
