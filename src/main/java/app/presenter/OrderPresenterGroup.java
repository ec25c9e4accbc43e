/*
 * Subclass of PresenterGroup with no behavior of its own; the constructor passes context and
 * extras straight to the parent.
 */
package app.presenter;

import android.content.Context;
import android.os.Bundle;

import com.didichuxing.driver.sdk.mvp.PresenterGroup;

/**
 * Presenter 组继承类
 *
 */
public class OrderPresenterGroup extends PresenterGroup {

    public OrderPresenterGroup(Context context, Bundle extras) {
        super(context, extras);
    }

}
