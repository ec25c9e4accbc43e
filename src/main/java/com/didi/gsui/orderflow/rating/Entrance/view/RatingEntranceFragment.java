/*
 * Fragment that lists orders for rating and routes the driver into the rating screens. Once its
 * view exists it creates a RatingListAdapter as controller and hands it the MultiRatingData from
 * its arguments. The controller answers through onOrdersLoaded, which builds or refreshes the list
 * adapter. Submitting a rating either opens the details screen directly or opens the rating screen
 * for a result, and a result that reports a saved rating goes back to the controller with its list
 * position. A header view may be set before or after the view is built.
 */
package com.didi.gsui.orderflow.rating.Entrance.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.didi.gsui.orderflow.rating.Entrance.entity.MultiRatingData;
import com.didi.gsui.orderflow.rating.Entrance.entity.OrderInfo;
import com.didi.gsui.orderflow.rating.RatingData;
import com.didi.gsui.orderflow.rating.base.view.BaseFragment;
import com.didi.gsui.orderflow.rating.entity.RatingInfo;
import com.didi.gsui.orderflow.rating.view.RatingActivity;
import com.didi.gsui.orderflow.rating.view.RatingDetailsActivity;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.util.ViewTextUtils;

import java.io.Serializable;
import java.util.List;

import common.RatingCallbacks;
import blacklist.OrderUtil;

import rating.list.RatingListAdapter;

import app.rating3.RatingAdapter;
import app.rating4.RatingCallback;
import app.locale2.LocaleConfig;

public class RatingEntranceFragment extends BaseFragment<RatingListAdapter> implements RatingCallback {
    /**
     * 评价结果列表
     */
    private ListView listView;
    private View headerView;
    private RatingAdapter adapter;
    private MultiRatingData ratingData;
    private RatingCallbacks.Callback callback;
    private app.rating2.RatingCallback controller;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Publishes the current app language to LocaleConfig; BaseActivity.attachBaseContext reads
        // this value when any activity built on it attaches afterwards.
        LocaleConfig.defaultLocale = LanguageManager.getInstance().getLanguageOrDefault();

        // A header passed to setHeaderView before the list existed was only stored; it is added
        // here.
        if (headerView != null) {
            listView.addHeaderView(headerView);
        }

        // The controller must exist before onOrdersLoaded builds an adapter or onActivityResult
        // passes back a rating, since both use it.
        controller = createPresenter();
        //绑定评价所需的信息
        controller.onMultiRatingData(loadRatingData());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.shop_dispatch_activity_ratings_entrance, container, false);
        listView = (ListView) rootView.findViewById(R.id.shop_dispatch_evaluation_listview_evaluations);
        //通知
        if (callback != null) {
            callback.callback();
        }
        return rootView;
    }

    public RatingListAdapter createPresenter() {
        return new RatingListAdapter(getActivity(), this);
    }

    public View getListView() {
        return listView;
    }

    public void setCallback(RatingCallbacks.Callback callback) {
        this.callback = callback;
    }

    /**
     * 加载评价源数据
     *
     * @return 评价源数据
     */
    private MultiRatingData loadRatingData() {
        // Arguments are read once and cached; with no arguments this returns null and the
        // controller receives null.
        if (ratingData == null) {
            Bundle args = getArguments();
            if (args != null) {
                ratingData = (MultiRatingData) args.getSerializable("MultiData");
            }
        }
        return ratingData;
    }

    /**
     * 触发去做评价
     */
    @Override
    public void onRatingSubmitted(RatingData ratingData, boolean isAnonymous, int position) {
        if (ratingData == null) {
            return;
        }
        EventTracker2.trackEndServiceEvaluateClick();
        Intent intent = new Intent();
        // Anonymous ratings open the details screen with no result expected; others open the
        // rating screen with request code 2, a starting score of 0 and the list position, which
        // comes back in onActivityResult.
        if (isAnonymous) {
            intent.setClass(getActivity(), RatingDetailsActivity.class);
            intent.putExtra("evaluateData", ratingData);
            startActivity(intent);
        } else {
            intent.putExtra("evaluateData", ratingData);
            intent.putExtra("evaluateScore", 0);
            intent.putExtra("orderNum", position);
            intent.setClass(getActivity(), RatingActivity.class);
            startActivityForResult(intent, 2);
            //跳转到新页面动画效果
            getActivity().overridePendingTransition(R.anim.shop_dispatch_open_up, R.anim.shop_dispatch_open_up1);
        }
    }

    /**
     * 请求回调
     */
    @Override
    public void onOrdersLoaded(List<OrderInfo> orders) {
        // The first load creates the adapter with the controller; later loads swap the orders into
        // the same adapter and redraw the list.
        if (adapter == null) {
            adapter = new RatingAdapter(orders, getActivity(), controller);
            listView.setAdapter(adapter);
        } else {
            adapter.setOrders(orders);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置头列表项
     *
     * @param headerView
     */
    public void setHeaderView(View headerView) {
        if (headerView != null) {
            // Removal is wrapped because the list may not exist yet; any exception there is
            // printed and the new header is still stored.
            try {
                if (this.headerView != null) {
                    listView.removeHeaderView(this.headerView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Before onCreateView the list is null, so the header is only kept and onViewCreated
            // adds it later.
            if (listView != null) {
                listView.addHeaderView(headerView);
            }
            this.headerView = headerView;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2 with result code 100 counts; a missing position (-1) or an extra that is
        // not a RatingInfo is ignored.
        if (requestCode == 2 && resultCode == 100) {
            Intent intent = data;
            Serializable s = intent.getSerializableExtra("evaluateData");
            int position = intent.getIntExtra("orderNum", -1);

            if (!(s instanceof RatingInfo)) {
                return;
            }
            RatingInfo ratingInfo = (RatingInfo) s;
            if (position != -1 && ratingInfo != null) {
                //通知
                controller.onRatingUpdate(position, ratingInfo);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (listView != null) {
            listView.setOnItemClickListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //如果有评价信息，刷新当前页面
        String orderId = OrderUtil.getOrderId();
        // Redraws the existing rows on return to the page when OrderUtil reports a non-blank order
        // id; the data itself is not reloaded here.
        if (adapter != null && !ViewTextUtils.isBlank(orderId)) {
            adapter.notifyDataSetChanged();
        }
    }
}
