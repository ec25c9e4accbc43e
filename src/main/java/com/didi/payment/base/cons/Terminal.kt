/*
 * Holds terminal ids and groups them by market using plain string comparisons.
 */
package com.didi.payment.base.cons

public enum class Terminal(public val id: String) {

    /**
     * BR_DRIVER and BR_RIDER share id "5", so an id check cannot tell them apart.
     */
    BR_SODA("300106"), BR_DRIVER("5"), BR_RIDER("5"), MX_RIDER("7"), MX_SODA("300103"), MX_DRIVER("9"), JP_DRIVER("8"), AU_DRIVER("10"), RU_DRIVER("16"), EN_DRIVER("18");

    companion object {
        @JvmStatic
        fun isBrazil(id: String): Boolean {
            return id == BR_SODA.id || id == BR_DRIVER.id || id == BR_RIDER.id
        }

        @JvmStatic
        fun isGlobal(id: String): Boolean {
            // This is also true for "5", the id the Brazilian driver and rider share.
            return id == MX_SODA.id || id == MX_RIDER.id || id == BR_DRIVER.id
        }

        @JvmStatic
        fun isMexico(id: String): Boolean {
            return id == MX_SODA.id || id == MX_DRIVER.id || id == MX_RIDER.id
        }
    }
}
