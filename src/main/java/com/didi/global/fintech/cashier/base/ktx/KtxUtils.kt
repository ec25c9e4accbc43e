/*
 * Extension helpers that choose between two branches. A nullable Boolean counts as true only when
 * exactly true, so null takes the else branch. Lambda overloads run only the chosen branch, while
 * value overloads evaluate both arguments beforehand.
 */
package com.didi.global.fintech.cashier.base.ktx

fun <R> Boolean?.ifElse(ifDo: () -> R, elseDo: () -> R): R {
    return if (this == true) ifDo() else elseDo()
}

fun <R> Boolean?.ifElse(ifDo: R, elseDo: R): R {
    return if (this == true) ifDo else elseDo
}

fun <T, R> T.ifElse(predicate: T.() -> Boolean, ifDo: () -> R, elseDo: () -> R): R {
    return if (predicate(this)) {
        ifDo()
    } else {
        elseDo()
    }
}

fun <T, R> T.ifElse(predicate: T.() -> Boolean, ifDo: R, elseDo: R): R {
    return if (predicate(this)) {
        ifDo
    } else {
        elseDo
    }
}

@JvmName("ifElse")
fun <T, R> T.ifElse(boolean: Boolean, ifDo: R, elseDo: R): R {
    return if (boolean) {
        ifDo
    } else {
        elseDo
    }
}
