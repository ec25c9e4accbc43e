package com.didi.flutter.nacho;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

/**
 * The Flutter container: the engines it runs are kept in FlutterEngineCache under their ids
 * ("_NACHO_ENGINE", "_BROAD_ORDER_ENGINE").
 */
public final class Nacho {

    private static final Nacho INSTANCE = new Nacho();

    private Nacho() {
    }

    public static Nacho getInstance() {
        return INSTANCE;
    }

    /**
     * The engine running under engineId; null when none was started.
     */
    public FlutterEngine getEngine(String engineId) {
        return FlutterEngineCache.getInstance().get(engineId);
    }
}
