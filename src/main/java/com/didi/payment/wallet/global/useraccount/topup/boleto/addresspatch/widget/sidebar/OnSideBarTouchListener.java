/*
 * Receives the touched letter with its position, then a separate end-of-touch signal.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.widget.sidebar;

/**
 * 侧边栏触摸事件接口
 */
@Deprecated
public interface OnSideBarTouchListener
{

    void onTouch(String letter, int position);

    void onTouchEnd();
}
