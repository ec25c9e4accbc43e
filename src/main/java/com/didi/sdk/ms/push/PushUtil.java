/*
 * Holds the SharedPreferences file name used for push data.
 */
package com.didi.sdk.ms.push;

public class PushUtil {

    private static final String TAG = "PushUtil";

    /**
     * push相关SharedPreferences的文件名
     */
    public static final String MS_KEY_PUSH_SP_NAME = "ms_sp_push";


}
