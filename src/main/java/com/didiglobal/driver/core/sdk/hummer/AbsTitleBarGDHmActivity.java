/*
 * Base activity that wires the inherited titleBar after content is set: both setContentView
 * overloads call initTitleBar, which makes the back button finish the activity. setupTitleBar sets
 * the title when a bar exists and hands the page details to TitleBarTracker.
 */
package com.didiglobal.driver.core.sdk.hummer;

import android.view.View;

import titlebar.TitleBarTracker;
import com.didichuxing.driver.sdk.widget.titlebar.TitleBar;
import com.didiglobal.driver.core.app.base.RawActivity;

/**
 * 内部加了 titleBar
 */
public abstract class AbsTitleBarGDHmActivity extends RawActivity {

    public void setupTitleBar(String title, String pageName, String toast, int tag, int durationMs) {
        if (titleBar != null) {
            titleBar.setTitleName(title);
        }

        // Called even when titleBar is null, so the tracker receives a null bar in that case.
        TitleBarTracker.track(this, titleBar, pageName, toast, tag);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initTitleBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initTitleBar();
    }

    /**
     * Runs after super.setContentView, so it sees whatever titleBar holds once the new content is
     * in place.
     */
    protected void initTitleBar() {
        if (titleBar != null) {
            titleBar.setOnBackClickListener(this::onTitleBarBack);
        }
    }

    private void onTitleBarBack(View view) {
        finish();
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }
}
