package com.didi.payment.utilities.editAmount

/**
 * The bill payment's amount editing. Its page is not in this program; the bill detail page uses its
 * metadata: the bill's metadata (a JSON text from the server) whose price, in cents, is the amount
 * the user typed for a bill without one.
 */
class CsEditAmountActivity {

    class MetaData {
        /** The amount to pay, in cents. */
        var price: Long = 0
    }
}
