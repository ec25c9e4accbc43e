/*
 * Runs a state detection on screen and shows its progress and outcome. Broadcasts from the manager
 * become messages on the activity's handler, and those messages drive every view change. Begin
 * shows the spinner, and result animates the sub-item checklist one row every half second. Once
 * all rows are done, the final result appears either as a single all-clear view or as a
 * summary-plus-details list. A timeout shows a failure panel whose text opens system settings.
 * Returning from settings, a payment-method change or a mute report each start detection again.
 */
package com.didiglobal.driver.gsui.statedetected;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import config.ConfigManager;

import app.darkmode.DarkModeManager;

import app.view.state.BackgroundColorState;
import app.view.state.TextColorState;

import com.didi.drouter.annotation.Router;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.gsui.R;
import com.didiglobal.driver.gsui.statedetected.holders.DetectedNormalFullView;
import com.didiglobal.driver.util.OmegaUtil;

import detectitem.DetailItemModel;
import detectitem.SubItemModel;
import detectitem.SummaryModel;

import listitem.ListItem;

import app.core.log.DriverLogger;

import app.omega.OnlineStatusManager;

import trace.TraceLogger;

import app.driver.proxy.VoiceApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("GoogleAppIndexingApiWarning")
@Router(uri = "unidriver://menu/stateDetect")
public class StateDetectActivity extends RawActivity implements VoiceApi.Listener {

    /**
     * Adapter for the finished result list; a new one is created each time details are bound.
     */
    private DetectedResultAdapter resultAdapter;
    /**
     * Adapter for the checklist during detection. It is replaced on every result, so its row
     * cursor restarts at zero.
     */
    private DetectingAdapter detectingAdapter;
    /**
     * Latest result read from the manager. It is refreshed when sub-items or details are bound,
     * and the feedback button in the title bar reads it.
     */
    private StateDetectResult stateResult;
    /**
     * Rows backing detectingAdapter; the list is cleared and refilled each time sub-items are
     * bound.
     */
    private final List<ListItem> subItems = new ArrayList<>();
    /**
     * Rows backing resultAdapter: a summary row at index 0 followed by one row per detail.
     */
    private final List<ListItem> detailItems = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Set when the user leaves for system settings; onResume then re-runs detection once and
     * clears it.
     */
    private boolean returningFromSettings = false;
    private View closeButton;
    /**
     * True from a detection start until its final result or warning. While it is true, back is
     * ignored, and the back button stays hidden even after a theme switch.
     */
    private boolean detecting = false;
    /**
     * Turns begin, result and timeout broadcasts into handler messages 1, 2 and 5. A
     * payment-method change instead starts a new detection, which then broadcasts begin itself.
     */
    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();

