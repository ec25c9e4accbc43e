/*
 * Presents a list for reading only. Every read delegates to the wrapped list, and each iterator or
 * list iterator it returns is wrapped in a read-only view.
 */
package com.google.android.libraries.navigation.internal.readonly

/** List view of [delegate] whose iterators are wrapped so they cannot modify it. */
class ReadOnlyList<E, P>(private val delegate: kotlin.collections.List<E>) :
  kotlin.collections.List<E> by delegate {

  override fun iterator(): kotlin.collections.Iterator<E> = ReadOnlyIterator(delegate.iterator())

  override fun listIterator(): kotlin.collections.ListIterator<E> =
    ReadOnlyListIterator(delegate.listIterator())

  override fun listIterator(index: Int): kotlin.collections.ListIterator<E> =
    ReadOnlyListIterator(delegate.listIterator(index))

  /**
   * Compares the wrapped list itself with other, so this view equals a plain list that has the
   * same elements.
   */
  override fun equals(other: Any?): Boolean = delegate == other

  override fun hashCode(): Int = delegate.hashCode()

  override fun toString(): String = delegate.toString()
}
