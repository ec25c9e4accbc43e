/*
 * Shows a one-time home-screen guide: a chain of three steps, optionally followed by a single tip,
 * and records in SharedPrefs that the guide has been shown. onCreate registers the presenter on
 * EventBus and a local broadcast receiver. A GoOnlineAssistGuideShowEvent in the home scene then
 * starts the step chain through a GuideController if the guide is not yet recorded. When the chain
 * completes, the static tripCenterShown flag chooses between opening the tip and notifying
 * HomeTipsManager. Close events dismiss whichever controller is showing. The static flags are
 * shared by all instances and reset in onDestroy.
 */
package com.didiglobal.driver.home.component.guide;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.broadcast.EventBridge;
import app.proxy.StatusProxy;
import app.tracking2.SharedPrefs;

import kotlin.Unit;

import com.didiglobal.driver.guide.GuideController;
import com.didiglobal.driver.guide.GuideStep;
import com.didiglobal.driver.home.base.HomePresenter;

import driver.home.menu.GoOnlineAssistGuideFlagEvent;
import driver.home.menu.GoOnlineAssistGuideShowEvent;
import driver.home.menu.HomeGuideCloseEvent;
import driver.home.menu.MenuItemState;

import guide.IncomeCardGuide;
import guide.ToolsGuide;
import guide.BrariNorGuide;
import guide.TripSettingsGuide;

import trace.TraceLogger;

import java.util.ArrayList;
import java.util.List;

