/*
 * Holds one card's data as decoded by Gson, which fills each property from the JSON key named in
 * its @SerializedName annotation. The card carries a badge and icons with light and dark variants,
 * text pieces as ContentInfo, a content area, a finished state, and progress figures for the last,
 * current and next stage alongside MetricInfo lists, progress colours and a reward amount. Nothing
 * in the class reads or checks these values, so their meaning comes only from the code that
 * consumes the decoded object.
 */
package app.hourly.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also gives the class a no-argument constructor, and a
 * key missing from the JSON keeps its default (null or 0). The key, not the property name, is what
 * binds: for example, progressBelowContent reads "progress_content_below" and needMoveUpAnime
 * reads "need_moveup_anime", so renaming a property is safe but changing a key string changes what
 * gets decoded. Only type is a var and can be changed after decoding. progressType is the only
 * non-nullable property.
 */
data class CardInfo2(
    @SerializedName("badge") val badge:String?=null,
    @SerializedName("type") var type:Int?=0,
    @SerializedName("icon_list") val iconList:List<IconInfo>?=null,
    @SerializedName("icon") val icon:String?=null,
    @SerializedName("dark_icon") val darkIcon:String?=null,
    @SerializedName("pre_title") val preTitle:ContentInfo?=null,
    @SerializedName("title") val title:ContentInfo?=null,
    @SerializedName("sub_title") val subTitle:ContentInfo?=null,
    @SerializedName("desc_one") val descOne:ContentInfo?=null,
    @SerializedName("desc_two") val descTwo:ContentInfo?=null,
    @SerializedName("tag") val tag:ContentInfo?=null,
    @SerializedName("block") val block:List<CardBlock>?=null,
    @SerializedName("content") val content:ContentInfo?=null,
    @SerializedName("content_picture") val contentPicture:String?=null,
    @SerializedName("content_background") val contentBackground:String?=null,
    @SerializedName("content_url") val contentUrl:String?=null,
    @SerializedName("content_desc") val contentDesc:List<ContentInfo>?=null,
    @SerializedName("content_desc_direction") val contentDescDirection:Int?=0,
    @SerializedName("finish") val finish:Boolean?=null,
    @SerializedName("finish_type") val finishType:Int?=0,
    @SerializedName("finish_desc") val finishDesc: List<ContentInfo>?=null,
    @SerializedName("finish_picture") val finishPicture: String?=null,
    @SerializedName("finish_icon") val finishIcon: String?=null,
    @SerializedName("progress_type") val progressType: Int=0,
    @SerializedName("need_moveup_anime") val needMoveUpAnime: Int?=0,
    @SerializedName("last_metric") val lastMetric: List<MetricInfo>?=null,
    @SerializedName("current_metric") val currentMetric: List<MetricInfo>?=null,
    @SerializedName("last_progress") val lastProgress: Int?=null,
    @SerializedName("last_progress_content") val lastProgressContent: List<ContentInfo>?=null,
    @SerializedName("current_progress") val currentProgress: Int?=null,
    @SerializedName("current_total_progress") val currentTotalProgress: Int?=null,
    @SerializedName("current_progress_content") val currentProgressContent: List<ContentInfo>?=null,
    @SerializedName("next_progress") val nextProgress: Int?=null,
    @SerializedName("next_total_progress") val nextTotalProgress: Int?=null,
    @SerializedName("next_progress_content") val nextProgressContent: List<ContentInfo>?=null,
    @SerializedName("progress_background_color") val progressBackgroundColor: String?=null,
    @SerializedName("progress_foreground_color") val progressForegroundColor: String?=null,
    @SerializedName("progress_background_dark_color") val progressBackgroundDarkColor: String?=null,
    @SerializedName("progress_foreground_dark_color") val progressForegroundDarkColor: String?=null,
    @SerializedName("progress_content_below") val progressBelowContent: List<ContentInfo>?=null,
    @SerializedName("reward_amount") val rewardAmount: Float?=null,
) {
    // Replaces the generated data-class toString, while equals, hashCode and copy stay generated.
    // The output begins with "CardInfo(" and lists every constructor property in declaration
    // order, so a property added to the constructor will not appear here unless it is also added
    // to this string. Null values print as null, and the lists print through their own toString.
    override fun toString(): String =
        "CardInfo(badge=$badge, type=$type, iconList=$iconList, icon=$icon, darkIcon=$darkIcon, " +
            "preTitle=$preTitle, title=$title, subTitle=$subTitle, descOne=$descOne, descTwo=$descTwo, " +
            "tag=$tag, block=$block, content=$content, contentPicture=$contentPicture, " +
            "contentBackground=$contentBackground, contentUrl=$contentUrl, contentDesc=$contentDesc, " +
            "contentDescDirection=$contentDescDirection, finish=$finish, finishType=$finishType, " +
            "finishDesc=$finishDesc, finishPicture=$finishPicture, finishIcon=$finishIcon, " +
            "progressType=$progressType, needMoveUpAnime=$needMoveUpAnime, lastMetric=$lastMetric, " +
            "currentMetric=$currentMetric, lastProgress=$lastProgress, lastProgressContent=$lastProgressContent, " +
            "currentProgress=$currentProgress, currentTotalProgress=$currentTotalProgress, " +
            "currentProgressContent=$currentProgressContent, nextProgress=$nextProgress, " +
            "nextTotalProgress=$nextTotalProgress, nextProgressContent=$nextProgressContent, " +
            "progressBackgroundColor=$progressBackgroundColor, progressForegroundColor=$progressForegroundColor, " +
            "progressBackgroundDarkColor=$progressBackgroundDarkColor, " +
            "progressForegroundDarkColor=$progressForegroundDarkColor, " +
            "progressBelowContent=$progressBelowContent, rewardAmount=$rewardAmount)"
}
