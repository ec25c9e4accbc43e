/*
 * Stand-in for the map renderer's BusinessMarker (a marker that a business puts on the navigation
 * map; the renderer is not shipped). The navigation view and camera display only hand it on.
 */
package com.didi.map.outer.model;

public class BusinessMarker {
}
