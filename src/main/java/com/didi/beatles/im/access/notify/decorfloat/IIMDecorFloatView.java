/*
 * Contract for a message float window that is told why it was removed: by default, closed by the
 * user, or clicked.
 */
package com.didi.beatles.im.access.notify.decorfloat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 消息浮窗抽象
 *
 */
public interface IIMDecorFloatView {

    int REMOVE_TYPE_DEFAULT = 0;

    /**
     * 浮窗被用户关闭移除
     */
    int REMOVE_TYPE_USER_CLOSE = 1;

    /**
     * 浮窗被点击移除
     */
    int REMOVE_TYPE_USER_CLICK = 2;

    /**
     *  IMFloatView 被remove
     */
    void onFloatViewRemoved(final @RemoveType int removeType);

    /**
     * With source retention, the annotation is dropped at compile time and adds no runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RemoveType {
    }

}
