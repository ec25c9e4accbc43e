/*
 * Records a dismissal in IMPreference for the current user id each time a popup using this shared
 * listener closes.
 */
package com.didi.beatles.im.chatpagekit.view

import android.widget.PopupWindow

import preference.IMPreference
import imcontext.AppContextProvider

/**
 * Description: 聊天页窗口关闭监听类
 */
internal object IMChatPageLayoutDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        IMPreference.getInstance(AppContextProvider.getContext()).recordDismiss(AppContextProvider.getUserId())
    }
}
