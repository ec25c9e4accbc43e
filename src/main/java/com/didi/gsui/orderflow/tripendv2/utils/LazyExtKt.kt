package com.didi.gsui.orderflow.tripendv2.utils

/**
 * Lazy initialization with LazyThreadSafetyMode.NONE.
 * Use this only when the property is accessed from a single thread.
 */
fun <T> lazyFast(operation: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { operation() }
