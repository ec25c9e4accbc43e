package app.trafficreport

/**
 * 反馈视图信息
 */
data class FeedbackViewInfo(
        var isNear: Boolean = true,//接近
        var title: String? = "",
        var des1: String? = "",
        var des2: String? = "",
        var des3: String? = "",
        var usefulCnt: Int? = 0,
        var uselessCnt: Int? = 0,
        var leftBtnText: String? = "Yes",
        var rightBtnText: String? = "No",
        var leftBtnCode: Int? = 0,
        var rightBtnCode: Int? = 0,
        var feedCodes: MutableList<Int>? = null
)
