/*
 * An empty interface that declares no methods, so it adds no behavior.
 */
package com.didichuxing.map.quarovan.sdk;

public interface NavMarker {
}
