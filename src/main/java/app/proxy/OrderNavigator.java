/*
 * Singleton ActivityNavigator that relays activity results and page-opening requests to the first
 * ActivityNavigator from ServiceLocator, resolved once on the first getInstance.
 */
package app.proxy;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import app.services.ServiceLocator;

public final class OrderNavigator implements ActivityNavigator {
    private final ActivityNavigator delegate;

    private OrderNavigator() {
        delegate = ServiceLocator.of(ActivityNavigator.class).getFirst();
    }

    public static OrderNavigator getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final OrderNavigator instance = new OrderNavigator();
    }

    @Override
    public final void onActivityResult(int code, Intent intent) {
        ActivityNavigator impl = delegate;
        if (impl != null) {
            impl.onActivityResult(code, intent);
        }
    }

    /**
     * Both flags pass through untouched. With no delegate, the page is not opened and nothing
     * tells the caller.
     */
    @Override
    public final void openPage(FragmentActivity activity, boolean firstFlag, boolean secondFlag) {
        ActivityNavigator impl = delegate;
        if (impl != null) {
            impl.openPage(activity, firstFlag, secondFlag);
        }
    }
}
