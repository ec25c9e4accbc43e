package com.didi.beatles.im.access.style.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

/**
 * 会话标题栏自定义View
 */
public abstract class IMTitleCusView extends IMCustomView {

    /**
     * 展开自定义View
     *
     * @param inflater      view展开器
     * @param parentViewGrp 根布局
     * @return 返回自定义View
     */
    @Nullable
    @org.jetbrains.annotations.Nullable
    public abstract View onCreateView(@Nullable @org.jetbrains.annotations.Nullable LayoutInflater inflater, @NotNull ViewGroup parentViewGrp);

    /**
     * 设置 标题
     *
     * @param title 标题
     */
    public abstract void setTitle(@NonNull @org.jetbrains.annotations.Nullable String title);
}
