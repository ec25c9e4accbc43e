/*
 * Adds build-flag-driven UI to the wrapped activity. The status bar style comes from
 * BuildConfig.LIGHT_STATUS_BAR. BuildConfig.LOADING_TYPE picks either LoadingDialogHelper or the
 * superclass loading indicator.
 */
package com.didi.safetoolkit.base;

import loading.LoadingDialogHelper;

import com.android.didi.safetoolkit.safe_toolkit.BuildConfig;
import com.android.didi.safetoolkit.safe_toolkit.R;

import statusbar.StatusBarHelper;

public abstract class BaseVelveBexActivity extends BaseActivityWrapper {

    @Override
    protected void initObjects() {
        StatusBarHelper.setLight(this, BuildConfig.LIGHT_STATUS_BAR);
    }

    @Override
    public void showPDialog() {
        // Show and close test the same build constant, so a dialog opened by LoadingDialogHelper
        // is always closed by it too.
        if (BuildConfig.LOADING_TYPE == BuildConfig.LOADING_TYPE_PROGRESS_DIALOG) {
            LoadingDialogHelper.show(this, getString(R.string.sg_loading), false);
        } else {
            super.showPDialog();
        }
    }

    @Override
    public void closePDialog() {
        if (BuildConfig.LOADING_TYPE == BuildConfig.LOADING_TYPE_PROGRESS_DIALOG) {
            LoadingDialogHelper.dismiss();
        } else {
            super.closePDialog();
        }
    }

    public boolean isFinishedOrDestroyed() {
        // True as soon as finishing starts, before onDestroy has run.
        return isFinishing() || super.isDestroyed();
    }
}
