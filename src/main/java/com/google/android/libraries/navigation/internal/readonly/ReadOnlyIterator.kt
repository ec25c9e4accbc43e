package com.google.android.libraries.navigation.internal.readonly

/** Iterator view of [delegate] that does not allow removal. */
class ReadOnlyIterator<E>(private val delegate: kotlin.collections.Iterator<E>) :
  kotlin.collections.Iterator<E> by delegate
