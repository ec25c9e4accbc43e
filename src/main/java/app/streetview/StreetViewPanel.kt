/*
 * Hosts a Street View panorama view and drives the pano search done by StreetViewManager. attach
 * first fetches panorama metadata at the view point. Valid metadata whose date passes dateLimit
 * stores the date and starts loading; anything else sends an error to the callback. Once the
 * panorama is ready it moves to the view point, and every position change runs handleLocation,
 * which reports a result, moves to the next linked pano and so fires again, or reports why none
 * fits. bindView must supply the view before loading, and the lifecycle methods forward to that
 * view.
 */
package app.streetview

import android.content.Context
import android.os.Bundle
import android.view.View
import com.didi.common.map.util.DLog
import com.didi.map.streetview.MapStreetViewDateChecker
import com.didi.map.streetview.MapStreetViewError
import com.didi.map.streetview.MapStreetViewErrorCode
import com.didi.map.streetview.MapStreetViewErrorCode.LOAD_STREET_VIEW_FAILED
import com.didi.map.streetview.MapStreetViewErrorCode.NO_STREET_VIEW
import com.didi.map.streetview.MapStreetViewErrorCode.STREET_VIEW_DATE_INVALID
import com.didi.map.streetview.MapStreetViewParam
import com.didi.map.streetview.MapStreetViewResult
import com.didi.map.streetview.StreetViewCallback
import com.didi.map.streetview.StreetViewComponent
import com.didi.map.streetview.StreetViewMetaData
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.StreetViewPanoramaView
import com.google.android.gms.maps.model.StreetViewPanoramaCamera
import com.google.android.gms.maps.model.StreetViewPanoramaLocation
import java.io.IOException

class StreetViewPanel : StreetViewComponent {
  private var panoramaView: StreetViewPanoramaView? = null
  private var panorama: StreetViewPanorama? = null
  private lateinit var param: MapStreetViewParam
  private var callback: StreetViewCallback? = null
  private var manager: StreetViewManager? = null

  //旋转镜头
  private fun animateToHeading(heading: Float) {
    try {
      val cameraPosition = StreetViewPanoramaCamera.builder()
        .tilt(0f)
        .zoom(0f)
        .bearing(heading).build()
      panorama?.animateTo(cameraPosition, 1)
    } catch (ignored: Throwable) {
    }
  }

  //加载街景
  private fun loadPanorama(useConfigKey: Boolean) {
    manager?.initRoute()
    panoramaView?.getStreetViewPanoramaAsync { streetViewPanorama ->
      if (streetViewPanorama == null) {
        reportError(LOAD_STREET_VIEW_FAILED, "街景加载失败")
        return@getStreetViewPanoramaAsync
      }
      panorama = streetViewPanorama
      streetViewPanorama.setOnStreetViewPanoramaChangeListener { panoLocation ->
        handleLocation(panoLocation, useConfigKey)
      }
      applyGestureSettings()
      try {
        panorama?.setPosition(GeoConverter.toGoogle(param.viewLatLng)!!)
      } catch (e: Throwable) {
        reportError(LOAD_STREET_VIEW_FAILED, "街景加载失败")
      }
    }
  }

  /**
   * Runs on every position change. An unavailable first location fails at once. Otherwise the
   * location is scored and then shown, or the panorama moves to the next candidate id, which calls
   * this method again, or the manager's error is sent. Any exception becomes a load failure.
   */
  private fun handleLocation(
    location: StreetViewPanoramaLocation?,
    useConfigKey: Boolean
  ) {
    try {
      if (manager?.isAvailable(location) == false) {
        reportError(LOAD_STREET_VIEW_FAILED, "街景加载失败")
        return
      }
      manager?.addPanoLocation(location)

      // resolveResult返回的MapStreetViewResult中的streetViewLink包含了计算出来的投影点
      val first = location?.let { manager?.resolveResult(it, useConfigKey) }
      // The chain reaches onFailure only when there is no result and no non-empty next id. The
      // Unit at the end of the setPosition block keeps the failure branch from running after a
      // move.
      first?.run { showResult(this) } ?: manager?.nextPanoId()?.takeIf { it.isNotEmpty() }?.run {
        try {
          panorama?.setPosition(this)
        } catch (ignored: Throwable) {
          reportError(LOAD_STREET_VIEW_FAILED, "街景加载失败")
        }
        Unit
      } ?: callback?.onFailure(manager?.getErrorResult()!!)
    } catch (e: Throwable) {
      e.printStackTrace()
      reportError(LOAD_STREET_VIEW_FAILED, "街景加载失败")
    }
  }

