/*
 * Keeps one feedback item's rating, tags, comment and selected flag. Rating and tags sit in
 * LiveData that callers can observe, while the comment and selected flag are plain fields with no
 * notification.
 */
package orderflow.tripend.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feedback2.TagInfo2
import com.didi.gsui.orderflow.tripendv2.utils.refresh

class TagRatingItem {
    private var comment = ""
    /**
     * Null means no rating has been given yet.
     */
    private val rating: MutableLiveData<Int?> = MutableLiveData<Int?>(null)
    private var selected = false
    private val tags = MutableLiveData<HashSet<TagInfo2>>()

    fun addTag(tagInfo: TagInfo2) {
        // Unlike removeTag and clearTags, adding assigns the set back to the LiveData and does not
        // call refresh.
        val set = tags.value ?: HashSet()
        set.add(tagInfo)
        tags.value = set
    }

    fun clearTags() {
        // Before any tag is added the value is null, so clearing leaves it null.
        tags.value?.clear()
        tags.refresh()
    }

    fun removeTag(tagInfo: TagInfo2) {
        tags.value?.remove(tagInfo)
        tags.refresh()
    }

    val isSelected: Boolean
        get() = selected

    fun getRating(): Int? {
        return rating.value
    }

    fun getRatingLiveData(): LiveData<Int?> {
        return rating
    }

    /**
     * Null until a tag is added; after clearTags it is an empty list, not null.
     */
    fun getTags(): List<TagInfo2>? {
        return tags.value?.toList()
    }

    fun getTagsLiveData(): LiveData<HashSet<TagInfo2>> {
        return tags
    }

    fun getComment(): String {
        return comment
    }

    fun setRating(rating: Int) {
        this.rating.value = rating
    }

    fun setSelected(flag: Boolean) {
        selected = flag
    }

    fun setComment(comment: String) {
        this.comment = comment
    }
}
