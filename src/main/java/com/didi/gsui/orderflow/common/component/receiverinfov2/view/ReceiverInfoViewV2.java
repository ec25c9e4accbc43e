/*
 * A RelativeLayout implementing ReceiverInfoView that displays a receiver's avatar, nickname and
 * role name, and forwards taps on its icon to ReceiverInfoPresenterV2.callReceiver. Every
 * constructor inflates the same layout through inflateLayout, which also looks up the child views,
 * registers dark-mode colors and the icon drawable, and attaches the click listener. The presenter
 * fills the views through the setters. The presenter must have been set with setPresenter before
 * the icon is tapped.
 */
package com.didi.gsui.orderflow.common.component.receiverinfov2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.view.state.ImageDrawableState;
import app.view.state.TextColorState;

import com.didi.gsui.orderflow.common.component.receiverinfov2.presenter.ReceiverInfoPresenterV2;
import com.didi.ui.DidiTextView;
import com.didiglobal.driver.util.ViewTextUtils;

import app.image.ImageLoadHelper;

import app.darkmode.DarkModeManager;

import app.ui.util.ScreenUtil;

import java.util.Arrays;

import receiverinfo2.ReceiverInfoView;

public class ReceiverInfoViewV2 extends RelativeLayout implements ReceiverInfoView {
    private ImageView avatarView;
    private DidiTextView nickNameView;
    private DidiTextView roleNameView;
    private ImageView iconView;
    private ReceiverInfoPresenterV2 presenter;

    public ReceiverInfoViewV2(Context context) {
        super(context);
        init(context);
    }

    public ReceiverInfoViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReceiverInfoViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * With a null layout the content goes into this view. Otherwise it is inflated into the given
     * group, and the children are looked up there, while this view still receives the id, padding
     * and gravity; tag is not read.
     */
    public ReceiverInfoViewV2(Context context, ViewGroup layout, String tag) {
        super(context);
        if (layout == null) {
            inflateLayout(context, this);
        } else {
            inflateLayout(context, layout);
        }
    }

    private void inflateLayout(Context context, ViewGroup layout) {
        View.inflate(context, 2131493801, layout);
        this.setId(2131300403);
        this.setClickable(true);
        this.setGravity(RelativeLayout.CENTER_VERTICAL);
        this.setPadding(ScreenUtil.dpToPx(12.0F), ScreenUtil.dpToPx(8.0F), ScreenUtil.dpToPx(12.0F), ScreenUtil.dpToPx(8.0F));

        // Children are searched in the group that received the inflated content, which is this
        // view unless the four-argument constructor passed another one.
        iconView = layout.findViewById(2131296733);
        avatarView = layout.findViewById(2131300408);
        nickNameView = layout.findViewById(2131300406);
        roleNameView = layout.findViewById(2131303138);

        // Hands DarkModeManager the text colors for the nickname and role views and the drawable
        // for the icon, combined into one action bound to this view.
        DarkModeManager.INSTANCE.bindView( this, DarkModeManager.INSTANCE.combineActions(Arrays.asList(
                new TextColorState(nickNameView, getResources().getColor(2131101980)),
                new TextColorState(roleNameView, getResources().getColor(2131101980)),
                new ImageDrawableState(iconView, getResources().getDrawable(2131231055))
        )));

        bindClickListeners();
    }

    private void init(Context context) {
        inflateLayout(context, this);
    }

    private void bindClickListeners() {
        iconView.setOnClickListener(this::onIconClicked);
    }

    private void onIconClicked(View view) {
        // Needs setPresenter to have run first; otherwise presenter is still null here.
        presenter.callReceiver();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setAvatar(String imgUrl) {
        // A blank URL keeps whatever image avatarView already shows.
        if (ViewTextUtils.isBlank(imgUrl)) return;
        ImageLoadHelper.loadWithTransform(getContext(), avatarView, imgUrl, 2131233064);
    }

    @Override
    public void setNickName(String nickName) {
        // A blank nickname returns without hiding the view, while setRoleName below hides its view
        // for a blank value.
        if (ViewTextUtils.isBlank(nickName)) {
            return;
        }
        nickNameView.setVisibility(VISIBLE);
        nickNameView.setText(nickName);
    }

    @Override
    public void setRoleName(String roleName) {
        if (ViewTextUtils.isBlank(roleName)) {
            roleNameView.setVisibility(GONE);
        } else {
            roleNameView.setVisibility(VISIBLE);
            roleNameView.setText(roleName);
        }
    }

    @Override
    public void setPresenter(ReceiverInfoPresenterV2 presenter) {
        this.presenter = presenter;
    }

}
