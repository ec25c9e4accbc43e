/*
 * Builds a confirmation drawer popup from a DrawerConfig. When isReadyToShow runs, it looks up the
 * layout's views, and each bind step shows, hides, fills and wires one region: title and image,
 * custom header views, footer, detail button, check box and action buttons. It then applies the
 * dismiss, cancel and close-icon settings. Button taps go through dispatchClick, which hands the
 * drawer itself to LEGOAntiShakeClickListener2 listeners. In the deferred route, the same config
 * is shown in a LEGOBottomSheet, and dismiss, isShowing and the loading animation are forwarded to
 * that sheet.
 */
package com.didi.global.globaluikit.drawer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.android.didi.theme.DidiThemeManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.didi.global.globaluikit.R;
import com.didi.global.globaluikit.callback.LEGOAntiShakeClickListener2;
import com.didi.global.globaluikit.callback.AntiShakeClickListener;
import com.didi.global.globaluikit.widget.RoundCornerRelativeLayout;

import app.popup.BasePopup;
import util.NavigationBarUtil;

/**
 * <p>
 * DRI通用二次确认弹窗（Drawer）。
 * <p>
 * 该组件继承于 {@link BasePopup}，可添加标题图片和细描述文案。
 */
public final class LegoDrawerView extends BasePopup {

    // Header区域
    private View headerView;
    private ImageView imageView;
    private TextView titleView;
    private TextView subtitleView;
    private FrameLayout leftContainer;
    private FrameLayout rightContainer;

    private FrameLayout customContainer;
    private RoundCornerRelativeLayout cardLayout;

    // Footer区域
    private View footerRow;
    private TextView footerTitle;
    private TextView footerButton;

    // Button区域
    private View buttonRow;
    private TextView actionButton;

    // Checkbox区域
    private View checkRow;
    private CheckBox checkBox;
    private TextView checkText;

    // Action按钮行
    private View primaryRow;

    // Action按钮
    private View secondaryRow;
    private TextView firstButton;
    private TextView firstLabel;
    private LottieAnimationView firstLoading;
    private TextView secondLabel;
    private LottieAnimationView secondLoading;
    private TextView leftButton;
    private TextView rightButton;
    private View dividerView;

    private ImageView closeIcon;

    /**
     * Shared with the bottom sheet and written by the check-box listener through checked, so it
     * holds live state between binds.
     */
    private DrawerConfig config;

    /**
     * config must be non-null, because every bind step reads it without checks; dismissOnTouch is
     * read here, before any binding.
     */
    public LegoDrawerView(Context context, @NonNull DrawerConfig config) {
        super(context);
        this.config = config;
        setWrapContent(this.config.dismissOnTouch);
    }

    @Override
    protected int getLayoutId() {
        // The bindViews lookups expect their R.id views to exist in this layout.
        return 2131493900;
    }

    @Override
    protected boolean isReadyToShow() {
        // Views are looked up first because every bind step below writes through these fields.
        bindViews();

        bindTitle();
        // Must run after bindTitle. bindTitle makes the header, title and subtitle visible, and
        // this step may then hide the whole header for customView, or the title and subtitle for
        // bottomView. Swapping the two calls would undo that.
        bindImages();
        bindFooter();
        bindDetailButton();
        bindCheckBox();
        // Runs after bindCheckBox and repeats its checkInfo/checkListener test to pick the action
        // row's top margin.
        bindButtons();

        setDismissListener(config.tipConfig);

        // Neither flag is set back to false here, so a false showHeader or showBottom leaves the
        // base popup's existing setting.
        if (config.showHeader) {
            setDismissOnClick(true);
            setClickListener(config.cancelListener);
        }

        if (config.showBottom) {
            setCancelable(true);
        }

        if (config.showCloseIcon) {
            closeIcon.setVisibility(View.VISIBLE);
            // dismiss() runs before closeListener, so the listener is called with the drawer
            // already closing.
            closeIcon.setOnClickListener(new AntiShakeClickListener() {
                @Override
                public void onAntiShakeClick(View v) {
                    dismiss();
                    if (config.closeListener != null) {
                        config.closeListener.onClick(v);
                    }
                }
            });
        } else {
            closeIcon.setVisibility(View.GONE);
            closeIcon.setOnClickListener(null);
        }
        // Always reports ready; none of the bind steps can stop the popup from showing.
        return true;
    }

