/*
 * Doubly linked node holding one value that cannot be reassigned; LinkedDeque rewires its prev and
 * next links.
 */
package com.google.android.libraries.navigation.internal.wq;

public final class DequeNode<T> {
    public DequeNode<T> next = null;
    public DequeNode<T> prev = null;
    public final T value;

    DequeNode(T t) {
        this.value = t;
    }
}
