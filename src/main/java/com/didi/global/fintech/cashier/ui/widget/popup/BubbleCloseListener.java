/*
 * The clicked CashierBubble is passed in, so one listener can serve several bubbles.
 */
package com.didi.global.fintech.cashier.ui.widget.popup;

public interface BubbleCloseListener {
    void onClick(CashierBubble bubble);
}
