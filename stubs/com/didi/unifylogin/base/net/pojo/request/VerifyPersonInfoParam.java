// Stand-in for the sign-in SDK's (com.didi.unifylogin) request VerifyPersonInfoParam, sent to the sign-in service,
// which is not rebuilt.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class VerifyPersonInfoParam extends BaseParam {

    public int dataLen;
    public long uid;
    public String verifyData;
    public String verifySessionId;
    public int mfaVersion;

    public VerifyPersonInfoParam(Context context, int scene) {
        super(context, scene);
    }

    public VerifyPersonInfoParam setDataLen(int dataLen) {
        this.dataLen = dataLen;
        return this;
    }

    public VerifyPersonInfoParam setUid(long uid) {
        this.uid = uid;
        return this;
    }

    public VerifyPersonInfoParam setVerifyData(String verifyData) {
        this.verifyData = verifyData;
        return this;
    }

    public VerifyPersonInfoParam setVerifySessionId(String verifySessionId) {
        this.verifySessionId = verifySessionId;
        return this;
    }

    public VerifyPersonInfoParam setMfaVersion(int mfaVersion) {
        this.mfaVersion = mfaVersion;
        return this;
    }
}
