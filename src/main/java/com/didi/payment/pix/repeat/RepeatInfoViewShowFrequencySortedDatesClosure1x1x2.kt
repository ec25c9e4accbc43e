/*
 * Key selector that returns a Triple's second component for compareBy-style sorting.
 */
package com.didi.payment.pix.repeat

internal object RepeatInfoViewShowFrequencySortedDatesClosure1x1x2 : (Triple<Int, Int, Int>) -> Comparable<*>? {
    override fun invoke(it: Triple<Int, Int, Int>): Comparable<*>? {
        return it.second
    }

}
