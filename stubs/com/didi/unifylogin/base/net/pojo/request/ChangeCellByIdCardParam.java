// Stand-in for the sign-in SDK's (com.didi.unifylogin) request ChangeCellByIdCardParam, sent to
// the sign-in service, which is not rebuilt: a phone change proved by the account's identity
// document number.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class ChangeCellByIdCardParam extends BaseParam {

    public String cpf;
    public String sessionId;
    public String newCell;
    public String newCode;
    public int codeType;

    public String code;

    public ChangeCellByIdCardParam(Context context, int scene) {
        super(context, scene);
    }

    public ChangeCellByIdCardParam setCode(String code) {
        this.code = code;
        return this;
    }

    public ChangeCellByIdCardParam setCpf(String cpf) {
        this.cpf = cpf;
        return this;
    }

    public ChangeCellByIdCardParam setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public ChangeCellByIdCardParam setNewCell(String newCell) {
        this.newCell = newCell;
        return this;
    }

    public ChangeCellByIdCardParam setNewCode(String newCode) {
        this.newCode = newCode;
        return this;
    }

    public ChangeCellByIdCardParam setCodeType(int codeType) {
        this.codeType = codeType;
        return this;
    }
}
