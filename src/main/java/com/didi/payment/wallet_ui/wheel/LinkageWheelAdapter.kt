package com.didi.payment.wallet_ui.wheel

/**
 * One column of a linked option wheel, named [key]: its items depend on the value and position
 * chosen in the column named [rootKey] (null for a first column); [childKey] names the column
 * that depends on this one (null for the last).
 */
abstract class LinkageWheelAdapter<T>(
    val key: String,
    val rootKey: String?,
    val childKey: String? = null
) {
    /** How many items the column holds while its root column shows [root] at [rootPosition]. */
    abstract fun getItemsCountByRoot(root: T?, rootPosition: Int, key: String): Int

    /** The item at [leafPosition] while the root column shows [root] at [rootPosition]. */
    abstract fun getItemByRoot(root: T?, rootPosition: Int, key: String, leafPosition: Int): T
}
