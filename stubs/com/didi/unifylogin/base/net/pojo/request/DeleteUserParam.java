// Stand-in for the sign-in SDK's (com.didi.unifylogin) request DeleteUserParam, sent to the sign-in service,
// which is not rebuilt.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class DeleteUserParam extends BaseParam {

    public DeleteUserParam(Context context, int scene) {
        super(context, scene);
    }
}
