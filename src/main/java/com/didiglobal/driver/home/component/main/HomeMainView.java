/*
 * Hosts the home components in a full-size frame. In landscape, a horizontal row is split 3:2 into
 * left and right containers under a full-size main container; in portrait there is only the main
 * container. Each orientation change rebuilds the layout from scratch, detaching views added
 * earlier.
 */
package com.didiglobal.driver.home.component.main;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import home.component.base.Context2;

import app.orientation.VisibilityListener;

import map.settings.ToggleState;

import org.greenrobot.eventbus.EventBus;

public class HomeMainView extends FrameLayout implements Context2, VisibilityListener {

    /**
     * The left and right containers stay null in portrait, so callers must check them before use.
     */
    private FrameLayout leftContainer;
    private FrameLayout rightContainer;
    private FrameLayout containerView;

    public HomeMainView(Context context, boolean landScape) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        buildLayout(landScape);
    }

    /**
     * Empties this frame and each container, then drops the references so that portrait leaves the
     * side containers null.
     */
    private void clearViews() {
        removeAllViews();
        if (leftContainer != null) {
            leftContainer.removeAllViews();
            leftContainer = null;
        }
        if (rightContainer != null) {
            rightContainer.removeAllViews();
            rightContainer = null;
        }
        if (containerView != null) {
            containerView.removeAllViews();
            containerView = null;
        }
    }

    private void buildLayout(boolean landScape) {
        clearViews();
        if (landScape) {
            LinearLayout lineaLayout = new LinearLayout(getContext());
            lineaLayout.setOrientation(LinearLayout.HORIZONTAL);
            ViewGroup.LayoutParams lineaLayoutParams = new ViewGroup.LayoutParams(-1, -1);
            lineaLayout.setLayoutParams(lineaLayoutParams);
            // The weights 3 and 2 sum to 5, so a 1000 px width gives 600 px left and 400 px right.
            lineaLayout.setWeightSum(5f);
            // 开启横屏之后将内容区域拆分为两部分, 比例3 : 2
            leftContainer = new FrameLayout(getContext());
            LinearLayout.LayoutParams leftContainerLayoutParams = new LinearLayout.LayoutParams(0, -1);
            leftContainerLayoutParams.weight = 3f;
            lineaLayout.addView(leftContainer,leftContainerLayoutParams);
            rightContainer = new FrameLayout(getContext());
            LinearLayout.LayoutParams rightContainerLayoutParams = new LinearLayout.LayoutParams(0, -1);
            rightContainerLayoutParams.weight = 2f;
            lineaLayout.addView(rightContainer,rightContainerLayoutParams);
            addView(lineaLayout);
        }
        // Added after the split row, so the main container is drawn above both side containers.
        containerView = new FrameLayout(getContext());
        ViewGroup.LayoutParams containerViewLayoutParams = new LayoutParams(-1, -1);
        addView(containerView, containerViewLayoutParams);
    }

    /**
     * Only drops the references and posts ToggleState(false); the views themselves stay attached.
     */
    public void releaseContainers() {
        leftContainer = null;
        rightContainer = null;
        containerView = null;
        EventBus.getDefault().post(new ToggleState(false));
    }

    @Override
    public ViewGroup getContainer() {
        return containerView;
    }

    public ViewGroup getLeftContainer() {
        return leftContainer;
    }

    public ViewGroup getRightContainer() {
        return rightContainer;
    }

    @Override
    public void onVisibilityChanged(boolean landscape) {
        // Rebuilds the whole layout, so components previously placed in the containers are removed
        // and have to be added again.
        buildLayout(landscape);
    }
}
