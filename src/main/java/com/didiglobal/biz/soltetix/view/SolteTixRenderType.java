/*
 * Render kinds, each with a fixed int code from 0 for UNKNOWN to 3, read through getType.
 */
package com.didiglobal.biz.soltetix.view;

public enum SolteTixRenderType {
    UNKNOWN(0),

    XML(1),

    HUMMER(2),

    FLUTTER(3);

    private final int type;

    SolteTixRenderType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
