/*
 * Declares a callback that receives a URL result string which may be null.
 */
package app.calratro;

import org.jetbrains.annotations.Nullable;

public interface UrlCallback {
    void onUrlResult(@Nullable String str);
}
