/*
 * Shows two legal prompts from a single process-wide instance: a privacy-notice bottom popup fed
 * by the pmc/getLegalNoticeV3 call, and a terms-change dialog built from a CheckTerms object.
 * fetchPrivacyPolicy requests the notice and passes a displayable result to showDialog, which
 * compares its law id and version with those stored in ImConfigPreferences to decide whether to
 * show the popup or just resend an earlier confirmation. Confirmation goes through
 * confirmLegalNotice, which posts pmc/setLegalNoticeV3 and dismisses the popup, with an
 * isRequesting flag allowing one such request at a time. The terms dialog submits acceptance
 * through TermsApi. Both flows stop when the top activity is null, finishing or destroyed, and
 * swallow any Throwable raised while building their UI.
 */
package com.didiglobal.driver.core.support.agreelegal;

import static androidx.constraintlayout.widget.ConstraintSet.BOTTOM;
import static androidx.constraintlayout.widget.ConstraintSet.END;
import static androidx.constraintlayout.widget.ConstraintSet.PARENT_ID;
import static androidx.constraintlayout.widget.ConstraintSet.START;
import static androidx.constraintlayout.widget.ConstraintSet.TOP;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.core.ui.dialog.common.DialogController;
import com.didiglobal.driver.core.ui.dialog.common.DialogDriver;
import com.didiglobal.driver.online.CheckTerms;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.didiglobal.ui.popup.GlobalBottomPopupWindow;
import com.didiglobal.ui.text.GlobalTextView;
import com.didiglobal.ui.widget.GlobalButtonGroup;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.api.TermsApi;
import app.driver.proxy.AppInfo2;
import app.driver.proxy.VoiceFacade;
import app.log.toast.ToastHelper2;
import app.net.BffClient;
import app.ui.util.ScreenUtil;
import app.ui.util.ToastUtil;

public class LegalNoticeManager {

    /**
     * Set by showTermsDialog and checked again in its submit callbacks before the dialog is
     * dismissed, since the response can arrive after that activity is gone.
     */
    private Activity activity;
    private GlobalBottomPopupWindow popupWindow;
    private DialogDriver dialog;
    /**
     * Set before the confirm request and cleared in both of its callbacks; while set,
     * confirmLegalNotice returns at once.
     */
    private boolean isRequesting = false;

    private static volatile LegalNoticeManager sInstance;

