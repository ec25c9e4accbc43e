/*
 * Callback contract whose implementers receive the integer id passed to onSelect.
 */
package com.didi.payment.pix.repeat;

public interface ISelectListener  {

    void onSelect(int listId);

}