    private void bindViews() {

        headerView = $(R.id.drawer_header_view);
        footerRow = $(R.id.drawer_footer_row);
        buttonRow = $(R.id.drawer_action_button_row);
        checkRow = $(R.id.drawer_check_row);
        primaryRow = $(R.id.drawer_action_two_rows);
        secondaryRow = $(R.id.drawer_action_one_row);
        closeIcon = (ImageView) $(R.id.drawer_close_icon);
        dividerView = $(R.id.divider);
        imageView = (ImageView) $(R.id.drawer_image_view);
        titleView = (TextView) $(R.id.drawer_title_view);
        subtitleView = (TextView) $(R.id.drawer_subtitle_view);
        leftContainer = (FrameLayout) $(R.id.drawer_left_container);
        rightContainer = (FrameLayout) $(R.id.drawer_right_container);
        customContainer = (FrameLayout) $(R.id.drawer_custom_container);
        cardLayout = (RoundCornerRelativeLayout) $(R.id.rv_card);
        footerButton = (TextView) $(R.id.drawer_footer_btn);
        footerTitle = (TextView) $(R.id.drawer_footer_title);
        actionButton = (TextView) $(R.id.drawer_action_button);
        checkBox = (CheckBox) $(R.id.drawer_check_box);
        checkText = (TextView) $(R.id.drawer_check_content);
        firstButton = (TextView) $(R.id.drawer_first_row_button);
        firstLabel = (TextView) $(R.id.drawer_first_row_title);
        firstLoading = (LottieAnimationView) $(R.id.drawer_first_row_loading);
        secondLabel = (TextView) $(R.id.drawer_sec_row_title);
        secondLoading = (LottieAnimationView) $(R.id.drawer_sec_row_loading);
        leftButton = (TextView) $(R.id.drawer_sec_row_left_button);
        rightButton = (TextView) $(R.id.drawer_sec_row_right_button);
        onViewsBound();
    }

    private void onViewsBound() {
    }

