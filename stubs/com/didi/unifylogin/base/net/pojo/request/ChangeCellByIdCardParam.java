// Stand-in for the sign-in SDK's (com.didi.unifylogin) request ChangeCellByIdCardParam, sent to
// the sign-in service, which is not rebuilt: a phone change proved by the account's identity
// document number.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class ChangeCellByIdCardParam extends BaseParam {

    public String code;

    public ChangeCellByIdCardParam(Context context, int scene) {
        super(context, scene);
    }

    public ChangeCellByIdCardParam setCode(String code) {
        this.code = code;
        return this;
    }
}
