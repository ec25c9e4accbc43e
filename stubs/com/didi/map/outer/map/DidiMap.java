/*
 * Stand-in for the DiDi map vendor's own map object (the renderer is not rebuilt). The stand-in
 * CommonMap hands out itself as its original map, so no DidiMap is ever made here.
 */
package com.didi.map.outer.map;

public class DidiMap {
}
