/*
 * Shows a prebuilt template view from an XmlDialogModel inside a plain dialog, and turns every
 * template event into a dismiss, a link run and a click report. Window placement depends on the
 * sheet type: sheets sit at the bottom at full width, and other dialogs are centered,
 * non-cancelable and sized from the model.
 */
package com.didiglobal.driver.core.support.util.dialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.driver.core.support.util.dialog.model.XmlDialogModel;

import app.ui.util.ScreenUtil;

import java.util.HashMap;

public final class XmlDialog extends DriverDialog {

    private View contentView;

    public XmlDialog() {
    }

    /**
     * Because the listener is registered here, events that reach the model are handled only once
     * this dialog exists.
     */
    public XmlDialog(@NonNull XmlDialogModel dialogModel) {
        super(dialogModel);
        contentView = dialogModel.getContentView();
        dialogModel.setEventListener((eventName, data) -> handleEvent(eventName, data));
    }

    /**
     * The event name is ignored. Any event closes the dialog and is reported as handled.
     */
    private boolean handleEvent(String eventName, HashMap data) {
        dismissAndReport(getButtonId(data), getUrl(data));
        return true;
    }

    /**
     * Only a String value counts, here and in getUrl. A missing or non-String button_id or url
     * gives null.
     */
    private String getButtonId(HashMap data) {
        String buttonId = null;
        if (null != data && !data.isEmpty() && data.get("button_id") instanceof String) {
            buttonId = (String) data.get("button_id");
        }
        return buttonId;
    }

    private String getUrl(HashMap data) {
        String link = null;
        if (null != data && !data.isEmpty() && data.get("url") instanceof String) {
            link = (String) data.get("url");
        }
        return link;
    }

    @Override
    protected void configureWindow(@NonNull Dialog dialog, @NonNull Window window, @NonNull WindowManager.LayoutParams params) {
        // Sheets keep the default cancel behavior, while other dialogs ignore the back key and
        // taps outside.
        if (isSheet()) {
            window.setWindowAnimations(2131886453);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        } else {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            params.gravity = Gravity.CENTER;
        }
        params.width = computeWidth();
        params.height = computeHeight();
    }

    private int computeWidth() {
        if (isSheet()) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Width is in dp. Zero or a negative value falls back to 267dp, and a width of 300 gives
        // dpToPx(300).
        return width <= 0 ? ScreenUtil.dpToPx(267.0F) : ScreenUtil.dpToPx(width);
    }

    private int computeHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is created, so it takes effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //XML动态弹窗的布局集成至mContentView
        Context context = inflater.getContext();
        FrameLayout dialogRoot = new FrameLayout(context);
        // The view must not already have a parent, since addView would throw. After recreation
        // contentView is null, so an empty frame is shown.
        if (contentView != null) {
            dialogRoot.addView(contentView);
        }

        return dialogRoot;
    }
}