    /**
     * 展示按钮
     */
    private void bindButtons() {
        // Picks a layout from primaryAction and the size of actions. With no actions,
        // primaryAction stands alone in the one-row layout. With one action and useVerticalLayout,
        // firstLabel is stacked over firstButton in the two-rows layout. Otherwise one or two
        // actions sit beside secondLabel. This first branch also catches a null actions list, so
        // the size() calls below never see null.
        if (config.primaryAction != null && (config.actions == null || config.actions.size() == 0)) {
            setRowVisibility(View.VISIBLE, View.GONE);
            bindButton(secondLabel, config.lightTheme, config.primaryAction);
        } else if (config.primaryAction != null && config.actions.size() == 1 && config.useVerticalLayout) {
            setRowVisibility(View.GONE, View.VISIBLE);
            bindButton(firstLabel, config.lightTheme, config.primaryAction);
            bindButton(firstButton, config.lightTheme, config.actions.get(0));
        } else if (config.primaryAction != null && config.actions.size() == 1) {
            setRowVisibility(View.VISIBLE, View.GONE);
            bindButton(secondLabel, config.lightTheme, config.primaryAction);
            bindButton(leftButton, config.lightTheme, config.actions.get(0));
        } else if (config.primaryAction != null && config.actions.size() == 2) {
            setRowVisibility(View.VISIBLE, View.GONE);
            bindButton(secondLabel, config.lightTheme, config.primaryAction);
            bindButton(leftButton, config.lightTheme, config.actions.get(0));
            bindButton(rightButton, config.lightTheme, config.actions.get(1));
        } else {
            // Reached when primaryAction is null or actions has three or more entries; no button
            // is bound.
            setRowVisibility(View.GONE, View.GONE);
        }
        // 22dp when the check row sits above the buttons, 40dp otherwise; only the row visible at
        // this point gets the margin.
        if (config.checkInfo != null && config.checkListener != null) {
            applyTopMargin(22);
        } else {
            applyTopMargin(40);
        }

        // Runs after the margin step, so a customView hides the action rows whatever branch was
        // chosen above.
        if (config.customView != null) {
            setRowVisibility(View.GONE, View.GONE);
        }

        // Only for the dark theme. These styles restyle buttons after bindButton and replace the
        // background and text colour it set: style 1 restyles firstButton, leftButton and
        // rightButton, style 2 only the two primary labels, and style 5 only leftButton. Any other
        // value changes nothing.
        if (!config.lightTheme && config.buttonStyle > 0) {
            switch (config.buttonStyle) {
                case 1:
                    firstButton.setBackground(DidiThemeManager.getIns().getResPicker(context).getDrawable(2130969378));
                    firstButton.setTextColor(DidiThemeManager.getIns().getResPicker(context).getColorStateList(2130969376));
                    leftButton.setBackground(DidiThemeManager.getIns().getResPicker(context).getDrawable(2130969378));
                    leftButton.setTextColor(DidiThemeManager.getIns().getResPicker(context).getColorStateList(2130969376));
                    rightButton.setBackground(DidiThemeManager.getIns().getResPicker(context).getDrawable(2130969378));
                    rightButton.setTextColor(DidiThemeManager.getIns().getResPicker(context).getColorStateList(2130969376));
                    break;
                case 2:
                    firstLabel.setBackground(DidiThemeManager.getIns().getResPicker(context).getDrawable(2130969379));
                    firstLabel.setTextColor(DidiThemeManager.getIns().getResPicker(context).getColorStateList(2130969381));
                    secondLabel.setBackground(DidiThemeManager.getIns().getResPicker(context).getDrawable(2130969379));
                    secondLabel.setTextColor(DidiThemeManager.getIns().getResPicker(context).getColorStateList(2130969381));
                    break;
                case 5:
                    leftButton.setBackground(DidiThemeManager.getIns().getResPicker(context).getDrawable(2130969378));
                    leftButton.setTextColor(DidiThemeManager.getIns().getResPicker(context).getColorStateList(2130969376));
                    break;
            }
        }
    }

