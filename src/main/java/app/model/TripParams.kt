/*
 * Carries optional trip-related values, each defaulting to null, so callers set only the ones they
 * need by name. timestamp is private and so cannot be read from outside the class.
 */
package app.model

class TripParams(
    val orderStatus: Int? = null,
    val pageNo: Int? = null,
    val title: String? = null,
    val pageSize: Int? = null,
    val cityId: Int? = null,
    val vehicleType: Int? = null,
    private val timestamp: Long? = null,
    val tripType: Int? = null,
    val payType: Int? = null,
    val isValid: Boolean? = null,
    val qid: Int? = null,
    val question_type: Int? = null,
    val firstFeedback: Int? = null,
    val text: String? = null,
    val dialogType: Int? = null,
    val itemCheckedId: Int? = null,
    val input: String? = null,
    val itemCheckedPosition: Int? = null,
    val clickType: Int? = null,
    val hasHoldPopup: Boolean? = null,
    val animType: Int? = null
)
