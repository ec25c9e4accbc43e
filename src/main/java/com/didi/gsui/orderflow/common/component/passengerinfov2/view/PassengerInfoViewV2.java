/*
 * Shows the passenger card. It inflates a layout into itself or into a given container and caches
 * the child views. Setters driven by the presenter hide, skip or fill each view depending on
 * whether the string they get is blank. Clicking the IM button calls the presenter's
 * confirmCallPassenger. setDetails builds a bottom popup whose confirm button calls
 * callProtectedPhone, so setPresenter must run before either control is clicked. setDetails casts
 * the context to Activity.
 */
package com.didi.gsui.orderflow.common.component.passengerinfov2.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.darkmode.DarkModeManager;
import app.view.state.BackgroundDrawableState;
import app.view.state.ColorFilterState;
import app.view.state.TextColorState;
import app.search.ScreenUtil;
import app.driver.proxy.OrderFacade;
import app.passengerinfo2.PassengerInfoView;
import app.image.ImageLoadHelper;
import app.image.RoundBlurTransformation;
import app.image.RtlUtils;

import com.didi.gsui.orderflow.common.component.passengerinfov2.presenter.PassengerInfoPresenterV2;
import com.didi.ui.DidiTextView;
import com.didi.ui.imview.IMMessageView;
import com.didi.util.ServingOmegaUtil;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.ui.popup.GlobalBottomPopupWindow;
import com.didiglobal.ui.widget.GlobalButtonGroup;

import pay.EventTrackerProxy;

import java.util.Arrays;
import java.util.HashMap;

public class PassengerInfoViewV2 extends RelativeLayout implements PassengerInfoView {
    private PassengerInfoPresenterV2 presenter;
    private ImageView headerIcon;
    private ViewGroup container;
    private ImageView imButton;
    private IMMessageView imMessageView;
    private ImageView avatarView;
    private DidiTextView nickNameView;
    private DidiTextView roleView;
    private View rootView;
    private TextView starView;
    private TextView frequencyView;
    private RelativeLayout verifyLayout;
    private ImageView verifyIcon;
    private ImageView badgeIconView;

    public PassengerInfoViewV2(Context context) {
        super(context);
        init(context);
    }

