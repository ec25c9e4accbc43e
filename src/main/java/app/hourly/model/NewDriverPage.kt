/*
 * Holds the new-driver page payload as Gson reads it from JSON, with each property bound to its
 * key by @SerializedName. Setters are private, so other code can read these values but cannot
 * assign them. The nested PageBackground and PageCard types hold the background data and the
 * handbook and child cards.
 */
package app.hourly.model

import com.google.gson.annotations.SerializedName

class NewDriverPage {

    @SerializedName("unique_key")
    var uniqueKey: String? = null
        private set

    @SerializedName("timestamp")
    val timestamp: Long? = 0L

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("more")
    var more: String? = null
        private set

    @SerializedName("background_color")
    var backgroundColor: String? = null
        private set

    @SerializedName("background_dark_color")
    var backgroundDarkColor: String? = null
        private set

    @SerializedName("head_background_color")
    var headBackgroundColor: String? = null
        private set

    @SerializedName("background_img")
    private var background: PageBackground? = null

    /**
     * Filled from the JSON key new_driver_link, not from a key named after the property.
     */
    @SerializedName("new_driver_link")
    var campUrl: String? = null
        private set

    @SerializedName("reward_url")
    var rewardUrl: String? = null
        private set

    @SerializedName("new_driver_handbook")
    var handBook: PageCard? = null
        private set

    /**
     * Each list property stays null when its key is absent from the JSON.
     */
    @SerializedName("card_list")
    var cardList: List<CardEntity>? = null
        private set

    @SerializedName("process_msg")
    var processMsg: List<ContentInfo>? = null
        private set

    @SerializedName("child_card_list")
    var childCardList: List<PageCard>? = null
        private set

    /**
     * Gson fills the untyped Any values with its generic types, so a number here comes back as a
     * Double by default.
     */
    @SerializedName("upload_data")
    var uploadData: HashMap<String, Any>? = null
        private set


    class PageBackground(
        @SerializedName("begin_color")
        private val backgroundStartColor: String? = null,
        @SerializedName("end_color")
        private val backgroundEndColor: String? = null,
        @SerializedName("img")
        private val backgroundImgUrl: String? = null
    )

    /**
     * Used both for the single handBook card and for each entry of childCardList, with a
     * structured ContentInfo title rather than plain text.
     */
    class PageCard(
        @SerializedName("img")
        val img: String? = null,

        @SerializedName("dark_img")
        val darkImg: String? = null,

        @SerializedName("title")
        val title: ContentInfo? = null,

        @SerializedName("link")
        val link: String? = null,

        @SerializedName("arrow")
        private val arrow: String? = null
    )

    companion object
}
