/*
 * Right-edge drawer panel, 288dp wide, listing grouped sidebar menus in an ExpandableListView
 * above a tip bar with an action button. refreshSettings takes the latest response from
 * SettingInfoHolder; if that has no sidebar groups it falls back to JSON cached in
 * DriverInfoPreferences, and if it equals the response already shown nothing is rebuilt. setData
 * installs a fresh adapter with all groups expanded and locked open. After a new response, a
 * posted pass looks for the listen mode row to show its bubble tip.
 */
package com.didiglobal.driver.home.setting.settingDrawer;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.darkmode.DarkModeManager;
import app.omega.DriverStatusManager;
import app.ui.util.ScreenUtil;
import app.view.state.BackgroundColorState;
import map.settings.Noop;
import map.settings.VisibilityState;
import pay.ViewFactoryProxy;
import themeutil.ThemeViewHelper;

import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.util.GsonProvider;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.driver.home.HomeOmegaUtil;
import com.didiglobal.driver.home.R;
import com.didiglobal.driver.util.OmegaUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import mvp.MvpView;

class SettingDrawerView extends LinearLayout implements MvpView<SettingDrawerView>, View.OnClickListener {

    /**
     * Kept for resource and view lookups; it is the same context passed to the LinearLayout
     * superclass.
     */
    private Context context;
    private ExpandableListView listView;
    private View footerView;
    /**
     * Last response handed to setData, used by refreshSettings to detect an unchanged response;
     * null until the first successful load.
     */
    private NIndexSettingInfoV2 settingInfo;
    private ViewGroup tipContainer;
    private TextView actionView;

    public SettingDrawerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * 读取缓存的设置项
     */
    private void loadCachedSettings() {
        //获取缓存json，并格式化成对象
        String settingJson = DriverInfoPreferences.getInstance().getString("menu_index_response_json", "");
        // An empty or missing cache leaves the list as it is.
        if (!TextUtils.isEmpty(settingJson)) {
            try {
                // Parse errors are caught and ignored, leaving the current list in place.
                settingInfo = GsonProvider.getGson().fromJson(settingJson, NIndexSettingInfoV2.class);
                setData(settingInfo);
            } catch (Exception ignore) {

            }
        }
    }


