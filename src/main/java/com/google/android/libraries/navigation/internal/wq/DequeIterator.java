/*
 * Walks a LinkedDeque from head to tail by following each node's next link. It fails fast with
 * ConcurrentModificationException when the deque's modCount no longer matches the value captured
 * at construction.
 */
package com.google.android.libraries.navigation.internal.wq;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class DequeIterator implements Iterator {
    private final LinkedDeque deque;
    private final int expectedModCount;

    private DequeNode nextNode;

    DequeIterator(LinkedDeque deque) {
        this.deque = deque;
        this.expectedModCount = deque.modCount;
        this.nextNode = deque.head;
    }

    @Override
    public final Object next() {
        DequeNode node = this.nextNode;
        if (node == null) {
            throw new NoSuchElementException();
        }
        // The end check comes first, so an exhausted iterator throws NoSuchElementException even
        // after the deque was modified.
        if (this.deque.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Object value = node.value;
        this.nextNode = node.next;
        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.nextNode != null;
    }
}
