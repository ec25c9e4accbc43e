/*
 * Turns a native AnalysisLogList into a key-value map, held alongside a string key and exposed
 * through getters and toString.
 */
package com.fenrano.navigation.engine.event;

import com.fenrano.navigation.jni.swig.AnalysisLog;
import com.fenrano.navigation.jni.swig.AnalysisLogList;

import java.util.HashMap;
import java.util.Map;

/**
 * navi调优情况
 */
public class AnalysisEvent extends NaviEvent {

    /**
     * 数据
     */
    private final Map<String, Object> data;
    /**
     * key
     */
    private final String key;

    /**
     * Entries are copied in list order, so a repeated log key keeps the value of its last entry.
     * An empty list leaves data null rather than an empty map, so callers of getData must check
     * for null.
     */
    public AnalysisEvent(String key, AnalysisLogList list) {
        this.key = key;
        final int size = (int) list.size();
        if (size > 0) {
            data = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                AnalysisLog al = list.get(i);
                data.put(al.getKey(), al.getValue());
            }
        } else {
            data = null;
        }
    }

    public Map<String, Object> getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "AnalysisEvent{" +
            "key='" + key + '\'' +
            ", data=" + data +
            '}';
    }
}
