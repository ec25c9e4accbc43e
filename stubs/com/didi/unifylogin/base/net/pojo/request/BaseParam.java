// Stand-in for the sign-in SDK's (com.didi.unifylogin) request base: every request to the sign-in
// service names the scene it is made in.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class BaseParam {

    protected final transient Context context;
    public final int scene;

    public BaseParam(Context context, int scene) {
        this.context = context;
        this.scene = scene;
    }
}
