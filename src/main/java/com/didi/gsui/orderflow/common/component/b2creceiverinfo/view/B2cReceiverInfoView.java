/*
 * A fixed-height row that inflates its layout, looks up the icon, avatar and nickname views, and
 * registers dark-mode text-color and drawable states for them. The presenter pushes the nickname
 * and avatar in through the ReceiverInfoView methods. A click on the icon calls the presenter's
 * callReceiver, so setPresenter must have run before the first click.
 */
package com.didi.gsui.orderflow.common.component.b2creceiverinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.darkmode.DarkModeManager;

import app.view.state.ImageDrawableState;
import app.view.state.TextColorState;

import com.didi.gsui.orderflow.common.component.b2creceiverinfo.presenter.B2cReceiverInfoPresenter;
import com.didi.ui.DidiTextView;
import com.didiglobal.driver.util.ViewTextUtils;

import app.image.ImageLoadHelper;

import java.util.Arrays;

import receiverinfo.ReceiverInfoView;

import app.ui.util.ScreenUtil;

public class B2cReceiverInfoView extends LinearLayout implements ReceiverInfoView {

    private ImageView iconView;

    private B2cReceiverInfoPresenter presenter;

    private ImageView avatarView;

    private DidiTextView nickNameView;

    public B2cReceiverInfoView(Context context) {
        super(context);
        initView(context);
    }

    public B2cReceiverInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * When a container is given, the layout is inflated into it and the child views are looked up
     * there rather than in this view. A null container falls back to this view.
     */
    public B2cReceiverInfoView(Context context, ViewGroup container, String tag) {
        super(context);
        initView(context, container == null ? this : container);
    }

    public B2cReceiverInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        initView(context, this);
    }

    private void initView(Context context, ViewGroup parent) {
        View.inflate(context, 2131493798, parent);
        this.setId(R.id.b2c_receiver_info);

        // This replaces any layout params from XML. The height is 60dp, converted to pixels for
        // the current screen.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(60.0F)));
        this.setClickable(true);
        this.setGravity(Gravity.CENTER_VERTICAL);

        // Lookups run on the parent the layout was inflated into, which may be the container
        // instead of this view.
        iconView = parent.findViewById(R.id.mobile_icon);
        avatarView = parent.findViewById(R.id.b2c_receiver_avatar);
        nickNameView = parent.findViewById(R.id.b2c_receiver_nickname);

        // The nickname text color and the icon drawable are handed to the dark mode manager, which
        // re-applies them when the mode changes.
        DarkModeManager.Companion.bindView(this, DarkModeManager.combineActions(Arrays.asList(new TextColorState(nickNameView, getResources().getColor(2131101980)), new ImageDrawableState(iconView, getResources().getDrawable(2131233068)))));

        bindClickListener();
    }

    private void bindClickListener() {
        iconView.setOnClickListener(view -> onReceiverClick(view));
    }

    /**
     * 设置收件人头像
     * @param hideAvatar true隐藏头像
     * @param url 头像url
     */
    @Override
    public void setAvatar(boolean hideAvatar, String url) {
        // Visibility is applied even when the url is blank. A blank url returns before loading, so
        // the old image stays.
        avatarView.setVisibility(hideAvatar ? View.GONE : View.VISIBLE);
        if (ViewTextUtils.isBlank(url)) {
            return;
        }
        int placeHoldRes = 2131233064;
        ImageLoadHelper.loadWithTransform(getContext(), avatarView, url, placeHoldRes);
    }

    @Override
    public void setNickName(String nickName) {
        // A blank name is ignored, and the previous text and visibility stay as they were.
        if (ViewTextUtils.isBlank(nickName)) {
            return;
        }
        nickNameView.setVisibility(View.VISIBLE);
        nickNameView.setText(nickName);
    }

    private void onReceiverClick(View view) {
        // Dereferences the presenter, so setPresenter must have been called first.
        presenter.callReceiver();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPresenter(B2cReceiverInfoPresenter presenter) {
        this.presenter = presenter;
    }
}