    public PassengerInfoViewV2(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PassengerInfoViewV2(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * A null container means the layout is inflated into this view, just as the other constructors
     * do through init.
     */
    public PassengerInfoViewV2(Context context, ViewGroup container, String mTitle) {
        super(context);
        if (null == container) {
            container = this;
        }
        initView(context, container);
    }

    private void initView(final Context context, final ViewGroup container) {
        // The views found through container below live in the inflated layout. The root view is
        // found through this view, which carries its id.
        View.inflate(context, 2131493799, container);
        // The id is set on this view itself, so the lookup of rootView below finds this view
        // rather than a child.
        setId(2131300403);
        setClickable(true);
        // Gravity 15 is Gravity.FILL_HORIZONTAL | Gravity.CLIP_HORIZONTAL; CENTER_VERTICAL would be 16.
        setGravity(15);
        // Padding is 12dp left and right and 8dp top and bottom, converted to pixels for the
        // current density.
        int paddingHorizontal = ScreenUtil.dpToPx(getContext(), 12.0F);
        int paddingVertical = ScreenUtil.dpToPx(getContext(), 8.0F);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        headerIcon = container.findViewById(2131296733);
        this.container = container.findViewById(2131299174);
        imButton = container.findViewById(2131296732);
        imMessageView = container.findViewById(2131303315);
        avatarView = container.findViewById(2131300408);
        nickNameView = container.findViewById(2131300406);
        roleView = container.findViewById(2131303138);
        rootView = findViewById(2131300403);
        starView = container.findViewById(2131300411);
        frequencyView = container.findViewById(2131300400);
        verifyLayout = container.findViewById(2131300541);
        verifyIcon = container.findViewById(2131300540);
        badgeIconView = container.findViewById(2131296537);
        // Registers text colours for the nickname, star and frequency views, a background for the
        // IM button and a colour filter for the verify icon with the dark-mode manager. All of
        // these are read from resources at inflate time.
        DarkModeManager.INSTANCE.bindView(this, DarkModeManager.combineActions(Arrays.asList(
                new TextColorState(nickNameView, getResources().getColor(2131101980)),
                new TextColorState(starView, getResources().getColor(2131099914)),
                new TextColorState(frequencyView, getResources().getColor(2131099914)),
                new BackgroundDrawableState(imButton, getResources().getDrawable(2131233096)),
                new ColorFilterState(verifyIcon, getResources().getColor(2131100566)))));

        bindImClick();
    }

    /**
     * The click reaches the presenter field, so it relies on setPresenter having run first.
     */
    private void bindImClick() {
        imButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                presenter.confirmCallPassenger();
            }
        });
    }

    private void init(Context context) {
        initView(context, this);
    }

    @Override
    public void showLoading() {
        // Called by the presenter in onDestroy to release the IM message view.
        imMessageView.release();
    }

    @Override
    public void setImEnable(boolean isEnable) {
        // Enabled and clickable are kept equal, so a disabled IM button ignores taps.
        imButton.setEnabled(isEnable);
        imButton.setClickable(isEnable);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPresenter(final PassengerInfoPresenterV2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setIMMessageCount(long count) {
        imMessageView.setViewData(count);
    }

    @Override
    public void setPhone(final String orderId) {
        // The icon is shown here but never hidden by this view. Each call replaces the click
        // listener, which captures this orderId.
        verifyIcon.setVisibility(View.VISIBLE);
        ServingOmegaUtil.trackPasInfoIconSwitch("tripcard");
        // A tap records the entrance click and sends the car type and order id as tracking
        // parameters.
        verifyLayout.setOnClickListener(v -> {
            ServingOmegaUtil.trackHotPlaceEntranceClick("tripcard");
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("order_state", OrderFacade.getInstance().getCarType());
            paramMap.put("oid", orderId);
            EventTrackerProxy.getInstance().trackWithParams(getContext(), "/pax_verify_info_page", paramMap);
        });
    }

    @Override
    public void setDetails(String title, String body, String confirmText, String denyText) {
        // Requires an Activity-backed context; the popup and its text view are built on it.
        Activity activity = (Activity) getContext();
        GlobalBottomPopupWindow window = new GlobalBottomPopupWindow(activity);
        window.setTitleText(true, title, false);
        TextView message = new TextView(activity);
        message.setText(body);
        message.setTextColor(activity.getResources().getColor(2131100364));
        message.setTextSize(16f);
        message.setPadding(ScreenUtil.dpToPx(getContext(), 16.0F), 0, ScreenUtil.dpToPx(getContext(), 16.0F), 0);
        window.setContentView(message);
        GlobalButtonGroup.Builder buttonBuilder = new GlobalButtonGroup.Builder(activity);
        // Button 1 confirms and button 2 cancels; both handlers get the window so they can dismiss
        // it.
        buttonBuilder.button1(confirmText, v -> onProtectConfirm(window, v));
        buttonBuilder.button2(denyText, v -> onProtectCancel(window, v));
        buttonBuilder.unionStyle(2);
        buttonBuilder.textButtonStyle(2);

        window.setButtonGroup(buttonBuilder.build());
        // The popup is not cancelable, so only the two buttons close it.
        window.setCancelable(false);
        window.show();
    }

    private void onProtectConfirm(GlobalBottomPopupWindow window, View view) {
        // The protected-phone call starts before the popup is dismissed and the confirm event is
        // recorded.
        presenter.callProtectedPhone();
        window.dismiss();
        ServingOmegaUtil.trackPhoneHailingPopupClick(true);
    }

    /**
     * Static because it only needs the window it dismisses, not the view or presenter.
     */
    private static void onProtectCancel(GlobalBottomPopupWindow window, View view) {
        window.dismiss();
        ServingOmegaUtil.trackPhoneHailingPopupClick(false);
    }

    @Override
    public void setAvatar(String avatarUrl, Boolean showBlurPic) {
        // A blank URL leaves the current image in place rather than clearing it.
        if (ViewTextUtils.isBlank(avatarUrl)) {
            return;
        }
        // The Boolean is unboxed here. True loads the image through RoundBlurTransformation with
        // 25 as its argument; both paths use the same placeholder resource.
        if (showBlurPic) {
            ImageLoadHelper.loadTransformed(
                getContext(),
                avatarView,
                avatarUrl,
                2131233064,
                new RoundBlurTransformation(getContext(), 25));
        } else {
            ImageLoadHelper.loadWithTransform(getContext(), avatarView, avatarUrl, 2131233064);
        }
    }

    @Override
    public void setBadgeIcon(String icon) {
        // The badge is hidden when there is no badge icon and shown otherwise.
        if (ViewTextUtils.isBlank(icon)) {
            badgeIconView.setVisibility(View.GONE);
            return;
        }
        badgeIconView.setVisibility(View.VISIBLE);
        ImageLoadHelper.loadNoAnimation(getContext(), badgeIconView, icon);
    }

    @Override
    public void setNickName(String nickName) {
        // Blank names are skipped without hiding the view, so the previous name stays; the
        // presenter substitutes a fallback before calling.
        if (ViewTextUtils.isBlank(nickName)) {
            return;
        }
        nickNameView.setVisibility(VISIBLE);
        nickNameView.setText(nickName);
    }

    @Override
    public void setRole(String role) {
        // Unlike the nickname, a blank role hides its view.
        if (ViewTextUtils.isBlank(role)) {
            roleView.setVisibility(GONE);
        } else {
            roleView.setVisibility(VISIBLE);
            roleView.setText(role);
        }
    }

    @Override
    public void setStarAndFrequency(String star, String frequency) {
        // The star text is set even when blank, but the view is only visible when the text is not
        // blank.
        boolean isVaildStar = ViewTextUtils.isNotBlank(star);
        starView.setText(star);
        starView.setVisibility(isVaildStar ? VISIBLE : GONE);
        // The icon goes in the start slot for right-to-left layouts and the end slot otherwise, so
        // in both cases it sits on the right edge of the star text.
        if (RtlUtils.isRtl()) {
            starView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131232377, 0, 0, 0);
        } else {
            starView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131232377, 0);
        }
        boolean isVaildFrequency = ViewTextUtils.isNotBlank(frequency);
        frequencyView.setText(frequency);
        if (isVaildFrequency) {
            frequencyView.setVisibility(VISIBLE);
            // The frequency's start icon appears only when the star is shown too. For example,
            // star "4.9" with frequency "12" shows both with the icon; a blank star shows the
            // frequency without it.
            frequencyView.setCompoundDrawablesRelativeWithIntrinsicBounds(isVaildStar ? 2131235455 : 0, 0, 0, 0);
        } else {
            frequencyView.setVisibility(GONE);
        }
    }
}
