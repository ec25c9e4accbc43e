/*
 * Builds one value lazily from the first get argument under a lock, then drops the creator, so
 * later arguments are ignored.
 */
package com.sdk.poibase.kotlin

open class DoubleCheckedCreator<T, A>(creator: (A) -> T) {
    @Volatile
    private var value: T? = null

    private var creator: ((A) -> T)? = creator

    fun get(param: A): T {
        return value ?: synchronized(this) {
            value ?: creator!!.invoke(param).also {
                value = it
                creator = null
            }
        }
    }
}
