/*
 * Holds two independent boolean flags; each defaults to false.
 */
package com.didiglobal.driver.home.component.incomecard.topsheet

class FlagPair(val first: Boolean = false, val second: Boolean = false)
