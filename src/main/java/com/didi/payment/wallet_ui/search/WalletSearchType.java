/*
 * Annotation type with no members; with no retention given it gets the default class-file
 * retention.
 */
package com.didi.payment.wallet_ui.search;

public @interface WalletSearchType {
}
