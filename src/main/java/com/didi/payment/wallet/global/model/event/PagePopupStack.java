package com.didi.payment.wallet.global.model.event;

/**
 * 弹框
 */

public class PagePopupStack {
}
