/*
 * Modal dialog on the platform DialogFragment with an optional title, content text and up to two
 * buttons, configured through setters before show. onCreateView hides the title when none is set
 * and the whole button bar when neither button text is set. Both buttons go to one shared click
 * listener, which must tell them apart by the clicked view. Touch-outside cancel and the back key
 * are both disabled, so the dialog closes only from code; the window is sized in onResume and
 * optionally stretched to the display in onStart.
 */
package com.didi.safety.god.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class NormalDialog extends DialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {

    private TextView titleView;
    private TextView contentView;
    private TextView confirmButton;
    private TextView cancelButton;
    private View buttonDivider;
    private View buttonBar;
    private String title;
    private String content;
    private String cancelText;
    private String confirmText;
    /**
     * A color of 0 keeps the layout's own text color; the same holds for cancelTextColor.
     */
    @ColorInt
    private int confirmTextColor;
    @ColorInt
    private int cancelTextColor;
    private boolean fullScreen;
    private View.OnClickListener clickListener;
    /**
     * 0 selects the default layout in onCreateView; any other layout must contain views with the
     * same ids looked up there.
     */
    private int layoutResId;
    /**
     * Text size in pixels; 0 keeps the layout's size.
     */
    private float contentTextSize;
    /**
     * Multiplier on the base width applied in onResume; 0 means no scaling.
     */
    private float widthScale;
    /**
     * Height in pixels that replaces the base height when nonzero.
     */
    private int heightOverride;

    public NormalDialog() {
    }

    public void setTexts(String title, String content, String cancelText, String confirmText) {
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    /**
     * The cancel color set here overrides any color set earlier through setCancelTextColor.
     * commitAllowingStateLoss lets show run after the activity has saved its state; any exception
     * is printed and the dialog is simply not added.
     */
    public void show(Activity activity, String tag) {
        try {
            setCancelTextColor(activity.getResources().getColor(2131101638));
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, which happens
        // after onCreateView returns; the transparent background lets the layout's own shape show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view;
        if (layoutResId != 0) {
            view = inflater.inflate(layoutResId, container);
        } else {
            view = inflater.inflate(2131494382, container);
        }
        this.titleView = view.findViewById(R.id.title);
        this.contentView = view.findViewById(R.id.content);
        this.confirmButton = view.findViewById(2131296907);
        this.cancelButton = view.findViewById(2131297232);
        this.buttonDivider = view.findViewById(2131296914);
        this.buttonBar = view.findViewById(2131296671);
        this.confirmButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        if (this.title != null) {
            this.titleView.setText(this.title);
        } else {
            this.titleView.setVisibility(View.GONE);
        }
        if (this.content != null) {
            this.contentView.setText(this.content);
        }

        if (contentTextSize != 0f) {
            this.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        }

        // Example: cancelText set and confirmText null shows only the cancel button and hides
        // confirm and the divider; both null hides the whole bar.
        if (this.cancelText != null || this.confirmText != null) {
            if (this.cancelText != null) {
                cancelButton.setText(cancelText);
                if (cancelTextColor != 0) {
                    cancelButton.setTextColor(cancelTextColor);
                }
            } else {
                cancelButton.setVisibility(View.GONE);
            }
            if (this.confirmText != null) {
                confirmButton.setText(confirmText);
                if (confirmTextColor != 0) {
                    confirmButton.setTextColor(confirmTextColor);
                }
            } else {
                confirmButton.setVisibility(View.GONE);
                buttonDivider.setVisibility(View.GONE);
            }
        } else {
            buttonBar.setVisibility(View.GONE);
        }
        // Together with onKey consuming back, these leave dismiss from code, such as in the click
        // listener, as the way to close the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(this);
        return view;
    }

    @Override
    public void onResume() {
        // Example: a base width of 1000 px with widthScale 0.8 gives 800 px; a nonzero
        // heightOverride replaces the base height outright.
        int width = getResources().getDimensionPixelSize(2131166916);
        int height = getResources().getDimensionPixelSize(2131166913);
        if (heightOverride != 0) {
            height = heightOverride;
        }
        if (widthScale != 0f) {
            width = (int) (width * widthScale);
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, height);
            }
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window to the full display with bottom gravity; onResume, which runs after
        // onStart, then applies its own setLayout size.
        if (fullScreen) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = metrics.widthPixels;
            params.height = metrics.heightPixels;
            params.gravity = Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(params);
        }
    }

    public void setCancelTextColor(@ColorInt int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
