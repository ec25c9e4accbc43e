/*
 * LinkedList whose add(T) drops the head before appending when the list would exceed its fixed
 * capacity.
 */
package com.didi.map.sdk.sharetrack.util;

import java.util.LinkedList;

/**
 * @description 固定容量，自动淘汰
 */
public class FixSizeLinkedList<T> extends LinkedList<T> {

    private final int capacity;

    public FixSizeLinkedList(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean add(T o) {
        try {
            // For example, capacity 3 holding [a,b,c]: adding d removes a, leaving [b,c,d].
            if (size() + 1 > capacity) {
                super.removeFirst();
            }
            return super.add(o);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
