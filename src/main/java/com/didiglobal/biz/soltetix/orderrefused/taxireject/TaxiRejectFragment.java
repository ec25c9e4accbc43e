/*
 * Shows a page with a tip text and two buttons, keep driving and go offline, filled from the
 * fragment's arguments. onCreateContentView first finds the views, then attaches this fragment as
 * their click listener, then fills the tip, and finally takes the view model from the parent
 * fragment. A click writes the chosen quit action into the same arguments bundle and asks the
 * shared view model to move to EmptyState with it. It then reports the counter and the action to
 * OrderEventTracker.
 */
package com.didiglobal.biz.soltetix.orderrefused.taxireject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.didi.drouter.annotation.Router;
import com.didichuxing.driver.ui.scene.BaseSceneFragment;
import com.didiglobal.R;
import com.didiglobal.biz.soltetix.vm.SolteTixState;
import com.didiglobal.biz.soltetix.vm.SolteTixViewModel;
import com.didiglobal.biz.soltetix.vm.OrderRefusePageAction;
import com.didiglobal.driver.util.HtmlTextUtils;
import com.didiglobal.driver.util.ViewTextUtils;

import app.omega.OnlineStatusManager;

import app.galmedor.SolteTixChannel;

import app.context.TrackerProvider;

import soltetix.OrderEventTracker;

/**
 * Taxi拒单页
 *
 */
@Router(path = "/soltetix/taxiRefused")
public class TaxiRejectFragment extends BaseSceneFragment<TaxiRejectPresenter> implements View.OnClickListener {

    public String dialogTag = "TaxiRejectDialog";

    private SolteTixViewModel viewModel;

    /**
     * Taken from "params_counter" in the arguments, or 5 if missing, and reused in the tip text
     * and in the click tracking; it stays 0 when there are no arguments.
     */
    private int counter;

    private Button keepDrivingButton;
    private Button offlineButton;
    private TextView tipsView;

    /**
     * Without arguments nothing is set, so the layout's own tip text stays and counter keeps 0.
     */
    private void applyTips() {
        if (getArguments() != null) {
            String tips = getArguments().getString("params_tips", "");
            counter = getArguments().getInt("params_counter", 5);
            if (tips != null) {
                // The "###" placeholder becomes the counter in braces, for example counter 5 turns
                // "within ### orders" into "within {5} orders", before it is rendered as HTML with
                // the highlight string.
                tips = tips.replace("###", "{" + String.valueOf(counter) + "}");
            }
            // tipsView must already be found by initView; the call order in onCreateContentView
            // guarantees that.
            tipsView.setText(HtmlTextUtils.toSpannedHtml(
                    tips,
                    ViewTextUtils.getStringRes(R.string.pl_orderf_refuse_highlight_time)));
        }
    }

    private void initListener() {
        keepDrivingButton.setOnClickListener(this);
        offlineButton.setOnClickListener(this);
    }

    private void initView(View view) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel).log("进入Taxi拒单页");
        keepDrivingButton = view.findViewById(R.id.confirm);
        offlineButton = view.findViewById(R.id.offline);
        tipsView = view.findViewById(R.id.refuse_tips);
    }

    @Nullable
    @Override
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_taxi_refuse_page, container, false);
        initView(rootView);
        initListener();
        applyTips();
        // The view model is taken from the parent fragment's scope, so this page shares the
        // parent's SolteTixViewModel instance and requireParentFragment throws if there is no
        // parent. It is assigned after applyTips, so it must not be used before this line.
        viewModel = new ViewModelProvider(requireParentFragment()).get(SolteTixViewModel.class);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Stays empty when the click came from some other view, yet the transition and the
        // tracking below still run.
        String action = "";
        Bundle bundle = getArguments();
        if (id == R.id.confirm) {
            // The bundle is the fragment's own arguments, so the quit action is written into them
            // and passed on with the transition.
            if (bundle != null) {
                bundle.putString("params_order_refuse_page_quit_action", OrderRefusePageAction.KEEP_DRIVING.name());
            }
            action = "keep";
        } else if (id == R.id.offline) {
            // Only the offline button sends the end-off request (type 1, a click), before the
            // transition is made.
            OnlineStatusManager.getInstance().requestEndOff(1);
            if (bundle != null) {
                bundle.putString("params_order_refuse_page_quit_action", OrderRefusePageAction.GO_OFFLINE.name());
            }
            action = "offline";
        }
        // Both buttons end the page the same way; only the stored action and the tracked action
        // differ. A null bundle is passed through as null.
        viewModel.transitionTo(new SolteTixState.EmptyState(), bundle);

        OrderEventTracker.trackPickyIntervene(counter, action);
    }

    @Override
    protected TaxiRejectPresenter createPresenter() {
        // The presenter receives the same arguments bundle that applyTips and onClick read.
        return new TaxiRejectPresenter(getContext(), getArguments());
    }
}
