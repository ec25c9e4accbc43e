/*
 * Static forget-cell screen: it inflates a layout without binding any views, registers no
 * listeners and creates a plain BasePresenter, so its only behavior is reporting
 * STATE_FORGET_CELL.
 */
package com.didi.unifylogin.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.utils.LoginState;

import app.login3.BasePresenter;
import app.login3.LoginView;

public class ForgetCellFragment extends AbsLoginBaseFragment {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131493930, container, false);
        return view;
    }

    @Override
    protected LoginView createPresenter() {
        return new BasePresenter<>(this, context);
    }

    @Override
    public void initListener() {

    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_FORGET_CELL;
    }
}
