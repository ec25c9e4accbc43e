package com.google.android.libraries.navigation.internal.readonly

/** List iterator view of [delegate] that does not allow add, remove or set. */
class ReadOnlyListIterator<E>(private val delegate: kotlin.collections.ListIterator<E>) :
  kotlin.collections.ListIterator<E> by delegate
