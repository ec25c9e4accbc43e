package events

/** Posted by the XML order card's presenter when its grab succeeds. */
class OrderShownEvent
