package app.push.listener;

/**
 * Listener added through PushManager: told the result code of each push connect (0 connected),
 * on the UI thread.
 */
public interface PushMessageListener {

    void onPushConnectResult(int code);
}
