package com.didichuxing.diface.biz.guide.br;

import android.app.Activity;

import com.didichuxing.diface.biz.guide.DiFaceGuideActivity;
import com.didichuxing.diface.biz.guide.M.GuideResult;
import com.didichuxing.diface.data.PreGuideContent;

import app.appeal.events.AppealLauncher;

/** The face check's guide in Brazil's look (the appeal's Brazil theme). */
public class BRDiFaceGuideActivity extends DiFaceGuideActivity {

    public static void D2(Activity act, GuideResult guideResult, PreGuideContent content) {
        open(act, BRDiFaceGuideActivity.class, guideResult, content);
    }

    @Override
    protected void applyTheme() {
        setTheme(AppealLauncher.BRAZIL_THEME);
    }
}
