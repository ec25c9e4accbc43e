/*
 * A LinearLayout row for the map-mode menu, which inflates its own layout into itself. setData
 * fills icon and texts, styles the row by menuStyle and installs a click handler. Style 0 items
 * either switch the heat-map request type stored in DriverHeatMapPrefs or post a
 * TrafficEnableEvent. Style 1 items open a web page or a router target. The arrow marks the
 * currently active choice, judged from the preference and the map state at bind time.
 */
package com.didiglobal.driver.home.setting.settingDrawer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.image.ImageLoadHelper;
import app.router.RouterFacade;
import ui.theme.ThemeUtils;

import com.didi.map.sdk.homepage.util.DriverHeatMapPrefs;
import com.didiglobal.driver.biz.map.DriverMapManager;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.home.setting.settingDrawer.NIndexSettingInfoV2;

import map.settings.TrafficEnableEvent;

import org.greenrobot.eventbus.EventBus;

public class MapModeMenuItemView extends LinearLayout {

    public ImageView iconView;
    public  ImageView arrowView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView rightTextView;
    public LinearLayout contentLayout;
    /**
     * Set by the first click on a style-0 item. Later clicks on this view are then ignored,
     * because nothing here resets it.
     */
    public boolean clicked ;

    /**
     * Assigned only by the one-argument constructor, which is also the only constructor that calls
     * initView. The other two leave this field and the view fields unset.
     */
    private Context context;

    /**
     * Field initialisers run after the super constructor, so getContext() is already available
     * here.
     */
    private int normalColor = getContext().getResources().getColor(R.color.drawer_item_title_normal);
    private int selectedColor = ThemeUtils.getThemeColor(getContext(), R.attr.color_theme);
    int normalIconRes = R.drawable.driver_drawer_icon_map_mode_normal;
    int selectedIconRes = R.drawable.driver_drawer_icon_map_mode_selected;

    public MapModeMenuItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MapModeMenuItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MapModeMenuItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflating with this view as the root attaches the layout's children directly to it. The
     * lookups then search that attached hierarchy.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = inflater.inflate(R.layout.map_mode_menu_item, this);

        contentLayout = convertView.findViewById(R.id.root_content_layout);
        iconView = convertView.findViewById(R.id.menu_icon_view);
        titleView = convertView.findViewById(R.id.menu_title_view);
        arrowView = convertView.findViewById(R.id.iv_arrow);
        subtitleView = convertView.findViewById(R.id.menu_subtitle_view);
        rightTextView = convertView.findViewById(R.id.menu_right_title_view);
    }

    /**
     * Every call rebinds the texts and style and replaces the click listener. The listener
     * captures this menuItem.
     */
    public void setData(NIndexSettingInfoV2.MenuItem menuItem) {

        ImageLoadHelper.loadNoAnimation(context, iconView, menuItem.menuIcon);
        titleView.setText(menuItem.menuTitle);
        subtitleView.setText(menuItem.menuSubTitle);
        rightTextView.setText(menuItem.menuRightText);

        applyMenuStyle(menuItem);

        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // For style 0, the first click highlights the title and icon. Then id 0 asks for
                // request type 1, id 1 asks for type 0, and id 2 posts TrafficEnableEvent(true,
                // false, true). Other ids only highlight.
                switch (menuItem.menuStyle) {
                    case 0: {
                        if (clicked) {
                            break;
                        }
                        clicked = true;
                        titleView.setTextColor(selectedColor);
                        iconView.setColorFilter(selectedColor);
                        switch (menuItem.id) {
                            case 0: {
                                setMapMode(1);
                                break;
                            }
                            case 1: {
                                setMapMode(0);
                                break;
                            }
                            case 2: {
                                EventBus.getDefault().post(new TrafficEnableEvent(true, false, true));
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    break;

                    case 1: {
                        // A non-empty URL takes precedence over the router. A null or empty URL
                        // falls through to menuRouter.
                        if (!TextUtils.isEmpty(menuItem.menuUrl)) {
                            WebUtils.openWebView(context, menuItem.menuUrl, false);
                        } else {
                            RouterFacade.getRouter(menuItem.menuRouter).start();
                        }
                    }
                    break;
                }
            }
        });
    }

    /**
     * The preference is written only when it differs. For example, if the stored type is 0 and the
     * user picks type 1, it is saved and (false, true, true) is posted. Picking type 0 while it is
     * already 0 posts (false, false, true).
     */
    private void setMapMode(int reqType) {
        if (DriverHeatMapPrefs.obtain().getReqType() != reqType) {
            DriverHeatMapPrefs.obtain().setReqType(reqType);
            EventBus.getDefault().post(new TrafficEnableEvent(false, true, true));//地图类型发生切换
        } else {
            EventBus.getDefault().post(new TrafficEnableEvent(false, false, true));
        }
    }

    private void setArrowVisible(boolean isVisible) {
        arrowView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * The arrow shows when id 0 matches request type 1, or id 1 matches type 0, and in both cases
     * only while isLight is false. For id 2 the arrow follows isLight. Other ids leave arrow
     * visibility unchanged.
     */
    private void refreshSelection(NIndexSettingInfoV2.MenuItem menuItem) {
        boolean isLight = DriverMapManager.Companion.getInstance().getView().getMapView().getMap().M();
        switch (menuItem.id) {
            case 0: {
                boolean isNormal = !isLight && DriverHeatMapPrefs.obtain().getReqType() == 1;
                setArrowVisible(isNormal);
                break;
            }
            case 1: {
                boolean isTraffic = !isLight && DriverHeatMapPrefs.obtain().getReqType() == 0;
                setArrowVisible(isTraffic);
                break;
            }
            case 2:
                setArrowVisible(isLight);
                break;
        }
    }

    /**
     * Style 0 gets the framed background, a blue arrow and a selection check. Style 1 clears the
     * background and shows a grey arrow without changing its visibility. Any other style is left
     * untouched.
     */
    private void applyMenuStyle(NIndexSettingInfoV2.MenuItem menuItem) {
        switch (menuItem.menuStyle) {
            case 0:
                contentLayout.setBackgroundResource(R.drawable.driver_map_mode_background);
                arrowView.setImageResource(R.drawable.driver_own_arrow_blue);
                refreshSelection(menuItem);
                break;

            case 1:
                contentLayout.setBackground(null);
                arrowView.setImageResource(R.drawable.driver_own_arrow_grey);
                break;
        }
    }
}
