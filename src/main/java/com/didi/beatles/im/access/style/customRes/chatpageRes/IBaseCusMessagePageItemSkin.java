package com.didi.beatles.im.access.style.customRes.chatpageRes;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.didi.beatles.im.access.style.customRes.IIMSkin;

import org.jetbrains.annotations.Nullable;

/**
 * 聊天页对话框 Item 皮肤颜色
 */
public abstract class IBaseCusMessagePageItemSkin implements IIMSkin {

    /**
     * 获取对话框 时间颜色资源
     *
     * @return 颜色资源
     */
    @ColorRes
    public int getTimeViewColorRes() {
        // Each getter returns a default resource; a skin overrides only the ones it changes.
        return 2131100438;
    }

    /**
     * 获取左侧对话框 文字背景样式资源
     *
     * @return 背景样式资源
     */
    @DrawableRes
    public int getLeftTextBackgroundRes() {
        // -1 marks no custom drawable; callers must check for it before using it as a resource id.
        return -1;
    }

    /**
     * 获取左侧对话框 文本颜色资源
     *
     * @return 颜色资源
     */
    @ColorRes
    public int getLeftTextColorRes() {
        return 2131099711;
    }

    /**
     * 获取左侧对话框 音频背景样式资源
     *
     * @return 背景样式资源
     */
    @DrawableRes
    public int getLeftAudioBackgroundDrawableRes() {
        return -1;
    }

    /**
     * 获取左侧对话框 音频文本色值
     *
     * @return 颜色资源
     */
    @ColorRes
    public int getLeftAudioTextColorRes() {
        return 2131100444;
    }

    /**
     * 获取左侧对话框自定义布局资源
     *
     * @return 布局资源，未自定义时为 null
     */
    @LayoutRes
    @org.jetbrains.annotations.Nullable
    public Integer getLeftFrameLayoutIdRes() {
        // Null, not -1, means no custom layout here, because the return type is a boxed Integer.
        return null;
    }

    /**
     * 获取右侧对话框 文字背景样式资源
     *
     * @return 背景样式资源
     */
    @DrawableRes
    public int getRightTextBackgroundRes() {
        return -1;
    }

    /**
     * 获取右侧对话框 文本颜色资源
     *
     * @return 颜色资源
     */
    @ColorRes
    public int getRightTextColorRes() {
        // Same default colour resource as the page background.
        return 2131101980;
    }


    /**
     * 获取右侧对话框 音频背景样式资源
     *
     * @return 背景样式资源
     */
    @DrawableRes
    public int getRightAudioBackgroundDrawableRes() {
        return -1;
    }

    /**
     * 获取右侧对话框 音频文本色值
     *
     * @return 颜色资源
     */
    @ColorRes
    public int getRightAudioTextColorRes() {
        return 2131100445;
    }

    /**
     * 获取右侧对话框自定义布局资源
     *
     * @return 布局资源，未自定义时为 null
     */
    @LayoutRes
    @org.jetbrains.annotations.Nullable
    public Integer getRightFrameLayoutIdRes() {
        // Null keeps the default right-side frame layout.
        return null;
    }

}
