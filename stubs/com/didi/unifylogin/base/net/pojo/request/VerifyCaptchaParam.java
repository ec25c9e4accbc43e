// Stand-in for the sign-in SDK's (com.didi.unifylogin) request VerifyCaptchaParam, sent to the sign-in service,
// which is not rebuilt.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class VerifyCaptchaParam extends BaseParam {

    public String account;
    public String code;

    public VerifyCaptchaParam(Context context, int scene) {
        super(context, scene);
    }

    public VerifyCaptchaParam setAccount(String account) {
        this.account = account;
        return this;
    }

    public VerifyCaptchaParam setCode(String code) {
        this.code = code;
        return this;
    }
}
