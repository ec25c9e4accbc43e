/*
 * A callback with a single no-argument, no-result run method.
 */
package com.didichuxing.map.quarovan.sdk;

public interface Callback2 {
    void run();
}
