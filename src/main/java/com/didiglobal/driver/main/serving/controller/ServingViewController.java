package com.didiglobal.driver.main.serving.controller;

import android.content.Intent;
import android.view.View;

import com.didiglobal.driver.main.serving.ServingFlutterFragmentPresenter;

/**
 * 派单页视图控制器
 */
public interface ServingViewController {

    /**
     * 处理收到的广播
     * @param intent
     */
    void handleIntent(Intent intent);

    /**
     * 设置横向显示
     * @param isLandscape
     */
    void setLandscape(boolean isLandscape);

    /**
     * 绑定并初始化
     * @param view 根布局
     * @param presenter
     */
    void attach(View view, ServingFlutterFragmentPresenter presenter);

    /**
     * 销毁
     */
    void onDestroy();
}
