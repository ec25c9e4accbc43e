/*
 * Gson model of a payment-method-change push. It is Serializable so that
 * PaymentMethodChangePushHandler can pass it as an intent extra. Each field maps to the JSON key
 * in its annotation. Int fields keep 0 when their key is absent.
 */
package com.didi.protobuf.model;

import android.text.TextUtils;

import com.didiglobal.driver.order.model.NOrderInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 支付方式变更数据
 */
public class PaymentMethodChangedModel implements Serializable {
    @SerializedName(value = "oid")
    public String oid;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "subtitle")
    public String subtitle;

    @SerializedName(value = "back_time")
    public int back_time;

    @SerializedName(value = "front_time")
    public int front_time;

    @SerializedName(value = "out_icon_url")
    public String outIconUrl;

    @SerializedName(value = "in_icon_url")
    public String inIconUrl;

    //是否是线下支付
    @SerializedName(value = "is_offline_pay")
    public int isOfflinePay;

    //支付方式变更提示
    @SerializedName(value = "pay_type_change_msg")
    public String payTypeChangeMsg;

    @SerializedName(value = "payment_view")
    public NOrderInfo.PaymentView payment_view;

    //是否有支付文案
    public boolean hasPayText() {
        // True only when payment_view is present and its pay_text is neither null nor empty.
        return payment_view != null && !TextUtils.isEmpty(payment_view.pay_text);
    }
}
