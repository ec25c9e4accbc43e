/*
 * Contract for something whose refreshing can be started and paused.
 */
package app.proxy;

public interface Refreshable {
    /**
     * 启用刷新
     */
    void start();

    /**
     * 暂停刷新
     */
    void stop();
}
