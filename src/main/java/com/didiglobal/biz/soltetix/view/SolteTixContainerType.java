/*
 * Container kinds, each with a fixed int code from 1 to 3 read through getType.
 */
package com.didiglobal.biz.soltetix.view;

public enum SolteTixContainerType {

    WINDOW(1),

    DIALOG(2),

    FRAGMENT(3);

    private final int type;

    SolteTixContainerType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
