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

    // AnalysisLog: a key and a value; AnalysisLogList: a vector of them, each element its own
    // "native object" (copied in on add/set, handed out without ownership by get).

    public static long new_AnalysisLog() {
        return alloc(new String[2]);
    }

    public static void delete_AnalysisLog(long ptr) {
        HEAP.remove(ptr);
    }

    public static String AnalysisLog_key_get(long ptr, AnalysisLog self) {
        return NaviBusinessJNI.<String[]>at(ptr)[0];
    }

    public static String AnalysisLog_value_get(long ptr, AnalysisLog self) {
        return NaviBusinessJNI.<String[]>at(ptr)[1];
    }

    public static void AnalysisLog_key_set(long ptr, AnalysisLog self, String value) {
        NaviBusinessJNI.<String[]>at(ptr)[0] = value;
    }

    public static void AnalysisLog_value_set(long ptr, AnalysisLog self, String value) {
        NaviBusinessJNI.<String[]>at(ptr)[1] = value;
    }

    private static long copyLog(long ptr) {
        if (ptr == 0) {
            throw new NullPointerException("AnalysisLog const & reference is null");
        }
        return alloc(NaviBusinessJNI.<String[]>at(ptr).clone());
    }

    public static long new_AnalysisLogList__SWIG_0() {
        return alloc(new ArrayList<Long>());
    }

    public static long new_AnalysisLogList__SWIG_1(long n) {
        ArrayList<Long> list = new ArrayList<>();
        list.ensureCapacity((int) n);
        return alloc(list);
    }

    public static void delete_AnalysisLogList(long ptr) {
        AnalysisLogList_clear(ptr);
        HEAP.remove(ptr);
    }

    public static void AnalysisLogList_add(long ptr, AnalysisLogList self, long x, AnalysisLog xObj) {
        NaviBusinessJNI.<List<Long>>at(ptr).add(copyLog(x));
    }

    public static long AnalysisLogList_capacity(long ptr, AnalysisLogList self) {
        return NaviBusinessJNI.<List<Long>>at(ptr).size();
    }

    public static void AnalysisLogList_clear(long ptr, AnalysisLogList self) {
        AnalysisLogList_clear(ptr);
    }

    private static void AnalysisLogList_clear(long ptr) {
        List<Long> list = NaviBusinessJNI.at(ptr);
        for (Long element : list) {
            HEAP.remove(element);
        }
        list.clear();
    }

    public static long AnalysisLogList_get(long ptr, AnalysisLogList self, int i) {
        return NaviBusinessJNI.<List<Long>>at(ptr).get(i);
    }

    public static boolean AnalysisLogList_isEmpty(long ptr, AnalysisLogList self) {
        return NaviBusinessJNI.<List<Long>>at(ptr).isEmpty();
    }

    public static void AnalysisLogList_reserve(long ptr, AnalysisLogList self, long n) {
        ((ArrayList<Long>) NaviBusinessJNI.<List<Long>>at(ptr)).ensureCapacity((int) n);
    }

    public static void AnalysisLogList_set(long ptr, AnalysisLogList self, int i, long x, AnalysisLog xObj) {
        List<Long> list = NaviBusinessJNI.at(ptr);
        HEAP.remove(list.set(i, copyLog(x)));
    }

    public static long AnalysisLogList_size(long ptr, AnalysisLogList self) {
        return NaviBusinessJNI.<List<Long>>at(ptr).size();
    }

    // NaviCamera: a value copied in (from the wrapper object, which holds no pointer);
    // NaviCameraList: a vector of them, each element its own "native object".

    static NaviCamera cameraAt(long ptr) {
        return at(ptr);
    }

    private static long copyCamera(NaviCamera camera) {
        if (camera == null) {
            throw new NullPointerException("NaviCamera const & reference is null");
        }
        return alloc(new NaviCamera(camera.getType(), camera.getSpeed(), camera.getLatLng(),
                camera.getBubbleType(), camera.getGroupId()));
    }

    public static long new_NaviCameraList__SWIG_0() {
        return alloc(new ArrayList<Long>());
    }

    public static long new_NaviCameraList__SWIG_1(long n) {
        ArrayList<Long> list = new ArrayList<>();
        list.ensureCapacity((int) n);
        return alloc(list);
    }

    public static void delete_NaviCameraList(long ptr) {
        NaviCameraList_clear(ptr);
        HEAP.remove(ptr);
    }

    public static void NaviCameraList_add(long ptr, NaviCameraList self, long x, NaviCamera xObj) {
        NaviBusinessJNI.<List<Long>>at(ptr).add(copyCamera(xObj));
    }

    public static long NaviCameraList_capacity(long ptr, NaviCameraList self) {
        return NaviBusinessJNI.<List<Long>>at(ptr).size();
    }

    public static void NaviCameraList_clear(long ptr, NaviCameraList self) {
        NaviCameraList_clear(ptr);
    }

    private static void NaviCameraList_clear(long ptr) {
        List<Long> list = NaviBusinessJNI.at(ptr);
        for (Long element : list) {
            HEAP.remove(element);
        }
        list.clear();
    }

    public static long NaviCameraList_get(long ptr, NaviCameraList self, int i) {
        return NaviBusinessJNI.<List<Long>>at(ptr).get(i);
    }

    public static boolean NaviCameraList_isEmpty(long ptr, NaviCameraList self) {
        return NaviBusinessJNI.<List<Long>>at(ptr).isEmpty();
    }

    public static void NaviCameraList_reserve(long ptr, NaviCameraList self, long n) {
        ((ArrayList<Long>) NaviBusinessJNI.<List<Long>>at(ptr)).ensureCapacity((int) n);
    }

    public static void NaviCameraList_set(long ptr, NaviCameraList self, int i, long x, NaviCamera xObj) {
        List<Long> list = NaviBusinessJNI.at(ptr);
        HEAP.remove(list.set(i, copyCamera(xObj)));
    }

    public static long NaviCameraList_size(long ptr, NaviCameraList self) {
        return NaviBusinessJNI.<List<Long>>at(ptr).size();
    }
}
