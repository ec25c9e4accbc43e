/*
 * Account sub-menu screen that renders the list AccountActivity passes in the subMenu extra.
 * onCreate uses the same title bar, container and transitions as the parent screen, renders only
 * when the extra is present, and registers dark-mode states. A tap on a row is dispatched by its
 * menu key. Password, phone and email changes go to the login helper, and a city change opens its
 * URL in a web view. Every tap sends one tracking event with type 1 to 4 for those actions, or -1
 * when nothing was started.
 */
package com.didiglobal.driver.gsui.more.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.darkmode.DarkModeManager;

import melbeza.DriverPreferences;

import app.view.state.BackgroundColorState;
import app.view.state.ColorFilterState;
import app.view.state.TextColorState;
import app.view.state.TitleBarNightMode;

import trace.TraceLogger;

import com.didi.sdk.util.StringUtils2;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.sdk.login.DriverLoginHelper;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.nmodel.bffdata.DInfoAccountMenu;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 账号设置页
 */
public class AccountInfoActivity extends RawActivity {

    LinearLayout menuContainer;

    /**
     * Same layout as the parent list: earlier contents are removed, then a divider comes before
     * each row and one closing divider ends it, so n rows give n + 1 dividers.
     */
    private void renderSubMenu(ArrayList<DInfoAccountMenu.SubMenuItem> menuList) {
        menuContainer.removeAllViews();
        for (int i = 0; i < menuList.size(); i++) {
            LayoutInflater inflater = getLayoutInflater();

            View divider = inflater.inflate(2131494571, menuContainer, false);
            menuContainer.addView(divider);

            View menuItemView = inflater.inflate(2131492907, menuContainer, false);
            // Rows whose inflated root is not a LinearLayout are left out, though their leading
            // divider stays.
            if (menuItemView instanceof LinearLayout) {
                TextView menuText = menuItemView.findViewById(2131296348);
                menuText.setText(menuList.get(i).menu_text);
                String menuUrl = menuList.get(i).menu_url;
                // The key alone selects the action. Only the city entry uses the URL.
                String menuKey = menuList.get(i).menu_key;
                menuItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts at -1 and changes only when an action is launched, so an unknown
                        // key or a city entry with an empty URL is tracked as -1.
                        int type = -1;
                        Map<String, Object> params = new HashMap<>();
                        String driverId = DriverPreferences.getInstance2().getDriverId();
                        params.put("driver_id", driverId);
                        if ("account_menu_edit_info_change_pwd".equals(menuKey)) {
                            // 修改密码
                            DriverLoginHelper.getInstance().updatePassword(AccountInfoActivity.this);
                            type = 1;
                        } else if ("account_menu_edit_info_change_phone".equals(menuKey)) {
                            // 修改手机号码
                            DriverLoginHelper.getInstance().updatePhoneNumber(AccountInfoActivity.this);
                            type = 2;
                        } else if ("account_menu_edit_info_change_email".equals(menuKey)) {
                            // 修改邮箱
                            DriverLoginHelper.getInstance().updateEmail(AccountInfoActivity.this);
                            type = 3;
                        } else if ("account_menu_edit_info_change_city".equals(menuKey)) {
                            // 修改城市
                            if (!StringUtils2.isEmpty(menuUrl)) {
                                WebUtils.openWebView(AccountInfoActivity.this, menuUrl, false);
                                type = 4;
                            }
                        }
                        // The event is sent even when no action ran.
                        params.put("type", type);
                        OmegaSDKAdapter.trackEvent("gd_account_info", params);
                    }
                });

                // Dark-mode states for the divider, row background, text and icon tint are
                // registered together under the row view.
                DarkModeManager.INSTANCE.registerView(
                        menuItemView,
                        DarkModeManager.combineActions(Arrays.asList(
                                new BackgroundColorState(divider, Color.parseColor("#141414")),
                                new BackgroundColorState(menuItemView, getColor(2131100193)),
                                new TextColorState(menuText, getColor(2131100199)),
                                new ColorFilterState((ImageView) menuItemView.findViewById(2131296347), getColor(2131100199))
                        )),
                        true
                );
                menuContainer.addView(menuItemView);
            }
        }
        View divider = getLayoutInflater().inflate(2131494571, menuContainer, false);
        DarkModeManager.INSTANCE.registerView(divider, new BackgroundColorState(divider, Color.parseColor("#141414")), true);
        menuContainer.addView(divider);
        menuContainer.setVisibility(View.VISIBLE);

        Map<String, Object> params = new HashMap<>();
        String driverId = DriverPreferences.getInstance2().getDriverId();
        params.put("driver_id", driverId);
        // Sent once per render, after the rows are added.
        OmegaSDKAdapter.trackEvent("gd_account_info_sw", params);
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 2130772058);
    }

    @Override
    protected boolean isNightModeSupported() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TraceLogger.begin("com.didiglobal.driver.gsui.more.settings.AccountInfoActivity", "onCreate");
        super.onCreate(savedInstanceState);
        // Uses the same transitions as AccountActivity, and finish() plays the same exit
        // animation.
        overridePendingTransition(2130772056, 2130772128);
        setContentView(2131492919);
        lightTitleBar.setTitle(getString(2131822843));
        lightTitleBar.setBackButtonVisible(true);
        menuContainer = (LinearLayout) findViewById(2131296342);

        // With no extras or a null subMenu nothing is rendered, and the container keeps its layout
        // state.
        if (getIntent().getExtras() != null) {
            Object object = getIntent().getExtras().getSerializable("subMenu");
            // The sender must put an ArrayList of SubMenuItem under this key, because the generic
            // cast cannot check the element type at runtime.
            ArrayList<DInfoAccountMenu.SubMenuItem> subMenu = (ArrayList<DInfoAccountMenu.SubMenuItem>) object;
            if (subMenu != null) {
                renderSubMenu(subMenu);
            }
        }

        DarkModeManager darkModeManager = DarkModeManager.INSTANCE;
        darkModeManager.registerView(this.lightTitleBar, new TitleBarNightMode(this.lightTitleBar), true);
        darkModeManager.registerView(this.menuContainer, new BackgroundColorState(this.menuContainer, Color.parseColor("#141414")), true);

        TraceLogger.end("com.didiglobal.driver.gsui.more.settings.AccountInfoActivity", "onCreate");
    }
}
