/*
 * Title-bar container whose content fragment is a new OrderBillHummerFragment each time one is
 * created.
 */
package com.didi.gsui.orderflow.orderrunning.orderbillv2;

import com.didiglobal.driver.core.ui.fragment.TitleBarFragment;

public class OrderBillTitleBarFragment extends TitleBarFragment<OrderBillHummerFragment> {
    @Override
    public OrderBillHummerFragment createContentFragment() {
        return new OrderBillHummerFragment();
    }
}
