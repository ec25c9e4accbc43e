package com.didi.ui;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.util.ServingOmegaUtil;
import com.didiglobal.driver.core.support.util.WebUtils;

/**
 * A link in a cancel FAQ answer: link 1 is the cancel rule, link 2 the help center. A tap is
 * tracked and opens the link's page.
 */
public class DescLinkSpan extends ClickableSpan {

    private final String url;
    private final int index;

    public DescLinkSpan(String url, int index, String tag) {
        this.url = url;
        this.index = index;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (index == 1) {
            ServingOmegaUtil.trackCancelResultRuleClick();
        } else if (index == 2) {
            ServingOmegaUtil.trackCancelResultHelpCenterClick();
        }
        if (!TextUtils.isEmpty(url)) {
            WebUtils.openWebView(widget.getContext(), url, false);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The colour comes from the span laid over it; no underline.
        ds.setUnderlineText(false);
    }
}
