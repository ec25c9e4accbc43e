package com.didi.beatles.im.access.style.custom.msgcard;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.didi.beatles.im.access.style.custom.IMCustomView;
import com.didi.beatles.im.module.entity.IMMessage;

/**
 * 消息自定义View
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class IMMsgCardCusView extends IMCustomView {

    /**
     * 展开自定义View
     *
     * @param parentViewGrp         根布局
     * @param isAttachRootImmediate 是否直接加载
     * @return 返回自定义View
     */
    @Nullable
    public abstract View layoutView(@NonNull ViewGroup parentViewGrp, boolean isAttachRootImmediate);

    /**
     * 绑定消息实体数据
     *
     * @param message 消息实体
     */
    public abstract void bindContent(@NonNull IMMessage message);
}
