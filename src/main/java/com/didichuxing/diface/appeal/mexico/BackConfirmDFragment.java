/*
 * Builds a full-width confirmation dialog pinned to the bottom of the screen, with two buttons.
 * Each button dismisses the dialog, then reports to the host activity through AppealCallback:
 * confirm calls onFailed and cancel calls onCanceled. The callback is picked up in
 * onActivityCreated only when the activity implements that interface; otherwise the buttons just
 * close the dialog.
 */
package com.didichuxing.diface.appeal.mexico;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.util7.DisplayUtils2;

public class BackConfirmDFragment extends DialogFragment {
    /**
     * Stays null when the host activity is not an AppealCallback, which is why both click handlers
     * check it first.
     */
    private AppealCallback callback;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof AppealCallback) {
            callback = (AppealCallback) getActivity();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), 2131886433).create();
        try {
            // Showing the AlertDialog first lets it install its own layout, so the content view
            // set further down replaces that layout rather than being overwritten by it.
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            // 设置内部layout填充的时候边框有空白，设置为 0 可以紧贴边框
            window.getDecorView().setPadding(0, 0, 0, 0);
            // 设置对话框在屏幕底部
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // 设置对话框宽度为屏幕宽度
            params.width = DisplayUtils2.getScreenWidth(getContext());
            // 设置对话框高度为包裹内容
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // 添加操作布局
            View layout = getActivity().getLayoutInflater().inflate(2131493406, null);
            window.setContentView(layout);

            //失败按钮点击事件
            layout.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            });

            //取消按钮点击事件
            layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (callback != null) {
                        callback.onCanceled();
                    }
                }
            });
            // Hidden again right away; the DialogFragment shows the returned dialog itself.
            dialog.dismiss();
        } catch (Exception e) {
            // A failure in any setup step is only logged, and the dialog is still returned,
            // possibly without the custom layout.
            e.printStackTrace();
        }
        return dialog;
    }
}
