package contract;

import android.view.View;

import com.didi.unifylogin.utils.customview.AbsLoginTitleBar;

import app.login3.LoginView;

/**
 * The phone entry presenter as its screen calls it: the screen's views, the clear button, the
 * number and country choices, the agreement and the back press.
 */
public interface LoginActions extends LoginView {

    void initView(View view, AbsLoginTitleBar titleBar);

    void onDeleteClicked();

    void onNumberClicked();

    void onCountryClicked();

    void onAgreementClicked();

    /** The back press: true when the presenter consumed it. */
    boolean onBackPressed();

    /** The screen came back to the front; a presenter with nothing to refresh does nothing. */
    default void onPageResume() {
    }
}