import map.settings.Separator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GuidePresenter extends HomePresenter<View> {

    // 点单中心入口已可见
    private static boolean tripCenterShown = false;
    // 本地记录：首页引导是否已展示过
    boolean homeGuideShown;
    /**
     * Controller for the three-step chain. It is kept so that a repeated show request while it is
     * visible is ignored, and so that close events can dismiss it.
     */
    private GuideController guideView;
    /**
     * Controller for the follow-up tip. It is replaced on each showTipChain call.
     */
    private GuideController tipsGuideView;
    /**
     * Reacts only to the "DGNewHomeGuideHadShowNotification" action, by sending state 0 to
     * HomeTipsManager. It is registered in onCreate and removed by unregisterAll.
     */
    private BroadcastReceiver guideReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent != null ? intent.getAction() : null;
            if (action == null) {
                return;
            }
            if (action.equals("DGNewHomeGuideHadShowNotification")) {
                HomeTipsManager.getInstance().notifyTipsState(0);
            }
        }
    };

    /**
     * Once a GoOnlineAssistGuideFlagEvent sets this, later enabled MenuItemState events no longer
     * set tripCenterShown. It is static and reset in onDestroy.
     */
    private static boolean assistGuideDismissed = false;

    public GuidePresenter(Context context) {
        super(context);
        // Reads the same key that saveGuideShown writes, so a presenter created after the guide
        // was recorded skips the step chain.
        homeGuideShown = SharedPrefs.getBoolean("app_visit_info", "home_guide_shown", false);
    }

    /**
     * These adapters return Unit.INSTANCE so they can serve as the Kotlin-typed show and hide
     * callbacks passed to GuideController.addGuide.
     */
    private static Unit showGuide(GuideStep passPointConverter) {
        passPointConverter.onShow();
        return Unit.INSTANCE;
    }

    private static Unit hideGuide(GuideStep passPointConverter) {
        passPointConverter.onHidden();
        return Unit.INSTANCE;
    }

    /**
     * Cancel listener for the step chain. It drops the EventBus and receiver registrations only
     * while tripCenterShown is false; otherwise they stay in place.
     */
    private Unit releaseIfNotShown() {
        if (!tripCenterShown) {
            unregisterAll();
        }
        return Unit.INSTANCE;
    }

    /**
     * Completion listener for the step chain. With tripCenterShown true it opens the tip chain;
     * with false it sends state 0 to HomeTipsManager. Either way the guide is persisted as shown,
     * so the chain is not offered again.
     */
    private Unit onGuideCompleted() {
        if (tripCenterShown) {
            showTipChain();
        } else {
            HomeTipsManager.getInstance().notifyTipsState(0);
        }
        saveGuideShown();
        return Unit.INSTANCE;
    }

    private static Unit showTipItem(BrariNorGuide brariNorGuide) {
        brariNorGuide.onShow();
        return Unit.INSTANCE;
    }

    private static Unit hideTipItem(BrariNorGuide brariNorGuide) {
        brariNorGuide.onHidden();
        return Unit.INSTANCE;
    }

    /**
     * Cancel listener for the tip chain. Unlike releaseIfNotShown, it unregisters without checking
     * any flag.
     */
    private Unit onTipsCancelled() {
        unregisterAll();
        return Unit.INSTANCE;
    }

    private static Unit dismissTips() {
        HomeTipsManager.getInstance().notifyTipsState(0);
        return Unit.INSTANCE;
    }

    /**
     * Any exception while registering is swallowed, so onCreate continues without the receiver.
     */
    private void registerGuideReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("DGNewHomeGuideHadShowNotification");
            LocalBroadcastManager.getInstance(context)
                    .registerReceiver(guideReceiver, filter);
        } catch (Exception ignored) {
        }
    }

    /**
     * Steps are added in this fixed order: income card, tools, then trip settings. Nothing is
     * shown unless the context is an Activity.
     */
    private void showGuideChain() {
        List<GuideStep> passPointConverterList = new ArrayList<>();
        passPointConverterList.add(new IncomeCardGuide());
        passPointConverterList.add(new ToolsGuide());
        passPointConverterList.add(new TripSettingsGuide());

        Context contextWrapped = context;
        if (passPointConverterList.size() > 0 && contextWrapped instanceof Activity) {
            // Returns early so a second controller is not stacked over one that is still visible.
            if (guideView != null && guideView.isShown()) {
                return;
            }
            // Registers again only if a cancel path removed the registration. The isRegistered
            // check avoids the exception EventBus throws on a duplicate register.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            guideView = new GuideController((Activity) contextWrapped);
            for (GuideStep passPointConverter : passPointConverterList) {
                // Each step's show and hide callbacks call onShow and onHidden on that same step
                // object.
                guideView.addGuide(passPointConverter.getGuideBuilder(), passPointConverter.getGuideComponent(),
                        () -> showGuide(passPointConverter), () -> hideGuide(passPointConverter));
            }
            guideView.setCancelListener(this::releaseIfNotShown);
            guideView.setCompleteListener(this::onGuideCompleted);
            guideView.show();
        }
    }

    /**
     * A single BrariNorGuide step. Completing it only sends state 0 to HomeTipsManager, while
     * cancelling it unregisters everything.
     */
    private void showTipChain() {
        Context contextWrapped = context;
        if (contextWrapped instanceof Activity) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            GuideController controller = new GuideController((Activity) contextWrapped);
            tipsGuideView = controller;
            BrariNorGuide brariNorGuide = new BrariNorGuide();
            controller.addGuide(brariNorGuide.getGuideBuilder(), brariNorGuide.getGuideComponent(),
                    () -> showTipItem(brariNorGuide), () -> hideTipItem(brariNorGuide));
            controller.setCancelListener(this::onTipsCancelled);
            controller.setCompleteListener(GuidePresenter::dismissTips);
            controller.show();
        }
    }

    /**
     * Exceptions are ignored, so this can run repeatedly from the cancel listeners and from
     * onDestroy.
     */
    private void unregisterAll() {
        try {
            EventBus.getDefault().unregister(this);
            LocalBroadcastManager.getInstance(context)
                    .unregisterReceiver(guideReceiver);
        } catch (Exception ignored) {
        }
    }

    /**
     * Dismisses any visible controller but, unlike onHomeGuideClose, neither persists the guide as
     * shown nor notifies HomeTipsManager.
     */
    @Subscribe
    public void closeGuide(Separator event) {
        if (guideView != null && guideView.isShown()) {
            guideView.dismiss();
        }
        if (tipsGuideView != null && tipsGuideView.isShown()) {
            tipsGuideView.dismiss();
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        TraceLogger.logStart("com.didiglobal.driver.home.component.guide.GuidePresenter", "onCreate");
        // Registers without an isRegistered check; the show methods check before registering
        // again.
        EventBus.getDefault().register(this);
        registerGuideReceiver();
        TraceLogger.logEnd("com.didiglobal.driver.home.component.guide.GuidePresenter", "onCreate");
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        unregisterAll();
        // Resets the static flags so the next presenter instance starts without them.
        tripCenterShown = false;
        assistGuideDismissed = false;
    }

    @Subscribe
    public void onHomeGuideClose(HomeGuideCloseEvent event) {
        // The guide is saved as shown even when nothing is visible. HomeTipsManager is notified
        // only if at least one controller was actually dismissed.
        boolean shown = false;
        saveGuideShown();
        if (guideView != null && guideView.isShown()) {
            guideView.dismiss();
            shown = true;
        }
        if (tipsGuideView != null && tipsGuideView.isShown()) {
            tipsGuideView.dismiss();
            shown = true;
        }
        if (shown) {
            HomeTipsManager.getInstance().notifyTipsState(0);
        }
    }

    @Subscribe
    public void onReceiveGoOnlineAssistBtnGuideShowAction(GoOnlineAssistGuideShowEvent event) {
        if (event != null) {
            // The guide runs only in the home scene; otherwise the event is dropped with
            // no report.
            if (StatusProxy.getInstance().isHomeScene()) {
                // If the guide is already recorded, the chain is skipped and HomeTipsManager gets
                // state 0 straight away.
                if (!homeGuideShown) {
                    showGuideChain();
                } else {
                    HomeTipsManager.getInstance().notifyTipsState(0);
                }
            }

        }
    }

    @Subscribe
    public void refreshTripCenterEntrance(MenuItemState event) {
        // Null or disabled events are ignored. An enabled event sets the flag to true and sends
        // "HomeBrariNorEntryVisAct" only while assistGuideDismissed is false, and nothing here
        // ever sets the flag back to false.
        if (event != null && event.isEnabled()) {
            if (!assistGuideDismissed) {
                tripCenterShown = true;
                EventBridge.INSTANCE.sendEvent("HomeBrariNorEntryVisAct");
            }
        }
    }

    /**
     * Shares its name with the handler above, but EventBus dispatches by parameter type, so each
     * handler receives only its own event class.
     */
    @Subscribe
    public void onReceiveGoOnlineAssistBtnGuideShowAction(GoOnlineAssistGuideFlagEvent event) {
        if (event != null) {
            saveGuideShown();
            assistGuideDismissed = true;
        }
    }

    public static boolean getTripCenterShown() {
        return tripCenterShown;
    }

    /**
     * Updates the in-memory flag and the persisted key together, so this instance and later ones
     * agree.
     */
    private void saveGuideShown() {
        homeGuideShown = true;
        SharedPrefs.putBoolean("app_visit_info", "home_guide_shown", true);
    }
}
