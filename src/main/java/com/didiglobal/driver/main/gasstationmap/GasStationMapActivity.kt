/*
 * Shows fuel stations on a map as bitmap markers and lets the driver select one to open an info
 * popup. Each station list from the view model's LiveData first clears the old markers;
 * showStations then builds a view per station, loads its logo, renders the view to a bitmap and
 * adds it as a marker, recording it in three maps. Marker clicks toggle selection, repaint the
 * affected marker bitmaps, and either dismiss the popup or open it through selectStation,
 * sometimes only after a navigation distance fetch. EventBus events hide the popup, recenter the
 * camera and refresh marker tags, while location updates move a self-position marker; both are
 * registered in onCreate and released in onDestroy.
 */
package com.didiglobal.driver.main.gasstationmap

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import config.ConfigManager
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.didi.common.map.CommonMap
import com.didi.common.map.MapBestViewUtil
import com.didi.common.map.model.BitmapDescriptorFactory
import com.didi.common.map.model.CameraUpdateFactory2
import com.didi.common.map.model.EdgePadding
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.Marker
import com.didi.common.map.model.MarkerOptions2
import com.didi.drouter.annotation.Router
import com.didi.map.sdk.homepage.util.ColorUtil
import com.didi.map.sdk.homepage.util.getCameraTarget
import com.didi.map.sdk.homepage.util.getCameraZoom
import com.didi.map.sdk.homepage.util.isWithinDistance
import com.didi.map.sdk.homepage.util.toBitmap
import com.didichuxing.bigdata.dp.locsdk.DIDILocation
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption
import com.didichuxing.bigdata.dp.locsdk.LocationError
import com.didichuxing.bigdata.dp.locsdk.LocationListener
import com.didichuxing.map.quarovan.sdk.MapStableListener
import com.didiglobal.driver.component.teltevex.BaseMapActivity
import com.didiglobal.driver.main.gasstationmap.repository.GasStationRepository
import com.didiglobal.driver.main.gasstationmap.repository.MapGasStationViewModel
import com.didiglobal.driver.ui.dialog.RoundedCornersTransformation
import com.didiglobal.ui.text.GlobalTextView
import com.google.gson.Gson
import app.image.ImageLoadHelper
import app.navigation.LocationConverter
import app.context.TrackerProvider
import app.gasstation.GasStationEntity
import app.gasstation.GasStationList
import gasstation.GasStationResetLocationEvent
import gasstation.GasStationResetShowEvent
import gasstation.HidePopupEvent
import gasstation.MarkerTagEvent
import app.gasstation2.GasStationAnalytics
import map.listener.MarkerFilter
import app.ui.util.ScreenUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

@Router(uri = "unidriver://gasstation/map")
class GasStationMapActivity : BaseMapActivity() {

    /**
     * Camera snapshot taken only in the first showBestView callback of onResetLocation. Until then
     * lastCenter is null and isMapNearLocationForFn reports false.
     */
    private var lastCenter: LatLng? = null
    private var lastZoom = 0.0
    /**
     * Created on the first location fix that finds the map ready, then only moved on later fixes.
     */
    private var locationMarker: Marker? = null

    /**
     * Registered at high frequency in onCreate and removed in onDestroy. Status and error
     * callbacks do nothing.
     */
    private val locationListener = object : LocationListener {
        override fun onStatusUpdate(name: String, status: Int, description: String) {

        }

        override fun onLocationChanged(didiLocation: DIDILocation) {
            // If the map view is not ready yet, no marker is made and the next fix tries again.
            if (locationMarker == null) {
                val quaroVanView = quaroVanView
                if (quaroVanView?.mapView?.map != null) {
                    // Z-index 9999 keeps the self-position marker above station markers, which
                    // start at 4 and rise from 10 when clicked. The centre anchor puts the icon's
                    // middle on the fix.
                    val option = MarkerOptions2()
                        .icon(
                            BitmapDescriptorFactory.fromResource(
                                this@GasStationMapActivity,
                                R.drawable.oc_gas_station_icon_location
                            )
                        )
                        .draggable(false)
                        .flat(false)
                        .anchor(0.5f, 0.5f)
                        .position(LatLng(didiLocation.latitude, didiLocation.longitude))
                        .apply { zIndex(9999) }
                    locationMarker =
                        quaroVanView.mapView?.map?.addMarker(option)
                }
            } else {
                locationMarker?.setPosition(LatLng(didiLocation.latitude, didiLocation.longitude))
            }
        }

        override fun onLocationError(errNo: Int, errInfo: LocationError) {

        }
    }

