package com.didiglobal.driver.comp.velvebex.widget.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A dialog whose content sits in a sheet at the bottom of the window, moved by
 * NestedBottomSheetBehavior: it opens at the behaviour's peek height and closes when it is dragged
 * out of sight or, where the dialog allows it, on a tap outside the sheet.
 */
public class NestedBottomSheetDialog extends AppCompatDialog {
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private NestedBottomSheetBehavior<FrameLayout> behavior;

    public NestedBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        Context context = getContext();
        CoordinatorLayout container = new CoordinatorLayout(context);
        View outside = new View(context);
        outside.setOnClickListener(v -> {
            if (cancelable && canceledOnTouchOutside && isShowing()) {
                cancel();
            }
        });
        container.addView(outside, new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout sheet = new FrameLayout(context);
        sheet.setOnTouchListener((v, event) -> true);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        behavior = new NestedBottomSheetBehavior<>();
        behavior.setHideable(cancelable);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        params.setBehavior(behavior);
        sheet.addView(view);
        container.addView(sheet, params);
        super.setContentView(container);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
        if (behavior != null) {
            behavior.setHideable(flag);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
    }
}
