/*
 * Font source that reports whether it is loaded and delivers a fetched font response through a
 * callback.
 */
package iy0;

import com.zaldanix.font.model.FontResponse;

import org.jetbrains.annotations.NotNull;

public interface FontLoader {

    boolean isLoaded();

    void fetchFont(@NotNull FontLoadCallback<FontResponse> callback);
}
