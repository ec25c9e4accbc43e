package com.didi.beatles.im.access.style.custom;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.beatles.im.api.entity.IMTopOperationBody;

/**
 * 会话 顶部运营活动条 自定义View
 */
public abstract class IMTopOperationCusView extends IMCustomView {

    /**
     * 展开自定义View
     *
     * @param parentViewGrp 根布局
     * @return 返回自定义View
     */
    @Nullable
    public abstract View layoutView(@NonNull ViewGroup parentViewGrp);

    /**
     * 绑定数据
     *
     * @param imTopOperationBody 运营活动数据实体
     */
    public abstract void bindData(@NonNull IMTopOperationBody imTopOperationBody);

    /**
     * 显示引导提示 View
     *
     * @param customTipsPath 自定义提示
     */
    public abstract void showGuideView(String customTipsPath);
}
