package com.didi.map.sdk.psglocation;

import c41.s_2;

import l41.l_2;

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
    void request(@Nullable P param, @Nullable l_2<? super R, s_2> callback);

    /**
     * 释放
     */
    void release();

}
