/*
 * Empty class, with no fields or methods, returned by SlotProvider.getSlot.
 */
package app.slot;

public class SlotInfo {
}
