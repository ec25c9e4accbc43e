/*
 * Maps module names to error codes, with an optional default code. DEFAULT is built at class load
 * from a builder seeded with an empty HashMap. No default code is set on that builder, so create
 * wraps the empty map as unmodifiable.
 */
package app.cynenex;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public abstract class SplitInstallErrorConfig {
    public static final SplitInstallErrorConfig DEFAULT = builder().create();

    public abstract @Nullable
    Integer getDefaultErrorCode();

    public abstract Map getErrorCodeByModule();

    static LocalTestingConfigBuilder builder() {
        AutoValue_SplitInstallErrorConfig_Builder builder = new AutoValue_SplitInstallErrorConfig_Builder();
        builder.setErrorCodeByModule(new HashMap<String, Integer>());

        return builder;
    }
}
