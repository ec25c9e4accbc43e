/*
 * Value class for SplitInstallErrorConfig holding an optional default error code and a per-module
 * map. equals, hashCode and toString are based on these two values. equals accepts any
 * SplitInstallErrorConfig and compares through its getters, so it can equal other implementations.
 */
package app.cynenex;

import androidx.annotation.Nullable;

import java.util.Map;

final class LocalTestingConfigValue extends SplitInstallErrorConfig {
    private final Integer defaultErrorCode;
    private final Map errorCodeByModule;

    /**
     * The marker is ignored. The map is stored as given and must be non-null, because equals and
     * hashCode call it.
     */
    LocalTestingConfigValue(Integer defaultErrorCode, Map errorCodeByModule, AutoValueMarker marker) {
        this.defaultErrorCode = defaultErrorCode;
        this.errorCodeByModule = errorCodeByModule;
    }

    public @Nullable
    final Integer getDefaultErrorCode() {
        return this.defaultErrorCode;
    }

    public final Map getErrorCodeByModule() {
        return this.errorCodeByModule;
    }

    public final String toString() {
        Integer defaultCode = this.defaultErrorCode;
        String byModule = String.valueOf(this.errorCodeByModule);
        return (new StringBuilder(95 + String.valueOf(defaultCode).length() + byModule.length())).append("LocalTestingConfig{defaultSplitInstallErrorCode=").append(defaultCode).append(", splitInstallErrorCodeByModule=").append(byModule).append("}").toString();
    }

    public final boolean equals(Object other) {
        return other == this || other instanceof SplitInstallErrorConfig && (this.defaultErrorCode == null ? ((SplitInstallErrorConfig) other).getDefaultErrorCode() == null : this.defaultErrorCode.equals(((SplitInstallErrorConfig) other).getDefaultErrorCode())) && this.errorCodeByModule.equals(((SplitInstallErrorConfig) other).getErrorCodeByModule());
    }

    public final int hashCode() {
        // A null default contributes 0. For example, a null default with an empty map gives (0 ^
        // 1000003) * 1000003, which overflows int to -721379959, then XOR 0.
        int hash = ((this.defaultErrorCode == null ? 0 : this.defaultErrorCode.hashCode()) ^ 1000003) * 1000003;
        return hash ^ this.errorCodeByModule.hashCode();
    }
}
