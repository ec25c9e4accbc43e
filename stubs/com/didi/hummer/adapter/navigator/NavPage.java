package com.didi.hummer.adapter.navigator;

import java.io.Serializable;
import java.util.Map;

/**
 * Stand-in for the Hummer JavaScript engine's page description (the engine is not rebuilt here):
 * the page's url and its params.
 */
public class NavPage implements Serializable {
    public String url;
    public Map<String, Object> params;

    public NavPage(String url) {
        this.url = url;
    }
}
