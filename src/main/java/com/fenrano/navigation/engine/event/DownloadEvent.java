/*
 * Copies a native StringList of URLs into a Java list for consumers.
 */
package com.fenrano.navigation.engine.event;

import com.fenrano.navigation.jni.swig.StringList;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载文件
 */
public class DownloadEvent extends NaviEvent {

    private final List<String> urls;

    /**
     * The resulting ArrayList keeps source order. An empty source leaves urls null rather than an
     * empty list, so callers of getUrls must check for null.
     */
    public DownloadEvent(StringList list) {
        final int size = (int) list.size();
        if (size > 0) {
            urls = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                urls.add(list.get(i));
            }
        } else {
            urls = null;
        }
    }

    public List<String> getUrls() {
        return urls;
    }

    @Override
    public String toString() {
        return "DownloadEvent{" +
            "urls=" + urls +
            '}';
    }
}
