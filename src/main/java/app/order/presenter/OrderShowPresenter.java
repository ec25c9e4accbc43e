/*
 * Presenter group typed to OrderShowFlutterFragment that adds nothing of its own and passes the
 * nullable context and bundle to PresenterGroup.
 */
package app.order.presenter;

import android.content.Context;
import android.os.Bundle;

import com.didichuxing.driver.sdk.mvp.PresenterGroup;
import com.didiglobal.driver.main.soltetix.page.OrderShowFlutterFragment;

import org.jetbrains.annotations.Nullable;

public class OrderShowPresenter extends PresenterGroup<OrderShowFlutterFragment> {
    public OrderShowPresenter(@Nullable Context context, @Nullable Bundle bundle) {
        super(context, bundle);
    }
}
