/*
 * Picks the custom resource builder in a fixed order of precedence. A null config gives the empty
 * builder. Otherwise the config's own builder wins, then the one from AppInfoHelper, and the empty
 * builder is the last fallback, so callers never receive null.
 */
package com.didi.beatles.im.access.style.custom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.didi.beatles.im.access.utils.IMBusinessConfig;

import im.core2.AppInfoHelper;

/**
 * 自定义资源构造管理类
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class IMCustomResHelper {

    /**
     * 获取自定义资源构造器
     *
     * @param imBusinessConfig 业务层配置信息
     * @return 若未找到自定义资源构造器，则返回 空资源构造器
     */
    @NonNull
    public static IMCustomResBuilder get(@Nullable IMBusinessConfig imBusinessConfig) {
        if (imBusinessConfig == null) {
            return IMCustomResBuilder.EMPTY;
        }

        IMCustomResBuilder imCustomResBuilder = imBusinessConfig.getCustomResBuilder();
        if (imCustomResBuilder != null) {
            return imCustomResBuilder;
        }

        // Reached only when the business config holds no builder of its own.
        imCustomResBuilder = AppInfoHelper.getCustomResBuilder();
        if (imCustomResBuilder != null) {
            return imCustomResBuilder;
        }

        return IMCustomResBuilder.EMPTY;
    }
}
