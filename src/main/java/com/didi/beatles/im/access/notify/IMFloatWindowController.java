/*
 * Holds a process-wide static flag deciding whether the top tap-bar float window may be shown. The
 * setter writes and logs it, isEnable reads it, and it defaults to true.
 */
package com.didi.beatles.im.access.notify;

import com.didi.beatles.im.utils.IMLog;

/**
 * 顶上点击条提示控制器
 *
 */
public final class IMFloatWindowController {

    private static final String TAG = IMFloatWindowController.class.getSimpleName();

    public static boolean mEnableFloatWindow = true;

    /**
     * IM 设置浮窗状态，是否显示浮窗
     */
    public static void setEnableFloatWindow(boolean enable) {
        mEnableFloatWindow = enable;
        IMLog.c(TAG, "[setEnableFloatWindow] enable=" + mEnableFloatWindow);
    }

    public static boolean isEnable() {
        return mEnableFloatWindow;
    }
}
