package com.didiglobal.driver.comp.velvebex.bubble;

import android.content.Context;
import android.text.TextUtils;

import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter;
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean;

import safebubble.SafeBubbleController;

/**
 * The first safety bubble bound to the toolkit detail: shown while there is a detail, it plays
 * the detail's bubbles (again and again when bubble_cycle is 1) and skips a detail of the same
 * data version.
 */
public class SafeBubbleBaseView extends SafeBubbleView implements SafeBubbleController {

    private String dataVersion;

    public SafeBubbleBaseView(Context context) {
        super(context);
        updateVisibility(SafetyToolkitCenter.getDetail() == null ? INVISIBLE : VISIBLE);
    }

    @Override
    public void bindData(SFDetailBean bean) {
        if (bean == null) {
            updateVisibility(GONE);
            dataVersion = null;
            return;
        }
        if (TextUtils.equals(dataVersion, bean.dataVersion)) {
            return;
        }
        updateVisibility(VISIBLE);
        dataVersion = bean.dataVersion;
        showBubbleList(bean.bubbles, bean.bubbleCycle == 1);
    }
}
