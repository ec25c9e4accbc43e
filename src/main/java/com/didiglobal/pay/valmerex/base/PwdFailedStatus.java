/*
 * Reasons a password flow can fail, each with a fixed string code.
 */
package com.didiglobal.pay.valmerex.base;

import org.jetbrains.annotations.NotNull;

public enum PwdFailedStatus {
    Network("network"),
    NoToken("noToken"),
    Cancel("cancel"), /*用户取消操作*/
    GateKeeperFailed("gatekeeper_failed"),
    RiskError("riskError"),
    ;
    @NotNull
    private final String status;
    /**
     * The string code is stored as given, and getStatus returns it in place of the constant name.
     */
    PwdFailedStatus(String status) {
        this.status = status;
    }
    @NotNull
    public final String getStatus() {
        return status;
    }
}
