/*
 * Prompts the user before setting a password, showing the masked phone number from messenger in
 * the pre_set_pwd_desc text on each update. The confirm button traces the click, switches the
 * presenter to the current scene and applies STATE_SET_PWD. Around those two calls it saves and
 * restores the scene-addable flag, so the flag keeps the value it had before the click.
 */
package com.didi.unifylogin.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.view.AbsLoginBaseFillerFragment;
import com.didi.unifylogin.utils.LoginState;

import login.ui.EventTracker2;

import app.login3.BasePresenter;
import app.login3.LoginView;

import textutil.MaskUtil;

/**
 * 设置密码提示页面
 */
public class PreSetPwdFragment extends AbsLoginBaseFillerFragment {


    /**
     * Bound in createView and given its listener in initListener.
     */
    protected Button nextButton;

    TextView descView;

    @Override
    public View createView(LayoutInflater inflater,  ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_preset_pwd, container, false);
        titleTv = (TextView) view.findViewById(R.id.fragment_title_bar_title);
        descView = (TextView) view.findViewById(R.id.title);
        nextButton = (Button) view.findViewById(R.id.next);
        return view;
    }


    @Override
    protected void updateView() {
        super.updateView();
        // Unlike the cell page, this reads messenger's cell on every update rather than once in
        // createView.
        descView.setText(getString(R.string.pre_set_pwd_desc, MaskUtil.mask(messenger.getCell())));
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

                // The flag is read before switchScene and applyState so it can be put back once
                // they have run.
                boolean canAddScene = isSceneAddable();

                presenter.switchScene(FragmentMessenger.getCurrentScene());
                presenter.applyState(LoginState.STATE_SET_PWD);

                // Restoring the flag undoes any change those two calls made to it, leaving it as
                // it was before the click.
                setSceneAddable(canAddScene);

            }
        });

    }


    @Override
    public LoginState getNowState() {
        return LoginState.STATE_PRE_SET_PWD;
    }


    /**
     * 创建Presenter，用于隔离业务逻辑与View层
     *
     * @return 向上抽象出的Presenter
     */
    @Override
    protected LoginView createPresenter() {
        // The presenter is built with this fragment as its view; its type argument is inferred.
        return new BasePresenter<>(this, context);
    }


}
