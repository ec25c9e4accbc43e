/*
 * Turns marketing entries into ResourceStateData items and adds them to the banner or pop-up list
 * of a CommonResourceState. obtainResourceStateData copies the given state's fields into a new
 * CommonResourceState, asks MarketingDataManager for the entries that match the resource codes,
 * maps each one through createResourceStateData, and appends them to the chosen list. The result
 * is written back only to a non-null given state.
 */
package com.didi.payment.base.finResource

import com.didi.payment.marketing.MarketingDataManager
import com.didi.payment.marketing.model.MarketingData
import com.didi.payment.marketing.model.MarketingInfo

object FinResourceHelper {

    fun createResourceStateData(marketingInfo: MarketingInfo?): ResourceStateData {
        val resourceStateData = ResourceStateData()
        resourceStateData.resourceId = marketingInfo?.resCode
        // Calling toString on a null value gives the text "null", so planId, materialId and every
        // log map value are never null, while resourceId, link, image and counterId can be.
        resourceStateData.planId = marketingInfo?.logData?.planId.toString()
        resourceStateData.materialId = marketingInfo?.id.toString()
        // linkedMapOf keeps the log keys in the order they are inserted.
        val logData =  linkedMapOf<String, Any>(
            "material_id" to marketingInfo?.logData?.id.toString(),
            "plan_id" to marketingInfo?.logData?.planId.toString(),
            "resource_id" to marketingInfo?.logData?.resCode.toString(),
            "scene_id" to marketingInfo?.logData?.sceneId.toString()
        )
        resourceStateData.logData = logData
        resourceStateData.link = marketingInfo?.material?.resourceInfo?.imageLink
        resourceStateData.image = marketingInfo ?.material?.resourceInfo?.imageUrl
        resourceStateData.counterId = marketingInfo?.extraInfo?.counterIds
        return resourceStateData
    }

    @JvmStatic
    fun obtainResourceStateData(
        baseStateData: CommonResourceState?,
        isBanner: Boolean = true,
        resCodeList: List<String>?,
        dataList: List<MarketingData>?
    ) {
        // Both lists must be non-empty; otherwise the function does nothing and baseStateData
        // stays unchanged.
        if(!resCodeList.isNullOrEmpty() && !dataList.isNullOrEmpty()){
            val commonState = CommonResourceState()
            //赋值属性
            if(baseStateData != null){
                commonState.title = baseStateData.title
                commonState.bannerState = baseStateData.bannerState
                commonState.popUpState = baseStateData.popUpState
                commonState.suspensionState = baseStateData.suspensionState
            }
            //获取数据
            val infoList = MarketingDataManager.obtainMarketingDataList(resCodeList, dataList)
            // When isBanner is true (the default), only bannerState is filled; when it is false,
            // only popUpState is filled. The other list keeps its copied value.
            if(isBanner){
                //填充bannerState
                if(commonState.bannerState == null){
                    // A null list becomes an empty ArrayList so entries can be appended; for
                    // example, a null bannerState with two matching entries ends as a two-item
                    // list.
                    commonState.bannerState = arrayListOf()
                }
                if(!infoList.isNullOrEmpty()){
                    infoList.forEach { marketingInfo ->
                        val resourceStateData: ResourceStateData = createResourceStateData(marketingInfo = marketingInfo)
                        commonState.bannerState?.add(resourceStateData)
                    }
                }
            }else{
                //填充popUpState
                if(commonState.popUpState == null){
                    commonState.popUpState = arrayListOf()
                }
                if(!infoList.isNullOrEmpty()){
                    infoList.forEach { marketingInfo ->
                        val resourceStateData: ResourceStateData = createResourceStateData(marketingInfo = marketingInfo)
                        commonState.popUpState?.add(resourceStateData)
                    }
                }
            }

            // The function returns nothing, so when baseStateData is null the built state is
            // discarded.
            if(baseStateData != null){
                baseStateData.title = commonState.title
                baseStateData.suspensionState = commonState.suspensionState
                baseStateData.bannerState = commonState.bannerState
                baseStateData.popUpState = commonState.popUpState
            }

        }
    }


}
