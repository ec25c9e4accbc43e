/*
 * Three entry points accept Zeus models as a JSON element, as a JSON string or as a ready list.
 * Each turns its input into a List of ZeusModel and passes it to ZeusApiHook.runModels, which
 * returns false for a null list.
 */
package app.zeus.hook;

import android.content.Context;

import com.didiglobal.driver.sdk.zeus.model.ZeusModel;
import com.didiglobal.driver.sdk.zeus.util.Common;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ZeusApiHookLauncher {

    public static boolean runWithElement(Context context, String pageTag, String actionKey, JsonElement rnModels) {
        // The anonymous TypeToken keeps the generic element type for parsing. The cast to a list
        // is unchecked.
        List<ZeusModel> models = (List<ZeusModel>) Common.fromJsonElementType(rnModels, new TypeToken<List<ZeusModel>>() {
        }.getType());
        return ZeusApiHook.runModels(context, pageTag, actionKey, models);
    }

    public static boolean runWithString(Context context, String pageTag, String actionKey, String rnModelsString) {
        List<ZeusModel> models = (List<ZeusModel>) Common.fromJsonString(rnModelsString, new TypeToken<List<ZeusModel>>() {
        }.getType());
        return ZeusApiHook.runModels(context, pageTag, actionKey, models);
    }

    public static boolean runWithModels(Context context, String pageTag, String actionKey, List<ZeusModel> models) {
        return ZeusApiHook.runModels(context, pageTag, actionKey, models);
    }
}
