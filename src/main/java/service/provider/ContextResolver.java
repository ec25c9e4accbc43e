/*
 * Supplies top and bottom inset sizes, and whether insets exist, for a context.
 */
package service.provider;

import android.content.Context;

public interface ContextResolver {

    int getTopInset(Context context);

    int getBottomInset(Context context);

    boolean hasInset(Context context);
}
