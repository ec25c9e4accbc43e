// Stand-in for the sign-in SDK's (com.didi.unifylogin) phone entry screen, the base of the app's
// InputPhoneFragmentV2: it builds the SDK's title bar over the screen's own content
// (inflateContentView), hands the screen its views (initView) once the presenter is made, finds the
// phone box (id et_input_phone) and sends the back key to the screen (goBack, unless
// isBackHandled). Its own content, for a screen that brings none (the third-party phone page), is
// a title, a subtitle and the phone box. The SDK's own phone check and its third-party sign-in
// channels are not rebuilt: the box has no next step here and the channel grid stays empty, so
// onSocialCheck is never called.
package com.didi.unifylogin.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.utils.customview.AbsLoginTitleBar;

import java.util.Map;

import app.login3.LoginView;
import ui.InputPhoneView;

public abstract class InputPhoneFragment extends AbsLoginBaseFragment<LoginView> implements InputPhoneView {

    protected AbsLoginTitleBar titleBar;
    /** The screen's presenter, as createPresenter made it. */
    protected LoginView basePresenter;
    /** The flow's data, whose tip the screen shows. */
    protected FragmentMessenger loginInfo;
    protected LinearLayout contentLayout;
    protected LinearLayout bottomLayout;
    protected CheckBox agreeCheckBox;
    protected GridView gridView;
    protected EditText phoneInput;
    protected EditText phoneEdit;
    /** The flow's scene when the screen was made. */
    protected LoginScene preScene;

    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.login_unify_fragment_input_phone, container, false);
        titleView = view.findViewById(R.id.title);
        subtitleView = view.findViewById(R.id.subtitle);
        return view;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        preScene = messenger.getScene();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new AbsLoginTitleBar(inflater.getContext());
        root.addView(titleBar);
        root.addView(inflateContentView(inflater, root));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        basePresenter = presenter;
        loginInfo = messenger;
        initView(view);
        super.onViewCreated(view, savedInstanceState);
    }

    protected void initView(View rootView) {
        phoneInput = rootView.findViewById(R.id.et_input_phone);
        phoneEdit = phoneInput;
    }

    /** Shows the flow's number in the phone box. */
    protected void refreshPhoneInput() {
        phoneInput.setText(messenger.getCell());
    }

    /** Shows or hides the third-party sign-in channels. */
    protected void setOtherLoginVisible(boolean visible) {
        if (gridView != null) {
            gridView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows or hides the agreement to the terms. */
    protected void setLawVisible(boolean visible) {
        if (bottomLayout != null) {
            bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initListener() {
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (!isBackHandled()) {
                            goBack();
                        }
                    }
                });
    }

    /** Leaves the screen: the first screen of the flow ends it. */
    public void goBack() {
        finish();
    }

    /** The kind of sign-in scene the screen stands for. */
    protected int getSceneType() {
        return 1;
    }

    /** A third-party sign-in channel was tapped, with its tracking parameters. */
    protected void onSocialCheck(Map<String, Object> extraParams) {
    }

    @Override
    public void clearInput() {
        phoneInput.setText("");
    }

    @Override
    public boolean isBackHandled() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /** The number may be switched while the phone box takes input. */
    @Override
    public boolean canSwitchNumber() {
        return phoneInput != null && phoneInput.isEnabled();
    }
}
