package sources.pairs

import q31.m_2
import v31.b_2

@Suppress("UNCHECKED_CAST")
object SourcePairs {

    /**
     * Builds a source that pairs each value of source1 with a value of source2 through one shared
     * combiner.
     */
    fun <S, T> zip(source1: m_2<S>, source2: m_2<T>): m_2<Pair<S, T>> {
        // The cast is unchecked but harmless because the combiner never inspects its arguments,
        // only wraps them.
        return m_2.d(source1, source2, PairCombiner.instance as b_2<S, T, Pair<S, T>>)
    }

    private class PairCombiner<S, T> : b_2<S, T, Pair<S, T>> {
        override fun apply(s: S, t: T): Pair<S, T> {
            return s to t
        }

        companion object {
            /**
             * A single stateless instance typed on Any? serves every S and T pairing.
             */
            val instance = PairCombiner<Any?, Any?>()
        }
    }
}