    /**
     * True only when the zoom has moved by less than 0.5 since the snapshot and isWithinDistance
     * says the camera is near lastCenter. For example, a snapshot at zoom 15.0 with the camera now
     * at 15.4 goes on to the distance check, while 15.6 returns false. The map must already be
     * set, because it is asserted non-null.
     */
    private fun isMapNearLocationForFn(): Boolean {
        val map = map!!
        if (abs(map.getCameraZoom() - lastZoom) < 0.5 && lastCenter != null) {
            return map.isWithinDistance(lastCenter!!)
        }
        return false
    }

    /**
     * stationsById is keyed by marker id, but markerViews and markers are keyed by
     * stationId.toString(). A null stationId becomes the key "null", so such stations share one
     * slot. All three maps are filled together in addStationMarker and emptied together in
     * clearMarkers.
     */
    private val stationsById = mutableMapOf<String, GasStationEntity>()
    private val markerViews = mutableMapOf<String, View>()

    private val markers = mutableMapOf<String, Marker>()

    // Bumped on every clear, so image callbacks from an earlier list can tell they are stale.
    private var stationsGeneration = 0

    /**
     * Z-index given to a clicked marker, raised after each use so the latest clicked marker draws
     * above earlier ones. For example, the first click gets 10 and the next gets 11.
     */
    private var markerIndex = 10

    /**
     * Only marker ids found in stationsById are handled, so a click on the location marker does
     * nothing. The lambda yields true for every marker.
     */
    private val markerClickListener = MarkerFilter { marker ->

        // log text is built but not written anywhere
        "点击了${marker.id}\n${Gson().toJson(stationsById)}"

        if (stationsById.containsKey(marker.id)){
            val station = stationsById[marker.id]
            station?.let { entity ->

                "点击了 station ${entity.name}"

                // The prior state decides the branch below: a click on a selected station
                // deselects it (analytics flag 0), otherwise it selects it (flag 1).
                val lastClickStatus = entity.isClicked
                entity.isClicked = !lastClickStatus


                // The stored view is restyled and rendered again, because a marker icon is a
                // bitmap snapshot and does not follow later changes to the view.
                markerViews[entity.stationId.toString()]?.let { view ->
                    updateStationStyle(view, entity.isClicked)

                    val bitmap = view.toBitmap()
                    markers[entity.stationId.toString()]?.setZIndex(markerIndex++)
                    markers[entity.stationId.toString()]?.setIcon(
                        this@GasStationMapActivity,
                        BitmapDescriptorFactory.fromBitmap(bitmap)
                    )

                }

                // Keeps a single station highlighted. A different earlier selection is reset to
                // unclicked and repainted, but its z-index stays as it was.
                selectedStation?.let { lastStation ->
                    if (entity.stationId != lastStation.stationId){
                        "上次点击 station 复位 ${lastStation.name}"

                        lastStation.isClicked = false
                        markerViews[lastStation.stationId.toString()]?.let { view ->
                            updateStationStyle(view, false)

                            val bitmap = view.toBitmap()
                            markers[lastStation.stationId.toString()]?.setIcon(
                                this@GasStationMapActivity,
                                BitmapDescriptorFactory.fromBitmap(bitmap)
                            )

                        }


                    }
                }

                if (lastClickStatus){
                    if (stationPopup != null && stationPopup!!.isShowing) stationPopup!!.dismissPopup()
                    selectedStation = null
                    GasStationAnalytics.trackFuelBubbleClick(entity.stationId ?: 0, 0)
                }else {
                    GasStationAnalytics.trackFuelBubbleClick(entity.stationId ?: 0, 1)
                    // With no cached naviDistance, the popup is not opened here; the fetch passes
                    // the entity and this activity to DistanceCallback. Missing cnpj, lat or lng
                    // are sent as "" and 0.0.
                    if (entity.naviDistance.isNullOrBlank()) {
                        gasStationVm.fetchNaviDistance(
                            entity.cnpj ?: "",
                            entity.lat?: 0.0,
                            entity.lng?: 0.0,
                            DistanceCallback(entity, this@GasStationMapActivity)
                        )
                    } else {
                        selectStation(entity)
                    }
                    // Set in both branches, so a later click on another station still resets this
                    // one even while its distance fetch is pending.
                    selectedStation = entity

                }

            }
        }
        true
    }

    private var productType: String? = ""

    private var productName: String? = ""

