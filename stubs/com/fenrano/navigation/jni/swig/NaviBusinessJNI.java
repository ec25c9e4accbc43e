/*
 * Stand-in for the navigation engine's native binding NaviBusinessJNI (the engine's native library
 * is not shipped): its "native objects" live in a table on the Java heap, keyed by the pointer
 * handed to the swig wrappers. Only the calls of the wrappers in the build are here.
 */
package com.fenrano.navigation.jni.swig;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class NaviBusinessJNI {
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final ConcurrentHashMap<Long, Object> HEAP = new ConcurrentHashMap<>();

    private static long alloc(Object value) {
        long ptr = NEXT.getAndIncrement();
        HEAP.put(ptr, value);
        return ptr;
    }

    @SuppressWarnings("unchecked")
    private static <T> T at(long ptr) {
        Object value = HEAP.get(ptr);
        if (value == null) {
            throw new NullPointerException("native object " + ptr + " is not allocated");
        }
        return (T) value;
    }

    public static long new_NaviLatLng() {
        return alloc(new double[2]);
    }

    public static void delete_NaviLatLng(long ptr) {
        HEAP.remove(ptr);
    }

    public static void NaviLatLng_lat_set(long ptr, NaviLatLng self, double value) {
        NaviBusinessJNI.<double[]>at(ptr)[0] = value;
    }

    public static double NaviLatLng_lat_get(long ptr, NaviLatLng self) {
        return NaviBusinessJNI.<double[]>at(ptr)[0];
    }

    public static void NaviLatLng_lng_set(long ptr, NaviLatLng self, double value) {
        NaviBusinessJNI.<double[]>at(ptr)[1] = value;
    }

    public static double NaviLatLng_lng_get(long ptr, NaviLatLng self) {
        return NaviBusinessJNI.<double[]>at(ptr)[1];
    }

    public static long new_LongList() {
        return alloc(new ArrayList<BigInteger>());
    }

    public static void delete_LongList(long ptr) {
        HEAP.remove(ptr);
    }

    public static long LongList_size(long ptr, LongList self) {
        return NaviBusinessJNI.<List<BigInteger>>at(ptr).size();
    }

    public static BigInteger LongList_get(long ptr, LongList self, int i) {
        return NaviBusinessJNI.<List<BigInteger>>at(ptr).get(i);
    }
}
