/*
 * Stand-in for the map SDK's map view settings (the renderer is not rebuilt): the app hands one
 * to its map view pool, which reads none of it.
 */
package com.didi.common.map;

public class MapConfig {
}
