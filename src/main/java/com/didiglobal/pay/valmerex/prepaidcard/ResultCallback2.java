/*
 * Single-method callback that receives an integer result code.
 */
package com.didiglobal.pay.valmerex.prepaidcard;

public interface ResultCallback2 {
    public void onResult(int resultCode);
}
