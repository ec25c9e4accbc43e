/*
 * Event with no data; its type alone is the signal.
 */
package gasstation;

public final class HidePopupEvent { }
