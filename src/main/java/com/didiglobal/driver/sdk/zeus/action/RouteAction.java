package com.didiglobal.driver.sdk.zeus.action;

import android.content.Context;
import android.text.TextUtils;

import com.didi.drouter.router.Request;
import com.didiglobal.driver.sdk.zeus.model.RouteModel;

import org.jetbrains.annotations.NotNull;

/** Opens the instruction's route address through the router. */
public class RouteAction extends AbsZeusAction<RouteModel> {

    @Override
    protected void execute(Context context, @NotNull RouteModel model) {
        if (!TextUtils.isEmpty(model.url)) {
            Request.build(model.url).start(context);
        }
    }

    @Override
    protected Class<RouteModel> getModelClass() {
        return RouteModel.class;
    }
}
