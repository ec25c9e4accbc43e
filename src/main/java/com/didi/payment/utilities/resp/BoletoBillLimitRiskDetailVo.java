/*
 * Serializable holder for a quota-over-risk-limit result on a Boleto bill: a limit amount plus the
 * description, button text and link to show.
 */
package com.didi.payment.utilities.resp;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BoletoBillLimitRiskDetailVo implements Serializable {

    /**
     * 额度超风控变量
     */
    public long riskLimitQuota;

    /**
     * 额度超风控文案
     */
    public String description;

    /**
     * 额度超风控按钮
     */
    public String payButtonText;

    /**
     * 额度超风控链接
     */
    public String link;

}
