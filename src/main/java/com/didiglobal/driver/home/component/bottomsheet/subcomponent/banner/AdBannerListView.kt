package com.didiglobal.driver.home.component.bottomsheet.subcomponent.banner

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.home.banner.BannerTracker
import app.model3.AdBannerResponse
import app.router.RouterFacade
import app.ui.util.ScreenUtil
import com.bumptech.glide.Glide
import com.didichuxing.driver.model.GsonProvider
import com.didiglobal.driver.home.component.bottomsheet.entity.BottomSheetResponse
import sheetitem.BottomSheetItemView

/**
 * The banner card of the home bottom sheet (item type "banner"): one picture a banner, each tagged
 * with its banner item for BannerTracker; a tap opens the banner's link.
 */
class AdBannerListView(context: Context) : LinearLayout(context), BottomSheetItemView {

    private var banners: AdBannerResponse? = null

    init {
        orientation = VERTICAL
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        ).apply {
            val horizontal = ScreenUtil.dpToPx(12f)
            setMargins(horizontal, 0, horizontal, 0)
        }
    }

    override fun reset() {
        // The banners stay until bindData brings a different list.
    }

    override fun bindData(sheetData: BottomSheetResponse.SheetData?, sheetItem: BottomSheetResponse.SheetItem?) {
        val response = sheetItem?.itemData?.let {
            try {
                GsonProvider.getGson().fromJson(it, AdBannerResponse::class.java)
            } catch (e: Exception) {
                BannerTracker.trackCardError(it.toString(), "", e.toString())
                null
            }
        }
        if (response == banners) {
            return
        }
        banners = response
        removeAllViews()
        response?.adBannerList?.forEach { item -> addView(createBannerView(item)) }
    }

    private fun createBannerView(item: AdBannerResponse.AdBannerItem): View {
        val data = item.xCardEntity?.xmlData
        val image = data?.get("image")?.takeIf { it.isJsonPrimitive }?.asString
        val link = data?.get("link")?.takeIf { it.isJsonPrimitive }?.asString
        return ImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(96f)).apply {
                bottomMargin = ScreenUtil.dpToPx(8f)
            }
            scaleType = ImageView.ScaleType.CENTER_CROP
            setBackgroundResource(R.color.home_ad_banner_placeholder)
            setTag(R.id.home_ad_banner_view_tag_key, item)
            if (!image.isNullOrEmpty()) {
                Glide.with(this).load(image).into(this)
            }
            setOnClickListener { view ->
                BannerTracker.trackBannerClick(view)
                BannerTracker.reportExposure(item.extension)
                if (!link.isNullOrEmpty()) {
                    RouterFacade.getRouter(link).open()
                }
            }
            BannerTracker.trackBannerShow(this)
            BannerTracker.trackBannerTime(this)
        }
    }
}
