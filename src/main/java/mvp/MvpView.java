/*
 * Narrows PresenterView's getView so it returns the concrete View subtype V.
 */
package mvp;

import android.view.View;

import com.didichuxing.driver.sdk.mvp.PresenterView;

public interface MvpView<V extends View> extends PresenterView {

    @Override
    V getView();
}
