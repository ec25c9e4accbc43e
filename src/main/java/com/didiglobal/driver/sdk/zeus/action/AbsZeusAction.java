/*
 * Base class for Zeus actions run through the priority scheduler. onEvent stores the Zeus id and
 * tracking map. onJsonEvent then converts the JSON data into the subclass's model type and calls
 * execute only when both the model and the context are non-null; otherwise it logs and stops.
 * onEvent must come before onJsonEvent for getName to report the id. Window hooks do nothing, and
 * priority is 0 unless a subclass overrides it.
 */
package com.didiglobal.driver.sdk.zeus.action;

import android.content.Context;

import app.core.log.DriverLogger;

import com.didiglobal.driver.sdk.zeus.util.Common;
import com.didiglobal.sdk.priority.PriorityTask;
import com.google.gson.JsonObject;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class AbsZeusAction<T> extends PriorityTask implements ActionListener {

    /**
     * Null until onEvent is called.
     */
    protected String zeusId;

    protected Map<String, Object> params;

    protected abstract void execute(Context context, @NotNull T model);

    protected abstract Class<T> getModelClass();

    @Override
    public void onEvent(String id, Map<String, Object> track) {
        this.zeusId = id;
        this.params = track;
    }

    @Override
    public final void onJsonEvent(Context context, JsonObject data) {
        final T model = Common.fromJsonElement(data, getModelClass());
        if (model == null || context == null) {
            DriverLogger.getInstance().infoDefault("AbsZeusAction doAction model=" + model + " context=" + context);
            return;
        }
        execute(context, model);
    }

    @Override
    public boolean isWindowShowing() {
        return false;
    }

    @Override
    public void showWindow() {
        // default no implement
    }

    @Override
    public void dismissWindow() {
        // default no implement
    }

    @Override
    public String getName() {
        // For example, ApiAction with id "a1" gives "ApiAction zeusId=a1"; before onEvent it gives
        // "ApiAction zeusId=null".
        return String.format("%s zeusId=%s", this.getClass().getSimpleName(), zeusId);
    }

    @Override
    public int getPriority() {
        return 0;
    }

}