    /**
     * margin is in dp and converted with dp2px; the cast needs each row to sit in a LinearLayout.
     * The two-rows layout is checked first, and nothing changes when neither row is visible.
     */
    private void applyTopMargin(int margin) {
        if (primaryRow.getVisibility() == View.VISIBLE) {

            LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) primaryRow.getLayoutParams();
            buttonParams.topMargin = NavigationBarUtil.dp2px(context, margin);
            primaryRow.setLayoutParams(buttonParams);
        } else if (secondaryRow.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) secondaryRow.getLayoutParams();
            buttonParams.topMargin = NavigationBarUtil.dp2px(context, margin);
            secondaryRow.setLayoutParams(buttonParams);
        }
    }

    /**
     * Replaces the row's primary label with a Lottie animation that loops forever, then disables
     * that row's buttons. true means the two-rows layout (firstLabel, firstButton); false means
     * the one-row layout (secondLabel, leftButton, rightButton).
     */
    private void showLoading(boolean firstRow) {
        if (firstRow) {
            firstLoading.setVisibility(View.VISIBLE);
            firstLoading.setRepeatCount(LottieDrawable.INFINITE);
            firstLoading.playAnimation();
            firstLabel.setVisibility(View.GONE);
        } else {
            secondLoading.setVisibility(View.VISIBLE);
            secondLoading.setRepeatCount(LottieDrawable.INFINITE);
            secondLoading.playAnimation();
            secondLabel.setVisibility(View.GONE);
        }

        setButtonsEnabled(firstRow, false);
    }

    /**
     * Only the side or stacked buttons are toggled; the labels are hidden by showLoading instead.
     */
    private void setButtonsEnabled(boolean firstRow, boolean enabled) {
        if (firstRow) {
            firstButton.setEnabled(enabled);
        } else {
            leftButton.setEnabled(enabled);
            rightButton.setEnabled(enabled);
        }
    }

    /**
     * 在当前可见的按钮行上展示加载动画
     */
    public void showLoadingIfAllowed() {
        // In the deferred route the sheet runs its own animation, and the views here are not
        // touched.
        if (deferred && bottomSheet != null) {
            bottomSheet.startOkAnimation();
            return;
        }
        // No loading for buttonStyle 2, nor under lightTheme when the primary action's styleType
        // is 1.
        if (config != null && config.buttonStyle == 2) {
            return;
        }
        if (config != null && config.lightTheme && config.primaryAction != null
                && config.primaryAction.style != null && config.primaryAction.style.styleType == 1) {
            return;
        }
        // Uses whichever row is visible, checking the two-rows layout first; with both rows hidden
        // nothing happens.
        if (primaryRow.getVisibility() == View.VISIBLE) {
            showLoading(true);
        } else if (secondaryRow.getVisibility() == View.VISIBLE) {
            showLoading(false);
        }
    }

    /**
     * When item or its style is null, this returns before touching visibility, so the view keeps
     * its layout state. Under lightTheme, styleType 0 and 1 each pick a theme background and
     * colour list. Any other styleType applies nothing, not even the text, though the click
     * listener is still set. Without lightTheme the style's own text, size, colour and typeface
     * are applied.
     */
    private void bindButton(TextView tv, boolean lightTheme, final ButtonItem item) {
        if (item == null || item.style == null) {
            return;
        }

        tv.setVisibility(View.VISIBLE);

        if (lightTheme) {
            if (item.style.styleType == 0) {
                item.style.applyWithBackground(tv, DidiThemeManager.getIns().getResPicker(context).getDrawable(2130969378),
                        DidiThemeManager.getIns().getResPicker(context).getColorStateList(2130969376));
            } else if (item.style.styleType == 1) {
                item.style.applyWithBackground(tv, DidiThemeManager.getIns().getResPicker(context).getDrawable(2130969379),
                        DidiThemeManager.getIns().getResPicker(context).getColorStateList(2130969381));
            }
        } else {
            item.style.applyTo(tv);
        }

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchClick(item, v);
            }
        });
    }

    /**
     * A LEGOAntiShakeClickListener2 receives this drawer through onDrawerClick instead of the
     * view; any other listener gets onClick(v). item.listener must be non-null, because null is
     * not an instance and falls through to onClick.
     */
    private void dispatchClick(ButtonItem item, View v) {
        if (item.listener instanceof LEGOAntiShakeClickListener2) {
            ((LEGOAntiShakeClickListener2) item.listener).onDrawerClick(LegoDrawerView.this);
        } else {
            item.listener.onClick(v);
        }
    }

    /**
     * The first argument is for the one-row layout (secondaryRow, drawer_action_one_row) and the
     * second for the two-rows layout (primaryRow).
     */
    private void setRowVisibility(int secondaryVisibility, int primaryVisibility) {
        secondaryRow.setVisibility(secondaryVisibility);
        primaryRow.setVisibility(primaryVisibility);
    }

    /**
     * 下方按钮
     */
    private void bindDetailButton() {
        // Shown only when buttonInfo and buttonListener are both set. The listener is attached
        // directly rather than through dispatchClick, and the row gets a 40dp top margin.
        if (config.buttonInfo != null && config.buttonListener != null) {
            buttonRow.setVisibility(View.VISIBLE);
            config.buttonInfo.applyTo(actionButton);
            actionButton.setOnClickListener(config.buttonListener);

            LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) buttonRow.getLayoutParams();
            buttonParams.topMargin = NavigationBarUtil.dp2px(context, 40.0F);
            buttonRow.setLayoutParams(buttonParams);
        } else {
            buttonRow.setVisibility(View.GONE);
            buttonRow.setVisibility(View.GONE);
        }
    }

    /**
     * 底部区域
     */
    private void bindFooter() {
        // The custom footer needs footerInfo and a secondaryButton with both style and listener;
        // when all are present it wins. The early return keeps the default footer below from
        // overwriting it.
        if (config.footerInfo != null && config.secondaryButton != null && config.secondaryButton.style != null && config.secondaryButton.listener != null) {
            footerRow.setVisibility(View.VISIBLE);
            config.footerInfo.applyTo(footerTitle);
            config.secondaryButton.style.applyTo(footerButton);
            footerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchClick(config.secondaryButton, v);
                }
            });

            LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) footerRow.getLayoutParams();
            buttonParams.topMargin = NavigationBarUtil.dp2px(context, 30.0F);
            footerRow.setLayoutParams(buttonParams);
            return;
        } else {
            footerRow.setVisibility(View.GONE);
        }

        // The default footer uses leftStyle for the title and leftAction for the button;
        // leftAction.style must be non-null because it is not checked. Both footers get a 30dp top
        // margin.
        if (config.leftStyle != null && config.leftAction != null) {
            footerRow.setVisibility(View.VISIBLE);
            config.leftStyle.applyTo(footerTitle);
            config.leftAction.style.applyTo(footerButton);
            footerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchClick(config.leftAction, v);
                }
            });

            LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) footerRow.getLayoutParams();
            buttonParams.topMargin = NavigationBarUtil.dp2px(context, 30.0F);
            footerRow.setLayoutParams(buttonParams);
        } else {
            footerRow.setVisibility(View.GONE);
        }
    }

    /**
     * 勾选框
     */
    private void bindCheckBox() {
        // Needs both checkInfo and checkListener. The initial state is set before the listener is
        // attached, so it does not fire checkListener. Each later change is copied into
        // config.checked before checkListener is told, so binding again restores the user's
        // choice. The 22dp margin matches the smaller action-row margin in bindButtons.
        if (config.checkInfo != null && config.checkListener != null) {
            checkRow.setVisibility(View.VISIBLE);
            config.checkInfo.applyTo(checkText);
            checkBox.setChecked(config.checked);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    config.checked = isChecked;
                    config.checkListener.onCheckChanged(isChecked);
                }
            });

            LinearLayout.LayoutParams checkParams = (LinearLayout.LayoutParams) checkRow.getLayoutParams();
            checkParams.topMargin = NavigationBarUtil.dp2px(context, 22.0F);
            checkRow.setLayoutParams(checkParams);
        } else {
            checkRow.setVisibility(View.GONE);
            checkRow.setVisibility(View.GONE);
        }
    }

    /**
     * 头部区域的自定义视图
     */
    private void bindImages() {
        // customView replaces the whole header, and the left, right and bottom views are then
        // ignored. The containers are cleared and each view is detached from any old parent
        // before being added, so binding again with the same view is safe.
        customContainer.removeAllViews();
        leftContainer.removeAllViews();
        rightContainer.removeAllViews();
        if (config.customView != null) {
            customContainer.setVisibility(View.VISIBLE);
            detachFromParent(config.customView);
            customContainer.addView(config.customView);
            headerView.setVisibility(View.GONE);
            return;
        } else {
            customContainer.setVisibility(View.GONE);
        }

        if (config.leftView != null) {
            leftContainer.setVisibility(View.VISIBLE);
            detachFromParent(config.leftView);
            leftContainer.addView(config.leftView);
        } else {
            leftContainer.setVisibility(View.GONE);
        }

        if (config.rightView != null) {
            rightContainer.setVisibility(View.VISIBLE);
            detachFromParent(config.rightView);
            rightContainer.addView(config.rightView);
        } else {
            rightContainer.setVisibility(View.GONE);
        }

        // bottomView shares customContainer with customView. It keeps the header, image and side
        // views but hides the title and subtitle, overriding what bindTitle set.
        if (config.bottomView != null) {
            customContainer.setVisibility(View.VISIBLE);
            detachFromParent(config.bottomView);
            customContainer.addView(config.bottomView);
            headerView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            subtitleView.setVisibility(View.GONE);
        } else {
            customContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A View can have only one parent, and addView throws if it already has one; a parent that is
     * not a ViewGroup is left alone.
     */
    private void detachFromParent(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    /**
     * 标题、副标题及图片
     */
    private void bindTitle() {

        // The title uses titleInfo before titleStyle and is hidden when both are null; the
        // subtitle follows the same rule. A TextStyle with empty text leaves its view shown with
        // the old content, because applyTo returns early.
        headerView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        if (config.titleInfo != null) {
            config.titleInfo.applyTo(titleView);
        } else if (config.titleStyle != null) {
            config.titleStyle.applyTo(titleView);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (config.subtitleInfo != null) {
            subtitleView.setVisibility(View.VISIBLE);
            config.subtitleInfo.applyTo(subtitleView);
        } else if (config.subtitleStyle != null) {
            subtitleView.setVisibility(View.VISIBLE);
            config.subtitleStyle.applyTo(subtitleView);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        Drawable placeHolder = null;
        // Uses placeholderResId when non-zero, otherwise a theme drawable.
        if (config.placeholderResId != 0) {
            placeHolder = context.getResources().getDrawable(config.placeholderResId);
        } else {
            placeHolder = DidiThemeManager.getIns().getResPicker(context).getDrawable(2130969348);
        }
        // Loads only when imageUrl is non-empty or imageResId is non-zero; otherwise imageView
        // keeps its layout visibility.
        if (!TextUtils.isEmpty(config.imageUrl) || config.imageResId != 0) {
            imageView.setVisibility(View.VISIBLE);
            // Glide.with throws for a destroyed Activity, so the load is skipped once the host is
            // gone; the image view has already been made visible by then.
            if (context instanceof FragmentActivity) {
                if (((FragmentActivity) context).isDestroyed()) {
                    return;
                }
            } else if (context instanceof Activity) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
            // imageUrl wins over imageResId when both are set.
            if (!TextUtils.isEmpty(config.imageUrl)) {
                String url = config.imageUrl;
                // A URL ending in webp gets a WebpDrawableTransformation around FitCenter, so each
                // frame of an animated WebP is fit-centred. The match is case-sensitive and checks
                // no dot.
                if (url.endsWith("webp")) {
                    final FitCenter fitCenter = new FitCenter();
                    Glide
                            .with(context)
                            .load(url)
                            .placeholder(placeHolder)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(fitCenter))
                            .into(imageView);
                } else {
                    Glide.with(context)
                            .load(url)
                            .placeholder(placeHolder)
                            .into(imageView);
                }
            } else if (config.imageResId != 0) {
                Glide.with(context)
                        .load(config.imageResId)
                        .placeholder(placeHolder)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(DidiThemeManager.getIns().getResPicker(context).getDrawable(2130969348))
                        .placeholder(placeHolder)
                        .into(imageView);
            }
        }
    }

    /**
     * Set only by onDeferredShow for a FragmentActivity context. While it is null, dismiss,
     * isShowing and showLoadingIfAllowed use the base popup even in deferred mode.
     */
    private LEGOBottomSheet bottomSheet;

    @Override
    protected void onDeferredShow() {
        // For other contexts nothing is shown here, and showing keeps its old value.
        if (context instanceof FragmentActivity) {
            bottomSheet = new LEGOBottomSheet(config);
            bottomSheet.setBridge(this);
            // The sheet gets the same config object, so both views read and write one shared
            // state.
            bottomSheet.show(((FragmentActivity) context).getSupportFragmentManager(), "LegoDrawer");
            showing = true;
        }
    }

    @Override
    public void dismiss() {
        // In deferred mode with a sheet, the sheet is closed; otherwise the base popup closes.
        if (deferred && bottomSheet != null) {
            bottomSheet.dismiss();
        } else {
            super.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        if (deferred && bottomSheet != null) {
            // Needs both the showing flag set in onDeferredShow and the fragment's isVisible, so
            // the sheet counts as showing only while it is attached and visible.
            return showing && bottomSheet.isVisible();
        }
        return super.isShowing();
    }
}
