/*
 * Contract for navigating to a page named by a nullable identifier.
 */
package page.route;

import androidx.annotation.Nullable;

public interface MessageHandler {
    void navigateTo(@Nullable String page);
}
