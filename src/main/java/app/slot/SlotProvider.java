/*
 * Contract exposing a raw Set of slots and a single SlotInfo.
 */
package app.slot;

import java.util.Set;

public interface SlotProvider {
    Set getSlots();
    SlotInfo getSlot();

}
