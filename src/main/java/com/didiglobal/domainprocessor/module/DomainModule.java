package com.didiglobal.domainprocessor.module;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridContainer;

/**
 * The web pages' domain module, exported to the web container under its simple name at the app's
 * start; no page of this program calls a bridge method of it.
 */
public class DomainModule extends BaseHybridModule {

    public DomainModule(HybridContainer container) {
        super(container);
    }
}
