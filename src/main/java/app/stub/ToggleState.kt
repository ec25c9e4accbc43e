/*
 * Holds one enabled flag, which is false unless given.
 */
package app.stub

class ToggleState(
    val enabled: Boolean = false
)
