package com.didi.sdk.ms.push;

import android.content.Context;

import com.didi.sdk.ms.common.type.IMSType;

/**
 * token缓存管理相关接口
 */
public interface ITokenOperation extends IMSType {

    /**
     * 获取缓存的token
     *
     * @param context application context
     * @return token 存储服务器的token
     */
    String getTokenCached(Context context);

    /**
     * 判断服务端是否有缓存与本地同样的token
     *
     * @param context application context
     * @return 若为true表示与服务端缓存的token一致
     */
    boolean isTokenCachedSyncWithServer(Context context);

    /**
     * 获得最新的可用token
     *
     * @param context application context
     * @return 可用的最新token
     */
    String getTokenSync(Context context);

}
