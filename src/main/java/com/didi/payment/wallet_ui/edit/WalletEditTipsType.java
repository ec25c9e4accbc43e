package com.didi.payment.wallet_ui.edit;

import androidx.annotation.IntDef;

/**
 * <p>
 *
 *     输入框 tips 类型
 *
 *
 */
@IntDef(value = {WalletEditTipsType.TIPS_TYPE_NORMAL, WalletEditTipsType.TIPS_TYPE_ERROR})
public @interface WalletEditTipsType {

    /**
     * 普通提示
     */
    int TIPS_TYPE_NORMAL = 1;

    /**
     * 错误提示
     */
    int TIPS_TYPE_ERROR = 2;
}
