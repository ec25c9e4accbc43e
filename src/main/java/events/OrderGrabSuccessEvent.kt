package events

/**
 * Posted on the default event bus once an order shown by the wait view is won.
 */
class OrderGrabSuccessEvent
