/*
 * Bottom dialog with a single button that closes itself and opens SFCardFragment on the top
 * activity. Only findViews, setListener and initData do work; the bundle and object hooks are
 * empty.
 */
package com.didiglobal.safetyToolkit.sfcard;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.android.didi.safetoolkit.fragment.BaseDialogFragment;
import com.didichuxing.driver.sdk.mvp.PresenterView;
import com.didiglobal.driver.comp.velvebex.VelveBexApi;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitTracker;

import app.driver.proxy.ActivityRouter;

public class SFGuidePanel extends BaseDialogFragment implements PresenterView, View.OnClickListener {
    private View openButton;

    @Override
    protected int getLayoutRes() {
        return R.layout.didacarlife_safetytoolkit_dialog_sf_guide;
    }

    @Override
    protected void parseBundle(Bundle bundle) {
    }

    @Override
    protected void findViews() {
        openButton = findViewById(R.id.open_sf_button);
    }

    @Override
    protected void initObjects() {
    }

    @Override
    protected void setListener() {
        openButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setDialogSizePercent(1.0f);
        setDialogGravity(Gravity.BOTTOM);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.open_sf_button) {
            // 报警分享
            this.dismissAllowingStateLoss();
            // The top activity is cast, so it must be a FragmentActivity or this throws
            // ClassCastException; a null one is handled by showCard.
            showCard((FragmentActivity) ActivityRouter.getInstance().getTopActivity());
        }
    }

    /**
     * Each call shows a new card tagged SfToolkitDialog, tracks the click as home and reports code
     * 2; a null activity does nothing.
     */
    public void showCard(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        SFCardFragment fragment = new SFCardFragment();
        fragment.show(activity.getSupportFragmentManager(), "SfToolkitDialog");
        SafetyToolkitTracker.trackToolkitButtonClick("home");
        VelveBexApi.reportDriverRecord("", "", 2);
    }
}
