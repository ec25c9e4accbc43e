/*
 * Hosts a SeldaRexCardComponent view in a full-screen dialog and loads the given order card
 * response into its presenter. On tablets, the window follows orientation. Landscape puts the card
 * at the bottom right with TabletLandscapeManager's right-pane width; other orientations span the
 * full width at the bottom. A listener registered in onStart re-lays the window out after each
 * change. The presenter's remove callback clears the card, unregisters the listener and dismisses;
 * onStop also unregisters the listener.
 */
package com.didiglobal.driver.main.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.didi.gsui.orderflow.common.component.speedordercard.view.SeldaRexCardContract;
import com.didichuxing.driver.orderflow.common.net.model.NOrderCardResponse;
import com.didichuxing.driver.sdk.mvp.MvpView;

import com.didiglobal.driver.R;

import app.landscape.LandscapeApi;
import app.orientation.TabletLandscapeManager;

import app.seldarex.SeldaRexCardComponent;

import orderflow.speedcard.OrderCardPresenter;

import com.didi.sdk.util.HandlerUtils;

public class SeldaRexCardDialog extends Dialog {

    /**
     * Orientation listener registered in onStart on tablets, or null when none is registered; each
     * removal path checks it first and nulls it afterwards.
     */
    private LandscapeApi.OrientationListener listener;

    public SeldaRexCardDialog(Context context, NOrderCardResponse nOrderCardResponse) {
        super(context, R.style.Transparent_Dialog_Fullscreen);
        setupCard(nOrderCardResponse);
    }

    private void setupCard(NOrderCardResponse nOrderCardResponse) {
        if (getContext() instanceof Activity && isActivityGone((Activity) getContext())) {
            return;
        }
        // The component is initialised with null for its last two arguments. Its view and
        // presenter are then cast to View and OrderCardPresenter, and any other types throw
        // ClassCastException.
        MvpView component = new SeldaRexCardComponent();
        component.init(getContext(), null, null);
        View view = (View) component.getView();
        OrderCardPresenter orderCardPresenter = (OrderCardPresenter) component.getPresenter();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Removal requested by the card goes to onCardRemove, the only place in this class that
        // dismisses the dialog.
        orderCardPresenter.setRemoveCallback(new SeldaRexCardContract.CardRemoveCallback() {
            @Override
            public void remove() {
                onCardRemove(orderCardPresenter);
            }
        });
        orderCardPresenter.setCardResponse(nOrderCardResponse);
        setContentView(view);
    }

    /**
     * The order is: clear the card, unregister and null the listener, then dismiss. The null check
     * lets this run after onStop has already removed the listener.
     */
    private void onCardRemove(OrderCardPresenter orderCardPresenter) {
        orderCardPresenter.clearCard();
        if (listener != null) {
            TabletLandscapeManager.removeListener(listener);
            listener = null;
        }
        dismiss();
    }

    private void updateLayout() {
        if (TabletLandscapeManager.isLandscape(getContext())) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // setLayout first sets MATCH_PARENT, then the width is overwritten with the right pane
            // width before the attributes are applied.
            params.width = TabletLandscapeManager.getRightPaneWidth(getContext());
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            getWindow().setAttributes(params);
        } else {
            // Outside landscape, the window is full screen and aligned to the bottom, the same as
            // on phones.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(params);
        }
    }

    public void showSafely() {
        if (getContext() instanceof Activity && isActivityGone((Activity) getContext())) {
            return;
        }
        try {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            super.show();
        } catch (Exception e) {
            // Exceptions from show are printed and swallowed, so the caller is not told when the
            // dialog fails to appear.
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (TabletLandscapeManager.isTablet(getContext())) {
            updateLayout();
            // A new listener is registered on every onStart; it is removed when the card asks
            // for removal or when the dialog stops.
            listener = new LandscapeApi.OrientationListener(getContext()) {
                @Override
                public void onLandscapeChanged(boolean isLandscape) {
                    // The relayout is posted with a 300L delay instead of running directly inside
                    // the orientation callback.
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateLayout();
                        }
                    }, 300L);
                }
            };
            TabletLandscapeManager.addListener(listener);
        } else {
            // Phones are laid out once per start, with no orientation listener.
            updateLayout();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStart creates a fresh listener each time, so removing it here keeps listeners from
        // piling up across start and stop cycles.
        if (listener != null) {
            TabletLandscapeManager.removeListener(listener);
            listener = null;
        }
    }

    private static boolean isActivityGone(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
