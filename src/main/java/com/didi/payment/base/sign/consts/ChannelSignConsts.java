/*
 * Shared integer codes for the signing and cancellation flows: payment channel ids, result states,
 * entry sources, and the way a result is shown. Every value is a compile-time constant. The
 * private constructor and INSTANCE give callers a single object if they need one.
 */
package com.didi.payment.base.sign.consts;

import org.jetbrains.annotations.NotNull;

/**
 * 解约签约公用的一些参数
 */
public final class ChannelSignConsts {
    private ChannelSignConsts() {}

    @NotNull
    public static final ChannelSignConsts INSTANCE = new ChannelSignConsts();

    public static final int CHANNEL_99_WALLET = 190;                    //99钱包
    public static final int CHANNEL_ALIPAY = 223;                       //支付宝

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_PADDING = 2;
    /**
     * Sentinel set far from 0 to 2, so a missing response cannot collide with RESULT_SUCCESS,
     * RESULT_FAIL or RESULT_PADDING.
     */
    public static final int RESULT_NULL = -1000;       //未获取到数据

    /**
     * -1 marks an unknown entry. The known sources are 0 to 2 and 11 to 14, which leaves 3 to 10
     * undefined here.
     */
    public static final int SOURCE_FROM_UNKNOW = -1;
    public static final int SOURCE_FROM_ESTIMATION = 0;                 //estimation进入
    public static final int SOURCE_FROM_AFTER_PAY_SEL = 1;              //payment流程内的-支付方式列表进入
    public static final int SOURCE_FROM_SIDE_BAR = 2;                   //侧边栏进入的页面-支付管理、钱包详情页管理
    public static final int SOURCE_FROM_INTERCEPT_DLG = 11;             //支付拦截弹框页进入
    public static final int SOURCE_FROM_WALLET_HOME = 12;
    public static final int SOURCE_FROM_WALLET_SETTING = 13;
    public static final int SOURCE_FROM_WALLET_TOP_UP = 14;

    /**
     * Chooses between a dialog and a toast to present a result; 0 and 1 are the only two styles
     * defined.
     */
    public static final int SIGN_DLG_STYLE = 0;
    public static final int SIGN_TOAST_STYLE = 1;
}
