package mvp;

import android.os.Bundle;

import com.didichuxing.driver.sdk.mvp.PresenterView;

/**
 * The page of a BaseRequestPresenter: it shows and hides the loading while the presenter's request
 * runs, and leaves with the extras that the presenter hands on.
 */
public interface BaseRequestView extends PresenterView {

    void showLoadingDialog();

    void hideLoadingDialog();

    void exitPage(Bundle extras);
}
