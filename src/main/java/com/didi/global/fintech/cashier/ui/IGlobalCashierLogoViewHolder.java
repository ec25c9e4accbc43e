/*
 * Adds no members to IGlobalCashierBaseViewHolder; it only gives the holder a distinct type.
 */
package com.didi.global.fintech.cashier.ui;

public interface IGlobalCashierLogoViewHolder extends IGlobalCashierBaseViewHolder {

}