    /**
     * Double-checked locking; the field is volatile so another thread never sees a partly built
     * instance.
     */
    public static LegalNoticeManager getInstance() {
        if (sInstance == null) {
            synchronized (LegalNoticeManager.class) {
                if (sInstance == null) {
                    sInstance = new LegalNoticeManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The enabled flag is saved before the request result is known, so even if it fails, the next
     * fetch of the same law id and version skips the popup and resends silently.
     */
    private void onConfirmClick(Activity activity, PrivacyPolicyDialogInfo.Data data, View view) {
        ImConfigPreferences.getInstance().setLegalDialogEnabled(true);
        confirmLegalNotice(activity, data, false);
        OmegaSDKAdapter.trackEvent("ibt_law_update_dialog_confirm_ck");//隐私协议更新弹窗点击点位
    }

    private void showDialog(@NonNull Activity activity, PrivacyPolicyDialogInfo.Data data) {
        // Prevents stacking a second popup when fetches overlap.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        if (activity == null || isActivityUnavailable(activity)) {
            return;
        }
        //判断是否有历史记录：1、有：是否展示过、且是否点击确定【弹或不弹】 2、无：弹窗并保存编码和版本号
        String lawId = ImConfigPreferences.getInstance().getLegalDialogLawId();
        String lawVersion = ImConfigPreferences.getInstance().getLegalDialogLawVersion();
        // Three outcomes: a new or changed id or version is saved with enabled false and the popup
        // shows; the same notice already confirmed is resent silently with no popup; the same
        // notice not yet confirmed shows the popup again.
        if (lawId.isEmpty() || !lawId.equals(data.lawId)
                || lawVersion.isEmpty() || !lawVersion.equals(data.lawVersion)) {
            ImConfigPreferences.getInstance().setLegalDialogLawId(data.lawId);
            ImConfigPreferences.getInstance().setLegalDialogLawVersion(data.lawVersion);
            ImConfigPreferences.getInstance().setLegalDialogEnabled(false);
        } else if (ImConfigPreferences.getInstance().isLegalDialogEnabled()) {
            confirmLegalNotice(activity, data, true);
            return;
        }
        try {
            // Any Throwable while building the popup is swallowed; popupWindow may then hold an
            // unshown window, whose isShowing is false, so later fetches are not blocked.
            popupWindow = new GlobalBottomPopupWindow(activity);
            //设置标题
            popupWindow.setTitleText(true, data.title, false);
            //设置内容
            GlobalTextView tv = new GlobalTextView(activity);
            tv.setGravity(Gravity.START);
            tv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            tv.setTextDirection(View.TEXT_DIRECTION_LOCALE);
            tv.setText(data.content);
            tv.setPadding(ScreenUtil.dpToPx(16.0F), 0, ScreenUtil.dpToPx(16.0F), 0);
            popupWindow.setContentView(tv);
            ConstraintLayout constraintLayout = new ConstraintLayout(activity);
            //设置跳链
            GlobalTextView urlTv = new GlobalTextView(activity);
            urlTv.setMaxLines(1);
            urlTv.setText(data.linkText);
            // ConstraintSet connects views by id, so each child gets a fixed id before the set is
            // cloned.
            int linkId = 2131300794;
            urlTv.setId(linkId);
            urlTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            // getLinkColor can throw on a malformed color string; the catch below would swallow it
            // and no popup appears.
            urlTv.setTextColor(getLinkColor());
            urlTv.setOnClickListener(view -> openLinkUrl(data, view));
            constraintLayout.addView(urlTv, new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT));
            //新增跳链号
            ImageView image = new ImageView(activity);
            int imageId = 2131300792;
            image.setId(imageId);
            image.setImageResource(2131232297);
            image.setColorFilter(getLinkColor());
            constraintLayout.addView(image, new ConstraintLayout.LayoutParams(
                    ScreenUtil.dpToPx(12.0F),
                    ScreenUtil.dpToPx(12.0F)));
            //设置按钮
            GlobalButtonGroup.Builder builder = new GlobalButtonGroup.Builder(activity);
            // The popup is not cancelable, so this button is the way to close it.
            builder.button1(data.popButton, view -> onConfirmClick(activity, data, view));
            builder.unionStyle(0);
            View buttonGroup = builder.build();
            int buttonGroupId = 2131300793;
            buttonGroup.setId(buttonGroupId);
            // MATCH_CONSTRAINT plus start and end links to the parent makes the button group span
            // the full width.
            constraintLayout.addView(buttonGroup, new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT));
            //设置布局
            ConstraintSet constraintSet = new ConstraintSet();
            // clone must come after all children are added, as it copies constraints only for
            // views already in the layout.
            constraintSet.clone(constraintLayout);
            constraintSet.connect(urlTv.getId(), START, PARENT_ID, START, ScreenUtil.dpToPx(16.0F));
            constraintSet.connect(urlTv.getId(), TOP, PARENT_ID, TOP, ScreenUtil.dpToPx(16.0F));
            constraintSet.connect(image.getId(), START, urlTv.getId(), END, ScreenUtil.dpToPx(2.0F));
            constraintSet.connect(image.getId(), TOP, urlTv.getId(), TOP);
            constraintSet.connect(image.getId(), BOTTOM, urlTv.getId(), BOTTOM);
            constraintSet.connect(buttonGroup.getId(), TOP, urlTv.getId(), BOTTOM);
            constraintSet.connect(buttonGroup.getId(), START, PARENT_ID, START);
            constraintSet.connect(buttonGroup.getId(), END, PARENT_ID, END);
            constraintSet.applyTo(constraintLayout);
            //popWindow关联布局
            popupWindow.setBottomCustomView(constraintLayout);
            popupWindow.setCancelable(false);
            popupWindow.show();
        } catch (Throwable ignore) {
        }
    }

    /**
     * isInit is true for the silent resend from showDialog, which suppresses the warning toasts;
     * the tracking events fire either way.
     */
    private void confirmLegalNotice(@NonNull Activity activity, PrivacyPolicyDialogInfo.Data data, boolean isInit) {
        if (activity == null || isActivityUnavailable(activity)) {
            return;
        }
        // A confirm while a request is pending returns here, before the dismiss at the end, so the
        // popup stays up.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        BffClient.BffParam appID = new BffClient.BffParam("appID", AppInfo2.getInstance().getAppId());
        BffClient.BffParam lawId = new BffClient.BffParam("law_id", data.lawId);
        BffClient.BffParam lawVersion = new BffClient.BffParam("law_version", data.lawVersion);
        BffClient.getInstance().callVarargs("pmc/setLegalNoticeV3", new ResponseCallback<NBaseResponse>() {
            @Override
            public void onFailure(String errno, NBaseResponse response) {
                if (!isInit) {
                    ToastUtil.showWarning(ViewTextUtils.getStringRes(2131823522));
                }
                OmegaSDKAdapter.trackEvent("ibt_law_update_dialog_confirm_callback_failed_st");
                isRequesting = false;
            }
            @Override
            public void onSuccess(String errno, NBaseResponse response) {
                // A null body or a nonzero errno counts as failure; only errno 0 is tracked as
                // success.
                if (response == null) {
                    if (!isInit) {
                        ToastUtil.showWarning(ViewTextUtils.getStringRes(2131823522));
                    }
                    OmegaSDKAdapter.trackEvent("ibt_law_update_dialog_confirm_callback_failed_st");
                } else if (response.getErrno() != 0) {
                    if (!isInit) {
                        ToastUtil.showWarning(response.getErrmsg());
                    }
                    OmegaSDKAdapter.trackEvent("ibt_law_update_dialog_confirm_callback_failed_st");
                } else {
                    OmegaSDKAdapter.trackEvent("ibt_law_update_dialog_confirm_callback_success_st");
                }
                isRequesting = false;
            }
        }, appID, lawId, lawVersion);
        // Dismissed right after the request is sent, without waiting for its result.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void showTermsDialog(CheckTerms terms) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Stored for the submit callbacks; the builder below asks for the top activity again.
        activity = BaseRawActivity.getTopActivity();
        if (activity == null || isActivityUnavailable(activity)) {
            return;
        }
        try {
            dialog = new DialogDriver.Builder(BaseRawActivity.getTopActivity())
                    .setTitle(terms.title)
                    .setContent(terms.message)
                    .setChecked(terms.undefault_check != 1)
                    .setCheckText(terms.check_message)
                    .setFirstButtonText(ViewTextUtils.isNotBlank(terms.buttonSureTitle) ? terms.buttonSureTitle : ViewTextUtils.getStringRes(2131821948))
                    .setSecondButtonText(ViewTextUtils.isNotBlank(terms.buttonCancelTitle) ? terms.buttonCancelTitle : ViewTextUtils.getStringRes(2131821950))
                    .setListener(new DialogDriver.DialogListener() {
                        @Override
                        public void onPositiveClick(DialogController controller, View target) {
                            super.onPositiveClick(controller, target);
                            EventTracker2.trackTermChangeClose();
                            // In the brazil region this button shows a toast and returns without
                            // dismissing, so the dialog stays open there.
                            if (RegionChecker.isRegion("brazil")) {
                                ToastUtil.showToastWithIcon(ViewTextUtils.formatStringRes(2131821949, "99"),
                                        2131231801);
                                return;
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onNeutralClick(DialogController controller, View target) {
                            super.onNeutralClick(controller, target);
                            EventTracker2.trackTermChangeConfirm();
                            // switch_new_confirm 1 submits with the server's confirm scene; any
                            // other value uses the plain agreement call.
                            if (terms.switch_new_confirm==1){
                                new TermsApi().submitTerms(terms.confirm_scene, new ResponseCallback<NBaseResponse>(){

                                    @Override
                                    public void onSuccess(String s, NBaseResponse nBaseResponse) {
                                        // A null response shows an empty tip; otherwise the
                                        // server's errmsg is shown and the dialog stays open.
                                        if (nBaseResponse == null || nBaseResponse.getErrno() != 0) {
                                            ToastHelper2.showTip(nBaseResponse != null ? nBaseResponse.getErrmsg() : "");
                                        } else if (activity != null && !isActivityUnavailable(activity)) {
                                            dialog.dismiss();
                                            VoiceFacade.getInstance().stop();
                                        }
                                    }

                                    @Override
                                    public void onFailure(String s, NBaseResponse nBaseResponse) {
                                        // Network failure keeps the dialog open and shows a
                                        // generic string.
                                        ToastHelper2.showTip(ViewTextUtils.getStringRes(2131823522));
                                    }
                                });

                            }else{
                                new TermsApi().submitAgreement(new ResponseCallback<NBaseResponse>() {
                                    @Override
                                    public void onSuccess(String s, NBaseResponse nBaseResponse) {

                                        if (nBaseResponse == null || nBaseResponse.getErrno() != 0) {
                                            ToastHelper2.showTip(nBaseResponse != null ? nBaseResponse.getErrmsg() : "");
                                        } else if (activity != null && !isActivityUnavailable(activity)) {
                                            dialog.dismiss();
                                            VoiceFacade.getInstance().stop();
                                        }
                                    }

                                    @Override
                                    public void onFailure(String s, NBaseResponse nBaseResponse) {
                                        ToastHelper2.showTip(ViewTextUtils.getStringRes(2131823522));}
                                });
                            }

                        }

                        @Override
                        public void onContentClick(DialogController controller, View target) {
                            super.onContentClick(controller, target);
                            EventTracker2.trackTermChangeTerm();
                            // Opens in whatever activity is current when clicked, not necessarily
                            // the one hosting the dialog.
                            WebUtils.openWebView(DriverApplication.getInstance().getCurrentActivity(), terms.url, false);
                        }
                    })
                    .create();
            // Tracked only when create returns without throwing.
            EventTracker2.trackTermChangeDialog();
            dialog.setCancelable(false);
        } catch (Throwable ignore) {
        }
    }

    public void fetchPrivacyPolicy() {
        // Skips the request entirely while a popup is already visible.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        Activity topActivity = BaseRawActivity.getTopActivity();
        if (topActivity == null || isActivityUnavailable(topActivity)) {
            return;
        }
        BffClient.BffParam appID = new BffClient.BffParam("appID", AppInfo2.getInstance().getAppId());
        // Failures are ignored, so no popup and no retry follow.
        BffClient.getInstance().callVarargs("pmc/getLegalNoticeV3", new ResponseCallback<PrivacyPolicyDialogInfo>() {
            @Override
            public void onFailure(String errno, NBaseResponse response) {
            }
            @Override
            public void onSuccess(String errno, PrivacyPolicyDialogInfo result) {
                // Shows only when the body is present, errno is 0 and the server marks it for
                // display; showDialog rechecks the captured activity because it may have finished
                // meanwhile.
                if (result != null && result.getErrno() == 0 && result.isDisplay()) {
                    showDialog(topActivity, result.data);
                }
            }
        }, appID);
    }
    private static void openLinkUrl(PrivacyPolicyDialogInfo.Data data, View view) {
        WebUtils.openWebView(DriverApplication.getInstance().getCurrentActivity(), data.linkUrl, false);
    }
    private int getLinkColor() {
        // The color comes from a string resource parsed by Color.parseColor, which throws
        // IllegalArgumentException if the string is not a valid color.
        String color = ViewTextUtils.getStringRes(2131823466);
        return  Color.parseColor(color);
    }
    /**
     * Callers check for null first, as a null activity would throw here.
     */
    public boolean isActivityUnavailable(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
