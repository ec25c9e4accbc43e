package com.didi.global.fintech.cashier.user.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * What the host hands to the cashier for one payment: the signed order, its trade id and the
 * extra values that the cashier's screens read.
 */
public class CashierParam implements Serializable {

    private String sign;
    private String signType;
    private String bizContent;
    private String outTradeId;
    private String appId;
    private CashierPayScene payScene = CashierPayScene.DEFAULT;
    private final HashMap<String, Object> extraParams = new HashMap<>();
    private final HashMap<String, Object> omegaAttrs = new HashMap<>();

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getBizContent() {
        return bizContent;
    }

    public void setBizContent(String bizContent) {
        this.bizContent = bizContent;
    }

    public String getOutTradeId() {
        return outTradeId;
    }

    public void setOutTradeId(String outTradeId) {
        this.outTradeId = outTradeId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public CashierPayScene getPayScene() {
        return payScene;
    }

    public void setPayScene(CashierPayScene payScene) {
        this.payScene = payScene;
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public Map<String, Object> getOmegaAttrs() {
        return omegaAttrs;
    }

    /** One tracking attribute as text, or null when it is not set. */
    public String getOmegaAttr(String key) {
        Object value = omegaAttrs.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
