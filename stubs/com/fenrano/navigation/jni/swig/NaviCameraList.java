/*
 * Stand-in for the navigation engine's swig wrapper NaviCameraList (a native list of road
 * cameras); a plain Java list here, the native library is not shipped.
 */
package com.fenrano.navigation.jni.swig;

import java.util.ArrayList;
import java.util.List;

public class NaviCameraList {
    private final List<NaviCamera> items = new ArrayList<>();

    public long size() {
        return items.size();
    }

    public NaviCamera get(int i) {
        return items.get(i);
    }
}
