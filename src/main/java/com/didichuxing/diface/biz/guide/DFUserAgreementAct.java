/*
 * Shows the user agreement screen: start passes a PreGuideContent to the activity as the
 * pre_guide_result extra, and initView puts its agreement title and agreement content into two
 * text views of the layout.
 */
package com.didichuxing.diface.biz.guide;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.didichuxing.diface.act.DFBaseAct;
import com.didichuxing.diface.data.PreGuideContent;

import format.TimeFormatter;

/**
 * desc:协议页
 */
public class DFUserAgreementAct extends DFBaseAct {

    /**
     * The content is read back with getSerializableExtra and cast, so it has to arrive as a
     * Serializable extra.
     */
    public static void start(final Context context, final PreGuideContent preGuideContent) {
        Intent intent = new Intent(context, DFUserAgreementAct.class);
        intent.putExtra("pre_guide_result", preGuideContent);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return 2131823233;
    }

    @Override
    protected int getLayoutResId() {
        return 2131492918;
    }

    @Override
    protected void initView() {
        // Without an intent or the extra, the text views keep whatever the layout defines.
        if (getIntent() == null || getIntent().getSerializableExtra("pre_guide_result") == null) {
            return;
        }
        PreGuideContent preGuideContent = (PreGuideContent) getIntent().getSerializableExtra("pre_guide_result");
        TimeFormatter
                .setText((TextView) findViewById(2131303133), (preGuideContent.agreementTitle));
        TimeFormatter
                .setText((TextView) findViewById(2131303132), (preGuideContent.agreementContent));
    }

}
