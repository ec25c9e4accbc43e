/*
 * Converts a DialogListInfo into a RichDialogModel by parsing the normal section's JSON data into
 * DialogEvleDex. It returns null when the normal section, its data, or the parse result is
 * missing. When the extension or UI config is absent, action and log data stay null and width
 * stays 0.
 */
package app.dialog2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.driver.core.support.util.dialog.model.DialogListInfo;
import com.didiglobal.driver.core.support.util.dialog.model.DialogModel;
import com.didiglobal.driver.core.support.util.dialog.model.DialogEvleDex;
import com.didiglobal.driver.core.support.util.dialog.model.RichDialogModel;
import com.google.gson.JsonElement;

import app.dialog6.JsonUtils;

import java.util.List;
import java.util.Map;

public final class RichDialogModelMapper {

    @Nullable
    public static DialogModel toRichDialogModel(@NonNull DialogListInfo info, @NonNull String traceId) {
        final DialogListInfo.Normal mNormal = info.mNormal;
        if (mNormal == null) {
            return null;
        }

        final JsonElement mData = mNormal.mData;
        if (mData == null) {
            return null;
        }

        final DialogEvleDex evleDex = JsonUtils.fromJson(mData.toString(), DialogEvleDex.class);
        if (evleDex == null) {
            return null;
        }

        List mAction = null;
        Map mLogData = null;
        if (info.mExtension != null) {
            mAction = info.mExtension.mAction;
            mLogData = info.mExtension.mLogData;
        }
        float mWidth = 0;
        if (info.mUiConfig != null) {
            mWidth = info.mUiConfig.mWidth;
        }

        // The third argument joins template and id. For example, template "card" and id "42" give
        // "card_42", and a null template gives "null_42".
        return new RichDialogModel(info.mId, mAction, info.mTemplate + "_" + info.mId, mLogData, traceId , mWidth, evleDex);
    }
}
