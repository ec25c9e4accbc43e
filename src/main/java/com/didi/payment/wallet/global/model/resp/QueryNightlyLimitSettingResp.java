package com.didi.payment.wallet.global.model.resp;

import androidx.annotation.Keep;

import com.didi.payment.commonsdk.net.WBaseResp;

import java.io.Serializable;

/** The wallet server's answer about the driver's nightly limit setting: the result page's texts. */
@Keep
public class QueryNightlyLimitSettingResp extends WBaseResp {

    public QueryNightlyLimitSettingVo data;

    @Keep
    public static class QueryNightlyLimitSettingVo implements Serializable {
        public String resTitle;
        public String resDesc;
        public String resIcon;
        public String resButtonLabel;
    }
}
