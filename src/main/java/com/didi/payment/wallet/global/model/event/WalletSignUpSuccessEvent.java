/*
 * Marker event with no fields; receivers react to its type alone.
 */
package com.didi.payment.wallet.global.model.event;

public class WalletSignUpSuccessEvent{

}
