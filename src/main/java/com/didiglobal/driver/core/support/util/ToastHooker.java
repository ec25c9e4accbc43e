/*
 * Builds toasts that use a shared custom layout instead of the platform default; the makeText
 * overloads mirror Toast.makeText, and each one funnels its text into createToast. The returned
 * Toast is not shown, so callers still call show().
 */
package com.didiglobal.driver.core.support.util;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.didichuxing.driver.sdk.DriverApplication;

import app.ui.util.ToastUtil;

/**
 * Toast 使用工具类
 */
public class ToastHooker {
    /**
     * Inflates the layout, hides the avatar view and sets the text as both the label and the
     * accessibility description. It then wraps the view in a CompatToast with the given duration.
     */
    private static Toast createToast(String text,int duration) {
        // Always uses the application instance, so the caller's context is never used to build the
        // view.
        DriverApplication context = DriverApplication.getInstance();

        final View containerToastView = LayoutInflater.from(context).inflate(R.layout.layout_common_toast, null);
        final View ivAvatar = containerToastView.findViewById(R.id.iv_avatar_toast);
        ivAvatar.setVisibility(View.GONE);
        final TextView tvName = (TextView) containerToastView.findViewById(R.id.tv_toast_msg);
        tvName.setText(text);
        tvName.setContentDescription(text);

        final Toast toast =  new ToastUtil.CompatToast(context);
        toast.setDuration(duration);
        toast.setView(containerToastView);
        // 居中显示
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        return toast;
    }

    public static Toast makeText(Context context, @StringRes int resId, int duration){

        CharSequence text ;
        try {
            // A missing resource id is caught, printed and turned into an empty message, so a
            // blank toast is still returned.
            text =  context.getResources().getText(resId);
        }catch (Exception e){
            text = "";
            e.printStackTrace();
        }
        return createToast(text.toString(),duration);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return createToast(text.toString(),duration);
    }

    /**
     * The looper and context are ignored; the toast is built the same way as in the other
     * overloads.
     */
    public static Toast makeText(@NonNull Context context, @Nullable Looper looper, @NonNull CharSequence text, int duration){
        return createToast(text.toString(),duration);
    }
}
