/*
 * Binds fleet info items into list rows that show a title, content text, an optional warning icon
 * and an optional phone icon. Tapping the warning icon opens a bottom popup with the item's
 * warning text. A phone row makes both the icon and the content dial the content as a number. Each
 * bind records an analytics event for the row type, and an item with a complete function guide
 * posts a guide anchored to its row. The guide is skipped while one is open in this adapter or
 * once a stored preference says it was shown, and finishing it sets that preference.
 */
package app.fleet.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ImageLoadHelper;
import app.ui.util.ScreenUtil;

import kotlin.Unit;

import com.didiglobal.driver.gsui.fleet.model.NFleetInfoResponse;
import com.didiglobal.driver.guide.GuideController;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.didiglobal.ui.popup.GlobalBottomPopupWindow;
import com.didiglobal.ui.text.GlobalTextView;
import com.didiglobal.ui.widget.GlobalButtonGroup;

import driver.support.ActivityStateChecker;

import guidemodel.GuideDialogContent;

import melbeza.DriverPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FleetInfoAdapter extends ArrayAdapter<NFleetInfoResponse.Info> {

    /**
     * Values sent as the "type" parameter by trackPhoneType: 0 for a row with a warning icon and
     * no phone icon URL, 1 for a row with a dialable phone icon.
     */
    private final int VIEW_TYPE_DEFAULT = 0;
    private final int VIEW_TYPE_PHONE = 1;

    /**
     * Set when a guide starts, so the repeated getView calls made while scrolling or relaying out
     * do not start a second guide.
     */
    private boolean mGuideShowing = false;

    public FleetInfoAdapter(@NonNull Context context, @NonNull List<NFleetInfoResponse.Info> objects) {
        // The layout id also goes to the superclass, but getView inflates and binds rows itself.
        super(context, R.layout.item_fleet_info, objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;

        // A recycled row keeps its ViewHolder in the view tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_fleet_info, null);
            viewHolder = new ViewHolder();
            viewHolder.bindViews(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        NFleetInfoResponse.Info info = getItem(position);
        if (info != null) {
            viewHolder.titleView.setText(info.mTitle);
            viewHolder.contentView.setText(info.mContent);

            // Each icon is shown or hidden for this item, so a recycled row does not keep the
            // visibility, listeners or blue text of a previous item.
            if (!TextUtils.isEmpty(info.mWarningIconUrl)) {
                viewHolder.warningIcon.setVisibility(View.VISIBLE);
                ImageLoadHelper.loadNoAnimation(getContext(), viewHolder.warningIcon, info.mWarningIconUrl);
                viewHolder.warningIcon.setOnClickListener(v -> onWarningClick(info, v));
                // Type 0 is tracked only when there is no phone icon URL. With a warning URL, a
                // phone URL and non-empty content, this check fails and the phone branch below
                // records a single type 1 event.
                if (TextUtils.isEmpty(info.mPhoneIconUrl)) {
                    trackPhoneType(VIEW_TYPE_DEFAULT);
                }
            } else {
                viewHolder.warningIcon.setVisibility(View.GONE);
                viewHolder.warningIcon.setOnClickListener(null);
            }

            // The phone icon needs both a URL and content, because the content text is the number
            // dialed. A URL with empty content falls to the else branch.
            if (!TextUtils.isEmpty(info.mPhoneIconUrl) && !TextUtils.isEmpty(info.mContent)) {
                viewHolder.phoneIcon.setVisibility(View.VISIBLE);
                ImageLoadHelper.loadNoAnimation(getContext(), viewHolder.phoneIcon, info.mPhoneIconUrl);
                viewHolder.phoneIcon.setOnClickListener(v -> onPhoneClick(info, v));

                // Makes the number text itself tappable and blue, so the text and the icon call
                // the same number.
                viewHolder.contentView.setOnClickListener(v -> onContentClick(info, v));
                viewHolder.contentView.setTextColor(getContext().getResources().getColor(R.color.blue_2C6EEB));
                trackPhoneType(VIEW_TYPE_PHONE);
            } else {
                viewHolder.phoneIcon.setVisibility(View.GONE);
                viewHolder.phoneIcon.setOnClickListener(null);
                // setOnClickListener marks a view clickable even for a null listener, so
                // clickability is cleared afterwards. The color goes back to the layout's own
                // colors saved in the ViewHolder.
                viewHolder.contentView.setOnClickListener(null);
                viewHolder.contentView.setClickable(false);
                viewHolder.contentView.setTextColor(viewHolder.defaultContentColors);
            }

            final NFleetInfoResponse.FunctionGuide guide = info.mFunctionGuide;
            // A guide is scheduled only when its content and button text are both non-null; empty
            // strings still pass this check.
            if (guide != null && guide.mContent != null && guide.mButtonText != null) {
                final View fConvertView = convertView;
                // Posting with zero delay on this thread's looper runs showFunctionGuide after
                // getView has returned the row to the list.
                new Handler().postDelayed(() -> showFunctionGuide(fConvertView, info), 0);
            }
        }

        return convertView;
    }

    private void onPhoneClick(NFleetInfoResponse.Info info, View v) {
        callPhone(info.mContent);
    }

    private void onContentClick(NFleetInfoResponse.Info info, View v) {
        callPhone(info.mContent);
    }

    private void onWarningClick(NFleetInfoResponse.Info info, View v) {
        NFleetInfoResponse.WarningDialog dialog = info.mWarningDialog;
        if (dialog != null) {
            showWarningDialog(dialog.mTitle, dialog.mContent, dialog.mButtonText);
        }
    }

    /**
     * Returns Unit because it is the value of the completion lambda given to GuideController.
     * Setting the preference makes showGuideDialog return early on every later call.
     */
    private static Unit enableFleetSetting() {
        DriverPreferences.getInstance2().setFleetPhoneGuideShown(true);
        return Unit.INSTANCE;
    }

    private void showFunctionGuide(View v, NFleetInfoResponse.Info info) {
        final NFleetInfoResponse.FunctionGuide guide = info.mFunctionGuide;
        showGuideDialog(v, guide.mContent, guide.mButtonText);
    }

    /**
     * The context is cast to Activity, so an adapter built with a non-Activity context throws
     * ClassCastException here. Every call also records a click event.
     */
    private void callPhone(String phoneNum) {
        ActivityStateChecker.callPhone((Activity) getContext(), phoneNum);
        OmegaSDKAdapter.trackEvent("ibt_gd_profile_setting_fleet_phonenumber_ck");
    }

    /**
     * Puts the type in a map and records a display event. This runs on every bind, so a row
     * scrolled back into view records it again.
     */
    private void trackPhoneType(int type) {
        Map params = new HashMap();
        params.put("type", type);
        OmegaSDKAdapter.trackEvent("ibt_gd_profile_setting_fleet_phonenumber_sw", params);
    }

    private void showGuideDialog(final View showView, String title, String button) {
        boolean hasShowFleetPhoneGuide = DriverPreferences.getInstance2().hasShownFleetPhoneGuide();
        // The preference covers a guide that has already completed, and the flag covers a guide
        // that is still on screen, before its completion writes the preference.
        if (hasShowFleetPhoneGuide || mGuideShowing) {
            return;
        }
        mGuideShowing = true;

        GuideController guideController = new GuideController((Activity) getContext());
        // Anchors the guide to the row view with no offset, a mask, outside-tap cancel and
        // click-through. The title argument carries the guide's content text.
        guideController.addGuide(GuideController.createBuilder()
                        .targetView(showView)
                        .offsetX(0)
                        .offsetY(0)
                        .outsideCancelable(true)
                        .showMask(true)
                        .clickThrough(true),
                new GuideDialogContent(title, button)).setCompleteListener(() -> {
            return enableFleetSetting();
        }).show();
    }

    /**
     * Builds a bottom popup whose body is a text view of size 16 with 16dp side margins, plus a
     * single button that only dismisses the popup.
     */
    private void showWarningDialog(String title, String content, String button) {
        GlobalBottomPopupWindow popupWindow = new GlobalBottomPopupWindow(getContext());
        popupWindow.setTitleText(true, title, false);
        GlobalTextView textView = new GlobalTextView(getContext(), null, 0);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(ScreenUtil.dpToPx(16.0F), 0, ScreenUtil.dpToPx(16.0F), 0);
        textView.setTextSize(16);
        textView.setText(content);
        textView.setLayoutParams(lp);
        popupWindow.setContentView(textView, lp);
        popupWindow.setButtonGroup(new GlobalButtonGroup.Builder(getContext())
                .button1(button, v -> {
                    popupWindow.dismiss();
                }).build());
        popupWindow.show();
    }

    /**
     * defaultContentColors is read in bindViews right after inflation, before any blue override,
     * so recycled rows always restore the layout's own colors.
     */
    private class ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public ImageView warningIcon;
        public ImageView phoneIcon;
        public ColorStateList defaultContentColors;

        public void bindViews(View view) {
            titleView = view.findViewById(R.id.tv_title);
            contentView = view.findViewById(R.id.tv_content);
            defaultContentColors = contentView.getTextColors();
            warningIcon = view.findViewById(R.id.img_warning);
            phoneIcon = view.findViewById(R.id.img_phone);
        }
    }
}
