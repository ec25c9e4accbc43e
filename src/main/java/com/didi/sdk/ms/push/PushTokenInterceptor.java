/*
 * Keeps a process-wide set of token-change interceptors that callers register, remove and list,
 * with all three methods locking on the class and sharing one static set. The set is built on the
 * first add, so listing before any add returns null, while removing everything leaves an empty set
 * and an empty list. Listing returns a copy in HashSet order, not insertion order.
 */
package com.didi.sdk.ms.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 用于拦截token，并实现相应的拦截操作
 */
public class PushTokenInterceptor {

    public interface Interceptor {

        /**
         * Interceptor实现token被拦截后的行为
         *
         * @param context   上下文
         * @param oldToken  老的token
         * @param newToken  新的token
         */
        void onNewToken(Context context, String oldToken, String newToken);


    }

    private static Set<Interceptor> mInterceptor = null;

    /**
     * 添加拦截器
     *
     * @param interceptor 拦截器
     * @return true添加成功
     */
    public static synchronized boolean addInterceptor(Interceptor interceptor) {
        if (interceptor == null) {
            return false;
        }

        if (mInterceptor == null) {
            mInterceptor = new HashSet<>();
        }
        // Returns false for an interceptor already present by equals and hashCode.
        return mInterceptor.add(interceptor);
    }

    /**
     * 获取全部拦截器
     *
     * @return 拦截器数组，若无须拦截则返回null或空数组
     */
    public static synchronized List<Interceptor> getInterceptors() {
        if (mInterceptor == null) {
            return null;
        }

        return new ArrayList<>(mInterceptor);
    }

    /**
     * 移除拦截器
     *
     * @param interceptor 拦截器
     * @return true移除成功
     */
    public static synchronized boolean removeInterceptor(Interceptor interceptor) {
        if (interceptor == null) {
            return false;
        }
        if (mInterceptor == null) {
            return false;
        }

        return mInterceptor.remove(interceptor);
    }

}
