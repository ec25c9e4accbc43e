/*
 * Annotation type with no members and no retention or target declared.
 */
package com.didi.payment.wallet_ui.text;

public @interface WalletFontType {
}
