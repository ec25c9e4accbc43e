// Stand-in for the sign-in SDK's (com.didi.unifylogin) request SignInByFaceParam, sent to the
// sign-in service, which is not rebuilt: a sign-in by face of a phone number, in the face session
// that the service opened.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class SignInByFaceParam extends BaseParam {

    public String faceSessionId;
    public String cell;

    public SignInByFaceParam(Context context, int scene) {
        super(context, scene);
    }

    public SignInByFaceParam setFaceSessionId(String faceSessionId) {
        this.faceSessionId = faceSessionId;
        return this;
    }

    public SignInByFaceParam setCell(String cell) {
        this.cell = cell;
        return this;
    }
}
