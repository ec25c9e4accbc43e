/*
 * Wraps a mutable int for a picker entry, printing the shared "now" label when the value is -1 and
 * the plain decimal number otherwise.
 */
package com.didi.global.globaluikit.datepicker.time;

class SelectableNumber {
    private int value;

    public SelectableNumber(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        if (value == -1) {
            return TimeLabels.nowLabel;
        } else {
            return "" + value;
        }
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
