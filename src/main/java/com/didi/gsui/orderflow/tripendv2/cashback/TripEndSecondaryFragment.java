/*
 * Shows a TripEndSecondaryHummerFragment inside the title-bar container, building a new one on
 * each createContentFragment call, and tags itself with SecondaryFragmentMarker.
 */
package com.didi.gsui.orderflow.tripendv2.cashback;

import com.didiglobal.driver.core.ui.fragment.TitleBarFragment;

public class TripEndSecondaryFragment extends TitleBarFragment<TripEndSecondaryHummerFragment> implements SecondaryFragmentMarker {

    public TripEndSecondaryFragment(boolean canTopDrag) {
        super(canTopDrag);
    }

    @Override
    public TripEndSecondaryHummerFragment createContentFragment() {
        return new TripEndSecondaryHummerFragment();
    }
}
