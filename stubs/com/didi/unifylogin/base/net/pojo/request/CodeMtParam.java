// Stand-in for the sign-in SDK's (com.didi.unifylogin) request CodeMtParam, sent to the sign-in service,
// which is not rebuilt.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class CodeMtParam extends BaseParam {

    public String cell;
    public String email;
    public int codeType;

    public CodeMtParam(Context context, int scene) {
        super(context, scene);
    }

    public CodeMtParam setCell(String cell) {
        this.cell = cell;
        return this;
    }

    /** The address to send the code to, when it goes by e-mail. */
    public CodeMtParam setEmail(String email) {
        this.email = email;
        return this;
    }

    public CodeMtParam setCodeType(int codeType) {
        this.codeType = codeType;
        return this;
    }
}
