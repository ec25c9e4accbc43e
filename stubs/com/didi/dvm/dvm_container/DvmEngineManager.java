// Stand-in for the DVM dynamic container's engine registry (com.didi.dvm, not served by a
// registry): one Flutter engine (the Flutter stand-in's) per engine id, made on first ask in the
// application that DvmContainerManager.init was given; no container program runs in it.
package com.didi.dvm.dvm_container;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.HashMap;
import java.util.Map;

public final class DvmEngineManager {

    private static final DvmEngineManager INSTANCE = new DvmEngineManager();

    private final Map<String, FlutterEngine> engines = new HashMap<>();

    private DvmEngineManager() {
    }

    public static DvmEngineManager getInstance() {
        return INSTANCE;
    }

    /** The engine of the id; null before the container is initialised. The options are unused. */
    public synchronized FlutterEngine getEngine(String engineId, Object options) {
        FlutterEngine engine = engines.get(engineId);
        if (engine == null && DvmContainerManager.getApplication() != null) {
            engine = new FlutterEngine(DvmContainerManager.getApplication());
            engines.put(engineId, engine);
        }
        return engine;
    }
}
