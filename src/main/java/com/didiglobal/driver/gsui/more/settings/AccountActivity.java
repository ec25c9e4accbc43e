/*
 * Account settings screen built from a server menu. onCreate sets up the title bar and container,
 * requests the menu through BffClient and registers dark-mode states. A successful, non-empty
 * response makes renderMenu rebuild the container as dividers and rows. A row with a URL and a
 * non-empty submenu opens AccountInfoActivity with that submenu; a row with only a URL opens it in
 * a web view. Each render also sends a view tracking event, sets the new-personal-account flag and
 * posts a red-dot refresh event.
 */
package com.didiglobal.driver.gsui.more.settings;

import android.content.Intent;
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

import app.fcm.RedDotRefreshEvent;

import app.net.BffClient;

import com.didi.drouter.annotation.Router;
import com.didi.sdk.util.StringUtils2;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.nmodel.bffdata.DInfoAccountMenu;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号设置页
 */
@Router(uri = "unidriver://account")
public class AccountActivity extends RawActivity {

    /**
     * Assigned in onCreate. renderMenu needs it set, and it is also given a dark background state.
     */
    LinearLayout menuContainer;

    private void renderMenu(ArrayList<DInfoAccountMenu.AccountMenuItem> menuList) {
        // Clearing first makes a repeated render replace the rows instead of appending to them.
        menuContainer.removeAllViews();
        for (int i = 0; i < menuList.size(); i++) {
            LayoutInflater inflater = getLayoutInflater();

            // A divider comes before every row and one more divider closes the list, so n rows
            // give n + 1 dividers.
            View divider = inflater.inflate(2131494571, menuContainer, false);
            menuContainer.addView(divider);

            View menuItemView = inflater.inflate(2131492907, menuContainer, false);
            // Only a LinearLayout root gets text, a click handler and dark-mode states and is
            // added; otherwise only its divider stays.
            if (menuItemView instanceof LinearLayout) {
                TextView menuText = menuItemView.findViewById(2131296348);
                menuText.setText(menuList.get(i).menu_text);
                // These values are copied into locals so the click listener captures this row's
                // data and not the loop index.
                String menuUrl = menuList.get(i).menu_url;
                ArrayList<DInfoAccountMenu.SubMenuItem> subMenu = menuList.get(i).subMenu;
                menuItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row with an empty URL does nothing when tapped, even if it has a
                        // submenu.
                        if (!StringUtils2.isEmpty(menuUrl)) {
                            if (subMenu != null && subMenu.size() > 0) {
                                Intent intent = new Intent(DriverApplication.getInstance().getApplicationContext(), AccountInfoActivity.class);
                                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The list goes across as a Serializable extra that
                                // AccountInfoActivity reads back under the same "subMenu" key.
                                intent.putExtra("subMenu", subMenu);
                                startActivity(intent);

                                Map<String, Object> params = new HashMap<>();
                                String driverId = DriverPreferences.getInstance2().getDriverId();
                                params.put("driver_id", driverId);
                                OmegaSDKAdapter.trackEvent("gd_account_info_ck", params);
                            } else {
                                WebUtils.openWebView(AccountActivity.this, menuUrl, false);
                            }
                        }
                    }
                });

                // The row's divider gets its dark state here together with the row's own states.
                // The closing divider below is registered separately.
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
        OmegaSDKAdapter.trackEvent("gd_profile_account_sw", params);

        // The flag is set before the refresh event is posted, so anything that reacts to the event
        // already sees it.
        DriverPreferences.getInstance2().setNewPersonalAccountShow(true);
        EventBus.getDefault().post(new RedDotRefreshEvent());
    }


    @Override
    public void finish() {
        super.finish();
        // Plays an exit animation with no enter animation for the screen underneath.
        overridePendingTransition(0, 2130772058);
    }

    @Override
    protected boolean isNightModeSupported() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing in onCreate returns early, so the matching end call is always reached.
        TraceLogger.begin("com.didiglobal.driver.gsui.more.settings.AccountActivity", "onCreate");
        super.onCreate(savedInstanceState);
        overridePendingTransition(2130772056, 2130772128);
        setContentView(2131492919);
        lightTitleBar.setTitle(getString(2131822843));
        lightTitleBar.setBackButtonVisible(true);
        menuContainer = (LinearLayout) findViewById(2131296342);

        // Failures are ignored and a null or empty menu is not rendered, so the container keeps
        // its layout state.
        BffClient.getInstance().callVarargs("driver/dInfoAccountMenu", new ResponseCallback<DInfoAccountMenu>() {
            @Override
            public void onSuccess(String requestId, DInfoAccountMenu dInfoData) {
                if (dInfoData != null && dInfoData.menu != null && dInfoData.menu.size() > 0) {
                    renderMenu(dInfoData.menu);
                }
            }

            @Override
            public void onFailure(String requestId, NBaseResponse response) {

            }
        });

        DarkModeManager darkModeManager = DarkModeManager.INSTANCE;
        darkModeManager.registerView(this.lightTitleBar, new TitleBarNightMode(this.lightTitleBar), true);
        darkModeManager.registerView(this.menuContainer, new BackgroundColorState(this.menuContainer, Color.parseColor("#141414")), true);
        TraceLogger.end("com.didiglobal.driver.gsui.more.settings.AccountActivity", "onCreate");
    }
}
