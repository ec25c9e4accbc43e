/*
 * Holds, in final fields, the values shared by the dialog models: id, action list, tag, log map,
 * action type and width. Subclasses fill them through the protected constructor. Each getter
 * returns the stored value unchanged, so DriverDialog copies exactly what was supplied here.
 */
package com.didiglobal.driver.core.support.util.dialog.model;

import java.util.List;
import java.util.Map;

/**
 * 弹窗基类
 */
public class BaseDialogModel implements DialogModel {
    private final String mId;
    private final List<String> mAction;
    private final String mTag;
    private final Map<String, Object> mLogData;
    private final String mActionType;
    private final float mWidth;

    /**
     * Stores the list and map references as given, without copying, so later changes made by the
     * caller show through getAction and getLogData. Null is accepted for every argument.
     */
    protected BaseDialogModel(
            String id,
            List<String> action,
            String tag,
            Map<String, Object> logData,
            String actionType,
            float width
    ) {
        mId = id;
        mAction = action;
        mTag = tag;
        mLogData = logData;
        mActionType = actionType;
        mWidth = width;
    }

    @Override
    public String getActionType() {
        return mActionType;
    }

    @Override
    public List<String> getAction() {
        return mAction;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public Map<String, Object> getLogData() {
        return mLogData;
    }

    @Override
    public String getTag() {
        return mTag;
    }

    @Override
    public float getWidth() {
        return mWidth;
    }
}
