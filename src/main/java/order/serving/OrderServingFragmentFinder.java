/*
 * Finds, in an activity's support FragmentManager, the fragment tagged "/main/orderServing". It
 * returns null when the activity is null or no fragment has that tag. A single shared instance is
 * exposed through a lazy holder class.
 */
package order.serving;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class OrderServingFragmentFinder {

    /**
     * 查个订单行程fragment
     */
    public Fragment findOrderServingFragment(FragmentActivity activity) {
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            List<Fragment> fragmentList = fragmentManager.getFragments();

            // find servingFragment
            for (int i = fragmentList.size() - 1; i >= 0; --i) {
                Fragment fragment = fragmentManager.getFragments().get(i);
                if (fragment != null && "/main/orderServing".equals(fragment.getTag())) {
                    return fragment;
                }
            }
        }
        return null;
    }

    private OrderServingFragmentFinder() {}

    /**
     * InstanceHolder is only initialised on the first call here, and JVM class initialisation
     * guarantees that exactly one instance is created even under concurrent calls.
     */
    public static final OrderServingFragmentFinder getInstance() {
        return OrderServingFragmentFinder.InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private final static OrderServingFragmentFinder INSTANCE = new OrderServingFragmentFinder();
    }

}
