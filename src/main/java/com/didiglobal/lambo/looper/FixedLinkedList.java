package com.didiglobal.lambo.looper;

import java.util.LinkedList;

/**
 * A list that keeps at most its capacity of elements: adding to a full list drops the oldest.
 */
public class FixedLinkedList<E> extends LinkedList<E> {

    private final int capacity;

    public FixedLinkedList(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean add(E e) {
        super.add(e);
        while (size() > capacity) {
            removeFirst();
        }
        return true;
    }
}
