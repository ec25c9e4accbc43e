/*
 * Shows a fuel-type picker and a fading reset-position button over a map, and returns to the
 * caller whether the chosen type changed. onCreate reads the product name and registers for
 * EventBus events, and onCreateView binds the views, seeds and observes an activity-scoped view
 * model title, and builds the two fade animators. A row click in StationAdapter marks the
 * selection in the repository's list, saves it, updates that shared title and loads stations for
 * it, and the observer then refreshes the label. Map-ready and reset-show events drive
 * setResetVisible, which needs the animators from onCreateView to exist first.
 */
package com.didiglobal.driver.main.gasstationmap

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.didiglobal.driver.core.support.util.isNullOrEmptyList
import com.didiglobal.driver.main.gasstationmap.repository.GasStationRepository
import com.didiglobal.driver.main.gasstationmap.repository.MapGasStationViewModel
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.text.GlobalTextView
import app.ui.util.ScreenUtil
import gasstation.GasStationMapReadyEvent
import gasstation.GasStationResetLocationEvent
import gasstation.GasStationResetShowEvent
import gasstation.HidePopupEvent
import app.gasstation2.GasStationAnalytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.tracking2.SharedPrefs
import app.gasstation.GasStationType

class GasStationFragment : Fragment() {
    /**
     * Set from the "product_name" argument in onCreate and may be null; the back button compares
     * it with the current title to decide whether a refresh is needed.
     */
    private var productName: String? = ""
    private lateinit var typeTextView: GlobalTextView

    private lateinit var mBack: View
    private lateinit var changeTypeEntrance: View
    private lateinit var mReset: View
    /**
     * Both animators stay null until onCreateView builds them.
     */
    private var showAnimator: ValueAnimator? = null
    private var hideAnimator: ValueAnimator? = null

