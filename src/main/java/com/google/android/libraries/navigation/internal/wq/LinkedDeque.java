/*
 * Doubly linked deque that inserts only at the head and removes from either end or at a given
 * node. addFirst returns the new node so a caller can keep it as a handle and later pass it to
 * remove. Every insertion or removal bumps modCount, which DequeIterator checks.
 */
package com.google.android.libraries.navigation.internal.wq;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LinkedDeque<T> implements Iterable<T> {
    public int size = 0;
    public int modCount = 0;

    public DequeNode<T> head = null;
    private DequeNode<T> tail = null;

    /**
     * Detaches the node by relinking its neighbours, or by moving head or tail when it sits at an
     * end, then clears its links so isUnlinked reports true. A null node, as from removeFirst or
     * removeLast on an empty deque, throws NoSuchElementException.
     */
    private final T unlink(DequeNode<T> node) {
        if (node == null) {
            throw new NoSuchElementException();
        }
        this.size--;
        this.modCount++;
        DequeNode<T> prev = node.prev;
        if (prev != null) {
            prev.next = node.next;
        } else {
            this.head = node.next;
        }
        DequeNode<T> next = node.next;
        if (next != null) {
            next.prev = prev;
        } else {
            this.tail = prev;
        }
        node.next = null;
        node.prev = null;
        return node.value;
    }

    public final boolean isEmpty() {
        return this.head == null;
    }

    @Override
    public final Iterator<T> iterator() {
        return new DequeIterator(this);
    }

    public final DequeNode<T> addFirst(T t) {
        this.size++;
        this.modCount++;
        DequeNode<T> node = new DequeNode<>(t);
        DequeNode<T> oldHead = this.head;
        node.prev = null;
        node.next = oldHead;
        if (oldHead != null) {
            oldHead.prev = node;
        }
        this.head = node;
        if (this.tail == null) {
            this.tail = node;
        }
        return node;
    }

    /**
     * All four checks are needed because the sole element also has null links; being head and tail
     * is what tells it apart from a detached node.
     */
    public final boolean isUnlinked(DequeNode<T> node) {
        return node.prev == null && this.head != node && node.next == null && this.tail != node;
    }

    public final T removeFirst() {
        return unlink(this.head);
    }

    public final T removeLast() {
        return unlink(this.tail);
    }

    public final boolean remove(DequeNode<T> node) {
        if (isUnlinked(node)) {
            return false;
        }
        unlink(node);
        return true;
    }
}
