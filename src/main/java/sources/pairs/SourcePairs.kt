/*
 * Pairs the items of two Observables in order through Observable.zip, with one shared combiner
 * that builds a Kotlin Pair.
 */
package sources.pairs

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

@Suppress("UNCHECKED_CAST")
object SourcePairs {

    fun <S, T> zip(source1: Observable<S>, source2: Observable<T>): Observable<Pair<S, T>> {
        return Observable.zip(source1, source2, PairCombiner.instance as BiFunction<S, T, Pair<S, T>>)
    }

    private class PairCombiner<S, T> : BiFunction<S, T, Pair<S, T>> {
        override fun apply(s: S, t: T): Pair<S, T> {
            return s to t
        }

        companion object {
            /**
             * One untyped instance is cast for every S and T; it holds no state.
             */
            val instance = PairCombiner<Any?, Any?>()
        }
    }
}
