package com.didi.gsui.orderflow.tripendv2.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Combine two LiveData into one LiveData<R>
 * Whenever either source changes, the current values of both are combined using [block].
 */
@Suppress("UNCHECKED_CAST")
fun <T, K, R> LiveData<T>.combineWith(
    liveData: LiveData<K>,
    block: (T, K) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()

    result.addSource(this) {
        // Either source may not have emitted yet, so its value can be null even for a non-null
        // type; block receives it unchecked.
        result.value = block(this.value as T, liveData.value as K)
    }
    result.addSource(liveData) {
        result.value = block(this.value as T, liveData.value as K)
    }
    return result
}

/**
 * Re-emit the current LiveData value to its observers
 */
fun <T> MutableLiveData<T>.refresh() {
    // Assigning the same value still notifies observers, because LiveData does not compare old and
    // new values.
    this.value = this.value
}