            if ("didi.intent.action.detect.begin".equals(action)) {
                handler.sendEmptyMessage(1);
            } else if ("didi.intent.action.detect.result".equals(action)) {
                handler.sendEmptyMessage(2);
            } else if ("didi.intent.action.detect.timeout".equals(action)) {
                handler.sendEmptyMessage(5);
            } else if ("action_modify_payment_method".equals(action)) {
                StateDetectManager.getInstance().requestDetect();
            }
        }
    };
    private RelativeLayout failureContainer;
    private DetectedNormalFullView fullResultView;
    private RelativeLayout loadingContainer;
    private ProgressBar progressBar;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 999 steps the detecting list forward until every row is checked
            if (msg.what == 999) {
                if (detectingAdapter != null && stateResult != null) {
                    // With n rows this tick runs n+1 times, 500 ms apart. For three rows the
                    // returns are 1, 2 and 3, each rescheduling, then 4, which schedules message 3
                    // one second later.
                    int p = detectingAdapter.advancePosition();
                    if (p <= detectingAdapter.getItemCount()) {
                        handler.sendEmptyMessageDelayed(999, 500);
                    } else {
                        handler.sendEmptyMessageDelayed(3, 1000);
                    }
                }
            } else if (msg.what == 1) {
                // A new run can begin while an older one is still animating. Cancelling its
                // pending step and final messages keeps the old loop away from the new views.
                // Dropping decoration 0 removes the divider bindSubItems added, so the next bind
                // does not stack a second one.
                if (handler.hasMessages(999) || handler.hasMessages(3)) {
                    handler.removeMessages(999);
                    handler.removeMessages(3);
                    if (recyclerView.getItemDecorationCount() > 0) {
                        recyclerView.removeItemDecorationAt(0);
                    }
                }
                showLoading();
            } else if (msg.what == 2) {
                showSubItemsState();
            } else if (msg.what == 3) {
                showFinalResult();
            } else if (msg.what == 5) {
                showFinalWarning();
            }
            return false;
        }
    });

    /**
     * While detecting, the back button is hidden and the right button is blanked with a no-op
     * click. Afterwards back returns, and the right button opens the feedback page only when the
     * result carries both a non-empty title and a non-empty URL.
     */
    private void updateTitleBar(boolean detecting) {
        this.detecting = detecting;
        if (detecting) {
            lightTitleBar.setBackButtonVisible(false);
            lightTitleBar.setRightButton("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            lightTitleBar.setBackButtonVisible(true);
            if (stateResult != null && stateResult.mFeedBackObj != null
                    && !TextUtils.isEmpty(stateResult.mFeedBackObj.mTitle)
                    && !TextUtils.isEmpty(stateResult.mFeedBackObj.mUrl)) {
                lightTitleBar.setRightButton(stateResult.mFeedBackObj.mTitle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebUtils.openWebView(StateDetectActivity.this,
                                stateResult.mFeedBackObj.mUrl, false);
                    }
                });
            }

        }
    }

    /**
     * Back does nothing while a detection is in progress.
     */
    @Override
    public void onBackPressed() {
        if (!detecting) {
            super.onBackPressed();
        }
    }

    /**
     * Finds views, wires the close actions and registers the day and night theme actions. The
     * title bar starts without a back button because onCreate starts detection right after this.
     */
    private void initView() {
        View title = findViewById(R.id.title);
        lightTitleBar.setTitle(getString(getTitleResId()));
        lightTitleBar.setBackButtonVisible(false);
        lightTitleBar.setBgColor(getColor(R.color.ui_colorPrimary));
        lightTitleBar.setTextColor(getColor(R.color.ui_gray900));
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        loadingContainer = findViewById(R.id.container);

        failureContainer = findViewById(R.id.failure_container);
        final TextView closeText = failureContainer.findViewById(R.id.failure_close_text);
        // Opens system settings and flags the return, so onResume runs detection again.
        closeText.setOnClickListener((v) -> openSystemSettings(v));
        fullResultView = findViewById(R.id.state_detect_full_result_ok);
        progressBar = findViewById(R.id.progress_bar);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OmegaUtil.trackStateDetectClose();
                StateDetectActivity.this.finish();
            }
        });

        // In each ThemeAction, apply sets the night look and deactivate restores the day colors.
        // The title-bar deactivate re-reads detecting, so the back button stays hidden if the
        // theme changes mid-run.
        DarkModeManager.INSTANCE.registerView(title, DarkModeManager.INSTANCE
                .combineActions(Arrays.asList(
                        new BackgroundColorState(title, getColor(R.color.ui_gray50)),
                        new DarkModeManager.ThemeAction() {
                            @Override
                            public void deactivate() {
                                lightTitleBar.setBackButtonVisible(!detecting);
                                lightTitleBar.setBgColor(getColor(R.color.ui_colorPrimary));
                                lightTitleBar.setTextColor(getColor(R.color.ui_gray900));
                            }

                            @Override
                            public void apply() {
                                lightTitleBar.setAppBarNightMode(true);
                            }
                        },
                        new BackgroundColorState(recyclerView, getColor(R.color.ui_gray50)),
                        new DarkModeManager.ThemeAction() {
                            @Override
                            public void deactivate() {
                                closeText.setTextColor(getColor(R.color.ui_gray600));
                                closeText.setBackgroundResource(R.drawable.bg_oval_border_gray);
                            }

                            @Override
                            public void apply() {
                                closeText.setTextColor(getColor(R.color.ui_white));
                                closeText.setBackgroundResource(R.drawable.bg_oval_border_white);
                            }
                        },
                        new BackgroundColorState(loadingContainer, Color.parseColor("#22303D")),
                        new DarkModeManager.ThemeAction() {
                            @Override
                            public void deactivate() {
                                progressBar.setIndeterminateDrawable(
                                        getDrawable(R.drawable.progress_loading_blue));
                            }

                            @Override
                            public void apply() {
                                progressBar.setIndeterminateDrawable(
                                        getDrawable(R.drawable.progress_loading_white));
                            }
                        },
                        new TextColorState(findViewById(R.id.tv_loading),
                                getColor(R.color.ui_gray300))
                )), true);
    }

    /**
     * Replaces the checklist with the final list. It drops the checklist divider, rebuilds a
     * summary row plus one row per detail, and installs a new result adapter. If the result or its
     * details list is null, the screen closes instead.
     */
    private void bindDetailResults() {
        stateResult = StateDetectManager.getInstance().getResult();
        recyclerView.removeAllViews();
        // Removes the divider that bindSubItems added at index 0; the detail list is shown without
        // one.
        recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
        detailItems.clear();
        // In night mode the detail list uses a fixed dark background rather than the checklist's
        // theme color.
        DarkModeManager.INSTANCE.registerView(recyclerView,
                new BackgroundColorState(recyclerView, Color.parseColor("#141414")), true);

        if (stateResult == null || stateResult.mDetials == null) {
            finish();
            return;
        }

        detailItems.add(new SummaryModel(stateResult));
        for (StateDetectResult.DetailItem detailItem : stateResult.mDetials) {
            // Each detail gets the list size at insertion time, which is its own position because
            // the summary sits at 0. Two details get 1 and 2.
            detailItems.add(new DetailItemModel(detailItem, detailItems.size()));
        }
        resultAdapter = new DetectedResultAdapter(this, detailItems);
        recyclerView.setAdapter(resultAdapter);
        OmegaUtil.trackStateDetectionResultView();
    }

    /**
     * Fills the checklist from the current result's sub-items behind a new DetectingAdapter and
     * adds a vertical divider. stateResult must already be set; showSubItemsState sets it just
     * before calling.
     */
    private void bindSubItems() {
        subItems.clear();

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(
                getResources().getDrawable(R.drawable.bg_accent_vertical_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Theme changes swap the divider by removing decoration 0 and adding one with the matching
        // drawable. This relies on the divider being the list's first decoration.
        DarkModeManager.INSTANCE.registerView(recyclerView, DarkModeManager.INSTANCE
                .combineActions(Arrays.asList(
                        new BackgroundColorState(recyclerView, getColor(R.color.ui_gray50)),
                        new DarkModeManager.ThemeAction() {
                            @Override
                            public void deactivate() {
                                recyclerView.removeItemDecoration(
                                        recyclerView.getItemDecorationAt(0));
                                DividerItemDecoration dividerItemDecoration =
                                        new DividerItemDecoration(recyclerView.getContext(),
                                                DividerItemDecoration.VERTICAL);
                                dividerItemDecoration.setDrawable(
                                        getResources()
                                                .getDrawable(R.drawable.bg_accent_vertical_divider));
                                recyclerView.addItemDecoration(dividerItemDecoration);
                            }

                            @Override
                            public void apply() {
                                recyclerView.removeItemDecoration(
                                        recyclerView.getItemDecorationAt(0));
                                DividerItemDecoration dividerItemDecoration =
                                        new DividerItemDecoration(recyclerView.getContext(),
                                                DividerItemDecoration.VERTICAL);
                                dividerItemDecoration.setDrawable(getResources()
                                        .getDrawable(R.drawable.bg_accent_vertical_divider_dark));
                                recyclerView.addItemDecoration(dividerItemDecoration);
                            }
                        }
                )), true);

        for (StateDetectResult.SubItem subItem : stateResult.mSubItems) {
            subItems.add(new SubItemModel(subItem));
        }
        detectingAdapter = new DetectingAdapter(this, subItems);
        recyclerView.setAdapter(detectingAdapter);
    }

    /**
     * A configuration flag picks one of two title strings.
     */
    private int getTitleResId() {
        if (ConfigManager.getInstance().isEnabled()) {
            return R.string.statedetect_title_with_wave;
        } else {
            return R.string.statedetect_title;
        }
    }

    /**
     * The flag is set before launching settings. If the launch throws, the error is only printed
     * and the flag stays set for the next onResume.
     */
    private void openSystemSettings(View view) {
        try {
            returningFromSettings = true;
            Intent settings = new Intent(Settings.ACTION_SETTINGS);
            startActivity(settings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fades the progress bar out, then hides the loading container before forwarding the end
     * callback. showResult selects GONE, which frees the container's layout space; otherwise
     * INVISIBLE keeps it. Without a container, the end callback runs at once with a null
     * animation.
     */
    private void fadeOutLoading(Animation.AnimationListener listener, boolean showResult) {
        if (loadingContainer != null) {
            Animation alpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha_out);
            alpha.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    loadingContainer.setVisibility(showResult ? View.GONE : View.INVISIBLE);
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });
            // Only the progress bar is animated; the container's visibility changes when the
            // animation ends.
            progressBar.startAnimation(alpha);
        } else {
            listener.onAnimationEnd(null);
        }
    }

    /**
     * Registers on the local broadcast bus for the four actions that stateReceiver handles;
     * onDestroy unregisters it.
     */
    private void registerStateReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("didi.intent.action.detect.begin");
        intentFilter.addAction("didi.intent.action.detect.result");
        intentFilter.addAction("didi.intent.action.detect.timeout");
        intentFilter.addAction("action_modify_payment_method");
        LocalBroadcastManager.getInstance(this).registerReceiver(stateReceiver, intentFilter);
    }

    /**
     * Leaves the spinner as the only visible content, hiding the list, close button and failure
     * panel, and locks the title bar.
     */
    private void showLoading() {
        showLoadingContainer();
        recyclerView.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        failureContainer.setVisibility(View.GONE);
        if (recyclerView.getChildCount() != 0) {
            recyclerView.removeAllViews();
        }
        updateTitleBar(true);
    }

    /**
     * Picks one of two end states from the manager's latest result. Status 0 with no details means
     * everything passed, so the all-clear view is shown and the container is left invisible. In
     * every other case the detail list is bound after the fade. For example, status 0 with two
     * details takes the second path and also shows the close button.
     */
    private void showFinalResult() {
        closeButton.setVisibility(View.GONE);
        StateDetectResult latest = StateDetectManager.getInstance().getResult();
        if (latest != null && latest.mStatus == 0 &&
                (latest.mDetials == null || latest.mDetials.size() == 0)) {
            fadeOutLoading(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    fullResultView.showResult(latest);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }, false);
            updateTitleBar(false);
            DriverLogger.getInstance().logWithDefaultTag("showFinalOK");
        } else {
            fadeOutLoading(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (latest != null && latest.mStatus == 0) {
                        closeButton.setVisibility(View.VISIBLE);
                    }
                    bindDetailResults();
                    // The mute and pause listener is registered only once results are listed; a
                    // later mute starts a new detection.
                    OnlineStatusManager.getInstance().registerListener(StateDetectActivity.this);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }, true);
            updateTitleBar(false);
            DriverLogger.getInstance().logWithDefaultTag("showFinalOK");
        }
    }

    /**
     * Timeout path: only the failure panel stays visible, and the title bar is unlocked.
     */
    private void showFinalWarning() {
        hideLoadingContainer();
        recyclerView.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        failureContainer.setVisibility(View.VISIBLE);
        updateTitleBar(false);
        DriverLogger.getInstance().logWithDefaultTag("showFinalWarning");
    }

    /**
     * Reads the pushed result and closes the screen if it is null or has no sub-items. Otherwise
     * it binds the checklist and sends the first step message right away.
     */
    private void showSubItemsState() {
        DriverLogger.getInstance().logWithDefaultTag("showSubItemsState");
        stateResult = StateDetectManager.getInstance().getResult();
        if (stateResult == null || stateResult.mSubItems.size() <= 0) {
            finish();
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        failureContainer.setVisibility(View.GONE);
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llManager);

        bindSubItems();
        handler.sendEmptyMessage(999);
        OmegaUtil.trackListenStatus(stateResult.isSuccess(), stateResult.mSummary);
    }

    private void showLoadingContainer() {
        if (loadingContainer != null && loadingContainer.getVisibility() != View.VISIBLE) {
            loadingContainer.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoadingContainer() {
        if (loadingContainer != null) {
            loadingContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Views must exist before messages touch them. The receiver must be registered before
     * requestDetect sends begin, because a local broadcast reaches only the receivers registered
     * when it is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TraceLogger.methodBegin("com.didiglobal.driver.gsui.statedetected.StateDetectActivity",
                "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_detect);
        initView();
        registerStateReceiver();
        StateDetectManager.getInstance().requestDetect();
        TraceLogger.methodEnd("com.didiglobal.driver.gsui.statedetected.StateDetectActivity",
                "onCreate");
    }

    /**
     * Clearing every pending message stops step and final-result messages from reaching views
     * after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(stateReceiver);
        OnlineStatusManager.getInstance().unregisterListener(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * After a trip to settings, the status listener is dropped and detection runs again once; a
     * detailed result will register the listener anew.
     */
    @Override
    protected void onResume() {
        TraceLogger.methodBegin("com.didiglobal.driver.gsui.statedetected.StateDetectActivity", "onResume");
        super.onResume();
        if (returningFromSettings) {
            OnlineStatusManager.getInstance().unregisterListener(this);
            StateDetectManager.getInstance().requestDetect();
            returningFromSettings = false;
        }
        OmegaUtil.trackStateDetectionView();
        TraceLogger.methodEnd("com.didiglobal.driver.gsui.statedetected.StateDetectActivity", "onResume");
    }

    @Override
    public void onPauseChanged(boolean paused) {

    }

    /**
     * A mute report restarts detection and stops listening until the next detailed result
     * registers again.
     */
    @Override
    public void onMuteChanged(boolean muted) {
        if (muted) {
            StateDetectManager.getInstance().requestDetect();
            OnlineStatusManager.getInstance().unregisterListener(this);
        }
    }

    @Override
    protected boolean useGlobalTitleBar() {
        return true;
    }

    /**
     * Lets other code mark a trip to settings, so the next onResume re-runs detection.
     */
    public void setReturningFromSettings(boolean returningFromSettings) {
        this.returningFromSettings = returningFromSettings;
    }
}
