/*
 * Callback contract for context changes, with a flag telling whether it is a creation.
 */
package proxy;

import android.content.Context;

public interface ContextListener {
    void onContextChanged(Context context, boolean create);
}
