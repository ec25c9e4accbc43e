package com.didi.global.fintech.cashier.model.strategy

/** A rule that judges each answer of a repeated request: done, go on, or failed. */
abstract class BaseStrategy {

    enum class Result {
        SUCCESS,
        CONTINUE,
        FAILED,
        /** A status that the rule does not know: the caller does nothing with it. */
        UNKNOWN,
    }
}
