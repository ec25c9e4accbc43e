// Stand-in for the sign-in SDK's (com.didi.unifylogin) request SimpleParam, sent to the sign-in service,
// which is not rebuilt.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class SimpleParam extends BaseParam {

    public String ticket;

    public SimpleParam(Context context, int scene) {
        super(context, scene);
    }

    public SimpleParam setTicket(String ticket) {
        this.ticket = ticket;
        return this;
    }
}
