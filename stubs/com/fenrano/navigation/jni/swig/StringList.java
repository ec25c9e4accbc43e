/*
 * Stand-in for the navigation engine's swig wrapper StringList (a native list of strings, as a
 * download event names its urls); a plain Java list here, the native library is not shipped.
 */
package com.fenrano.navigation.jni.swig;

import java.util.ArrayList;
import java.util.List;

public class StringList {
    private final List<String> items = new ArrayList<>();

    public long size() {
        return items.size();
    }

    public String get(int i) {
        return items.get(i);
    }
}
