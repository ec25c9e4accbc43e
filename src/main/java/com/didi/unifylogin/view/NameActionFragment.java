/*
 * The name-entry step of login: it keeps the parent info form but starts with submit disabled and
 * the hint hidden, and reports STATE_NAME_ACTION.
 */
package com.didi.unifylogin.view;

import android.view.View;

import com.didi.unifylogin.utils.LoginState;

public class NameActionFragment extends InfoActionFragment {

    @Override
    protected void updateView() {
        super.updateView();
        // Done after super.updateView so the parent's state for these two views is overridden.
        setSubmitEnabled(false);
        hintView.setVisibility(View.GONE);
    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_NAME_ACTION;
    }
}
