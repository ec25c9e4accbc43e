/*
 * Shows a failed account deletion using a text-styled list, as a separate screen with its own
 * layout and login state. createView binds the title, a RecyclerView and the confirm button. The
 * DeleteAccountFailedPresenter calls showMessage to set the title and showContents to fill the
 * list through DeleteAccountFailedTextStyleAdapter. The confirm button sends a tracking event and
 * calls deleteUser on the presenter. isBackable reports that back navigation is not allowed.
 */
package com.didi.unifylogin.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.unifylogin.base.net.pojo.response.DeleteUserResponse;
import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.view.adpter.DeleteAccountFailedTextStyleAdapter;

import app.login.presenter.DeleteAccountFailedPresenter;

import app.login.contract.IDeleteAccountFailedPresenter;

import java.util.List;

import login.ui.EventTracker2;

import app.login.view.IDeleteAccountFailedView;

public class DeleteAccountFailedTextStyleFragment extends AbsLoginBaseFragment<IDeleteAccountFailedPresenter> implements IDeleteAccountFailedView {
    private RecyclerView contentList;
    private DeleteAccountFailedTextStyleAdapter textAdapter;
    /**
     * Bound in createView and used in initListener, so initListener has to run after createView.
     */
    protected Button confirmButton;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131493924, container, false);
        titleView = (TextView) view.findViewById(R.id.login_fix_title);
        contentList = (RecyclerView) view.findViewById(R.id.account_delete_contents);
        confirmButton = (Button) view.findViewById(R.id.btn_login_next);
        return view;
    }


    @Override
    public void showHint(String hint) {

    }

    @Override
    public void showMessage(String title) {
        // The message is placed in the title view itself.
        titleView.setText(title);
    }

    @Override
    public void showContents(List<DeleteUserResponse.DeleteContent> contents) {
        // Null or empty content leaves the list without a layout manager or adapter, so nothing is
        // drawn; each non-empty call replaces the previous manager and adapter with new ones.
        if (contents != null && contents.size() > 0) {
            //只有在长度大于0的情况下，才去做处理和展现
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            contentList.setLayoutManager(manager);
            textAdapter = new DeleteAccountFailedTextStyleAdapter(contents);
            contentList.setAdapter(textAdapter);
        }
    }

    @Override
    protected void updateView() {
        super.updateView();
        // Runs after super.updateView, so this title bar text and visibility are applied on top of
        // whatever the base update set.
        setTitleBarText(getResources().getString(2131823113));
        setTitleBarVisible(true);
    }

    @Override
    public void initListener() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EventTracker2("tone_p_x_login_confm_ck").send();
                // 删除用户
                presenter.deleteUser();
            }
        });
    }

    @Override
    protected IDeleteAccountFailedPresenter createPresenter() {
        return new DeleteAccountFailedPresenter(this, context);
    }

    @Override
    public LoginState getLoginState() {
        // A state distinct from the plain failed screen, so the two layouts can be told apart in
        // the login flow.
        return LoginState.STATE_DELETE_ACCOUNT_FAILED_TEXT_STYLE;
    }

    @Override
    public boolean isBackable() {
        // Returning false marks this screen as one the user cannot back out of.
        return false;
    }
}
