/*
 * Prompt screen whose confirm button sends two tracking events, then asks the inherited presenter
 * to switch scene with a fresh FragmentMessenger and moves the login state to STATE_NEW_CODE.
 */
package com.didi.unifylogin.view;

import android.view.View;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.utils.LoginState;

import login.ui.EventTracker2;

public class ConfirmSnatchCellFragment extends AbsPromptFragment {
    @Override
    public void initListener() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EventTracker2("tone_p_x_phoechge_change_ck").send();

                //这里加计数
                new EventTracker2("tone_p_x_login_confm_ck").send();

                // The scene switch is requested before the state is applied.
                presenter.switchScene(FragmentMessenger.obtain());
                presenter.applyState(LoginState.STATE_NEW_CODE);
            }
        });
    }


    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_CONFIRM_SNATCH;
    }
}
