package com.didi.global.fintech.cashier.core.api

/** A part of a cashier presenter's flow that it hands a kind of event to (loading, dialogs, status). */
interface ICashierBaseProcessor
