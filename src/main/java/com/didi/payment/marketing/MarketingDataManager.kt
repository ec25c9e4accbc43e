/*
 * Picks marketing entries by resource code from typed marketing data. Each public lookup flattens
 * the input through getMarketingDataModel, which keeps only the entries with a non-empty code from
 * the first RESOURCE-typed block. It then matches codes by equality. The object holds no state.
 */
package com.didi.payment.marketing

import com.didi.payment.marketing.model.MarketingData
import com.didi.payment.marketing.model.MarketingInfo

object MarketingDataManager {

    private const val TYPE_RESOURCE = "RESOURCE"

    /**
     * Returns null for null or empty input, but an empty list when there is no RESOURCE block or
     * that block's result is null.
     */
    private fun getMarketingDataModel(data: List<MarketingData>?): List<MarketingInfo>? {
        if (data.isNullOrEmpty()) {
            return null
        }
        val marketingInfoList: MutableList<MarketingInfo> = mutableListOf()
        for (marketingData in data) {
            if (marketingData.type == TYPE_RESOURCE) {
                val marketingInfo = marketingData.result
                if (marketingInfo != null) {
                    for (info in marketingInfo) {
                        if (!info.resCode.isNullOrEmpty()) {
                            marketingInfoList.add(info)
                        }
                    }
                }
                // Stopping here means any later RESOURCE block is never read.
                break
            }
        }
        return marketingInfoList
    }

    /**
     * Returns the first match, or null when an argument is null or empty or nothing matches.
     */
    @JvmStatic
    fun obtainMarketingData(resCode: String?, data: List<MarketingData>?): MarketingInfo? {
        if (!resCode.isNullOrEmpty() && !data.isNullOrEmpty()) {
            val dataList = getMarketingDataModel(data)
            if (dataList.isNullOrEmpty()) {
                return null
            }
            for (item in dataList) {
                if (item.resCode == resCode) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * Returns every match in input order, and an empty list rather than null when the inputs are
     * present but nothing matches.
     */
    @JvmStatic
    fun obtainMarketingDataList(resCode: String?, data: List<MarketingData>?): List<MarketingInfo>? {
        if (!resCode.isNullOrEmpty() && !data.isNullOrEmpty()) {
            val dataList = getMarketingDataModel(data)
            val resultList: MutableList<MarketingInfo> = mutableListOf()
            dataList?.let {
                for (item in it) {
                    if (item.resCode == resCode) {
                        resultList.add(item)
                    }
                }
            }
            return resultList
        }
        return null
    }

    @JvmStatic
    fun obtainMarketingDataList(resCodeList: List<String>?, data: List<MarketingData>?): List<MarketingInfo>? {
        if (!resCodeList.isNullOrEmpty() && !data.isNullOrEmpty()) {
            val dataList = getMarketingDataModel(data)
            val resultList: MutableList<MarketingInfo> = mutableListOf()
            // Output follows the order of resCodeList, and a repeated code repeats its matches:
            // codes [a, a] against one entry coded a yield two items.
            for (item in resCodeList) {
                dataList?.let {
                    for (i in it) {
                        if (i.resCode == item) {
                            resultList.add(i)
                        }
                    }
                }
            }
            return resultList
        }
        return null
    }

}
