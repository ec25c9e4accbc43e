/*
 * Serializable settings for the amount-entry page: title text, currency label and its position,
 * whether decimals are shown, and the field's starting value.
 */
package com.didichuxing.security.cardverify.model;

import java.io.Serializable;

public class CardVerifyInfo implements Serializable {
    /**
     * 标题
     */
    public String pageContent;
    /**
     * 币种
     */
    public String currencyText;
    /**
     * 是否展示小数点，默认展示
     */
    public boolean isShowDecimal = true;
    /**
     * 金额输入框默认值
     */
    public String defaultText;
    /**
     * 是否展示后置币种文案，默认false
     */
    public boolean isCurrencySuffix = false;
}
