package com.didi.global.fintech.cashier.user.model;

/**
 * The kind of payment a cashier is opened for.
 */
public enum CashierPayScene {
    DEFAULT,
    SODA,
    SCHEDULE_PAY
}
