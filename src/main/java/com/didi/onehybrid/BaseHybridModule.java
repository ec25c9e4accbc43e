package com.didi.onehybrid;

import com.didi.onehybrid.container.HybridContainer;

/**
 * A module that a web page reaches through the bridge; the web view makes one instance per
 * module class, for the container that hosts it.
 */
public abstract class BaseHybridModule {
    protected final HybridContainer container;

    public BaseHybridModule(HybridContainer container) {
        this.container = container;
    }
}
