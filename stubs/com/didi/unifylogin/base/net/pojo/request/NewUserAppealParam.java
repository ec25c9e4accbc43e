// Stand-in for the sign-in SDK's (com.didi.unifylogin) request NewUserAppealParam, sent to the sign-in service,
// which is not rebuilt.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class NewUserAppealParam extends BaseParam {

    public String verifySessionId;
    public long uid;
    public String cell;

    public NewUserAppealParam(Context context, int scene) {
        super(context, scene);
    }

    public NewUserAppealParam setVerifySessionId(String verifySessionId) {
        this.verifySessionId = verifySessionId;
        return this;
    }

    public NewUserAppealParam setUid(long uid) {
        this.uid = uid;
        return this;
    }

    public NewUserAppealParam setCell(String cell) {
        this.cell = cell;
        return this;
    }
}
