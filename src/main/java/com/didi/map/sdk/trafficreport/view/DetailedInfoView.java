/*
 * Base for report sheets shown in a BottomSheetDialog, which is built lazily from contentView on
 * the first showDialog and then reused. The object is its own show and dismiss listener. Showing
 * starts HawaiiYawHandler for the current report type and records the sheet's pixel height;
 * dismissing stops the handler for that type and resets the height to 0. Subclasses must set
 * contentView before the first showDialog, because the dialog is created from it only once.
 */
package com.didi.map.sdk.trafficreport.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import device.HawaiiYawHandler;

public abstract class DetailedInfoView implements TrafficReportView, DialogInterface.OnDismissListener,
        DialogInterface.OnShowListener {
    private final Activity activity;
    protected final Context context;
    protected BottomSheetDialog dialog;
    protected View contentView;
    protected int dialogHeight;
    private int reportType;

    public DetailedInfoView(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void dismissDialog() {
        // Any failure from dismiss is printed and swallowed, so callers can dismiss
        // unconditionally.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showDialog(int theme, int reportType) {
        // An existing dialog is hidden and then shown again below. The theme passed later is
        // ignored, because it applies only when the dialog is created.
        if (dialog != null) {
            dialog.hide();
        } else {
            dialog = new BottomSheetDialog(activity, theme);
            dialog.setContentView(contentView);
            if (dialog.getBehavior() != null) {
                dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            ((View) contentView.getParent()).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            dialog.setOnShowListener(this);
            dialog.setOnDismissListener(this);
        }
        // Stored before show so that onShow starts, and a later onDismiss stops, the handler for
        // this type.
        this.reportType = reportType;
        dialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        HawaiiYawHandler.instance.stop(reportType);
        dialogHeight = 0;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        HawaiiYawHandler.instance.start(reportType);
        try {
            // Any failure while looking up the sheet is ignored, which leaves dialogHeight
            // unchanged.
            FrameLayout sheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) {
                dialogHeight = sheet.getHeight();
            }
        } catch (Throwable e) {}
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
