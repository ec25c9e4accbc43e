// Stand-in for the sign-in SDK's (com.didi.unifylogin) request RegByKeyParam, sent to the sign-in service,
// which is not rebuilt.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class RegByKeyParam extends BaseParam {

    public RegByKeyParam(Context context, int scene) {
        super(context, scene);
    }
}
