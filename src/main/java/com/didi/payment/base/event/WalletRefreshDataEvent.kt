package com.didi.payment.base.event

/** Posted on the event bus when a payment changed the wallet's balance, so that wallet pages load theirs again. */
class WalletRefreshDataEvent
