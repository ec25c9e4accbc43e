/*
 * Builds and shows a non-cancelable popup of online status options on the launched activity.
 * show() validates the PopupInfo, then bindData fills the title and HTML-colored message and hands
 * the options to bindOptions, which turns up to two of them into positive and negative buttons.
 * Each button opens its URL in a web view when one is set and then dismisses the dialog through
 * dismissIfShowing.
 */
package com.didiglobal.driver.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.online.PopupInfo;
import com.didiglobal.driver.util.HtmlTextUtils;
import app.mapdialog.SimpleDialog;

import java.util.List;
import com.didiglobal.driver.R;

public class OnlineOptionDialog extends SimpleDialog {

    private TextView titleView;
    private TextView messageView;
    /**
     * Kept so the button handlers can open web views from the activity that hosts the dialog.
     */
    private Context context;

    public OnlineOptionDialog(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // The title and message lookups below depend on this body layout being in place first.
        super.setBodyLayout(R.layout.dialog_online_option);

        titleView = (TextView) findViewById(R.id.online_option_title);
        messageView = (TextView) findViewById(R.id.online_option_message);
    }


    private void bindOptions(List<PopupInfo.Option> options) {

        PopupInfo.Option option1 = options.get(0);
        PopupInfo.Option option2 = null;
        // Ordering applies only with exactly two options: with types {0,1} the second becomes
        // positive and the first negative. With one option, or three or more, only index 0 is
        // bound, as the positive button.
        if (options.size() == 2) {
            if (options.get(0).type == 1) {
                option1 = options.get(0);
                option2 = options.get(1);
            } else {
                option1 = options.get(1);
                option2 = options.get(0);
            }
        }

        // A button is added only when its option has text; an empty url still dismisses without
        // opening anything.
        if (option1 != null && !TextUtils.isEmpty(option1.text)) {
            final String url1 = option1.url;
            setPositiveButton(option1.text, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(url1)) {
                        WebUtils.openWebView(context, url1, false);
                    }

                    dismissIfShowing();
                }
            });
        }

        if (option2 != null && !TextUtils.isEmpty(option2.text)) {
            final String url2 = option2.url;
            setNegativeButton(option2.text, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(url2)) {
                        WebUtils.openWebView(context, url2, false);
                    }

                    dismissIfShowing();
                }
            });
        }

    }

    /**
     * If the context is empty, nothing is bound and the dialog keeps its empty layout; show() does
     * not display it in that case.
     */
    private void bindData(PopupInfo popupInfo) {

        if (TextUtils.isEmpty(popupInfo.context)) {
            return;
        }

        // An empty title collapses the title view; a present one is made visible again.
        if (TextUtils.isEmpty(popupInfo.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(popupInfo.title);
        }

        CharSequence messageSpan = HtmlTextUtils.toDefaultColorHtml(popupInfo.context);
        messageView.setText(messageSpan);


        bindOptions(popupInfo.options);
    }

    /**
     * Does nothing when no launched activity is found, when there are no options or when the
     * context is empty.
     */
    public static void show(PopupInfo popupInfo) {
        Activity topActivity = BaseRawActivity.findLaunchedActivity();
        if (topActivity == null) {
            return;
        }

        if (popupInfo == null || popupInfo.options == null || popupInfo.options.size() == 0
                || TextUtils.isEmpty(popupInfo.context)) {
            return;
        }


        OnlineOptionDialog optionDialog = new OnlineOptionDialog(topActivity);
        // Back presses and outside taps are disabled, leaving the buttons to close the popup.
        optionDialog.setCancelable(false);
        optionDialog.setCanceledOnTouchOutside(false);
        optionDialog.bindData(popupInfo);
        optionDialog.showDialog(false);
    }

    /**
     * Guarded so the button handlers can call it whether or not the dialog is still on screen.
     */
    public void dismissIfShowing() {
        if (this.isShowing()) {
            dismiss();
        }
    }


}
