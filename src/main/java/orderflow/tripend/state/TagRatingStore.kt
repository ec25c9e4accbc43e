/*
 * Holds parallel per-index ratings, comments and tag sets for a number of feedback items, plus an
 * enabled flag. initialize(size) must run before any indexed call, because every accessor indexes
 * the lists directly and throws on an index out of range. The check methods scan the ratings to
 * tell whether all items are unrated, all are at 5, any is unrated, or each has enough detail.
 */
package orderflow.tripend.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feedback2.TagInfo2
import com.didi.gsui.orderflow.tripendv2.utils.refresh

class TagRatingStore {
    private var enabled = false
    private var ratings = ArrayList<MutableLiveData<Int?>>()
    private var comments = ArrayList<String>()
    private var tagSets = ArrayList<MutableLiveData<HashSet<TagInfo2>>>()

    fun addTag(index: Int, tagInfo: TagInfo2) {
        val set = tagSets[index].value ?: HashSet()
        set.add(tagInfo)
        tagSets[index].value = set
    }

    fun clearTags(index: Int) {
        tagSets[index].value?.clear()
        tagSets[index].refresh()
    }

    fun initialize(size: Int) {
        // Each list is filled only while it is empty, so a later call with another size keeps the
        // old entries and their count.
        if (ratings.isEmpty()) {
            ratings = ArrayList(size)
            for (i in 0 until size) {
                val liveData = MutableLiveData<Int?>()
                liveData.value = null
                ratings.add(liveData)
            }
        }
        if (comments.isEmpty()) {
            for (i in 0 until size) {
                comments.add("")
            }
        }
        if (tagSets.isEmpty()) {
            tagSets = ArrayList(size)
            for (i in 0 until size) {
                tagSets.add(MutableLiveData())
            }
        }
    }

    fun isAllRatingsZero(): Boolean {
        var sum = 0
        for (i in 0 until ratings.size) {
            // A null rating counts as 0, so with no negative ratings a zero sum means nothing has
            // been rated.
            sum += ratings[i].value ?: 0
        }
        return sum == 0
    }

    fun isAllRatingsMax(): Boolean {
        var sum = 0
        for (i in 0 until ratings.size) {
            sum += ratings[i].value ?: 0
        }
        // Sum check against 5 per item: for three items 5,5,5 gives 15 and passes, while 4,5,null
        // gives 9 and fails.
        return sum == ratings.size * 5
    }

    // Every item needs at least one tag, a rating of 5 or a non-empty comment.
    fun isComplete(): Boolean {
        // Loops to ratings.size, so tagSets and comments must hold at least as many entries, which
        // initialize provides.
        for (i in 0 until ratings.size) {
            val tags = tagSets[i].value?.toList()
            val hasTags = tags != null && tags.isNotEmpty()
            // An item fails only when all three are missing, for example no tags, a rating of 4
            // and an empty comment.
            if (!hasTags && ratings[i].value != 5 && comments[i].isEmpty()) {
                return false
            }
        }
        return true
    }

    fun hasUnrated(): Boolean {
        for (i in 0 until ratings.size) {
            // A null rating and a rating of 0 both count as unrated.
            if ((ratings[i].value ?: 0) == 0) {
                return true
            }
        }
        return false
    }

    fun removeTag(index: Int, tagInfo: TagInfo2) {
        tagSets[index].value?.remove(tagInfo)
        tagSets[index].refresh()
    }

    fun getTags(index: Int): List<TagInfo2>? {
        return tagSets[index].value?.toList()
    }

    fun getComment(index: Int): String {
        return comments[index]
    }

    fun getRating(index: Int): Int? {
        return ratings[index].value
    }

    fun getRatingLiveData(index: Int): LiveData<Int?> {
        return ratings[index]
    }

    fun getTagsLiveData(index: Int): LiveData<HashSet<TagInfo2>> {
        return tagSets[index]
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setComment(index: Int, content: String) {
        comments[index] = content
    }

    fun setRating(index: Int, rating: Int) {
        ratings[index].value = rating
    }

    fun setEnabled(flag: Boolean) {
        enabled = flag
    }
}
