/*
 * Confirms a phone-number change and leads on to entering a new number. The subtitle is filled
 * once in createView from the cell_change_success string and the masked cell held by messenger.
 * The next button traces the click, switches the presenter to the current scene, then moves to
 * STATE_NEW_PHONE. A plain BasePresenter is enough, since the page needs no contract of its own.
 */
package com.didi.unifylogin.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.utils.LoginState;

import login.ui.EventTracker2;
import login.ui.LoginLog;

import app.login3.BasePresenter;
import app.login3.LoginView;

import textutil.MaskUtil;

/**
 * 设置手机号提示页面 - 显示设置手机号提示信息
 */
public class PreSetCellFragment extends AbsLoginBaseFragment {



    protected Button nextButton;

    @Override
    protected LoginView createPresenter() {
        // The presenter is built with this fragment as its view; its type argument is inferred.
        return new BasePresenter<>(this, context);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_preset_cell, container, false);
        titleTv = (TextView) view.findViewById(R.id.fragment_title_bar_title);
        subTitleTv = (TextView) view.findViewById(R.id.title);
        nextButton = (Button) view.findViewById(R.id.next);
        // This is set here rather than in updateView, so messenger must already hold the cell when
        // the view is built, and later changes to it are not shown.
        subTitleTv.setText(getString(R.string.cell_change_success, MaskUtil.mask(messenger.getCell())));
        return view;
    }

    @Override
    public boolean shouldShowKeyboard() {
        return false;
    }

    /**
     * 初始化点击事件
     */
    @Override
    public void initListener() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 埋点：确认
                new EventTracker2("tone_p_x_login_confm_ck").send();

                LoginLog.log(logTag + " nextBtn click");
                // The scene is switched before the new state is applied, so STATE_NEW_PHONE is
                // entered within the current scene.
                presenter.switchScene(FragmentMessenger.getCurrentScene());
                presenter.applyState(LoginState.STATE_NEW_PHONE);
            }
        });

    }


    @Override
    public LoginState getNowState() {
        return LoginState.STATE_PRE_SET_CELL;
    }
}
