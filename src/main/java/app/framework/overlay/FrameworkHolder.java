/*
 * Holds an OSGi Framework given by package-local code and implements LoginInfo, declaring no other
 * methods.
 */
package app.framework.overlay;

import org.osgi.framework.launch.Framework;

import app.framework.api.LoginInfo;

public class FrameworkHolder implements LoginInfo {

    private final Framework framework;

    FrameworkHolder(Framework framework) {
        this.framework = framework;
    }

}
