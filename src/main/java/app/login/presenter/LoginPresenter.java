/*
 * Drives the phone-number login screen: it routes delete, number, country and agreement taps to
 * the view, the number panel, the country list or LoginHub. It sends a tracking event for every
 * tap except agreement. initView must run before onNumberClicked or onBackPressed, because it
 * creates the panel both of them use.
 */
package app.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.unifylogin.country.CountryListActivity;
import com.didi.unifylogin.utils.customview.AbsLoginTitleBar;

import contract.LoginActions;
import app.login.LoginHub;
import app.login.StateListener;
import app.login3.BasePresenter;
import login.ui.EventTracker2;
import ui.InputPhoneView;
import ui.LoginUtils;

public class LoginPresenter extends BasePresenter<InputPhoneView> implements LoginActions {

    /**
     * True while the number panel opened by onNumberClicked is showing; onBackPressed reads it and
     * clears it.
     */
    private boolean isShowingBack;
    /**
     * Null until initView builds it from the screen's view and title bar.
     */
    private NumberPanel loginView;
    private InputPhoneView navigator;

    public LoginPresenter(@NonNull InputPhoneView loginView, @NonNull Context context) {
        super(loginView, context);
        this.navigator = loginView;
    }

    @Override
    public void onDeleteClicked() {
        navigator.clearInput();
        new EventTracker2("pub_ibtpaslogin_delete_ck").send();
    }

    @Override
    public void onNumberClicked() {
        if (!view.canSwitchNumber()) {
            LoginUtils.showNumberTip(context, view);
        } else {
            loginView.show();
            isShowingBack = true;
        }
        new EventTracker2("pub_ibtpaslogin_number_ck").send();
    }

    @Override
    public void onCountryClicked() {
        new EventTracker2("tone_p_x_login_country_ck").send();
        Intent intent = new Intent(context, CountryListActivity.class);
        // NEW_TASK lets startActivity work even when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        new EventTracker2("pub_ibtpaslogin_country_ck").send();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when it consumed back by hiding the number panel, so a second back
        // press returns false and falls through to the caller.
        if (isShowingBack) {
            loginView.hide();
            isShowingBack = false;
            return true;
        }
        return false;
    }

    @Override
    public void initView(View view, AbsLoginTitleBar titleBar) {
        this.loginView = new NumberPanel(view, titleBar);
    }

    @Override
    public void onAgreementClicked() {
        LoginHub.setStateListener(new StateListener() {});
    }
}
