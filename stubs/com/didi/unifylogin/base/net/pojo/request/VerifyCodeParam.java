// Stand-in for the sign-in SDK's (com.didi.unifylogin) request VerifyCodeParam, sent to the sign-in service,
// which is not rebuilt: a code to check, with where it was sent.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class VerifyCodeParam extends BaseParam {

    public String cell;
    public String code;
    public int codeType;
    public String email;

    public VerifyCodeParam(Context context, int scene) {
        super(context, scene);
    }

    /** The phone the code was sent to. */
    public VerifyCodeParam k(String cell) {
        this.cell = cell;
        return this;
    }

    /** The code. */
    public VerifyCodeParam l(String code) {
        this.code = code;
        return this;
    }

    /** The type of the code. */
    public VerifyCodeParam m(int codeType) {
        this.codeType = codeType;
        return this;
    }

    /** The address the code was sent to. */
    public VerifyCodeParam n(String email) {
        this.email = email;
        return this;
    }
}
