/*
 * Reuses InfoActionFragment's screen for the email-action state, hiding the cell entry and the
 * skip entry after the parent's updateView has run.
 */
package com.didi.unifylogin.view;

import com.didi.unifylogin.utils.LoginState;

public class EmailActionFragment extends InfoActionFragment {
    @Override
    protected void updateView() {
        super.updateView();
        setCellEntryVisible(false);
        setSkipEntryVisible(false);
    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_EMAIL_ACTION;
    }
}
