// Stand-in for the sign-in SDK's (com.didi.unifylogin) request SetPasswordParam, sent to the sign-in service,
// which is not rebuilt.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class SetPasswordParam extends BaseParam {

    public SetPasswordParam(Context context, int scene) {
        super(context, scene);
    }
}
