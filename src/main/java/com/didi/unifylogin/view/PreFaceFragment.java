/*
 * Prompts the user before signing in by face. updateView shows the masked phone number held by
 * messenger, reveals the next button with the "next" label and, 200 ms later, shows the face guide
 * over rootView. Clicking next clears any face data on messenger before asking the presenter to
 * sign in by face. The page view is traced in onCreate and the click is traced after the presenter
 * call.
 */
package com.didi.unifylogin.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.sdk.util.HandlerUtils;
import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.utils.customview.LoginNextButton;

import contract.SignInByFaceContract;

import login.ui.EventTracker2;
import login.ui.FaceGuide;

import app.login.presenter.SignInByFacePresenter;

import textutil.MaskUtil;

import ui.SignInByFaceView;

/**
 * 人脸对比提示页面 - 显示人脸识别提示信息
 */
public class PreFaceFragment extends AbsLoginBaseFragment<SignInByFaceContract> implements SignInByFaceView {


    /**
     * Bound in createView and given its listener in initListener, so createView has to run first.
     */
    LoginNextButton nextButton;

    TextView faceDescView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_preface, container, false);
        nextButton = (LoginNextButton) view.findViewById(R.id.next);
        faceDescView = (TextView) view.findViewById(R.id.face_desc);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 人脸确认预验证页面
        EventTracker2.trace("tone_p_x_login_face_desc_sw");
    }



    /**
     * 更新视图
     */
    @Override
    protected void updateView() {
        super.updateView();

        // The cell number is masked by MaskUtil before display, and it is read from messenger on
        // every update.
        faceDescView.setText(MaskUtil.mask(messenger.getCell()));


        showNextButton(true);
        setNextButtonText(getString(R.string.login_sdk_next));

        //弹出操作指引
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 200 ms after updateView posts it; context and rootView are read when it
                // runs, not when it is posted.
                FaceGuide.show(context, rootView);
            }
        }, 200L);

    }

    /**
     * 初始化点击事件
     */
    @Override
    public void initListener() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the face data first means signInByFace starts without data that
                // messenger kept from an earlier attempt.
                messenger.setFaceData(null);
                presenter.signInByFace();

                // 埋点：点击验证
                EventTracker2.trace("tone_p_x_login_face_desc_ck");
            }
        });

    }


    @Override
    public LoginState getNowState() {
        return LoginState.STATE_PRE_FACE;
    }

    /**
     * 创建Presenter，用于隔离业务逻辑与View层
     *
     * @return 向上抽象出的Presenter
     */
    @Override
    protected SignInByFaceContract createPresenter() {
        // The presenter receives this fragment as its SignInByFaceView.
        return new SignInByFacePresenter(this, context);
    }



}
