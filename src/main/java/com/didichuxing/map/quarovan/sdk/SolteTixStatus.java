/*
 * Immutable pair of int type and operation codes, fixed at construction and exposed through
 * getters and toString.
 */
package com.didichuxing.map.quarovan.sdk;

public class SolteTixStatus {
    private final int solteTixType;
    private final int solteTixOp;

    public SolteTixStatus(int type,int op) {
        solteTixType = type;
        solteTixOp = op;
    }

    public int getSolteTixOp() {
        return solteTixOp;
    }

    public int getSolteTixType() {
        return solteTixType;
    }

    @Override
    public String toString() {
        return "SolteTixStatus{" +
                "mSolteTixType=" + solteTixType +
                ", mSolteTixOp=" + solteTixOp +
                '}';
    }
}
