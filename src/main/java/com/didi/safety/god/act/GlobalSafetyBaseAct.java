/*
 * Base screen that gives each subclass a shared frame: a title bar with a back button, a message
 * line and a content area into which the subclass layout is inflated. onCreate runs a fixed
 * sequence of hooks (intent, data, message, pre-init, listeners, content inflation, views,
 * optional event-bus registration, after-create), so subclasses override only the steps they need.
 * Views from the subclass layout do not exist until inflateContent has run, so hooks earlier in
 * the sequence cannot look them up. The system back key goes through interceptBackPressed and the
 * on-screen button through onBackClicked.
 */
package com.didi.safety.god.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.view.dialog.ProgressDialogFragment;

import eventbus.EventBus2;

import helper.CameraHelper;

import utils.LogUtils;

public abstract class GlobalSafetyBaseAct extends FragmentActivity {

    protected TextView messageText;
    protected TextView titleText;
    protected ImageView backButton;
    protected FrameLayout contentContainer;
    protected ProgressDialogFragment progressDialog;

    /**
     * True when onCreate received a saved-state bundle, so subclasses can tell a recreated screen
     * from a fresh one; it is set before any hook runs.
     */
    protected boolean restoredFromState;

    /**
     * Subclasses return true to have onCreate set the window fullscreen flag before the content
     * view is set.
     */
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context paramContext) {
        // Let the provider wrap the base context, falling back to the original one
        Context context;
        // If the provider exists but wrapContext returns null, the null check below still falls
        // back to the original context.
        if (CameraHelper.getContextProvider() != null) {
            context = CameraHelper.getContextProvider().wrapContext(paramContext);
        } else {
            context = null;
        }
        if (context == null) {
            context = paramContext;
        }
        super.attachBaseContext(context);
    }

    /**
     * Final so subclasses cannot bypass the hook; returning true from interceptBackPressed
     * swallows the system back key entirely.
     */
    @Override
    public final void onBackPressed() {
        if (!interceptBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The shared frame must be set before the findViewById calls below, which look up its back
        // button, message, title and content views.
        setContentView(R.layout.sg_base_act_layout);

        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });
        messageText = findViewById(R.id.question_reson);
        titleText = findViewById(R.id.sg_title);
        contentContainer = findViewById(R.id.sg_content);
        progressDialog = new ProgressDialogFragment();
        // The progress text and cancelability are read from the overridable hooks once, here, so
        // values that change after onCreate do not reach this dialog.
        progressDialog.setContent(getResources().getString(getProgressMessageRes()), isProgressCancelable());

        restoredFromState = bundle != null;
        // A RuntimeException from any hook is logged and swallowed, so the remaining steps of the
        // sequence are skipped and the screen stays open partly initialised.
        try {
            handleIntent(getIntent());
            initData();
            // getMessageRes is called after initData, so a subclass may pick its message from data
            // loaded there.
            setMessageRes(getMessageRes());
            preInit();
            initListeners();
            inflateContent();
            initViews();
            // useEventBus is checked again in onDestroy, so it must return the same value both
            // times for register and unregister to stay paired.
            if (useEventBus()) {
                EventBus2.register(this);
            }
            afterCreate();
        } catch (RuntimeException e) {
            LogUtils.logException(e);
        }
    }

    /**
     * A layout id of 0 means the subclass has no content and the container is left empty;
     * otherwise the layout is attached directly to the container.
     */
    private void inflateContent() {
        int layoutId = getContentLayoutId();
        if (layoutId != 0) {
            LayoutInflater inflater = getLayoutInflater();
            FrameLayout container = contentContainer;
            inflater.inflate(layoutId, container, true);
        }
    }

    protected boolean interceptBackPressed() {
        return false;
    }

    /**
     * Reached only from the title-bar back button; the system back key goes through onBackPressed
     * instead.
     */
    protected void onBackClicked() {
        finish();
    }

    protected boolean isProgressCancelable() {
        return false;
    }

    protected int getProgressMessageRes() {
        return R.string.loading;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus2.unregister(this);
        }
    }

    protected boolean useEventBus() {
        return false;
    }

    protected void afterCreate() {
    }

    protected void initListeners() {
    }

    protected abstract void initViews();

    /**
     * A resource id of 0 leaves the message text as the layout defines it.
     */
    protected void setMessageRes(int paramInt) {
        if (paramInt != 0) {
            messageText.setText(getResources().getString(paramInt));
        }
    }

    protected void preInit() {
    }

    protected void initData() {
    }

    protected abstract int getMessageRes();

    protected abstract int getContentLayoutId();

    protected void handleIntent(Intent intent) {
    }
}
