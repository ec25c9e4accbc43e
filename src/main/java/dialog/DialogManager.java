/*
 * Contract for a dialog service: queue, show and cancel DialogModel instances, bind Bundle
 * arguments with a JsonUtils serializer, fetch items through a DialogEventListener, and expose a
 * Context.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;

import com.didiglobal.driver.core.support.util.dialog.model.ComponentResponse;
import com.didiglobal.driver.core.support.util.dialog.model.DialogModel;

import json.JsonUtils;

import java.util.List;

/**
 * Dialog Manager 弹窗管理
 */
public interface DialogManager {
    void enqueue(DialogModel dialog);
    void show(Context context, String name, Bundle args, DialogModel model);
    void bindArguments(Bundle args, JsonUtils.Serializer serializer);
    void fetchItems(String key, List<String> items, DialogEventListener<ComponentResponse> mCallback);
    void cancel(DialogModel mDialogModel);
    Context getContext();
}
