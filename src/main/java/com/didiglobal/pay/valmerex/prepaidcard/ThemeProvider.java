/*
 * Supplies two int values, a background color and a text color.
 */
package com.didiglobal.pay.valmerex.prepaidcard;

public interface ThemeProvider {
    public int getBackgroundColor();
    public int getTextColor();
}
