// Stand-in for the sign-in SDK's (com.didi.unifylogin) request ListDeleteAccountReasonsParam, sent to the sign-in service,
// which is not rebuilt: asks for the reasons a deletion may give, with the sign-in's extra information.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class ListDeleteAccountReasonsParam extends BaseParam {

    public String extraInfo;

    public ListDeleteAccountReasonsParam(Context context, int scene) {
        super(context, scene);
    }

    public ListDeleteAccountReasonsParam setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }
}
