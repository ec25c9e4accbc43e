/*
 * Key selector that returns a Triple's first component for compareBy-style sorting.
 */
package com.didi.payment.pix.repeat

internal object RepeatInfoViewShowFrequencySortedDatesClosure1x1x1 : (Triple<Int, Int, Int>) -> Comparable<*>? {
    override fun invoke(it: Triple<Int, Int, Int>): Comparable<*>? {
        return it.first
    }

}
