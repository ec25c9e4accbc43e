package com.didichuxing.mlcp.drtc.interfaces;

import listener.SessionListener;

/**
 * Listener for SDK lifecycle events; it inherits the session callbacks from SessionListener, so
 * implementers handle both.
 */
public interface DrtcSDKInitializeListener extends SessionListener {
    /// DrtcSDK 初始化结果


    /// @param error 错误码
    void onSDKInitializeResult(int error);


    /// DrtcSDK 打印日志回调
    /// @param message 日志信息
    void onSDKLogMessage(String message);


    /// DrtcSDK 内存回收
    void onSDKReleased();
}
