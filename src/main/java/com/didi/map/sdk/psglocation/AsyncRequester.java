package com.didi.map.sdk.psglocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * 两端交互的抽象能力
 *
 * @param <P> 发送请求的参数
 * @param <R> 回包
 */
public interface AsyncRequester<P, R> {

    /**
     * 发送消息
     *
     * @param param    参数
     * @param callback 回包回调
     */
    void request(@Nullable P param, @Nullable Function1<? super R, Unit> callback);

    /**
     * 释放
     */
    void release();

}
