/*
 * Immutable pair of arrival text and arrival time, both non-null strings.
 */
package app.nav

data class NavArrivalMsgAction(val arrivalStr: String, val arrivalTime: String)
