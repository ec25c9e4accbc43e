// Stand-in for the sign-in SDK's (com.didi.unifylogin) request ForgetPasswordParam, sent to the sign-in service,
// which is not rebuilt: the account whose password was forgotten, the code sent to it and, when the
// service asks for it, the holder's identity; with the new password, the password to set.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class ForgetPasswordParam extends BaseParam {

    public String cell;
    public String code;
    public int codeType;
    public String name;
    public String idNumber;
    public int idType;
    public String email;
    public String password;
    public int encryptFlag;
    public String ticket;

    public ForgetPasswordParam(Context context, int scene) {
        super(context, scene);
    }

    public ForgetPasswordParam setCell(String cell) {
        this.cell = cell;
        return this;
    }

    public ForgetPasswordParam setCode(String code) {
        this.code = code;
        return this;
    }

    public ForgetPasswordParam setCodeType(int codeType) {
        this.codeType = codeType;
        return this;
    }

    public ForgetPasswordParam setName(String name) {
        this.name = name;
        return this;
    }

    public ForgetPasswordParam setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }

    public ForgetPasswordParam setIdType(int idType) {
        this.idType = idType;
        return this;
    }

    public ForgetPasswordParam setEmail(String email) {
        this.email = email;
        return this;
    }

    /** The new password: plain, or encrypted when the encrypt flag is 1. */
    public ForgetPasswordParam setPassword(String password) {
        this.password = password;
        return this;
    }

    public ForgetPasswordParam setEncryptFlag(int encryptFlag) {
        this.encryptFlag = encryptFlag;
        return this;
    }

    public ForgetPasswordParam setTicket(String ticket) {
        this.ticket = ticket;
        return this;
    }
}
