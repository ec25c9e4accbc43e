/*
 * Bubble shown while a trip is in progress. The view inflates a layout with two title slots and an
 * icon, keeps the slot chosen by text gravity, and sizes the icon from getIconWH.
 * updateBubbleStatus uses the recording icon pair while TripServiceProxy reports recording, and
 * otherwise a pair chosen by status. Only status 7 shows the title, using the visibility set
 * earlier through setTitleVisibility. While the view is attached to a window it listens on the
 * default EventBus, so FlagHolder events either swap in the recording icon or replay the stored
 * status. Subclasses override the gravity, the icon pairs and the icon size.
 */
package com.didiglobal.safetyToolkit.trip.serving;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import app.darkmode.DarkModeManager;
import app.driver.proxy.OrderFacade;
import app.holder.FlagHolder;
import app.proxy2.TripServiceProxy;
import app.view.state.ImageDrawableState;

import com.didiglobal.driver.comp.velvebex.SafetyToolkitTracker;
import com.didiglobal.safetyToolkit.bubble.SFBaseView;

import mvp.MvpView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import safetyalert.SafetyToolKitDataStore;

/**
 * 行程进行中使用的SafetyToolkit bubble view
 * 状态图标：监听器 SafetyToolKitDataStore.createBubbleModel().getBubbleText()
 * 正在录制图标：录制icon监听器，TripServiceProxy.getInstance().isRecording()
 */
public class SFTripServingView extends SFBaseView implements MvpView {

    private TextView titleView;
    private ImageView iconView;
    private View mapContainer;

    /**
     * Starts as GONE. It is applied only during a status-7 update, so setTitleVisibility must be
     * called before updateBubbleStatus(7) for the change to show.
     */
    private int titleVisibility = View.GONE;

    public SFTripServingView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return 2131493188;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Only the slot matching the gravity is kept and the other is hidden. titleView therefore
        // points at the visible slot for updateTitle and for the visibility changes.
        if (getTextGravity() == GravityCompat.START) {
            titleView = rootView.findViewById(2131301915);
            rootView.findViewById(2131301899).setVisibility(View.GONE);
        } else {
            titleView = rootView.findViewById(2131301899);
            rootView.findViewById(2131301915).setVisibility(View.GONE);
        }
        iconView = rootView.findViewById(2131301589);
        // Reuses the inflated layout params and overwrites their width and height with the pixel
        // values from getIconWH. The array is read at index 0 and 1, so it needs two entries.
        ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
        int[] wh = getIconWH();
        layoutParams.width = wh[0];
        layoutParams.height = wh[1];
        iconView.setLayoutParams(layoutParams);
    }

    protected int getTextGravity() {
        return GravityCompat.START;
    }

    @Override
    protected void setViewVisible(boolean visible) {
        super.setViewVisible(visible);
        // Stays null until setMapContainer is called. After that it shows and hides together with
        // the bubble.
        if (mapContainer != null)
            mapContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void updateBubbleStatus(int bubbleText) {
        // Hiding the title first means every status other than 7 leaves it hidden, even if an
        // earlier status-7 update had shown it.
        titleView.setVisibility(View.GONE);
        int[] i;
        if (TripServiceProxy.getInstance().isRecording()) {
            i = getRecordingIconRes();
        } else {
            i = getStatusIconRes(bubbleText);
        }
        // Tracking fires only when the title will be shown and an order number exists. The title
        // then takes the visibility stored in titleVisibility.
        if (bubbleText == 7) {
            String orderNo = OrderFacade.getInstance().getOrderNo();
            if (titleVisibility == View.VISIBLE && !TextUtils.isEmpty(orderNo)) {
                SafetyToolkitTracker.trackBubbleView(bubbleText);
            }
            titleView.setVisibility(titleVisibility);
        }
        iconView.setImageResource(i[0]);
        // The second id of the pair is wrapped in an ImageDrawableState and bound through
        // DarkModeManager, alongside the first id set directly on the icon.
        DarkModeManager.INSTANCE.bindView(iconView, new ImageDrawableState(iconView, getContext().getResources().getDrawable(i[1])));
    }

    protected int[] getRecordingIconRes() {
        return new int[]{2131234907, 2131234902};
    }

    protected int[] getStatusIconRes(int status) {
        switch (status) {
            case 2:
                return new int[]{2131234893, 2131234891};
            case 3:
            case 4:
                return new int[]{2131234875, 2131234873};
            case 5:
                return new int[]{2131234881, 2131234879};
            case 7:
                return new int[]{2131234862, 2131234861};
            default:
                return new int[]{2131234887, 2131234885};
        }
    }

    protected int[] getIconWH() {
        return new int[]{(int) getContext().getResources().getDimension(2131165639), (int) getContext().getResources().getDimension(2131165639)};
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so subscriber methods receive events
        // only while the view is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRecordingStatusChanged(FlagHolder holder) {
        if (holder.enabled) {
            // Uses the recording icon pair from getRecordingIconRes, so subclass overrides apply.
            int[] i = getRecordingIconRes();
            iconView.setImageResource(i[0]);
            DarkModeManager.INSTANCE.bindView(iconView, new ImageDrawableState(iconView, getContext().getResources().getDrawable(i[1])));
        } else {
            // When recording stops, the full status update runs again with the stored model's
            // button status, which brings back the status icon and the title rule.
            updateBubbleStatus(SafetyToolKitDataStore.createBubbleModel().getButtonStatus());
        }
    }

    @Override
    protected String getPageId() {
        // Read from OrderFacade on each call, so the page id follows the current order.
        return OrderFacade.getInstance().getCouponCode();
    }

    @Override
    public SFTripServingView getView() {
        return this;
    }

    public void setTitleVisibility(int visibility) {
        titleVisibility = visibility;
    }

    public void updateTitle(String title) {
        // titleView is assigned in initViews, so this must run after initialisation.
        titleView.setText(title);
    }

    public void setMapContainer(View mapContainer) {
        this.mapContainer = mapContainer;
    }
}
