/*
 * Static factories that build bottom-anchored, full-width, non-cancelable dialogs from fixed
 * layouts. They cover a confirm/cancel prompt, a pre-cancel prompt with server-supplied operation
 * buttons and an optional punishInfo box, a progress notice, and a serving alert. Each factory
 * uses createDialog for window setup, fills in title and body text, then adds GlobalTextView
 * buttons to the layout_content container at run time. Most button clicks dismiss the dialog and
 * report an integer to an OptionClickListener. None of the factories calls show, so the caller
 * must show the returned dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.GradientDrawableHelper;
import app.order.phoneprotect.DriverTracker;
import app.order.phoneprotect.OrderPhoneHelper;
import app.ui.util.ScreenUtil;

import com.bumptech.glide.Glide;
import com.didichuxing.driver.R;
import com.didichuxing.driver.model.DriverPreCancelTips;
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse.Operation;
import com.didichuxing.driver.model.ServingAlertInfo;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.ui.text.GlobalTextView;

/**
 * 弹窗
 * 已废弃
 */
@Deprecated
public class RideDialogs {

    /**
     * Adds at most two buttons: confirm reports 1 and cancel reports 2, and each dismisses before
     * reporting. A button is added only when its text is non-empty, so with both texts empty the
     * dialog gets no button. Confirm is added first, so it comes first in layout_content.
     */
    public static Dialog showConfirmDialog(Context context, String title, String context1, final String confirm, final String txt_cancel, final OptionClickListener listener) {
        final Dialog dialog = createDialog(context,2131886428,false,2131493352,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT), Gravity.BOTTOM);
        Window window = dialog.getWindow();
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_context = (TextView) window.findViewById(R.id.tv_context);
        LinearLayout layout_content = (LinearLayout) window.findViewById(R.id.layout_content);
        GradientDrawableHelper.fixViewBackground(window.getDecorView());
        // The title hides on a blank check but the body only on null or empty text, so
        // whitespace-only body text still shows.
        if(ViewTextUtils.isBlank(title)){
            tv_title.setVisibility(View.GONE);
        }else{
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(context1)) {
            tv_context.setVisibility(View.GONE);
        }else{
            tv_context.setVisibility(View.VISIBLE);
            tv_context.setText(context1);
        }
        if(!TextUtils.isEmpty(confirm)) {
            GlobalTextView sure = new GlobalTextView(context);
            sure.setGravity(Gravity.CENTER);
            sure.setText(confirm);
            // Each button is full width and 54dp tall with a 10dp top margin, converted to pixels
            // for the current screen density.
            LinearLayout.LayoutParams lp_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ScreenUtil.dpToPx(54.0F));
            lp_2.setMargins(0, ScreenUtil.dpToPx(10.0F), 0, 0);
            sure.setLayoutParams(lp_2);
            sure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            sure.setBackground(context.getResources().getDrawable(2131231915));
            sure.setTextColor(context.getResources().getColor(2131101980));
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal happens before the callback, so the listener runs with the dialog
                    // already closing.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(1);
                    }
                }
            });
            layout_content.addView(sure);
        }
        if(!TextUtils.isEmpty(txt_cancel)) {
            GlobalTextView cancel = new GlobalTextView(context);
            cancel.setGravity(Gravity.CENTER);
            cancel.setText(txt_cancel);
            LinearLayout.LayoutParams lp_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ScreenUtil.dpToPx(54.0F));
            lp_2.setMargins(0, ScreenUtil.dpToPx(10.0F), 0, 0);
            cancel.setLayoutParams(lp_2);
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            cancel.setBackground(context.getResources().getDrawable(2131231914));
            cancel.setTextColor(context.getResources().getColor(2131100368));
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(2);
                    }
                }
            });
            layout_content.addView(cancel);
        }
        return dialog;
    }

    /**
     * Plain variant: type-1 operations get their non-highlighted style, and the link uses
     * link_title.
     */
    public static Dialog showPreCancelDialog(final Context context, final DriverPreCancelTips tips, final OptionClickListener listener){
        return buildPreCancelDialog(context,tips,false,false, listener);
    }

    /**
     * 构建取消弹窗
     * @param tips 弹窗内容
     * @param highlightPrimary 类型1按钮是否使用主样式
     * @param isCovid 是否是新冠状样式
     * @param listener 点击监听
     */
    public static Dialog buildPreCancelDialog(final Context context, final DriverPreCancelTips tips, boolean highlightPrimary,boolean isCovid, final OptionClickListener listener) {
        // tips is dereferenced throughout, so it must be non-null. Its operations, linkText,
        // punishInfo and covid_icon may each be null, and the matching parts are then skipped.
        final Dialog dialog = createDialog(context,2131886428,false,2131493350,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT), Gravity.BOTTOM);
        Window window = dialog.getWindow();
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_context = (TextView) window.findViewById(R.id.tv_context);
        LinearLayout layout_content = (LinearLayout) window.findViewById(R.id.layout_content);
        if(ViewTextUtils.isBlank(tips.title)){
            tv_title.setVisibility(View.GONE);
        }else{
            tv_title.setText(tips.title);
            tv_title.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(tips.context)){
            tv_context.setVisibility(View.GONE);
        }else{
            tv_context.setVisibility(View.VISIBLE);
            tv_context.setText(tips.context);
        }
        View covid_link_layout = window.findViewById(R.id.cancel_dialog_covid_link);
        View button_use_ 		= window.findViewById(R.id.button_use);
        // In this style the separate link row is hidden and the whole button_use view opens
        // linkText.link. The icon loads only when covid_icon is non-blank, through Glide with the
        // application context, so the request is tied to the application rather than to the
        // dialog's context.
        if (isCovid) {
            covid_link_layout.setVisibility(View.GONE);
            if(tips.linkText!=null){
                TextView link_title_2 = (TextView) window.findViewById(R.id.link_title_2);
                link_title_2.setText(tips.linkText.title);
                button_use_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderPhoneHelper.getInstance().openWebPage(context, tips.linkText.link);
                    }
                });
            }
            if(!ViewTextUtils.isBlank(tips.covid_icon))
            {
                ImageView covid_icon = (ImageView) window.findViewById(R.id.covid_icon);
                covid_icon.setVisibility(View.VISIBLE);
                Glide.with(DriverApplication.getInstance()).load(tips.covid_icon).into(covid_icon);
            }

        } else {
            // Otherwise button_use is hidden and only the link title text is clickable. With no
            // linkText, that title keeps whatever the layout gives it.
            button_use_.setVisibility(View.GONE);
            if(tips.linkText!=null){
                TextView link_title = (TextView) window.findViewById(R.id.link_title);
                link_title.setText(tips.linkText.title);
                link_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderPhoneHelper.getInstance().openWebPage(context, tips.linkText.link);
                    }
                });
            }
        }
        if(tips.operations !=null){
            // Each operation becomes a button of zero size with weight 1, so the buttons share
            // layout_content equally along its orientation. Example: operations with showType 2
            // then 3 give two equal buttons. The first is filled, with a 10dp right margin; the
            // second has 16sp text on a flat color.
            for(final Operation operation: tips.operations){
                GlobalTextView tv = new GlobalTextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setText(operation.title);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,ScreenUtil.dpToPx(54.0F));
                lp.weight = 1;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // showType 1 with highlightPrimary gets the same styling as type 2. Any unlisted
                // showType keeps 18sp text and gets no background or color here.
                switch (operation.showType){
                    case 1:
                        if(highlightPrimary){
                            tv.setFontStyle(32);
                            tv.setBackground(context.getResources().getDrawable(2131231914));
                            tv.setTextColor(context.getResources().getColor(2131100370));
                            lp.setMargins(0,0,ScreenUtil.dpToPx(10.0F),0);
                        }else{
                            tv.setFontStyle(32);
                            tv.setBackgroundResource(2131231883);
                            tv.setTextColor(context.getResources().getColor(2131100200));
                        }

                        break;
                    case 2:
                        tv.setFontStyle(32);
                        tv.setBackground(context.getResources().getDrawable(2131231914));
                        tv.setTextColor(context.getResources().getColor(2131100370));
                        lp.setMargins(0,0,ScreenUtil.dpToPx(10.0F),0);
                        break;
                    case 3:
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        tv.setBackgroundColor(context.getResources().getColor(2131101789));
                        // Only the showType 3 text color depends on isCovid.
                        if (isCovid) {
                            tv.setTextColor(context.getResources().getColor(2131100368));
                        } else {
                            tv.setTextColor(context.getResources().getColor(2131100370));
                        }
                        break;
                }
                tv.setLayoutParams(lp);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the operation's btnType, not its showType, so a button's look
                        // and its reported meaning are set independently.
                        dialog.dismiss();
                        if(listener!=null){
                            listener.onClick(operation.btnType);
                        }
                    }
                });
                layout_content.addView(tv);
            }
        }
        // The punishInfo box stays hidden unless punishInfo is present. Its background is picked
        // for showType 1 or 2, and any other value leaves the layout's own background.
        if(tips.punishInfo !=null){
            ViewGroup b_box = (ViewGroup) window.findViewById(R.id.b_box);
            View b_box_line = window.findViewById(R.id.b_box_line);
            b_box.setVisibility(View.VISIBLE);
            TextView tv_b_title = (TextView) window.findViewById(R.id.tv_b_title);
            tv_b_title.setText(tips.punishInfo.title);
            b_box_line.setBackgroundColor(context.getResources().getColor(2131101980));
            switch (tips.punishInfo.showType){
                case 1:
                    b_box.setBackgroundResource(2131231941);
                    break;
                case 2:
                    b_box.setBackgroundResource(2131231942);
                    break;
            }
        }
        return dialog;
    }

    /**
     * Builds a notice with an optional progress image and review footer. It takes no listener, and
     * its close button only dismisses.
     */
    public static Dialog showProgressDialog(final Context context, boolean progress, String title, String context1, String foot, int process) {
        final Dialog dialog = createDialog(context,2131886428, false, 2131493351,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT),Gravity.BOTTOM);
        Window window = dialog.getWindow();
        ImageView progress_view = (ImageView) window.findViewById(R.id.progress_view);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_context = (TextView) window.findViewById(R.id.tv_context);
        View be_review_layout = window.findViewById(R.id.be_review_layout);
        Button btn_close = (Button) window.findViewById(R.id.btn_close);
        // The title is set unconditionally, unlike the other fields, so a null title just leaves
        // the view empty.
        tv_title.setText(title);
        if(progress){
            progress_view.setVisibility(View.VISIBLE);
        }else{
            progress_view.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(foot)) {
            be_review_layout.setVisibility(View.GONE);
        }else{
            be_review_layout.setVisibility(View.VISIBLE);
            TextView be_review_text = (TextView) be_review_layout.findViewById(R.id.be_review_text);
            TextView be_review_process = (TextView) be_review_layout.findViewById(R.id.be_review_process);
            be_review_text.setText(foot);
            // process is shown as given plus a percent sign, with no range check: 45 becomes
            // "45%".
            be_review_process.setText(process+"%");
        }
        if(TextUtils.isEmpty(context1)) {
            tv_context.setVisibility(View.GONE);
        }else{
            tv_context.setVisibility(View.VISIBLE);
            tv_context.setText(context1);
        }
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Shared window setup. canOutSide feeds setCancelable, and every caller here passes false, so
     * back presses don't close these dialogs. Only lp's width and height are used.
     */
    private static Dialog createDialog(Context context, int style,boolean canOutSide,int resId,ViewGroup.LayoutParams lp,int gravity){
        Dialog dialog = new Dialog(context, style);
        dialog.setCancelable(canOutSide);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(resId);
        dialogWindow.setLayout(lp.width,lp.height);
        WindowManager.LayoutParams wlp_ = dialogWindow.getAttributes();
        wlp_.gravity = gravity;
        return dialog;
    }

    /**
     * Uses the same container and button sizing as showConfirmDialog, but the buttons come from
     * alertInfo.operations. That list is iterated without a null check, so alertInfo and its list
     * must be non-null.
     */
    public static Dialog showServingAlertDialog(final Context pContext, final String orderId, final ServingAlertInfo alertInfo, final OptionClickListener listener) {
        final Dialog dialog = createDialog(pContext,2131886428,false,2131493352,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT), Gravity.BOTTOM);
        Window window = dialog.getWindow();
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_context = (TextView) window.findViewById(R.id.tv_context);
        LinearLayout layout_content = (LinearLayout) window.findViewById(R.id.layout_content);
        GradientDrawableHelper.fixViewBackground(window.getDecorView());
        if (ViewTextUtils.isBlank(alertInfo.title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(alertInfo.title);
            tv_title.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(alertInfo.context)) {
            tv_context.setVisibility(View.GONE);
        } else {
            tv_context.setVisibility(View.VISIBLE);
            tv_context.setText(alertInfo.context);
        }
        for (final Operation oper : alertInfo.operations) {
            GlobalTextView tv = new GlobalTextView(pContext);
            tv.setGravity(Gravity.CENTER);
            tv.setText(oper.title);
            LinearLayout.LayoutParams lp_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(54.0F));
            lp_2.setMargins(0, ScreenUtil.dpToPx(10.0F), 0, 0);
            tv.setLayoutParams(lp_2);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // Unlisted showType values keep 18sp text and get no background or color here.
            switch (oper.showType) {
                case 1:
                    tv.setBackgroundResource(2131231883);
                    tv.setTextColor(pContext.getResources().getColor(2131100200));
                    break;
                case 2:
                    tv.setBackground(pContext.getResources().getDrawable(2131231914));
                    tv.setTextColor(pContext.getResources().getColor(2131100368));
                    break;
                case 3:
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tv.setBackgroundColor(pContext.getResources().getColor(2131101789));
                    tv.setTextColor(pContext.getResources().getColor(2131100368));
                    break;
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // btnType 6 leaves the dialog open; every other type dismisses before
                    // tracking.
                    if (oper.btnType != 6) {
                        dialog.dismiss();
                    }
                    // Types 1 to 4 each log a fixed event name with the order id. Other types,
                    // including 6, log nothing here but still reach the listener. Example: btnType
                    // 3 dismisses, logs the cancel-trip event, then calls onClick(3).
                    switch (oper.btnType) {
                        case 1:
                            DriverTracker.trackServiceControlPopup("gd_driverControl_popupConfirm_ck", orderId);
                            break;
                        case 2:
                            DriverTracker.trackServiceControlPopup("gd_driverControl_popupCancel_ck", orderId);
                            break;
                        case 3:
                            DriverTracker.trackServiceControlPopup("gd_drivercontrol_popup_ihadtocanceltrip_ck", orderId);
                            break;
                        case 4:
                            DriverTracker.trackServiceControlPopup("confirmation_of_ride_ended_too_late", orderId);
                            break;
                    }
                    if (listener != null) {
                        listener.onClick(oper.btnType);
                    }
                }
            });
            layout_content.addView(tv);
        }
        return dialog;
    }
}
