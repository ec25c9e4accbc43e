/*
 * Gson response carrying the tip text for a verification code check, read from code_verify_tip
 * into codeText.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class NCheckVerifyCodeResponse extends NBaseResponse {
    /**
     * 验证码校验提示文案
     */
    @SerializedName("code_verify_tip")
    public String codeText;
}
