/*
 * Hosts the delivery detail screen: a title bar, and a two-tab TabLayout linked to a ViewPager2
 * whose pages are DeliveryDetailContentFragment instances sharing this fragment's presenter.
 * Arguments supply the order id and status, which pick the first page and feed the tracking
 * events. Tab taps move the pager, and each page selection asks the presenter to refresh for that
 * position. Going back restores state on the parent fragment's OrderServingViewModel rather than
 * removing this fragment itself.
 */
package com.didi.gsui.orderflow2.deliverydetail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.didi.gsui.main.singlemap.orderserving.OrderServingViewModel
import com.didichuxing.driver.sdk.mvp.BaseFragment
import com.didiglobal.driver.core.support.util.OmegaEventTracker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import driver.support.LoadingManager

class DeliveryDetailFragment : BaseFragment<DeliveryDetailPresenter>() {
    private lateinit var mTitleBarOnBackView: View
    private lateinit var mTravelDetailTitle: TextView
    private lateinit var mTabLayout: TabLayout
    private lateinit var mViewPager: ViewPager2
    private lateinit var mDatas: List<String>

    override fun createPresenter() = DeliveryDetailPresenter(context, arguments)

    override fun onCreateContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Two titles, so the pager has exactly two pages: position 0 is consignee and position 1
        // is sender.
        mDatas = listOf<String>(resources.getString(R.string.gs_delivery_detail_consignee), resources.getString(R.string.gs_delivery_detail_sender))
        // Throws if the inflater is null.
        val contentView = inflater!!.inflate(R.layout.fragment_delivery_detail, container, false)
        mTravelDetailTitle = contentView.findViewById(R.id.tv_delivery_detail_title_name)
        mTitleBarOnBackView = contentView.findViewById(R.id.navigation_bar_left_view)
        mTabLayout = contentView.findViewById(R.id.tl_delivery_travel_detail)
        mViewPager = contentView.findViewById(R.id.vp_delivery_travel_detail)

        setupViews()
        return contentView
    }


    private fun setupViews() {
        val orderId: String? = arguments?.getString("params_oid")
        // Missing arguments or a missing key both give 0, which opens the first tab.
        var orderStatus: Int = arguments?.getInt("params_order_status") ?: 0
        var currentTab = 0
        // Orders in status 4 open on the second tab
        if (4 == orderStatus) {
            currentTab = 1
        }

        OmegaEventTracker.tracker.trackTripDetailView(orderId, orderStatus)

        mTravelDetailTitle.setText(R.string.gs_delivery_detail_title)

        mTitleBarOnBackView.setOnClickListener(View.OnClickListener {
            OmegaEventTracker.tracker.trackTripDetailLeave(orderId, orderStatus)
            finish()
        })


        mViewPager.adapter = ViewPagerAdapter(this)
        // With autoRefresh false, tab texts are set from mDatas when attach runs.
        TabLayoutMediator(mTabLayout, mViewPager, false,
            TabLayoutMediator.TabConfigurationStrategy { tab, position -> tab.text = mDatas[position] }).attach()
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Switches without smooth scrolling; the pager's own page callback then triggers
                // the refresh.
                mViewPager.setCurrentItem(tab!!.position, false)
                OmegaEventTracker.tracker.trackTripDetailTab(orderId, orderStatus, tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (mPresenter as DeliveryDetailPresenter).refresh(position)
            }
        })
        // Runs after the page callback is registered, so with status 4 the jump to position 1
        // calls refresh(1).
        mViewPager.setCurrentItem(currentTab, false)
    }

    private fun closeParentFragment() {
        // Checks that the parent exists and is still attached before calling
        // requireParentFragment, which would otherwise throw.
        if (parentFragment != null && requireParentFragment().host != null) {
            ViewModelProviders.of(requireParentFragment()).get(OrderServingViewModel::class.java)
                .restoreState()
        }
    }

    fun showLoadingDialog() {
        activity?.let { LoadingManager.getInstance().showForResource(it, false, R.string.wsui_order_flow_common_syncing_data) }
    }

    fun hideLoadingDialog() {
        LoadingManager.getInstance().dismiss()
    }

    fun finish() {
        closeParentFragment()
    }

    /**
     * Renames only the currently selected tab; a null or empty title leaves it unchanged.
     */
    fun setTabTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            mTabLayout.getTabAt(mTabLayout.selectedTabPosition)?.text = title
        }
    }

    inner class ViewPagerAdapter(frag: Fragment) : FragmentStateAdapter(frag) {
        override fun getItemCount() = mDatas.size

        override fun getItemId(position: Int): Long {
            // Uses the position as a stable item id, so each of the two pages keeps its own
            // fragment.
            return position.toLong()
        }

        override fun createFragment(position: Int): Fragment {
            // Each new page fragment gets the presenter before it is returned, because its
            // lateinit presenter is read when it renders orders.
            var contentFragment = DeliveryDetailContentFragment()
            contentFragment.setPresenter(mPresenter as DeliveryDetailPresenter)
            return contentFragment
        }
    }
}
