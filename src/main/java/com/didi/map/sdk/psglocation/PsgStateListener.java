package com.didi.map.sdk.psglocation;

import passenger.Passenger;

import org.jetbrains.annotations.Nullable;

/**
 * 乘客状态监听器
 */
public interface PsgStateListener {

    /**
     * 当乘客状态发生变化的时候回调
     *
     * @param psg           乘客
     * @param isCanBoarding 是否是登车点
     */
    void onStateChanged(@Nullable Passenger psg, boolean isCanBoarding);
}
