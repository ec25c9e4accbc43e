/*
 * Fallback URL provider: it logs a reminder when created and on each lookup, and answers every
 * host query with an empty string, whatever role is passed.
 */
package com.didi.beatles.im.api.url;

import com.didi.beatles.im.utils.IMLog;

/**
 * 未设置业务方请求域名称,默认使用 空域名
 */
public class IMApiUrlEmpty extends IMBaseUrl {

    private final static String TAG = "IMApiUrlEmpty";

    public IMApiUrlEmpty() {
        IMLog.d(TAG, " api url use empty , please set it !!!");
    }

    @Override
    public String getCommonHost(int role) {
        IMLog.d(TAG, " api url use empty , please set it !!!");
        return "";
    }

    @Override
    public String getProfileHost() {
        IMLog.d(TAG, " api url use empty , please set it !!!");
        return "";
    }
}
