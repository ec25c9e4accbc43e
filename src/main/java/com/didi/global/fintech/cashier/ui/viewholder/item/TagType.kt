/*
 * Pairs two tag constants with their string codes, held in type.
 */
package com.didi.global.fintech.cashier.ui.viewholder.item

enum class TagType(
    var type: String
) {
    TYPE_WARNING("warning"),
    TYPE_RECOMMEND("recommend")
}
