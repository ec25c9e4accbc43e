package map.bridge;

import java.util.Map;

/**
 * Native map operations exposed to the bridge layer; most methods take a string key that selects
 * the target item, flag or event.
 */
public interface NativeMapBridge {
    double getRatio();
    void clearState();
    void removeItem(String key);
    boolean isReady();
    void updateFlag(String key, boolean value);
    void removeKey(String key);
    void setOption(String key, boolean value);
    void sendEvent(String key, Map<String, Object> args);
    boolean isActive();
    String getString(String key);
    boolean isEnabled();
    void postEvent(String key, Map<String, Object> args);
    void dismiss(String key);
    String getToken();
    void resume();
    void setFlag(String key, boolean value);
}
