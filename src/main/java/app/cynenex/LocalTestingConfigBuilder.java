/*
 * Declares the builder steps for SplitInstallErrorConfig, with create as the entry point.
 * getErrorCodeByModule must return a non-null map, because Collections.unmodifiableMap throws on
 * null.
 */
package app.cynenex;

import java.util.Collections;
import java.util.Map;

abstract class LocalTestingConfigBuilder {
    // Wraps the module map as unmodifiable before building.
    final app.cynenex.SplitInstallErrorConfig create() {
        setErrorCodeByModule(Collections.unmodifiableMap(getErrorCodeByModule()));
        return build();
    }

    abstract app.cynenex.SplitInstallErrorConfig build();

    abstract Map getErrorCodeByModule();

    abstract LocalTestingConfigBuilder setDefaultErrorCode(int errorCode);

    abstract LocalTestingConfigBuilder setErrorCodeByModule(Map errorCodeByModule);
}
