/*
 * Base skin for the chat page background, whose getter subclasses may override to supply another
 * colour resource instead of the default.
 */
package com.didi.beatles.im.access.style.customRes.chatpageRes;

import androidx.annotation.ColorRes;

import com.didi.beatles.im.access.style.customRes.IIMSkin;

/**
 * 聊天页背景相关皮肤
 */
public abstract class IBaseCusMessagePageBgSkin implements IIMSkin {

    /**
     * 获取 RecyclerView 背景颜色资源
     *
     * @return 背景颜色资源
     */
    @ColorRes
    public int getRecyclerViewBgColorRes() {
        return 2131101980;
    }

}
