// Stand-in for the sign-in SDK's (com.didi.unifylogin) screen of an account step that the sign-in
// service asks for after a sign-in (such as the account's e-mail or name): the step's title and
// hint come from the step's settings as the flow keeps them (title, hint). Submit and skip go on
// to the flow's next step; the phone entry leads to setting the account's phone number.
package com.didi.unifylogin.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.utils.LoginState;

import app.login3.BasePresenter;

public abstract class InfoActionFragment extends AbsLoginBaseFragment<BasePresenter<InfoActionFragment>> {

    protected TextView hintView;
    protected Button submitButton;
    protected View cellEntry;
    protected View skipEntry;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.login_unify_fragment_info_action, container, false);
        titleView = view.findViewById(R.id.login_info_action_title);
        hintView = view.findViewById(R.id.login_info_action_hint);
        submitButton = view.findViewById(R.id.login_info_action_submit);
        cellEntry = view.findViewById(R.id.login_info_action_cell);
        skipEntry = view.findViewById(R.id.login_info_action_skip);
        return view;
    }

    @Override
    protected BasePresenter<InfoActionFragment> createPresenter() {
        return new BasePresenter<>(this, context);
    }

    @Override
    protected void updateView() {
        ActionResponse.Action action = messenger.getAction(getLoginState());
        if (action != null && action.config != null) {
            titleView.setText(action.config.optString("title"));
            hintView.setText(action.config.optString("hint"));
        }
    }

    @Override
    public void initListener() {
        submitButton.setOnClickListener(v -> presenter.handleState(getLoginState()));
        skipEntry.setOnClickListener(v -> presenter.handleState(getLoginState()));
        cellEntry.setOnClickListener(v -> presenter.applyState(LoginState.STATE_PRE_SET_CELL));
    }

    protected void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    protected void setCellEntryVisible(boolean visible) {
        cellEntry.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setSkipEntryVisible(boolean visible) {
        skipEntry.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
