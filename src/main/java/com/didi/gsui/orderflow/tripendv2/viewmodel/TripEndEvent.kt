package com.didi.gsui.orderflow.tripendv2.viewmodel

/**
 * User or screen events for the trip-end flow, as a sealed hierarchy.
 */
sealed class TripEndEvent{
    open class Loading: TripEndEvent()
    open class Refresh : TripEndEvent()
    open class Dismiss : TripEndEvent()
    open class Submit : TripEndEvent()
    open class Retry : TripEndEvent()
    open class Close : TripEndEvent()
}
