/*
 * Gson-mapped reward progress entry holding display strings, a page URL, two flags and amount and
 * progress pairs. equals and hashCode both use nine fields and leave out icon and isMeet, so
 * entries that differ only in those compare equal and hash alike.
 */
package reward

import com.google.gson.annotations.SerializedName

class RewardProgress {
    @SerializedName("title") val title: String? = ""
    @SerializedName("sub_title") val subTitle: String? = ""
    @SerializedName("content") val content: String? = ""
    @SerializedName("icon") val icon: String? = ""
    @SerializedName("page_url") val pageUrl: String? = ""
    /**
     * The JSON key has_setted maps to hasSet; Gson fills these vals by reflection even though they
     * are declared val.
     */
    @SerializedName("has_setted") val hasSet = false
    @SerializedName("is_meet") val isMeet = false
    @SerializedName("current_amount") val currentAmount: String? = ""
    @SerializedName("total_amount") val totalAmount: String? = ""
    @SerializedName("current_progress") val currentProgress: Long = 0
    @SerializedName("total_progress") val totalProgress: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardProgress) return false

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (content != other.content) return false
        if (pageUrl != other.pageUrl) return false
        if (hasSet != other.hasSet) return false
        if (currentAmount != other.currentAmount) return false
        if (totalAmount != other.totalAmount) return false
        if (currentProgress != other.currentProgress) return false
        if (totalProgress != other.totalProgress) return false

        return true
    }

    /**
     * Hashes the same fields as equals in a different order, which keeps equal objects hashing
     * alike. For a default instance only hasSet contributes, 1237 for false, and the four
     * remaining multiplications by 31 give 1142395477.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (pageUrl?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + hasSet.hashCode()
        result = 31 * result + (currentAmount?.hashCode() ?: 0)
        result = 31 * result + (totalAmount?.hashCode() ?: 0)
        result = 31 * result + currentProgress.hashCode()
        result = 31 * result + totalProgress.hashCode()
        return result
    }
}
