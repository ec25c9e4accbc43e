/*
 * Creates one T lazily from the first argument using double-checked locking, then drops the
 * creator.
 */
package com.didi.global.fintech.cashier.network

open class SingletonHolder<out T : Any, in A>(creator: ((A) -> T)) {

    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }

}
