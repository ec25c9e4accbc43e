/*
 * Tags resources as network, memory, disk or other, each with a fixed int.
 */
package com.google.android.libraries.navigation.internal.metrics;

public enum ResourceCategory {
    NETWORK(0),
    MEMORY(1),
    DISK(2),
    OTHER(3);

    public final int value;

    ResourceCategory(int i) {
        this.value = i;
    }
}
