package com.fenrano.navigation.base.location;

/**
 * A place that a route starts at, passes or ends at, as the navigation planner takes it.
 */
public interface INaviPoi {
}
