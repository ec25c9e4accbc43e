package script.bridge;

/**
 * Receives the same identifier that JsIdentified.getIdentify returned, so Java can drop any state
 * keyed on it.
 */
public interface RecycleListener {

    /**
     * 当一个identified的对象被回收时发生
     * @param identify JSValue的唯一标示
     */
    void onRecycle(long identify);
}
