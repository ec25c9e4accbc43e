/*
 * Shows the balance as horizontally paged cards with a top-up area, and requests fresh data on
 * each resume. onCreate builds the presenter and card adapter in initData before initView hands
 * them to the top-up view and the list. loadData opens a loading dialog and asks the presenter for
 * the balance. showBalance closes the dialog and then fills the cards and top-up view, or shows an
 * empty layout that retries when tapped.
 */
package com.didi.sdk.global.balance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.global.balance.adapter.GlobalBalanceCardAdapter;
import com.didi.sdk.global.balance.adapter.SnapPageScrollListener;
import com.didi.sdk.global.balance.model.bean.BalanceDetail;
import com.didi.sdk.global.balance.model.bean.BalancePageResponse;
import com.didi.sdk.global.balance.widget.BalanceTopUpView;
import com.didi.sdk.global.paypal.activity.GlobalBaseActivity;

import app.balance.callback.BalanceEventListener;
import app.balance.callback.BalanceView;

import presenter.BalancePresenter;

import tracker.BalanceTracker;

/**
 * Activity for balance detail.
 *
 */
@Deprecated
public class GlobalBalanceDetailActivity extends GlobalBaseActivity implements BalanceView {

    private TextView titleView;

    private ImageView backButton;

    private RecyclerView cardRecyclerView;

    private LinearLayout contentLayout; // main content.

    private LinearLayout emptyLayout;

    private BalanceEventListener presenter;

    private BalanceTopUpView topUpView;

    private GlobalBalanceCardAdapter cardAdapter;

    /**
     * For example, errno 0 with an empty allEntries list still counts as no data.
     */
    private boolean hasBalanceData(BalancePageResponse response) {
        return response != null && response.errno == 0
                && response.data != null && response.data.allEntries != null && !response.data.allEntries.isEmpty();
    }

    /**
     * Start the activity for result.
     *
     * @param from        The activity begin to start the activity.
     * @param requestCode The request code of the activity startup.
     */
    public static void start(Activity from, int requestCode) {
        Intent intent = new Intent(from, GlobalBalanceDetailActivity.class);
        from.startActivityForResult(intent, requestCode);
    }

    private void showBalanceLoading() {
        String title = getResources().getString(R.string.global_loading_desc);
        showLoadingDialog(title);
    }

    private void initData() {
        // The presenter gets this activity, which implements BalanceView and so receives
        // showBalance.
        presenter = new BalancePresenter(this);
        cardAdapter = new GlobalBalanceCardAdapter(this);
        cardAdapter.setOnCardClickListener(new GlobalBalanceCardAdapter.OnCardClickListener() {
            @Override
            public void onCardClick(BalanceDetail balance, int position) {
                // The tracker call below still runs when presenter is null.
                if (null != presenter) {
                    presenter.openTransDetail(balance.transDetailUrl, balance.currency);
                }
                // pageClick.
                BalanceTracker.trackCardClick(getContext());
            }
        });
    }

    private void initView() {
        titleView = findViewById(R.id.title_tv);
        backButton = findViewById(R.id.left_button);
        titleView.setText(getString(R.string.global_balance_title));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                // top left back.
                BalanceTracker.trackBackClick(GlobalBalanceDetailActivity.this);
            }
        });

        contentLayout = (LinearLayout) findViewById(R.id.content);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        // Both layouts stay hidden until the first showBalance picks one.
        contentLayout.setVisibility(View.GONE); // hide at first creation.
        emptyLayout.setVisibility(View.GONE);

        topUpView = findViewById(R.id.top_up_view);
        // This needs initData to have run first; otherwise the top-up view would get a null
        // presenter.
        topUpView.setPresenter(presenter);

        cardRecyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
        cardRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Snapping makes the list settle on one card at a time, so the scroll listener reports a
        // single page index.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(cardRecyclerView);
        cardRecyclerView.setAdapter(cardAdapter);
        cardRecyclerView.addOnScrollListener(new SnapPageScrollListener() {
            @Override
            public void onPageSelected(int index) {
                topUpView.onPageSelected(index);
            }
        });
    }

    private void loadData() {
        showBalanceLoading();
        presenter.requestBalance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.global_balance_detail_page);
        initData();
        initView();
        // page show.
        BalanceTracker.trackPageShow(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("Balance", "onResume called, will load balance info");
        // Runs after onCreate and on each later return to the screen, so the balance is requested
        // again each time.
        loadData();
    }

    @Override
    public void showBalance(BalancePageResponse response) {
        dismissLoadingDialog();
        if (!hasBalanceData(response)) {
            // show empty layout.
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            // Tapping the empty layout repeats the same steps as loadData.
            emptyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBalanceLoading();
                    presenter.requestBalance();
                }
            });
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        // Replaces the fixed title set in initView.
        titleView.setText(response.data.title);
        cardAdapter.setPageResponse(response);
        // The card list and the top-up view get the same response; later, the top-up view learns
        // which page is selected through onPageSelected.
        topUpView.bindBalance(response);
    }
}
