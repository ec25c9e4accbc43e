package com.didi.beatles.im.views.bottombar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.didi.beatles.im.access.action.IMActionItem;
import com.didi.beatles.im.access.utils.IMBusinessConfig;
import com.didi.beatles.im.api.entity.IMSessionExtendInfo;
import com.didi.beatles.im.module.entity.IMBusinessParam;
import com.didi.beatles.im.module.entity.IMSession;
import com.didi.beatles.im.protocol.host.IMActionInvokeEnv;
import com.didi.beatles.im.protocol.host.IMActionInvokeReturn;
import com.didi.beatles.im.protocol.model.IMBottomGuideConfig;
import com.didi.beatles.im.protocol.model.IMTabActionItem;

import java.util.List;

/**
 * The chat page's bottom bar (input, actions, tabs), made by class or class name, attached under
 * the page's list and driven by the page through a {@link BottomBarCallback}. This base bar has
 * no input or panel of its own: the ones that do override the panel calls.
 */
public abstract class IMBaseBottomBar extends FrameLayout {

    /** What a bottom bar asks of its chat page. */
    public interface BottomBarCallback {
        void onLocationTips(String pickupTips, String dropoffTips, String eventId);

        void onMoreItemClick(String extendInfo, int subMoreId, int itemLevel);

        IMActionInvokeReturn onActionClick(IMActionItem item, IMActionInvokeEnv env);

        void onVoiceRecorded(String entrancePage, long endTime);

        void onSubMoreClick(String subMoreId, String wgkey, int sourcePage, int sessionType);

        void onAddCommonWord(String intentJumpUrl, int jumpType, int verticalType);

        void onScrollToBottom();

        IMActionInvokeReturn onTabActionClick(IMTabActionItem item, IMActionInvokeEnv actionInvokeEnv);

        List<IMBottomGuideConfig> getBottomGuideConfigs();

        List<IMActionItem> getMoreActions();

        List<IMSessionExtendInfo.BottomTabInfo> getBottomTabs();

        List<IMActionItem> interceptMoreAction(List<IMActionItem> actionItems);
    }

    protected IMSession session;
    protected IMBusinessParam businessParam;
    protected IMBusinessConfig businessConfig;
    protected int businessId;
    protected int source;
    protected String recommendString;
    protected BottomBarCallback callback;

    public IMBaseBottomBar(Context context) {
        super(context);
    }

    /** A bar of this class, or null when it can't be made. */
    public static IMBaseBottomBar create(Context context, Class<? extends IMBaseBottomBar> barClass) {
        try {
            return barClass.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** A bar of the class with this name (a business's own bar), or null when there is none. */
    public static IMBaseBottomBar createByName(Context context, String className) {
        try {
            return create(context, Class.forName(className).asSubclass(IMBaseBottomBar.class));
        } catch (ClassNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public void init(IMSession session, IMBusinessParam businessParam, IMBusinessConfig businessConfig,
                     int businessId) {
        this.session = session;
        this.businessParam = businessParam;
        this.businessConfig = businessConfig;
        this.businessId = businessId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setCallback(BottomBarCallback callback) {
        this.callback = callback;
    }

    public void updateSession(IMSession session) {
        this.session = session;
    }

    public void setRecommendString(String recommendString) {
        this.recommendString = recommendString;
    }

    /** Puts the bar at the bottom of the page's bar container, hidden until {@link #show()}. */
    public void attachTo(ViewGroup container) {
        if (container == null) {
            return;
        }
        detach();
        setVisibility(View.GONE);
        container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    /** Takes the bar off the page. */
    public void detach() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    /** Takes the bar off the page for good. */
    public void remove() {
        detach();
        destroy();
    }

    public void destroy() {
        callback = null;
    }

    /** The view that the page hides while another bar stands in for this one. */
    public View getContentView() {
        return this;
    }

    /** True when the bar used the back press itself (to close an open panel). */
    public boolean onBackPressed() {
        return false;
    }

    /** Closes the bar's open panel; this bar has none. */
    public void hidePanel() {
    }

    /** Goes back to the bar's plain state after an action; this bar has no other. */
    public void restore() {
    }

    /** Folds the bar's input away; this bar has none. */
    public void collapseInput() {
    }

    public void onPause() {
    }
}
