// Stand-in for the sign-in SDK's (com.didi.unifylogin) request SetCellParam, sent to the sign-in service,
// which is not rebuilt: a new phone for the signed-in account, with the code that proves it.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class SetCellParam extends BaseParam {

    public String ticket;
    public String account;
    public String region;
    public int cellRegion;
    public String callingCode;
    public String newCell;
    public String code;
    public String extraInfo;

    public SetCellParam(Context context, int scene) {
        super(context, scene);
    }

    /** The signed-in account's ticket. */
    public SetCellParam k(String ticket) {
        this.ticket = ticket;
        return this;
    }

    /** The account whose phone changes. */
    public SetCellParam n(String account) {
        this.account = account;
        return this;
    }

    /** The app's region. */
    public SetCellParam o(String region) {
        this.region = region;
        return this;
    }

    /** The country of the new phone. */
    public SetCellParam p(int cellRegion) {
        this.cellRegion = cellRegion;
        return this;
    }

    /** The calling code of the new phone's country. */
    public SetCellParam q(String callingCode) {
        this.callingCode = callingCode;
        return this;
    }

    /** The new phone. */
    public SetCellParam r(String newCell) {
        this.newCell = newCell;
        return this;
    }

    /** The code sent to the new phone. */
    public SetCellParam s(String code) {
        this.code = code;
        return this;
    }

    /** What the sign-in said of the account besides its ticket. */
    public SetCellParam t(String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }
}
