/*
 * Stand-in for the navigation engine's extended route (the engine is not rebuilt): a planned route
 * as the navigation view and the presenter hand it on (its id is a BigInteger, unlike IRoute's).
 */
package com.fenrano.navigation.api.route;

public interface IRouteEx {
}
