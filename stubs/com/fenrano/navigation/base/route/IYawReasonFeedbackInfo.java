/*
 * Stand-in for the navigation engine's question about why the car left the route (the engine is
 * not rebuilt): the event it asks about, its title, the road, the event's details and the highest
 * speed at which it may be asked.
 */
package com.fenrano.navigation.base.route;

public interface IYawReasonFeedbackInfo {

    long getYawFeedbackEventId();

    long getFeedbackMaxSpeed();

    String getFeedbackTitle();

    String getRoadName();

    String getYawEventInfo();
}
