/*
 * Holds a tag's id and text mapped by Gson; isSelected is marked transient, so Gson neither reads
 * nor writes it.
 */
package app.feedback2

import com.google.gson.annotations.SerializedName

class TagInfo2(
    @SerializedName("tagId")
    val tagId: Long = 0,
    @SerializedName("text")
    val text: String? = null,
    @Transient
    var isSelected: Boolean = false
) {
    /**
     * Two tags are equal when their tagId matches, whatever their text or isSelected; hashCode
     * uses tagId alone to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val tagInfo = other as TagInfo2
        return tagId == tagInfo.tagId
    }

    override fun hashCode(): Int {
        return tagId.hashCode()
    }

    override fun toString(): String {
        return "TagInfo(tagId=$tagId, text=$text, selected=$isSelected)"
    }

    companion object
}
