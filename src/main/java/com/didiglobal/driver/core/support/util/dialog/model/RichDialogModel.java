/*
 * Adds the parsed DialogEvleDex to the shared dialog fields. The RichDialog constructor reads it
 * back through getEvleDex to lay out its popup.
 */
package com.didiglobal.driver.core.support.util.dialog.model;

import java.util.List;
import java.util.Map;

public class RichDialogModel extends BaseDialogModel {

    private final DialogEvleDex mEvleDex;

    public RichDialogModel(
            String id,
            List<String> action,
            String tag,
            Map<String, Object> logData,
            String actionType,
            float width,
            DialogEvleDex evleDex
    ) {
        super(id, action, tag, logData, actionType, width);
        mEvleDex = evleDex;
    }

    public DialogEvleDex getEvleDex() {
        return mEvleDex;
    }
}