    private void initView() {
        setId(R.id.setting_drawer_layout_container);
        setOrientation(LinearLayout.HORIZONTAL);

        // Width is a fixed 288dp and height fills the drawer; END gravity makes DrawerLayout place
        // this panel on the end side.
        DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(ScreenUtil.dpToPx(288.0F), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.END;
        setLayoutParams(layoutParams);

        View itemView = ViewFactoryProxy.getInstance().createView(getContext(), this, R.layout.layout_setting_drawer, false);
        addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Binds light and dark background colors to the inflated content so it follows the dark
        // mode setting.
        DarkModeManager.INSTANCE.bindView(itemView, new BackgroundColorState(itemView, context.getResources().getColor(R.color.p_ho_c_f0f4f9), context.getResources().getColor(R.color.p_ho_c_191919)));

        listView = itemView.findViewById(R.id.sdlv_setting_drawer);
        listView.setVerticalScrollBarEnabled(false);
        // 延时300ms显示滚动条
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listView != null) {
                    listView.setVerticalScrollBarEnabled(true);
                }
            }
        }, 300L);

        // Invisible 60dp spacer added as a list footer, leaving empty space below the last row.
        footerView = new View(context);
        AbsListView.LayoutParams footerViewLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(60.0F));
        footerView.setLayoutParams(footerViewLayoutParams);
        footerView.setAlpha(0);
        listView.addFooterView(footerView);

        tipContainer = itemView.findViewById(R.id.fl_sliding_tip_container);
        ThemeViewHelper.setBackgroundColors(tipContainer, R.color.p_ho_c_33e8eaeb, R.color.p_ho_c_33262728);
        actionView = itemView.findViewById(R.id.tv_sliding_tip_action);
        ThemeViewHelper.setDrawables(actionView, R.drawable.p_ho_s_sliding_tip_play, R.drawable.p_ho_s_sliding_tip_play_dark);
        ThemeViewHelper.setTextColors(actionView, R.color.p_ho_c_e8eaeb, R.color.p_ho_c_cccccc);
        actionView.setOnClickListener(this);
        // The tip bar starts visible only while DriverStatusManager reports online.
        setTipVisible(DriverStatusManager.getInstance().isOnline());
    }

    private void setData(NIndexSettingInfoV2 settingInfo) {
        // A null response is ignored and the current adapter stays.
        if (settingInfo == null || listView == null) {
            return;
        }
        // A new adapter is built on every call instead of updating the old one.
        SettingMenuAdapter adapter = new SettingMenuAdapter(getContext(), settingInfo.sideBarMenus);
        listView.setAdapter(adapter);

        //默认展开
        int groupCount = adapter.getGroupCount();
        // Every group is expanded; for example three groups get indices 0, 1 and 2.
        for (int i = 0; i < groupCount; i++) {
            listView.expandGroup(i);
        }

        //关闭group indicator
        listView.setGroupIndicator(null);

        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //禁止点击展开收缩
                return true;
            }
        });

        // Stored after the list is rebuilt, so refreshSettings compares new data against what is
        // on screen.
        this.settingInfo = settingInfo;
    }


    protected void refreshAdapter() {
        // Before any setData there is no adapter, and the refresh does nothing.
        SettingMenuAdapter adapter = (SettingMenuAdapter) listView.getExpandableListAdapter();
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    protected void setTipVisible(boolean visible) {
        // GONE takes the bar out of layout; showing it also sends a tracking call.
        tipContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            HomeOmegaUtil.trackTripAssistBtnSw(null, 10000);
        }
    }

    protected void refreshSettings() {
        NIndexSettingInfoV2 settingInfoLatest = SettingInfoHolder.getInstance().getSettingInfo();
        // A missing response or one without sidebar groups falls back to the cached JSON, and that
        // path does not run showBubbleTips.
        if (settingInfoLatest == null || settingInfoLatest.sideBarMenus == null || settingInfoLatest.sideBarMenus.size() == 0) {
            loadCachedSettings();
            return;
        }
        // An equal response, as defined by NIndexSettingInfoV2.equals, skips both the rebuild and
        // the bubble pass.
        if (settingInfo != null && settingInfo.equals(settingInfoLatest)) {
            return;
        }
        //保存最新的list
        setData(settingInfoLatest);
        showBubbleTips();
    }

    @Override
    public SettingDrawerView getView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sliding_tip_action) {
            // Repeat taps inside the fast-click window are dropped.
            if (SystemUtil2.isFastClick()) {
                return;
            }
            // Posts a Noop event and a VisibilityState of false on the default bus, then records
            // the click.
            EventBus.getDefault().post(new Noop());
            EventBus.getDefault().post(new VisibilityState(false));
            OmegaUtil.trackSidebarPutawayClick();
        }
    }

    /**
     * 遍历列表项，判断是否需要显示气泡
     */
    private void showBubbleTips() {
        // Posted to the view's message queue, so the pass runs after setData returns instead of
        // inside it.
        this.post(new Runnable() {
            @Override
            public void run() {
                // Only rows currently attached as children are checked, so a listen mode row that
                // is off screen gets no bubble.
                int childCount = listView.getChildCount();
                int index = 0;
                while (index < childCount) {
                    View child = listView.getChildAt(index);
                    Object o = child.getTag();
                    if (o instanceof BaseSettingHolder) {
                        BaseSettingHolder holder = (BaseSettingHolder) o;
                        NIndexSettingInfoV2.MenuItem menuItem = holder.menuItemData;
                        // Matches the row whose item is listen_mode_setting; the bubble shows only
                        // when the server flag is set and the text is non-empty.
                        if (menuItem != null && "listen_mode_setting".equals(menuItem.menuIdentification)) {
                            if (menuItem.menuBubbleShow && !TextUtils.isEmpty(menuItem.menuBubbleText)) {
                                // The row is held through a WeakReference, so the tip does not
                                // keep it from being collected.
                                SettingTipsManager.TipInfo tipInfo = new SettingTipsManager.TipInfo(menuItem.menuIdentification, new WeakReference<>(child), menuItem.menuBubbleText, 1);
                                SettingTipsManager.getInstance().showTips(tipInfo);
                            }
                        }
                    }
                    ++index;
                }

            }
        });
    }
}
