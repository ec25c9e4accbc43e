/*
 * A phone-number login screen built on a base input fragment. It inflates its own layout, binds
 * the views found there, hides the title bar and two secondary actions, and shows a cached or
 * given banner image. The back arrow, the calling-code label and the clear icon hand their clicks
 * to a LoginActions presenter made in createPresenter. That presenter also decides whether a back
 * press is consumed before the parent's goBack runs. initView must run before initListener,
 * because the listeners are attached to views that initView finds.
 */
package com.didi.unifylogin.view;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.didi.sdk.util.StatusBarComponent;
import com.didi.unifylogin.country.CountryManager;

import app.login.presenter.LoginPresenter;

import java.util.Map;

import contract.LoginActions;

import text.watch.SimpleTextWatcher;

import login.ui.EventTracker2;

import config.AbTestUtils;

import ui.InputPhoneView;

public class InputPhoneFragmentV2 extends InputPhoneFragment implements InputPhoneView {

    private View backView;
    private ImageView bannerImage;
    private LoginActions presenter;

    private TextView  callingCodeView;

    private TextView  tipView;

    private ImageView clearButton;

    // Caches a non-empty URL, otherwise falls back to the cached one.
    public void loadImageUrl(String url){

        // Called with "" from initView, this only reads the cache. A URL passed later both
        // replaces the cached one and is shown.
        if(!TextUtils.isEmpty(url)){
            StatusBarComponent.put(getContext(), "unify_login_image_url_key", url);
        } else {
            url = (String)StatusBarComponent.get(getContext(), "unify_login_image_url_key", "");
        }

        // The cached value may also be empty, so nothing loads and no exposure event is sent until
        // some URL has been stored.
        if(!TextUtils.isEmpty(url)){
            Glide.with(getContext()).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(bannerImage);
            new EventTracker2("pub_ibtpaslogin_photo_sw").send();
        }
    }

    @Override
    public void goBack() {
        // Falls through to the parent's goBack only when the presenter returns false.
        if(!presenter.onBackPressed()){
            super.goBack();
        }
    }

    @Override
    protected LoginActions createPresenter() {
        return new LoginPresenter(this, context);
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.layout_login_wsg_passenger_v2_input_phone, container, false);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // basePresenter is read only after super.initView has run, so the presenter returned by
        // createPresenter is in place here.
        presenter = (LoginActions)basePresenter;
        titleBar.setVisibility(View.GONE);

        backView = rootView.findViewById(R.id.iv_input_phone_back);
        bannerImage = rootView.findViewById(R.id.banner_img_input_phone);
        contentLayout = (LinearLayout)rootView.findViewById(R.id.linear_main_content);
        agreeCheckBox = (CheckBox)rootView.findViewById(R.id.cb_login_wsg_agree);

        titleView = (TextView) rootView.findViewById(R.id.tv_input_phone_title);
        titleView.setText(AbTestUtils.getTitleText());

        bottomLayout = (LinearLayout)rootView.findViewById(R.id.linear_bottom);

        callingCodeView = (TextView) rootView.findViewById(R.id.calling_input_phone);
        tipView = (TextView) rootView.findViewById(R.id.tv_input_phone_tips);

        setViewVisible(rootView.findViewById(R.id.tv_more_question), false);
        setViewVisible(rootView.findViewById(R.id.btn_go_email_identify), false);

        // loginInfo is read here, so it has to be set before the view is built.
        tipView.setText(loginInfo.getTip());

        gridView = (GridView)rootView.findViewById(R.id.gv_third_login_channels);

        presenter.initView(rootView, titleBar);

        clearButton = rootView.findViewById(R.id.iv_phone_edit_clear);

        // An empty argument makes the banner come from the cache alone.
        loadImageUrl("");
    }

    @Override
    public void onResume() {
        // The presenter is told first, before the parent's resume logic runs.
        presenter.onPageResume();
        super.onResume();
        // The current country is read on every resume, so a country picked while this screen was
        // paused shows when it returns.
        callingCodeView.setText(CountryManager.getInstance().getCurrentCountry().calling_code);
    }

    @Override
    protected int getSceneType() {
        return 2;
    }

    @Override
    public void initListener() {

        super.initListener();

        // backView, callingCodeView and clearButton are still null until initView has assigned
        // them.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The back arrow goes back as the back key does: an open number panel closes first.
                 goBack();
            }
        });

        callingCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 presenter.onCountryClicked();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onDeleteClicked();
            }
        });

        phoneInput.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while there is text. clearInput sets "", which fires
                // this watcher and hides it again.
                if(TextUtils.isEmpty(editable)){
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void setViewVisible(View view, boolean visible){
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void onSocialCheck(Map<String, Object> extraParams) {
         new EventTracker2("pub_ibtpaslogin_social_ck", extraParams).send();
    }

    @Override
    public boolean isBackHandled() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Back handling is left wholly to the presenter, the same call that goBack consults first.
        return presenter.onBackPressed();
    }

    @Override
    public void clearInput() {
        phoneInput.setText("");
    }
}
