package module;

import app.hummer.tracker.NoopPerfTracker;
import app.image2.ImageLoader;
import app.storage2.KeyValueStore;
import app.tracker.PerfTracker;
import base.BaseModule;
import hybrid.events.HybridEventListener;
import navigation2.NavigatorBridge;
import registry.HummerRegistry;

/**
 * The modules of one name space, as its Hummer setup registered them. The setup registers only a
 * tracker; the other modules are null until a setup provides them.
 */
public final class ModuleManager {

    private final String name;

    private ModuleManager(String name) {
        this.name = name;
    }

    /**
     * The modules of the name space; a null name is the default one, which no setup registers.
     */
    public static ModuleManager get(String name) {
        return new ModuleManager(name);
    }

    /**
     * The name space's tracker; a no-op one when its setup has not run.
     */
    public PerfTracker getPerfTracker() {
        PerfTracker tracker = HummerRegistry.getTracker(name);
        return tracker != null ? tracker : new NoopPerfTracker();
    }

    public BaseModule getBaseModule() {
        return null;
    }

    public ImageLoader getImageLoader() {
        return null;
    }

    public NavigatorBridge getNavigatorBridge() {
        return null;
    }

    public HybridEventListener getHybridEventListener() {
        return null;
    }

    public KeyValueStore getKeyValueStore() {
        return null;
    }
}
