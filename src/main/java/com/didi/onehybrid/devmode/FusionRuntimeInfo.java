package com.didi.onehybrid.devmode;

import java.util.ArrayList;
import java.util.List;

/**
 * What a web view's bridge did, for looking into a page at development time: each answer sent to
 * the page, with the module method that sent it. Keeps the latest 100.
 */
public class FusionRuntimeInfo {
    private static final int MAX_RECORDS = 100;

    private final List<String> callbacks = new ArrayList<>();

    public synchronized void recordCallback(String target, String data) {
        if (callbacks.size() == MAX_RECORDS) {
            callbacks.remove(0);
        }
        callbacks.add(target + ": " + data);
    }
}
