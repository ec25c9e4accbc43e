/*
 * Wraps a single string that is set once at construction and is read-only afterwards.
 */
package com.didiglobal.driver.meter

class FromSource(fromSource: String) {
    val fromSource = fromSource
}
