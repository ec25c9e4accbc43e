package db;

import android.content.Context;
import android.os.Bundle;

import com.didichuxing.driver.sdk.mvp.PresenterGroup;
import com.didichuxing.driver.sdk.mvp.PresenterView;

/**
 * The order serving group's presenter: the group drives its pages itself, so this presenter only
 * follows the page lifecycle with the arguments it was given.
 */
public class OrderServingPresenter extends PresenterGroup<PresenterView> {

    public OrderServingPresenter(Context context, Bundle arguments) {
        super(context, arguments);
    }
}
