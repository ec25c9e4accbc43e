/*
 * Presenter-driven view operations: loading dialog toggling and finishing with a result bundle.
 */
package driver.dealrate;

import android.os.Bundle;

import com.didichuxing.driver.sdk.mvp.PresenterView;

public interface AssignDealRateView extends PresenterView {

    void finishWithResult(Bundle param);

    void showLoadingDialog();

    void hideLoadingDialog();
}