    /**
     * Marks the repository's current product type as selected, then shows a bottom popup whose
     * list adapter holds the same list objects, so a selection there changes the repository data
     * directly; nothing is shown when the list is null or empty.
     */
    private fun showFuelTypePopup() {
        val stationTypeList =
            GasStationRepository.instance.stationTypes?.list
        if (stationTypeList != null && !isNullOrEmptyList(
                stationTypeList
            )
        ) {
            // Only the first type whose type contains the repository's productType is marked;
            // other entries keep whatever isClicked flags they already had.
            for (stationType in stationTypeList) {
                if (stationType.type?.contains(
                        GasStationRepository.instance.productType) == true
                ) {
                    stationType.isClicked = true
                    break
                }
            }

            activity?.let {
                // A new popup is built on each call and handed to the adapter so that a row click
                // can dismiss it.
                val popupWindow = GlobalBottomPopupWindow(it)
                popupWindow.setTitleText(true, "Fuel Type", true)
                val view = View.inflate(context, R.layout.layout_map_gas_station_popup, null)
                view.findViewById<ListView>(R.id.station_type_list).apply {
                    adapter = StationAdapter(requireContext(), stationTypeList, popupWindow)
                }
                val stationTypes = GasStationRepository.instance.stationTypes
                // The popup content is fixed at 290dp, converted to pixels, and fills the width.
                popupWindow.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,

                    ScreenUtil.dpToPx(290F)
                ))
                popupWindow.show()
            }
        }
    }

    /**
     * Cross-fades the reset icon: the opposite animation is ended first so it jumps to its final
     * state, then the wanted one starts only if needed. Example: icon visible and a hide fade at
     * half alpha, called with true: end() sets alpha 0 and its end listener makes the icon GONE,
     * so visibility is no longer VISIBLE and the show fade runs from 0 to 1.
     */
    fun setResetVisible(visible: Boolean) {
        if (visible) {
            if (hideAnimator!!.isRunning) {
                hideAnimator!!.end()
            }
            if (!showAnimator!!.isRunning && mReset.visibility != View.VISIBLE) {
                showAnimator!!.start()
            }
        } else {
            if (showAnimator!!.isRunning) {
                showAnimator!!.end()
            }
            if (!hideAnimator!!.isRunning && mReset.visibility == View.VISIBLE) {
                hideAnimator!!.start()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productName = arguments?.getString("product_name")
        // Registered here and unregistered in onDestroy, so the subscriber methods stay active for
        // the whole fragment lifetime, not just while its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            R.layout.layout_map_gas_station_fragment,
            container, false
        )
        mBack = rootView.findViewById(R.id.backView)
        changeTypeEntrance = rootView.findViewById(R.id.changeTypeEntrance)
        typeTextView = rootView.findViewById(R.id.typeTextView)
        typeTextView.setText(productName)

        // Scoped to the activity, so StationAdapter, which fetches the view model through the same
        // activity, shares this instance and its titleLiveData.
        val gasStationVm =
            ViewModelProvider(requireActivity())[MapGasStationViewModel::class.java]
        // Seeding the title before observing makes the observer deliver the product name once the
        // activity is started.
        gasStationVm.titleLiveData.setValue(productName)
        gasStationVm.titleLiveData.observe(requireActivity()) { s -> typeTextView.setText(s) }

        mBack.setOnClickListener { v ->
            val intent = Intent()
            // True only when a product name was given and the title now differs, e.g. opened with
            // "Diesel" and "Petrol" chosen; choosing "Diesel" again gives false.
            intent.putExtra(
                "is_need_refresh",
                productName != null && productName != gasStationVm.titleLiveData.value)
            // The result is always RESULT_OK; only the extra tells the caller whether to refresh.
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }
        changeTypeEntrance.setOnClickListener {
            showFuelTypePopup()
            GasStationAnalytics.trackFuelTypeFilterClick(typeTextView.getText().toString())
        }

        mReset = rootView.findViewById(R.id.reset_icon)
        mReset.setOnClickListener {
            EventBus.getDefault().post(GasStationResetLocationEvent())
            GasStationAnalytics.trackResetPositionClick()
        }
        showAnimator =
            ObjectAnimator.ofFloat(mReset, "alpha", 0.0f, 1.0f)
        showAnimator?.setDuration(200)
        // Making the icon VISIBLE at the start lets the fade from alpha 0 be seen.
        showAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                mReset.visibility = View.VISIBLE
            }
        })
        hideAnimator =
            ObjectAnimator.ofFloat(mReset, "alpha", 1.0f, 0.0f)
        hideAnimator?.setDuration(200)
        // GONE is set only when the fade ends, so the icon stays laid out until it has fully
        // faded.
        hideAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                mReset.visibility = View.GONE
            }
        })

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMapReady(event: GasStationMapReadyEvent?) {
        // A ready map always shows the reset icon.
        setResetVisible(true)
    }

    @Subscribe
    fun onResetShow(event: GasStationResetShowEvent?) {
        // Null events are ignored.
        if (event != null) {
            setResetVisible(event.enabled)
        }
    }

    /**
     * Lists the fuel types, with isClicked marking the single selected entry; the data list is the
     * repository's, so flag changes persist after the popup closes.
     */
    class StationAdapter(
        private val context: Context,
        private val data: List<GasStationType>,
        private val popupWindow: GlobalBottomPopupWindow
    ) : BaseAdapter() {
        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_gas_station_type, parent, false)
            val text = view.findViewById<GlobalTextView>(R.id.station_name)
            val checkImage = view.findViewById<ImageView>(R.id.check_image)
            val type = getItem(position)
            text.setText(type.name)
            // Unselected rows hide the check mark with INVISIBLE rather than GONE, so it keeps its
            // space and rows stay aligned.
            if (type.isClicked) {
                text.setFontStyle(32)
                text.setTextColor(context.getColor(R.color.text_color_brand_medium_default))
                checkImage.visibility = View.VISIBLE
            } else {
                text.setFontStyle(4)
                text.setTextColor(context.getColor(R.color.text_color_neutral_base))
                checkImage.visibility = View.INVISIBLE
            }
            view.setOnClickListener { v ->
                if (type.isClicked) {
                    return@setOnClickListener
                }
                val name = type.name ?: ""
                GasStationAnalytics.trackFuelTypeClick(name)
                // Selecting this row and clearing every other one keeps exactly one selected
                // entry.
                type.isClicked = true
                for (i in data.indices) {
                    if (i != position) {
                        data[i].isClicked = false
                    }
                }
                //保存数据
                SharedPrefs.putString(
                    "app_visit_info", "gas_station_type", type.type
                )
                notifyDataSetChanged()
                EventBus.getDefault().post(HidePopupEvent())
                popupWindow.dismiss()

                // The context is the fragment's activity, so the cast succeeds and the title set
                // here reaches the fragment's observer, which updates typeTextView.
                val mapViewModel = ViewModelProvider((context as FragmentActivity)).get(
                    MapGasStationViewModel::class.java
                )
                mapViewModel.titleLiveData.setValue(type.name)
                // Stations reload only for a non-null type; the title changes even when it is
                // null.
                type.type?.let {
                    mapViewModel.loadStations(it)
                }
            }
            return view
        }

        override fun getItem(i: Int): GasStationType {
            return data[i]
        }

        /**
         * Row ids are simply positions.
         */
        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun getCount(): Int {
            return data.size
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
