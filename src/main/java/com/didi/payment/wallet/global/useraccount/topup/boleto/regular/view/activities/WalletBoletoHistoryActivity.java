/*
 * Screen that lists the user's boletos and opens the detail page for unpaid ones. onCreate
 * inflates the layout, binds the views, sets up the recycler with an empty adapter, and then
 * creates the presenter with this activity as context, view and loading view. It then requests the
 * data and records a tracking event. When the presenter delivers the list, the list goes into the
 * adapter, the adapter is attached, and the shimmer placeholder is hidden. Row taps come back
 * through onItemClick.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.regular.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.wallet.R;
import com.didi.payment.wallet.global.omega.GlobalOmegaUtils;
import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.contract.WalletBoletoHistoryContract;
import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.model.WalletBoletoResp;
import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.presenter.WalletBoletoHistoryPresenter;
import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.view.adapter.BoletoHistoryAdapter;
import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.view.adapter.DividerItemDecoration;
import com.didi.payment.wallet.global.utils.WalletRouter;
import com.didi.payment.wallet.global.wallet.view.activity.WalletBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WalletBoletoHistoryActivity extends WalletBaseActivity implements WalletBoletoHistoryContract.View, AdapterView.OnItemClickListener {

    private WalletBoletoHistoryContract.Presenter mPresenter;

    RelativeLayout mRlTopTitleBar;
    ImageView mIvTopTitleBarBackButton;
    TextView mTvTopBarTitle;
    private LinearLayout mShimmerViewContainer;
    private RecyclerView mRecyclerViewBoletoHistory;

    private LinearLayoutManager mLinearLayoutManager;
    private BoletoHistoryAdapter mBoletoHistoryAdapter;
    /**
     * Must run after setContentView, because findViewById on the activity returns null until a
     * layout is set.
     */
    private void initView(){
        mRlTopTitleBar = this.findViewById(R.id.rl_top_title_bar);
        //Back button
        mIvTopTitleBarBackButton = mRlTopTitleBar.findViewById(R.id.iv_back_btn);
        //Title textview
        mTvTopBarTitle = mRlTopTitleBar.findViewById(R.id.tv_bar_title);

        mShimmerViewContainer = this.findViewById(R.id.shimmerViewContainerLayout);

        mRecyclerViewBoletoHistory = this.findViewById(R.id.recyclerviewBoletoHistory);
    }

    /**
     * Method to be called from another activity to launch this activity
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, WalletBoletoHistoryActivity.class);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_act_boleto_history);
        // initView must come before setUp, which sets listeners and a layout manager on the views
        // it binds.
        initView();
        setUp();
        // Created after setUp, so the adapter exists before any result can reach
        // displayBoletoHistory.
        mPresenter = new WalletBoletoHistoryPresenter(this,this,this);
        mPresenter.requestData();
        GlobalOmegaUtils.trackBillsViewSW();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Prepares the loading dialog with the title bar id each time the screen resumes.
        initLoadingDialog(this, R.id.rl_top_title_bar);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void setUp() {

        //Setup back button click listener
        mIvTopTitleBarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //Recycler View
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewBoletoHistory.setLayoutManager(mLinearLayoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(ContextCompat.getDrawable(this,R.drawable.wallet_shape_custom_divider));
        mRecyclerViewBoletoHistory.addItemDecoration(itemDecoration);

        mRecyclerViewBoletoHistory.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts empty and gets this activity as its item click listener. It is not
        // attached to the recycler until the first list arrives.
        mBoletoHistoryAdapter = new BoletoHistoryAdapter(this.mRecyclerViewBoletoHistory,this,new ArrayList<WalletBoletoResp>(),this);
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void displayBoletoHistory(List<WalletBoletoResp> list) {
        // The new list is handed to the adapter's addItemList. The adapter is attached only now,
        // so the recycler shows nothing before the first successful response.
        mBoletoHistoryAdapter.addItemList(list);
        mRecyclerViewBoletoHistory.setAdapter(mBoletoHistoryAdapter);
        mShimmerViewContainer.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position indexes the adapter's list, which holds the items passed to
        // displayBoletoHistory.
        WalletBoletoResp walletBoletoResp = mBoletoHistoryAdapter.getItem(position);
        //Only unpaid Boletos are clickable
        if(walletBoletoResp.status.toUpperCase().equalsIgnoreCase("UNPAID")){
            WalletRouter.gotoBoletoDetailPage(this,walletBoletoResp);
        }
    }
}
