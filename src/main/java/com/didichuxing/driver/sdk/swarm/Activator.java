package com.didichuxing.driver.sdk.swarm;

import com.didichuxing.driver.sdk.ApplicationHost;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activator for the plug-in framework: it carries the application host, and names
 * the bundles that the framework starts with it (the program lists none).
 */
public class Activator {

    public static final List<String> names = new ArrayList<>();

    private final ApplicationHost host;

    public Activator(ApplicationHost host) {
        this.host = host;
    }
}
