// Stand-in for the sign-in SDK's (com.didi.unifylogin) request GetIdentityParam, sent to the sign-in service,
// which is not rebuilt.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class GetIdentityParam extends BaseParam {

    public GetIdentityParam(Context context, int scene) {
        super(context, scene);
    }

    public String cell;

    public GetIdentityParam setCell(String cell) {
        this.cell = cell;
        return this;
    }
}
