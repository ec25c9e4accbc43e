/*
 * Routes a back-key press to at most one listener, held in a static field shared by the whole
 * process. dispatchBackPress returns false when no listener is set and otherwise returns whatever
 * the listener answers. setListener replaces any earlier listener, and passing null unregisters
 * it.
 */
package com.didichuxing.map.quarovan.sdk.util;

import androidx.annotation.Nullable;

/**
 * 返回键事件分发器
 * 外部可以注册监听器来接管返回键功能
 */
public class BackPressHandler {
    /**
     * 返回键监听器接口
     */
    public interface OnBackPressedListener {
        /**
         * 返回键被按下时调用
         * @return 是否拦截返回键，true表示拦截，false表示不拦截
         */
        boolean onBackPressed();
    }
    
    @Nullable
    private static OnBackPressedListener listener;
    
    /**
     * 分发返回键事件
     * @return 是否拦截了返回键
     */
    public static boolean dispatchBackPress() {
        return listener != null && listener.onBackPressed();
    }
    
    /**
     * 设置返回键监听器
     * @param listener 监听器实例
     */
    public static void setListener(@Nullable OnBackPressedListener listener) {
        BackPressHandler.listener = listener;
    }
}
