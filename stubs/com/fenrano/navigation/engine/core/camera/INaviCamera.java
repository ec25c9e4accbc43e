/*
 * Stand-in for the navigation engine's road camera (the engine is not rebuilt), as the camera
 * displays are handed it.
 */
package com.fenrano.navigation.engine.core.camera;

public interface INaviCamera {
}
