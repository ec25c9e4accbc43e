/*
 * Stand-in for the map SDK's bubble (the renderer is not rebuilt): one bubble that the renderer
 * draws on the map. The loaders here are asked for its images by the bubble and a position.
 */
package com.didi.map.base.bubble;

public class Bubble {
}
