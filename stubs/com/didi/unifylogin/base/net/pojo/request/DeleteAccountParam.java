// Stand-in for the sign-in SDK's (com.didi.unifylogin) request DeleteAccountParam, sent to the sign-in service,
// which is not rebuilt.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class DeleteAccountParam extends BaseParam {

    public String accountId;
    public String cell;

    public DeleteAccountParam(Context context, int scene) {
        super(context, scene);
    }

    public DeleteAccountParam setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public DeleteAccountParam setCell(String cell) {
        this.cell = cell;
        return this;
    }
}
