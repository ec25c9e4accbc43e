/*
 * Names the card button that was pressed; SECOND_OPER is declared first, so its ordinal is 0.
 */
package com.didiglobal.driverfloatingwindows.customview;

public enum BTN_OPER_TYPE {
    SECOND_OPER,
    FIRST_OPER,
}
