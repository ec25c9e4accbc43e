package com.didi.payment.pix.common

/** Posted on the EventBus when a PIX flow's last page closes, so that the pages before it close too. */
class FinishPageEvent
