package com.didi.dvm.patch.dvm_patch;

import android.content.Context;

/** The patch SDK's settings: the app's context and key, its event tracker and router adapter. */
public class DVMConfig {
    private final Context context;
    private final String appKey;
    private EventTracker eventTracker;
    private RouterAdapter routerAdapter;

    public DVMConfig(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    public Context getContext() {
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    public EventTracker getEventTracker() {
        return eventTracker;
    }

    public void setEventTracker(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    /** Null unless the app sets one; DVM.init then skips it. */
    public RouterAdapter getRouterAdapter() {
        return routerAdapter;
    }

    public void setRouterAdapter(RouterAdapter routerAdapter) {
        this.routerAdapter = routerAdapter;
    }
}
