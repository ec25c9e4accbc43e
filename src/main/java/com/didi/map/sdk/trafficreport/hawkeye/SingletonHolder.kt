package com.didi.map.sdk.trafficreport.hawkeye

// Lazily creates a single instance with double-checked locking.
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) {
            // The second null check under the lock stops two threads that both saw null from
            // creating two instances.
            instance ?: creator!!(arg).also { instance = it }
        }
}
