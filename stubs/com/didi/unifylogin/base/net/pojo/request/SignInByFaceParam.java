// Stand-in for the sign-in SDK's (com.didi.unifylogin) request SignInByFaceParam, sent to the sign-in service,
// which is not rebuilt.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class SignInByFaceParam extends BaseParam {

    public SignInByFaceParam(Context context, int scene) {
        super(context, scene);
    }
}
