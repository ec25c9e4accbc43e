/*
 * A LinkedList whose add(T) first drops the oldest element when one more would exceed capacity;
 * for example, capacity 3 holding [a,b,c] becomes [b,c,d] after add(d).
 */
package com.fenrano.navigation.utils;

import java.util.LinkedList;

public class FixSizeLinkedList<T> extends LinkedList<T> {

    private final int capacity;

    public FixSizeLinkedList(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean add(T object) {
        try {
            if (this.size() + 1 > capacity) {
                super.removeFirst();
            }
            return super.add(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
