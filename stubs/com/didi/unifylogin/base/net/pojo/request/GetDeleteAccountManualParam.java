// Stand-in for the sign-in SDK's (com.didi.unifylogin) request GetDeleteAccountManualParam, sent to the sign-in service,
// which is not rebuilt.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class GetDeleteAccountManualParam extends BaseParam {

    public String extraInfo;

    public GetDeleteAccountManualParam(Context context, int scene) {
        super(context, scene);
    }

    public GetDeleteAccountManualParam setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }
}
