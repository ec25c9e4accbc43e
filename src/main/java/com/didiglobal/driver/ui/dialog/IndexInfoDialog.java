/*
 * Turns an index-info popup into a confirm dialog after validating it, counting each accepted
 * popup per driver in HomePreferences and recording view, skip and submit tracking events. The
 * popup's first two context lines become the message, and its options decide whether a single
 * positive button or a confirm/cancel pair is configured.
 */
package com.didiglobal.driver.ui.dialog;

import android.content.Context;
import android.widget.LinearLayout;

import melbeza.DriverPreferences;
import melbeza.HomePreferences;

import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.nmodel.bffdata.DIndexInfoData;
import com.didiglobal.driver.util.CollectionUtils;
import com.didiglobal.driver.util.HtmlTextUtils;
import com.didiglobal.driver.util.OmegaUtil;
import dialog.ConfirmDialog;

import java.util.List;

public class IndexInfoDialog extends ConfirmDialog {


    public IndexInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void initContentLayout(LinearLayout root) {
        // Only delegates to ConfirmDialog; no extra content is added.
        super.initContentLayout(root);
    }

    private void incrementPopupCount() {
        // key 需要绑定司机
        String key = "index_info_popup_count" + DriverPreferences.getInstance2().getDriverId();
        // A missing value reads as 0, so the first popup for a driver stores 1; with driver id 42
        // the key is index_info_popup_count42.
        int count = HomePreferences.getInstance().getInt(key, 0) + 1;
        HomePreferences.getInstance().putInt(key, count);
        OmegaUtil.trackHomeSeatCollectView();
    }

    public void showIndexInfo(DIndexInfoData.Popup popup) {
        // All three guards return before incrementPopupCount, so a null popup, an empty context
        // array or an empty option list is neither counted nor configured.
        if (popup == null) {
            return;
        }
        if (popup.context == null || popup.context.length < 1) {
            return;
        }
        if (CollectionUtils.isCollectionEmpty(popup.options)) {
            return;
        }

        incrementPopupCount();

        String message = popup.context[0];
        // At most two lines are used; with context {"A","B","C"} the message is "A\nB" and "C" is
        // dropped.
        if (popup.context.length > 1) {
            message = message + "\n" + popup.context[1];
        }

        List<DIndexInfoData.PopupOption> options = popup.options;
        // A single option becomes the positive button; cancelling then only dismisses and records
        // a skip.
        if (options.size() == 1) {
            DIndexInfoData.PopupOption option = options.get(0);
            configureWithPositive(popup.title, HtmlTextUtils.toDefaultColorHtml(message), option.text, new ConfirmDialogListener() {
                @Override
                public void onCancel(ConfirmDialog confirmDialog) {
                    dismiss();
                    OmegaUtil.trackHomeSeatCollectSkipClick();
                }

                @Override
                public void onConfirm(ConfirmDialog confirmDialog) {
                    WebUtils.openWebView(getContext(), option.url, false);
                    OmegaUtil.trackHomeSeatCollectSubmitClick();
                    dismiss();
                }
            });
        } else {
            DIndexInfoData.PopupOption cancel;
            DIndexInfoData.PopupOption confirm;

            // If the option at index 0 has type 1 it becomes cancel; otherwise index 1 is cancel
            // and index 0 confirm. Only the first two options are read.
            if (options.get(0).type == 1) {
                cancel = options.get(0);
                confirm = options.get(1);
            } else {
                cancel = options.get(1);
                confirm = options.get(0);
            }

            configure(popup.title, HtmlTextUtils.toDefaultColorHtml(message), confirm.text, cancel.text, new ConfirmDialogListener() {
                @Override
                public void onCancel(ConfirmDialog confirmDialog) {
                    dismiss();
                    OmegaUtil.trackHomeSeatCollectSkipClick();
                }

                @Override
                public void onConfirm(ConfirmDialog confirmDialog) {
                    // Confirm opens the url of the confirm option.
                    WebUtils.openWebView(getContext(), confirm.url, false);
                    dismiss();
                    OmegaUtil.trackHomeSeatCollectSubmitClick();
                }
            });
        }

    }

}
