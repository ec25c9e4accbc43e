/*
 * Static lookups that fetch a named entry from ModuleManager and return one of its components. A
 * getter's name does not match the component it returns; for example, getNotifyModule returns the
 * ImageLoader. getDefaultModule passes a null name, so ModuleManager.get decides what a null name
 * yields.
 */
package valrotra;

import module.ModuleManager;

import app.image2.ImageLoader;
import app.storage2.KeyValueStore;
import app.tracker.PerfTracker;
import hybrid.events.HybridEventListener;
import base.BaseModule;
import navigation2.NavigatorBridge;

/**
 * Des: 统一模块外观门面
 */
public class ValroTra {

    public static BaseModule getDefaultModule() {
        return getModule(null);
    }

    public static BaseModule getModule(String name) {
        return ModuleManager.get(name).getBaseModule();
    }

    public static ImageLoader getNotifyModule(String name) {
        return ModuleManager.get(name).getImageLoader();
    }

    public static NavigatorBridge getRouteModule(String name) {
        return ModuleManager.get(name).getNavigatorBridge();
    }

    public static HybridEventListener getTripModule(String name) {
        return ModuleManager.get(name).getHybridEventListener();
    }

    public static KeyValueStore getOrderModule(String name) {
        return ModuleManager.get(name).getKeyValueStore();
    }

    public static PerfTracker getMapModule(String name) {
        return ModuleManager.get(name).getPerfTracker();
    }

}
