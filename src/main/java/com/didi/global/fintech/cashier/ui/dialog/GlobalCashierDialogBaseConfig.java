/*
 * Empty abstract base for dialog configurations; it declares no fields or methods.
 */
package com.didi.global.fintech.cashier.ui.dialog;

public abstract class GlobalCashierDialogBaseConfig {
}
