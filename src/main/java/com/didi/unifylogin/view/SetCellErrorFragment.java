/*
 * Prompt screen for the set-cell error state; its confirm button, inherited from
 * AbsPromptFragment, sends a tracking event and then calls the inherited handleConfirm.
 */
package com.didi.unifylogin.view;

import android.view.View;

import com.didi.unifylogin.utils.LoginState;

import login.ui.EventTracker2;

public class SetCellErrorFragment extends AbsPromptFragment {

    @Override
    public void initListener() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EventTracker2("tone_p_x_login_confm_ck").send();
                handleConfirm();
            }
        });
    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_SETCELL_ERROR;
    }

}