  //更新街景配置
  private fun applyGestureSettings() {
    panorama?.isZoomGesturesEnabled = param.zoomGesturesEnabled
    panorama?.isPanningGesturesEnabled = param.panningGesturesEnabled
    panorama?.isUserNavigationEnabled = param.userNavigationEnabled
    panorama?.isStreetNamesEnabled = param.streetNamesEnabled
  }

  /**
   * Fetches metadata with the same key the manager later uses for image URLs.
   */
  override fun attach(
    ctx: Context,
    param: MapStreetViewParam,
    useConfigKey: Boolean,
    callback: StreetViewCallback?
  ) {
    this.param = param
    this.manager = StreetViewManager(ctx).apply { setParam(param) }
    this.callback = callback
    MapStreetViewDateChecker(ctx).fetchMetaData(
      this.param.viewLatLng, manager!!.getApiKey(useConfigKey), this.param.smallSize!!,
      object : RpcCallbacks.ResponseCallback<StreetViewMetaData> {
        override fun onSuccess(data: StreetViewMetaData?) {
          DLog.d("MapStreetView", "fetchStreetView() onSuccess() $data")
          val valid = StreetViewMetaData.isValid(data)
          when {
            !valid -> reportError(NO_STREET_VIEW, "附近无可用街景")
            // Validity is checked before the date, so missing data reports no street view rather
            // than a date error.
            !StreetViewMetaData.isDateValid(param.dateLimit, data?.date) ->
              reportError(STREET_VIEW_DATE_INVALID, "街景日期无效")
            else -> data?.run { manager?.setMetaDate(this.date) }
                .also { loadPanorama(useConfigKey) }
          }
        }

        override fun onFailure(e: IOException?) {
          DLog.d("MapStreetView", "fetchStreetView() onFailure() $e")
          reportError(LOAD_STREET_VIEW_FAILED, "街景加载失败")
        }
      }
    )
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_map_street_view
  }

  /**
   * A missing view leaves loading and every lifecycle call doing nothing, because each access is
   * null-safe.
   */
  override fun bindView(view: View?) {
    panoramaView = view?.findViewById(R.id.mapStreetView)
  }

  /**
   * Each lifecycle method forwards to the panorama view and swallows any exception.
   */
  override fun onResume() {
    try {
      panoramaView?.onResume()
    } catch (ignored: Throwable) {
    }
  }

  override fun onPause() {
    try {
      panoramaView?.onPause()
    } catch (ignored: Throwable) {
    }
  }

  override fun onCreate() {
    try {
      // An empty bundle means no saved panorama state is restored.
      panoramaView?.onCreate(Bundle.EMPTY)
    } catch (ignored: Throwable) {
    }
  }

  override fun onDestroy() {
    try {
      panoramaView?.onDestroy()
      // Runs after the view is destroyed; if that call throws, this release is skipped as well.
      manager?.release()
    } catch (ignored: Throwable) {
    }
  }

  override fun onStart() {
    try {
      panoramaView?.onStart()
    } catch (ignored: Throwable) {
    }
  }

  override fun onStop() {
    try {
      panoramaView?.onStop()
    } catch (ignored: Throwable) {
    }
  }

  private fun reportError(code: MapStreetViewErrorCode, msg: String) {
    callback?.onFailure(MapStreetViewError(code, msg))
  }

  /**
   * Success is delivered through a 1 ms post on the view, so it runs on a later pass of the view's
   * message queue rather than inside the listener. It never fires when no view is bound.
   */
  private fun showResult(result: MapStreetViewResult) {
    animateToHeading(result.streetViewLink.heading)
    panoramaView?.postDelayed({
      callback?.onSuccess(result)
    }, 1)
  }
}
