package com.didi.beatles.im.access.style.custom

import android.content.Context
import android.view.View
import com.didi.beatles.im.module.entity.IMMessage

/**
 * IM快速回复view
 */
abstract class IMNotifyCusView : IMCustomView(){

    /**
     * 是否采用自定义样式
     * @param msg 消息实体
     * @return 是否采用自定义样式
     */
    open fun useCustomNotifyView(msg: IMMessage): Boolean {
        // By default no message uses a custom view. Subclasses must override this to return true
        // before getCustomNotifyView is used.
        return false
    }

    /**
     * 获取自定义样式
     * @param context 上下文
     * @param msg 消息实体
     * @param isAdd 是否是添加
     * @param isHide 是否隐藏
     * @param favorites 喜好
     * @param callBack 回调
     * @return 自定义样式
     */
    open fun getCustomNotifyView(context: Context, msg: IMMessage, isAdd: Boolean, isHide: Boolean, favorites: ArrayList<String>?, callBack: IMNotifyCusCallBack?): View? {
        // A null return means no custom view is supplied. Overriding classes should return a View
        // when useCustomNotifyView returned true for the same message.
        return null
    }

    /**
     * 自定义样式回调界面
     */
    interface IMNotifyCusCallBack {
        /**
         * 回调取消关闭任务
         */
        fun cusRequestCancelDismissTask()

        /**
         * 发送消息
         * @param msg 消息实体
         * @param text 消息内容
         */
        fun cusSendMessage(msg: IMMessage?, text: String?)

        /**
         * 关闭和移除周期观察者
         * @param delay 延迟
         */
        fun cusDismissAndRemoveLifecycleObserver(delay: Int)
    }
}
