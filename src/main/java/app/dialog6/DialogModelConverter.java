/*
 * Turns accepted dialog items into renderable models and skips any item it cannot convert. An item
 * with an empty mCdn goes to RichDialogModelMapper, and one with a non-empty mCdn goes to
 * XmlDialogFactory. Any exception is reported as an "xml_parse" error.
 */
package app.dialog6;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.dialog2.RichDialogModelMapper;
import app.dialog2.XmlDialogFactory;

import com.didiglobal.driver.core.support.util.dialog.model.DialogListInfo;
import com.didiglobal.driver.core.support.util.dialog.model.DialogModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class DialogModelConverter {


    @NonNull
    static List<DialogModel> convertList(@NonNull Context applicationContext, @NonNull List<DialogListInfo> dialogListInfos) {
        List<DialogModel> dialogModels = new ArrayList<>();
        Iterator<DialogListInfo> iterator = dialogListInfos.iterator();
        DialogListInfo dialogListInfo;
        while (iterator.hasNext()) {
            dialogListInfo = iterator.next();
            // Items without an mNormal section are dropped before conversion.
            if (dialogListInfo.mNormal == null) continue;
            String actionType;
            // An item with no action type is treated as "driver_newPopup".
            if (TextUtils.isEmpty(dialogListInfo.mActionType)) {
                actionType = "driver_newPopup";
            } else {
                actionType = dialogListInfo.mActionType;
            }

            DialogModel dialogModel = null;

            try {
                dialogModel = TextUtils.isEmpty(dialogListInfo.mNormal.mCdn) ?
                    RichDialogModelMapper.toRichDialogModel(dialogListInfo, actionType) :
                    XmlDialogFactory.createDialog(applicationContext, dialogListInfo, actionType);
            } catch (Throwable e) {
                DialogTracker.trackParseError(e.getMessage(), "xml_parse");
            }
            // A mapper that returns null or throws drops only that item; the rest still convert.
            if (dialogModel == null) continue;
            dialogModels.add(dialogModel);
        }
        return dialogModels;
    }
}
