package cardlayout

/** The reward card snapped to its new height. */
class CardHeightChangedEvent
