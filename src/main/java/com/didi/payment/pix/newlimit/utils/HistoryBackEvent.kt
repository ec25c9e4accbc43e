package com.didi.payment.pix.newlimit.utils

/** Posted on the event bus when the trust history page closes. */
class HistoryBackEvent
