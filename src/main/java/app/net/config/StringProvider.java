/*
 * Supplies a token string, which may be null.
 */
package app.net.config;

import org.jetbrains.annotations.Nullable;

public interface StringProvider {
    @Nullable
    String getToken();
}
