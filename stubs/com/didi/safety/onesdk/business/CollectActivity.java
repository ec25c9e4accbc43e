/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the collection
 * activity, the host of a card's page. It opens at a step of the running collection (the guide
 * controller that is the SDK's business listener, with its guide config): the controller builds
 * the step's view (k) and page (i, on its detection step); the view's layout stands in the
 * activity, the page is bound to it and becomes the controller's session; the view's clicks go to
 * the page, and the activity's lifecycle and back key are handed on to it.
 */
package com.didi.safety.onesdk.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.business.model.GuideResponseResult;

import app.guide.DetectionController;
import app.guide.GuideActions;
import app.guide.GuidePageBase;
import app.guide.GuideViewBase;
import config.GuideParams;
import detect2.OneSdkManager;

public class CollectActivity extends FragmentActivity implements GuideActions {

    public static final String EXTRA_STEP = "step";

    private GuidePageBase page;
    private CollectPresenter presenter;
    private DetectionController detection;

    /** Opens the page of the collection's step (a card's index). */
    public static void open(Context context, int step) {
        Intent intent = new Intent(context, CollectActivity.class);
        intent.putExtra(EXTRA_STEP, step);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusinessListener listener = OneSdkManager.getBusinessListener();
        GuideResponseResult guide = listener instanceof c_2 ? ((c_2<?, ?>) listener).p() : null;
        int step = getIntent().getIntExtra(EXTRA_STEP, 0);
        if (guide == null || step < 0 || step >= guide.cards.size()) {
            // No collection runs at this step: there is no page to show.
            finish();
            return;
        }
        c_2<?, ?> controller = (c_2<?, ?>) listener;
        OneSdkParam sdkParam = controller.getOneSdkParam();
        GuideParams params = new GuideParams();
        params.token = sdkParam.token;
        params.bizCode = sdkParam.bizCode;
        params.requestId = sdkParam.oneId;
        params.cardType = controller.f();
        params.card = guide.cards.get(step);
        params.step = step;

        GuideViewBase view = controller.k(step);
        setContentView(view.getLayout());
        detection = controller.getDetectionController();
        page = controller.i(this, params, detection);
        presenter = (CollectPresenter) page;
        view.attach(this, this);
        controller.w(presenter);
        page.bindView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (page != null) {
            page.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (page != null) {
            page.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (page != null) {
            page.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        if (page != null) {
            page.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    // The view's clicks.

    @Override
    public void onFloatingBallClick() {
        presenter.showHelp();
    }

    @Override
    public void onCaptureClick() {
        detection.capture();
    }

    @Override
    public void onTorchClick() {
        presenter.toggleVoice();
    }

    @Override
    public void onSwitchClick() {
        presenter.toggleFlash();
    }

    @Override
    public void onGuideAreaClick() {
        presenter.refocus();
    }

    @Override
    public void onResultCloseClick() {
        presenter.onCloseClick();
    }

    @Override
    public void onInfoCloseClick() {
        presenter.hideHelp();
    }

    @Override
    public void onPreviewCloseClick() {
        presenter.hidePreview();
    }

    @Override
    public void onPrimaryButtonClick() {
        presenter.upload();
    }

    @Override
    public void onSecondaryButtonClick() {
        presenter.onRetake();
    }

    @Override
    public void onBackClick() {
        page.onBackPressed();
    }
}
