/*
 * Dialog model that also carries a prebuilt content view and relays template events. XmlDialog
 * takes the view and installs itself as the event listener when it is constructed.
 */
package com.didiglobal.driver.core.support.util.dialog.model;

import android.view.View;

import com.didiglobal.xml2view.parser.XCardEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * XMl动态模板，不是完全意义上的弹窗模板
 */
public class XmlDialogModel extends BaseDialogModel implements XCardEventListener {
    private View mContentView;
    private XCardEventListener mEventListener;

    public XmlDialogModel(String id, List<String> action, String tag, Map<String, Object> logData, String actionType, float width) {
        super(id, action, tag, logData, actionType, width);
    }

    public View getContentView() {
        return mContentView;
    }

    public void setEventListener(XCardEventListener eventListener) {
        mEventListener = eventListener;
    }

    public void setContentView(View view) {
        mContentView = view;
    }

    /**
     * Returns false while no listener is set, so events fired before an XmlDialog is built are
     * reported as unhandled. Otherwise the listener's result is returned.
     */
    @Override
    public boolean onEvent(String eventName, HashMap<String, Object> data) {
        if (mEventListener == null) {
            return false;
        }
        return mEventListener.onEvent(eventName, data);
    }
}
