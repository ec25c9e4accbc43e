/*
 * Handle to a message subscription; calling release stops listening for it.
 */
package script.bridge;

public interface ListenerHandle {

    /**
     * 停止监听这个消息
     */
    void release();
}
