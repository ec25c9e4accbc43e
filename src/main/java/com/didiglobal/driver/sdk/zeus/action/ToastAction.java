package com.didiglobal.driver.sdk.zeus.action;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.util.ToastHelper;
import com.didiglobal.driver.sdk.zeus.model.ToastModel;

import org.jetbrains.annotations.NotNull;

/** Shows the instruction's text as a toast. */
public class ToastAction extends AbsZeusAction<ToastModel> {

    @Override
    protected void execute(Context context, @NotNull ToastModel model) {
        if (!TextUtils.isEmpty(model.text)) {
            ToastHelper.showToast(context, model.text);
        }
    }

    @Override
    protected Class<ToastModel> getModelClass() {
        return ToastModel.class;
    }
}
