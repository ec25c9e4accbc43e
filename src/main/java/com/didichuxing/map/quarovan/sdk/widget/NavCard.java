/*
 * Contract for a navigation card view that also takes skin-control and engine callbacks. It covers
 * expanding and collapsing, visibility, title, ETA and order text, stage, the navigation button
 * and listeners.
 */
package com.didichuxing.map.quarovan.sdk.widget;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.screen.EngineCallback;
import nav.skin.NavSkinController;
import navigation.impl.NavInfoEvent;

/**
 * 通用导航卡片
 *
 */
public interface NavCard extends NavSkinController, EngineCallback {

    void animateCard(long duration, Animator.AnimatorListener listener);

    void expandCard();

    void setTitleText(String text);

    /**
     * 收起卡片
     */
    void collapseCard();

    boolean isExpanded();

    boolean isVisibleCard();

    /**
     * Nullable, so implementations may return null when no matching child is found.
     */
    @Nullable
    View findChildView(View parent);

    void setStage(int stage);

    void setExpanded(boolean isExpanded);

    void setCardListener(NavInfoEvent zoomListener);

    boolean isShowing();

    View getNavCard();

    void setEtaText(String etaText);

    void setNavBtnClickListener(View.OnClickListener listener);

    void setNavButton(View navButton);

    void setNavCardStyle(boolean isGold);

    void setOrderInfo(String orderInfo);

    void show();

    void hide();

    void hideNavCard();

    /**
     * May be null; callers must check before adding message views.
     */
    @Nullable
    ViewGroup getMsgView();

    void setProgressStage(int stage);
}
