/*
 * Maps a status string to a menu status and the list icon drawable shown for it.
 */
package com.didiglobal.driver.comp.velvebex

// Define an enum class to represent the menu status
enum class MenuStatus(var status: String, var iconRes: Int) {
    EMPTY("empty", 0), GREEN("green", R.drawable.sf_list_icon_green), GRAY(
        "gray",
        R.drawable.sf_list_icon_gray
    ),
    ARROW("arrow", R.drawable.sf_list_icon_arrow);

    companion object {
        /**
         * Any string outside the four known ones, for example "red", yields EMPTY, whose iconRes
         * of 0 names no drawable.
         */
        fun fromStatus(status: String): MenuStatus {
            return when (status) {
                EMPTY.status -> EMPTY
                GREEN.status -> GREEN
                GRAY.status -> GRAY
                ARROW.status -> ARROW
                else -> EMPTY
            }
        }
    }
}
