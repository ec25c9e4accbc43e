/*
 * Extends SafeBubbleViewV2 with data binding, click routing and event tracking for the safety
 * bubble. bindData passes a bean's bubbles, cycle count, delay and default bubble to showBubbles,
 * and skips a bean whose data version matches the last one bound. Clicks on the bubble or its
 * buttons open router pages or launch tools. Tracking events are sent only while
 * SafetyToolkitCenter holds a detail, and each is enriched with that detail's order id and status.
 * Shown and hidden callbacks are relayed to an optional DriverUiService listener.
 */
package com.didiglobal.driver.comp.velvebex.bubble.viewv2;

import android.content.Context;
import android.text.TextUtils;

import app.proxy2.DriverUiService;
import app.router.RouterFacade;

import bubble.model.BubbleConfig;

import com.didiglobal.driver.comp.velvebex.JarvisConfig;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter;
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import launcher.SafeToolLauncher;

import safebubble.SafeBubbleController;

import pay.SettingsProxy;

import java.util.HashMap;
import java.util.Map;

public class SafeBubbleBaseViewV2 extends SafeBubbleViewV2 implements SafeBubbleController {

    /**
     * Version of the last bound bean. A null bean resets it to null, so a following bean with any
     * non-null version is shown.
     */
    private String dataVersion;
    private DriverUiService.BubbleListener listener;
    private final Map<Integer, Long> timeMap = new HashMap<>();

    public SafeBubbleBaseViewV2(Context context) {
        super(context);

        // Starts INVISIBLE, keeping its layout space, when no detail has been fetched yet.
        if (SafetyToolkitCenter.getDetail() == null) {
            setBubbleVisibility(INVISIBLE);
        } else {
            setBubbleVisibility(VISIBLE);
        }
    }

    @Override
    public void onBubbleClick(BubbleConfig bubble) {
        // A rapid repeat click returns before tracking or navigation, so one tap opens one page.
        if (SystemUtil2.isFastClick()) {
            return;
        }
        super.onBubbleClick(bubble);

        if (bubble != null) {
            trackOrderEvent("ibt_gd_safetybubble_ck", bubble.track);
        }

        // The bubble's own action is used only when the center toggle is on and the action is not
        // blank. Any other case, including a null bubble, opens the menu page.
        if (JarvisConfig.isCenterToggleOn() && bubble != null && ViewTextUtils.isNotBlank(bubble.action)) {
            RouterFacade.getRouter(bubble.action).open(getContext());
        } else {
            // 跳转到工具箱菜单页
            RouterFacade.getRouter("unidriver://velveBex/menuPage").open(getContext());
        }
    }

    @Override
    public void onBubbleShown() {
        super.onBubbleShown();
        if (listener != null) {
            listener.onBubbleShown();
        }
    }

    @Override
    public void onBubbleHidden() {
        super.onBubbleHidden();
        if (listener != null) {
            listener.onBubbleClosed();
        }
    }

    @Override
    public void onBubbleViewed(BubbleConfig bubble) {
        super.onBubbleViewed(bubble);
        if (bubble != null && bubble.track != null && !bubble.track.isEmpty()) {
            trackOrderEvent("ibt_gd_safetybubble_view_sw", bubble.track);
        }
    }

    @Override
    public void bindData(SFDetailBean bean) {
        if (bean == null) {
            setBubbleVisibility(GONE);
            dataVersion = null;
            return;
        }

        // 数据版本未变化时不重复刷新
        if (TextUtils.equals(dataVersion, bean.dataVersion)) {
            return;
        }
        setBubbleVisibility(VISIBLE);

        dataVersion = bean.dataVersion;

        showBubbles(bean.bubbles, bean.bubbleCycleNum, bean.displayDelaySeconds, bean.defaultBubble);
    }

    @Override
    public void onButtonClick(BubbleConfig bubble, int i) {
        super.onButtonClick(bubble, i);
        if (bubble == null) {
            return;
        }
        BubbleConfig.BubbleButton button = bubble.buttons.get(i);
        if (button == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();

        // The bubble's track goes in first and the button's track second, so the button wins on a
        // shared key; for example bubble {k:1} and button {k:2} send k=2.
        if (bubble.track != null && !bubble.track.isEmpty()) {
            map.putAll(bubble.track);
        }

        if (button.track != null && !button.track.isEmpty()) {
            map.putAll(button.track);
        }

        trackOrderEvent("ibt_gd_safetybubble_btn_ck", map);

        // 点击气泡按钮跳转
        if (!TextUtils.isEmpty(button.action)) {
            // The close action swaps in the default bubble and launches nothing. Every other
            // action goes to SafeToolLauncher with the bubble's push id.
            if (button.action.equals("unidriver://velveBex/closeBubble")) {
                // 切换到默认气泡
                showDefault();
            } else {
                SafeToolLauncher.launch(getContext(), button.action, bubble.pushId);
            }

            button.action.equals("unidriver://velveBex/menuPage");
        }
    }

    public void trackOrderEvent(String eventId, Map<String, Object> values) {
        SFDetailBean bean = SafetyToolkitCenter.getDetail();
        // With no current detail, the event is not sent at all.
        if (bean == null) {
            return;
        }

        // Later puts overwrite earlier ones: settings first, then order_id and order_status, then
        // the caller's values, which can override any of them.
        Map<String, Object> info = new HashMap<>();
        if (SettingsProxy.getInstance().getSettings() != null) {
            info.putAll(SettingsProxy.getInstance().getSettings());
        }
        info.put("order_id", bean.oid);
        info.put("order_status", bean.status);
        if (values != null && !values.isEmpty()) {
            info.putAll(values);
        }
        OmegaSDKAdapter.trackEvent(eventId, info);
    }

    public void setOnSafeBubbleListener(DriverUiService.BubbleListener listener) {
        this.listener = listener;
    }
}
