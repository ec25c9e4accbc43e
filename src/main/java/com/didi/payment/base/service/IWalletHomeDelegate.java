package com.didi.payment.base.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 钱包首页（Fragment based wallet home page）
 */
public interface IWalletHomeDelegate {

    /**
     * The delegate stands in for a Fragment, so the host must pass the activity and arguments
     * before onCreateView.
     */
    void setActivity(Activity activity);

    void setArguments(Bundle arguments);

    /**
     * Version number of the wallet home the delegate renders.
     */
    int getWalletHomeVersion();

    /**
     * 1 侧边栏
     */
    String WALLET_SIDEBAR_SOURCE_TYPE = "1";
    /**
     * 2 首页
     */
    String WALLET_HOME_SOURCE_TYPE = "2";
    /**
     * 3 SA
     */
    String WALLET_SA_SOURCE_TYPE = "3";
    /**
     * 4 SA 侧边栏
     */
    String WALLET_SA_SIDEBAR_SOURCE_TYPE = "4";

    /**
     * Extra key in the bundle url for the SA variant.
     */
    String EXT_BUNDLE_URL_EXT_SA = "ext_sa";

    /**
     * 设置钱包首页类型。
     * <p>
     * {@link #WALLET_SIDEBAR_SOURCE_TYPE} 1 侧边栏。
     * {@link #WALLET_HOME_SOURCE_TYPE} 2 首页。
     * {@link #WALLET_SA_SOURCE_TYPE} 3 SA。
     * {@link #WALLET_SA_SIDEBAR_SOURCE_TYPE} 4 SA 侧边栏。
     *
     * @param homeType 钱包首页类型。
     */
    void setHomeType(@WalletHomeType String homeType);

    /**
     * 设置底部 tab
     * @param bottomType 底部 tab 类型
     */
    void configBottom(int bottomType);

    /**
     * 设置返回按钮
     * @param bBackEnable 是否响应返回
     * @param listener 返回 callback
     */
    void configBack(boolean bBackEnable, @Nullable View.OnClickListener listener);


    /**
     * fragment onHiddenChanged 钩子
     * Called when the hidden state of the fragment has changed.
     *
     * @param hidden True if the fragment is now hidden, false if it is not
     *               visible.
     */
    void onHiddenChanged(boolean hidden);


    /**
     * Called by the host in place of Fragment.onCreateView; savedInstanceState may be null on
     * first creation.
     */
    View onCreateView(@Nullable Bundle savedInstanceState);

    /**
     * The host forwards its activity results here because the delegate cannot receive them itself.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);


    /**
     * 是否需要隐藏侧边栏。
     *
     * @return true 隐藏NavDrawer
     */
    boolean hideNavDrawer();

    /**
     * 刷新页面数据
     */
    void requestData();

    /**
     * The host should call these lifecycle hooks in the usual Fragment order: start, resume,
     * pause, stop, destroy.
     */
    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onDestroy();


}