    /**
     * The list is asserted non-null; the observer only calls this for non-empty lists. The
     * generation is captured after clearMarkers, so logo callbacks from earlier lists return
     * early. Stations without a logo get their marker at once, while the others get it when their
     * load finishes, so markers appear in completion order.
     */
    private fun showStations(gasStationList: GasStationList) {
        clearMarkers()
        val generation = stationsGeneration
        gasStationList.list!!.forEach { entity ->
            val logoUrl = entity.logo
            val view = createStationView(entity)
            if (logoUrl.isNullOrEmpty()) {
                view.findViewById<ImageView>(androidx.constraintlayout.widget.R.id.icon)
                    .setImageResource(R.drawable.ic_hpo_fuel_station_default_navi)
                addStationMarker(view, entity)
            } else {
                // The logo is drawn with 5.5dp rounded corners on all sides.
                val transformation = RoundedCornersTransformation(
                    this@GasStationMapActivity,
                    ScreenUtil.dpToPx(5.5F),
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
                ImageLoadHelper.loadBitmapInto(
                    this@GasStationMapActivity, entity.logo ?: "",
                    R.drawable.ic_hpo_fuel_station_default_navi,
                    transformation,
                    object : CustomViewTarget<ImageView, Bitmap>(view.findViewById<ImageView>(androidx.constraintlayout.widget.R.id.icon)) {
                        override fun onResourceCleared(placeholder: Drawable?) {


                        }

                        // Even when the logo fails, the station gets a marker with the default
                        // icon.
                        override fun onLoadFailed(e: Drawable?) {
                            if (generation != stationsGeneration) return
                            view.findViewById<ImageView>(androidx.constraintlayout.widget.R.id.icon).setImageResource(R.drawable.ic_hpo_fuel_station_default_navi)
                            addStationMarker(view, entity)
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            if (generation != stationsGeneration) return
                            // this.view is the target's ImageView, the icon inside the station
                            // view. Setting it first means the bitmap taken in addStationMarker
                            // includes the logo.
                            this.view?.setImageBitmap(resource)
                            addStationMarker(view, entity)
                        }

                    })
            }
        }
    }

    /**
     * Removes every map element in the station group and bumps the generation before emptying the
     * maps. selectedStation and the popup are left untouched.
     */
    private fun clearMarkers() {
        map?.removeElement(GASSTATION_NAME)
        stationsGeneration++
        markers.clear()
        markerViews.clear()
        stationsById.clear()
    }

    /**
     * Anchor (0.5, 1.0) places the bottom centre of the bitmap on the station coordinate. The
     * marker is clickable so markerClickListener receives it.
     */
    private fun createMarkerOptions(loc: LatLng, bitmap: Bitmap, zIndex: Int): MarkerOptions2 {
        val options = MarkerOptions2()
        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        options.anchor(0.5F, 1.0F)
        options.zIndex(zIndex)
        options.position(loc)
        options.clickable(true)
        return options
    }

    /**
     * The view is rendered to a bitmap at call time, and missing coordinates fall back to 0.0. If
     * addMarker returns null, the failure is tracked and nothing is recorded, so that station is
     * unknown to the click and tag logic.
     */
    private fun addStationMarker(
        view: View,
        entity: GasStationEntity
    ) {
        val bitmap = view.toBitmap()
        val loc = LatLng(entity.lat ?: 0.0, entity.lng ?: 0.0)
        val options = createMarkerOptions(loc, bitmap!!, 4)
        val map = map
        if (map != null) {
            val marker = map.addMarker(GASSTATION_NAME, options)
            if (marker == null) {
                TrackerProvider.byName("gas_station")
                    .trackOnly("油站图标数据为空")
            } else {
                // Installed on every successful add; it is the same listener instance each time.
                map.setOnMarkerClickListener(markerClickListener)
                try {
                    markers[entity.stationId.toString()] = marker
                    stationsById[marker.id] = entity
                    markerViews[entity.stationId.toString()] = view
                    GasStationAnalytics.trackFuelBubbleShow(entity.stationId ?: 0)
                } catch (e: Exception) {
                    TrackerProvider.byName("gas_station")
                        .trackWithParams("油站图标数据更新异常", hashMapOf<String, Any>("exception_simple_trace" to e.toString()))
                }
            }
        }

    }

    /**
     * Stores the map and keeps the current target while snapping to the default zoom. It then
     * listens for the camera settling, which posts GasStationResetShowEvent with true when the
     * camera is away from the snapshot or no snapshot exists yet. Loading starts only here, so the
     * station observer runs once a map is set.
     */
    override fun onMapEvent(map: CommonMap?) {
        this.map = map
        map!!.moveCamera(CameraUpdateFactory2.newLatLngZoom(map.getCameraTarget(), defaultZoom.toFloat()))
        this.map!!.addOnMapGestureListener(object : MapStableListener() {
            override fun onMapStable() {
                EventBus.getDefault().post(GasStationResetShowEvent(!isMapNearLocationForFn()))
            }
        })
        gasStationVm.loadStations(productType ?: "")
        gasStationVm.fetchStationTypes()

    }

    private var map: CommonMap? = null
    private val tag: String = "GasStationMapActivity"
    private val productNameKey = "product_name"
    /**
     * Group name under which station markers are added and later removed in one call.
     */
    private val GASSTATION_NAME = "gas_station"
    /**
     * Read once, when the activity object is constructed.
     */
    private val defaultZoom = ConfigManager.getInstance().getDefaultMapZoom()
    /**
     * The station last selected by a click, kept while its popup is open or its distance fetch is
     * pending. It is null after a deselecting click.
     */
    private var selectedStation: GasStationEntity? = null
    private lateinit var gasStationVm: MapGasStationViewModel
    private var stationPopup: GasStationInfoPopup? = null

    /**
     * Dismisses the popup only if it is showing. Marker highlight and selectedStation are left as
     * they are.
     */
    @Subscribe
    fun hidePopup(event: HidePopupEvent?) {
        if (stationPopup != null) {
            if (stationPopup!!.isShowing){
                stationPopup!!.dismissPopup()
            }
        }
    }

    /**
     * is_need_refresh is true when the view model title differs from the product name this screen
     * was opened with. A null productName always gives false. gasStationVm must have been set in
     * onCreate.
     */
    override fun onBackPressed() {
        val intent = Intent()
        val isneedrefresh = productName != null && productName != gasStationVm.titleLiveData.value
        intent.putExtra("is_need_refresh", isneedrefresh)
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    /**
     * Caps the font scale at 1.2 before the map fragment and marker views are inflated. For
     * example, a system scale of 1.5 becomes 1.2, with scaledDensity set to 1.2 × density.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configuration = resources.configuration
        val fontScale = configuration.fontScale
        fontScale.toString()
        if (fontScale > 1.2) {
            configuration.fontScale = 1.2F
            val displayMetrics = resources.displayMetrics
            val display = windowManager.defaultDisplay
            display.getMetrics(displayMetrics)
            displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density
            resources.updateConfiguration(configuration, displayMetrics)
        }
        resources.configuration.fontScale.toString()
        productType = intent.getStringExtra("product_type")
        productName = intent.getStringExtra("product_name")

        // The fragment receives the product name under the same key that is read back here.
        val mapStationFragment = GasStationFragment()
        mapStationFragment.arguments = Bundle().apply {
            putString(productNameKey, productName)
        }
        addMapFragment(mapStationFragment)

        gasStationVm = ViewModelProvider(this).get(MapGasStationViewModel::class.java)
        // A null or empty list only clears the markers. In every case the camera is then
        // recentered through onResetLocation(null).
        gasStationVm.stationsLiveData.observe(this, GasStationMapActivitySamAndroidxLifecycleObserverClosure0 { value: Any? ->
            val gasStationsList = value as GasStationList?
            if (gasStationsList == null || gasStationsList.list.isNullOrEmpty()) {
                clearMarkers()
            } else showStations(gasStationsList)
            onResetLocation(null)
        })
        // Enables the three @Subscribe handlers. It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        LocationConverter.startLocationUpdates(this, DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY, locationListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        LocationConverter.stopLocationUpdates(this, locationListener)
    }

    /**
     * Returns early and tracks the case when there is no last known location. While the popup is
     * showing, 220dp is added to the bottom padding. For example, the padding becomes 20dp on
     * three sides and 20dp plus 220dp at the bottom.
     */
    @Subscribe
    fun onResetLocation(event: GasStationResetLocationEvent?) {
        val padding = ScreenUtil.dpToPx(20F)
        val location= LocationConverter.getLastLocation(this)?: kotlin.run {
            TrackerProvider.byName("gas_station")
                .trackBare("油站上次已知定位信息为空")
            return
        }
        MapBestViewUtil.showBestView(
            map,
            true,
            defaultZoom.toFloat(),
            LatLng(location.latitude, location.longitude),
            EdgePadding(
                padding,
                padding,
                padding,
                padding + if (stationPopup != null && stationPopup!!.isShowing) ScreenUtil.dpToPx(
                    220F
                ) else 0
            )
        ) {
            // Only the first completed recentering records the snapshot; later ones keep the
            // original center and zoom.
            if (lastCenter == null) {
                lastCenter = map!!.getCameraTarget()
                lastZoom = map!!.getCameraZoom()
            }
            EventBus.getDefault().post(GasStationResetShowEvent(false))
        }
    }

    /**
     * Inflates a fresh view for each station. The background is tinted with SRC_IN, yellow when
     * clicked and white otherwise. With a marker tag, the status line is shown in orange, or dark
     * grey when clicked, and the price uses font style 32. Without a tag, the status line is
     * hidden and style 8 is used.
     */
    private fun createStationView(entity: GasStationEntity): View {
        val view = View.inflate(this, R.layout.oc_gas_station_marker_item, null)
        val background = view.background
        background.setColorFilter(if (entity.isClicked) ColorUtil.parseColorOrDefault("#FFE433") else ColorUtil.parseColorOrDefault("#FFFFFF"), PorterDuff.Mode.SRC_IN)
        val priceView = view.findViewById<GlobalTextView>(R.id.price)
        val statusView = view.findViewById<GlobalTextView>(R.id.status)

        priceView.text = entity.discountPriceHasUnit


        val tag = entity.markerTag
        if (tag.isNullOrBlank()) {
            statusView.visibility = View.GONE
            priceView.setFontStyle(8)

        } else {
            statusView.visibility = View.VISIBLE
            statusView.text = entity.markerTag
            statusView.setTextColor(if (entity.isClicked ) ColorUtil.parseColorOrDefault("#333333") else ColorUtil.parseColorOrDefault("#FF8040"))
            priceView.setFontStyle(32)
        }

        return view
    }


    /**
     * Reads the repository's current list rather than the view model. Only stations with a
     * non-blank tag and an existing marker are updated, so a tag that turned blank leaves the old
     * subtitle. Each updated view is rendered again and its icon swapped.
     */
    @Subscribe
    fun refreshMarkerTag(event: MarkerTagEvent?){
        val stationsList = GasStationRepository.instance.stationList
        if (markers.isEmpty() || stationsList == null){
            return
        }
        if (stationsList.list?.isEmpty() == true){
            return
        }
        stationsList.list!!.forEach { entity ->
            val markerTag = entity.markerTag
            if (!markerTag.isNullOrBlank() && markers.containsKey(entity.stationId.toString())){
                markerViews[entity.stationId.toString()]?.let { view ->
                    setStationSubtitle(view, markerTag)
                    val bitmap = view.toBitmap()

                    markers[entity.stationId.toString()]?.setIcon(
                        this,
                        BitmapDescriptorFactory.fromBitmap(bitmap)
                    )
                }

            }
        }
    }

    /**
     * Applies the same visibility and font-style rules as createStationView, but leaves the
     * colours unchanged.
     */
    private fun setStationSubtitle(view: View, tag: String) {
        val priceView = view.findViewById<GlobalTextView>(R.id.price)
        val statusView = view.findViewById<GlobalTextView>(R.id.status)

        val tag = tag
        if (tag.isBlank()) {
            statusView.visibility = View.GONE
            priceView.setFontStyle(8)

        } else {
            statusView.visibility = View.VISIBLE
            statusView.text = tag
            priceView.setFontStyle(32)
        }
    }

    /**
     * Changes colours only. Visibility and font style stay as createStationView or
     * setStationSubtitle left them. A null background is skipped here.
     */
    private fun updateStationStyle(view: View, isClicked: Boolean) {
        val background = view.background
        background?.setColorFilter(if (isClicked) ColorUtil.parseColorOrDefault("#FFE433") else ColorUtil.parseColorOrDefault("#FFFFFF"), PorterDuff.Mode.SRC_IN)
        val statusView = view.findViewById<GlobalTextView>(R.id.status)

        statusView.setTextColor(if (isClicked)ColorUtil.parseColorOrDefault("#333333") else ColorUtil.parseColorOrDefault("#FF8040"))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * On first use the popup is built from the map, so the map must be set by then. If the popup
     * is already showing, its content is replaced and it is repositioned instead of shown again.
     * The card-show analytics event fires on every call.
     */
    internal fun selectStation(entity: GasStationEntity) {
        if (stationPopup == null || !stationPopup!!.isShowing) {
            if (stationPopup == null) {
                stationPopup = map?.let { GasStationInfoPopup(this, it) }
            }
            stationPopup!!.showInfo(entity)
            stationPopup!!.show()
        } else {
            stationPopup!!.showInfo(entity)
            stationPopup!!.updatePosition()

        }
        GasStationAnalytics.trackFuelCardShow(entity.stationId ?: 0)

    }
}
