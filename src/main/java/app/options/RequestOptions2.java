/*
 * Mutable holder for an int code, a nullable message and an enabled flag, which start as 0, null
 * and false. Each setter returns the same object, so calls chain, as in new
 * RequestOptions2<>().setCode(1).setEnabled(true).
 */
package app.options;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RequestOptions2<T> {
    private int code;
    @Nullable
    private String message;
    private boolean enabled;

    public final int getCode() {
        return code;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @NotNull
    public final RequestOptions2<T> setCode(int code) {
        this.code = code;
        return this;
    }

    @NotNull
    public final RequestOptions2<T> setMessage(@Nullable String message) {
        this.message = message;
        return this;
    }

    @NotNull
    public final RequestOptions2<T> setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
